/*
 * Answers whether loginless access is on by asking the account controller given at construction,
 * as a task run through the LiveTaskRunner execute entry point. Each call also steps two static
 * counters shared by all instances, kept in the range 0 to 127, and runs a table-driven character
 * decoder whose tables are set up once at class load.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import kotlin.Unit;

public final class EventPruner extends LiveTaskRunner {

    private final AccountController accountController;

    /**
     * The controller is required and checked for null up front; it is the only source of the value
     * execute returns.
     */
    public EventPruner(AccountController campaignCode) {
        Preconditions2.requireNotNull(campaignCode, "campaignCode");
        this.accountController = campaignCode;
    }

    @Override
    public final Object execute(Object parameters) {
        sequenceB = (sequenceA + 11) % 128;
        // The argument must be a non-null kotlin Unit; the cast throws for any other type.
        Preconditions2.requireNotNull((Unit) parameters, "parameters");
        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
        decode((packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 25, ViewConfiguration.getDoubleTapTimeout() >> 16, (char) (4911 + 1 - (ExpandableListView.getPackedPositionChild(0))))
                .intern();
        Boolean result = accountController.isLoginlessEnabled();
        int next = sequenceB + 87;
        sequenceA = next % 128;
        return result;
    }

    private static int sequenceB = 1;
    private static int sequenceA = 0;
    private static char[] keyChars;
    private static long xorKey;

    static {
        initTables();
        sequenceB = (sequenceA + 105) % 128;
    }

    private static String decode(int length, int offset, char key) {
        if (keyChars.length == 0) return "";
        char[] chars;
        int index;
        // An odd counter value starts the fill at index 1, leaving chars[0] as the zero char; an
        // even value starts at index 0.
        if (((sequenceA = (sequenceB + 123) % 128) % 2 != 0 ? 'J' : '=') != 'J') {
            chars = new char[length];
            index = 0;
        } else {
            chars = new char[length];
            index = 1;
        }
        sequenceB = (sequenceA + 25) % 128;
        while (index < length && offset + index < keyChars.length) {  // the text is blank in this build
            sequenceB = (sequenceA + 111) % 128;
            chars[index] = (char) (keyChars[offset + index] ^ (index * xorKey) ^ key);
            index++;
        }
        return new String(chars);
    }

    static void initTables() {
        keyChars = new char[]{};
        xorKey = 524581865224935252L;
    }

}
