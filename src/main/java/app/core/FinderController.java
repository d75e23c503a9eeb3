/*
 * Keeps the finder feature's state in a key-value store keyed by FinderStateKey, seeded with a
 * default for every key when constructed. removeMessage reads the stored FinderMessageContainer,
 * drops each message whose id equals the given message's id by way of MessageIdMatcher, and stores
 * a new container. decrypt is a static string decoder that runs char pairs through CharCipher with
 * four keys, which the static initializer sets before any call can use them.
 */
package app.core;

import android.content.Context;

import com.telteno.ucf.finder.FinderMessage;
import com.telteno.ucf.finder.FinderMessageContainer;
import com.telteno.ucf.interfaces.finder.FinderStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class FinderController extends SettingsStore4<FinderController.FinderStateKey> {
    private static char cipherKey1;
    private static char cipherKey2;
    private static int cipherCounter;
    private static char cipherKey3;
    private static char cipherKey4;
    private static int cipherIndex = 1;

    static {
        try {
            initCipherKeys();
        } catch (Exception exception) {
            throw exception;
        }
        int i = cipherCounter + 67;
        cipherIndex = i % 128;
        int i2 = i % 2;
    }

    public FinderController(Context context) {
        super(context, "", createInitialValues(context));
    }

    /**
     * Each of the eight keys gets a value so a first read finds one: finder inactive, an empty
     * message list, a status with all four flags false, and every one-shot flag false.
     */
    private static Map<FinderStateKey, Object> createInitialValues(Context context) {
        Preconditions2.checkNotNull(context, "context");
        Map<FinderStateKey, Object> result = new HashMap<>();
        result.put(FinderStateKey.FINDER_ACTIVE, Boolean.FALSE);
        result.put(FinderStateKey.MESSAGES, new FinderMessageContainer(new ArrayList()));
        result.put(FinderStateKey.STATUS, new FinderStatus(false, false, false, false));
        result.put(FinderStateKey.HAS_BEEN_TURNED_ON_BEFORE, Boolean.FALSE);
        result.put(FinderStateKey.PERMISSIONS_HANDLED, Boolean.FALSE);
        result.put(FinderStateKey.DISCOVERY_NOTIFICATION_SHOWN, Boolean.FALSE);
        result.put(FinderStateKey.DEVICE_ADMIN_SKIPPED, Boolean.FALSE);
        result.put(FinderStateKey.LOCATION_ACCESS_PERMISSION_SKIPPED, Boolean.FALSE);
        return result;
    }

    public final void removeMessage(FinderMessage message) {
        Preconditions2.checkNotNull(message, "message");
        decrypt(new char[]{}).intern();
        FinderMessageContainer container = (FinderMessageContainer) get(FinderStateKey.MESSAGES, FinderMessageContainer.class);
        List<FinderMessage> messages = container.getMessages();
        Function1 predicate = new MessageIdMatcher(message);
        Preconditions2.checkNotNullParameter(messages, "$this$removeAll");
        Preconditions2.checkNotNullParameter(predicate, "predicate");
        // Removes in place from the list the container returned, so that list must be mutable;
        // every message sharing the id is removed, and no match leaves the list unchanged.
        CollectionsKt.removeAll(messages, predicate);
        decrypt(new char[]{}).intern();
        Preconditions2.checkNotNull(messages, "value");
        // The edited list is wrapped in a new container and stored under MESSAGES with its class,
        // matching the way get read it above.
        this.put(FinderStateKey.MESSAGES, new FinderMessageContainer(messages), FinderMessageContainer.class);
        int i = cipherCounter;
        int next = i + 89;
        cipherIndex = next % 128;
        int i2 = next % 2;
    }

    public static String decrypt(char[] encoded) {
        // Empty input returns at once; otherwise the input is read two chars per step, so its
        // length is expected to be even.
        if (encoded.length == 0) return "";
        int state;
        int i = cipherIndex + 77;
        cipherCounter = i % 128;
        int i2 = i % 2;
        char[] result = new char[encoded.length];
        char[] temp = new char[2];
        int i3 = 0;
        while (true) {
            state = i3 < encoded.length ? 34 : 28;
            if (state != 34) {
                break;
            }
            temp[0] = encoded[i3];
            temp[1] = encoded[i3 + 1];
            // CharCipher.decrypt transforms the pair held in temp using the four static keys, and
            // the pair is copied into result before temp is reused.
            CharCipher.decrypt(temp, cipherKey3, cipherKey4, cipherKey1, cipherKey2);
            result[i3] = temp[0];
            result[i3 + 1] = temp[1];
            i3 += 2;
        }
        // The first decoded char holds the length: decoded chars [3, a, b, c, d] give the string
        // "abc", read from index 1.
        String decoded = new String(result, 1, result[0]);
        int i4 = cipherCounter;
        state = i4 + 51;
        cipherIndex = state % 128;
        if (state % 2 == 0) {
            int i5 = 74 / 0;
            return decoded;
        }
        return decoded;
    }

    static void initCipherKeys() {
        cipherKey3 = '\ubf43';
        cipherKey4 = '\u9134';
        cipherKey1 = '\u3af6';
        cipherKey2 = '\uc0a0';
    }

    /**
     * Keys of the finder state store; each carries a fixed numeric id, 1 to 8 in declaration
     * order, exposed through ApiVersionSource.getId.
     */
    public enum FinderStateKey implements ApiVersionSource {
        FINDER_ACTIVE(1),
        MESSAGES(2),
        STATUS(3),
        HAS_BEEN_TURNED_ON_BEFORE(4),
        DEVICE_ADMIN_SKIPPED(5),
        PERMISSIONS_HANDLED(6),
        DISCOVERY_NOTIFICATION_SHOWN(7),
        LOCATION_ACCESS_PERMISSION_SKIPPED(8);

        private static final FinderStateKey[] ALL_KEYS = {FINDER_ACTIVE, MESSAGES, STATUS, HAS_BEEN_TURNED_ON_BEFORE, DEVICE_ADMIN_SKIPPED, PERMISSIONS_HANDLED, DISCOVERY_NOTIFICATION_SHOWN, LOCATION_ACCESS_PERMISSION_SKIPPED};

        /**
         * Stored per constant rather than taken from ordinal, so reordering the constants does not
         * change their ids.
         */
        private final int id;

        FinderStateKey(int id) {
            this.id = id;
        }

        @Override
        public final int getId() {
            return this.id;
        }
    }
}
