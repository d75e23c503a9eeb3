package app.core;

final class ParcelWriter implements Writable {
    private GetUserProfileUuidsQuery.Subscription subscription;

    ParcelWriter(GetUserProfileUuidsQuery.Subscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public final void write(Parcel2 parcel) {
        parcel.writeField(GetUserProfileUuidsQuery.Subscription.fields[0], subscription.key);
        parcel.writeNested(GetUserProfileUuidsQuery.Subscription.fields[1], subscription.security != null ? new ProfileWriter(subscription.security) : null);
        parcel.writeNested(GetUserProfileUuidsQuery.Subscription.fields[2], subscription.password != null ? new LinkWriter(subscription.password) : null);
    }
}
