/*
 * Writes one GetUserProfileUuidsQuery.Subscription into an Apollo ResponseWriter, pairing each
 * value with the Subscription.fields entry at the same position.
 */
package app.core;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;

final class ParcelWriter implements ResponseFieldMarshaller {
    private GetUserProfileUuidsQuery.Subscription subscription;

    ParcelWriter(GetUserProfileUuidsQuery.Subscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public final void write(ResponseWriter parcel) {
        parcel.writeField(GetUserProfileUuidsQuery.Subscription.fields[0], subscription.key);
        // Nested objects get their own marshallers, ProfileWriter and LinkWriter; a null member is
        // passed to writeNested as a null marshaller rather than left out.
        parcel.writeNested(GetUserProfileUuidsQuery.Subscription.fields[1], subscription.security != null ? new ProfileWriter(subscription.security) : null);
        parcel.writeNested(GetUserProfileUuidsQuery.Subscription.fields[2], subscription.password != null ? new LinkWriter(subscription.password) : null);
    }
}
