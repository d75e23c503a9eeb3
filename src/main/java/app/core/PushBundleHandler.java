package app.core;

import android.os.Bundle;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PushBundleHandler extends Lambda implements Function1 {
    private PushMessageObserver owner;

    private static char mask = '\uaff6';

    private static long multiplier;

    private static int state = 1;

    private static int cursor;

    private static int salt;

    private static String decodeKey(char mixChar, char[] mixArray, int mixOffset, char[] maskArray, char[] cipher) {
        if (maskArray.length == 0) return ""; // blank table: nothing to decode
        int counter = cursor + 85;
        state = counter % 128;
        char[] maskArr = maskArray.clone();
        char[] multArr = mixArray.clone();
        maskArr[0] = (char) (mixChar ^ maskArr[0]);
        multArr[2] = (char) (multArr[2] + mixOffset);
        int mod = cipher.length;
        char[] buffer = new char[mod];
        int i = 0;
        while (true) {
            if ((i < mod ? 1 : 0) != 1) {
                return new String(buffer);
            }
            counter = cursor + 61;
            state = counter % 128;
            if (counter % 2 != 0) {
                CharMixer.mix(maskArr, multArr, i);
                long shifted = (cipher[i]
                        ^ maskArr[(i + 3) % 4]
                        ^ multiplier
                        ^ salt
                        ^ mask);
                buffer[i] = (char) shifted;
                i += 1;
            } else {
                CharMixer.mix(maskArr, multArr, i);
                long d = (cipher[i] & maskArr[i % 3 + 4]);
                buffer[i] = (char) ((d * multiplier / salt) * mask);
                i += 82;
            }
        }
    }

    PushBundleHandler(PushMessageObserver owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        Bundle bundle = (Bundle) obj;
        Preconditions2.checkNotNullParameter(bundle, "");
        String keyB = "pns_message_type_id";
        if (bundle.containsKey(keyB) && Preconditions2.areEqual(bundle.get(keyB), "cosmos.settings.refresh")) {
            PushMessageObserver.getCosmosManager(this.owner).retrieveSettings(false);
            PushMessageObserver.getTelemetry(this.owner).track("digi_parenting_cosmos_refresh_push_msg_received_action", null, null, false);
        } else if (bundle.containsKey(keyB)) {
            int counter = cursor + 9;
            state = counter % 128;
            if (counter % 2 == 0) {
                boolean deleted = Preconditions2.areEqual(bundle.get(keyB), "cosmos.node.deleted");
                // Opaque predicate: always dereferences null
                if (!deleted) {
                    return Unit.INSTANCE;
                }
            } else if (!Preconditions2.areEqual(bundle.get(keyB), "cosmos.node.deleted")) {
                return Unit.INSTANCE;
            }
            decodeKey((char) (ViewConfiguration.getPressedStateDuration() >> 16), new char[]{},
                    -1478966497 - ExpandableListView.getPackedPositionGroup(0L),
                    new char[]{},
                    new char[]{}).intern();
            counter = state + 41;
            cursor = counter % 128;
        }
        return Unit.INSTANCE;
    }
}
