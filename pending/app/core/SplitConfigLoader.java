package app.core;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;

public final class SplitConfigLoader extends RequestProcessor {

    // Rebuilds a string from a slice of the character table.
    private static String decode(boolean reverse, int[] params, byte[] bits) {
        int i = stateA + 125;
        stateB = i % 128;
        int i1 = i % 2;
        int index = 0;
        int start = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] table = charTable;
        char[] chars = new char[length];
        System.arraycopy(table, start, chars, 0, length);
        if (bits != null) {
            char[] doubled = new char[length];
            char previous = '\0';
            for (int j = 0; j < length; j++) {
                if (bits[j] == 1) {
                    doubled[j] = (char) ((chars[j] << 1) + 1 - previous);
                } else {
                    doubled[j] = (char) ((chars[j] << 1) - previous);
                }
                previous = doubled[j];
            }
            chars = doubled;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int tail = length - rotation;
            System.arraycopy(copy, 0, chars, tail, rotation);
            System.arraycopy(copy, rotation, chars, 0, tail);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int j = 0; j < length; j++) {
                int k = stateB + 7;
                stateA = k % 128;
                int k1 = k % 2;
                reversed[j] = chars[length - j - 1];
            }
            chars = reversed;
        }
        if (shift > 0) {
            int k = stateA + 61;
            stateB = k % 128;
            int k1 = k % 2;
            for (; index < length; index++) {
                chars[index] -= params[2];
            }
        }
        return new String(chars);
    }

    static void initCharTable() {
        char[] table = new char[]{};
        charTable = table;
    }

    private static char[] charTable;
    private static int stateA = 1;
    private static int stateB = 0;

    static {
        initCharTable();
        int i = stateA + 9;
        stateB = i % 128;
        int i1 = i % 2;
    }

    private final ProductListObserver observer;
    private final PermissionListener permissionListener;

    public SplitConfigLoader(PermissionListener inAppPurchase) {
        super();
        Preconditions2.checkNotNullParameter(inAppPurchase, "inAppPurchase");
        this.permissionListener = inAppPurchase;
        this.observer = new ProductListObserver(this);
    }

    public static final MediatorLiveData getLiveData(SplitConfigLoader loader) {
        int i = stateA + 5;
        stateB = i % 128;
        int i2 = i % 2;
        int neededValues = 0;
        boolean neededValues1 = i2 != 0;
        MediatorLiveData liveData = loader.liveData;
        if (neededValues1) {
            neededValues = ((Object[]) null).length;
        }
        int i3 = stateB + 33;
        stateA = i3 % 128;
        boolean neededValues2 = i3 % 2 == 0;
        MediatorLiveData result = liveData;
        if (neededValues2) {
            neededValues = ((Object[]) null).length;
        }
        return result;
    }

    @Override
    public final void execute(Object parameters) {
        int i2 = stateB + 13;
        stateA = i2 % 128;
        String decoded;
        if (i2 % 2 != 0) {
            Preconditions2.checkNotNullParameter((Unit) parameters, "parameters");
            decoded = decode(false, new int[]{}, new byte[]{});
        } else {
            Preconditions2.checkNotNullParameter((Unit) parameters, "parameters");
            decoded = decode(false, new int[]{}, new byte[]{});
        }
        decoded.intern();
        this.permissionListener.subscribe(this.observer);
    }

    public static final class SplitsParser {
        private TranslationMap translationMap;
        private XmlPullParser parser;

        private SplitsParser() {
        }

        public SplitsParser(XmlPullParser parser) {
            this.translationMap = new TranslationMap();
            this.parser = parser;
        }

        private String getAttribute(String attrName) {
            for (int i = 0; i < this.parser.getAttributeCount(); i++) {
                if (this.parser.getAttributeName(i).equals(attrName)) {
                    return this.parser.getAttributeValue(i);
                }
            }
            return null;
        }

        // Skips the current element together with all of its children.
        private void skipElement() throws IOException, XmlPullParserException {
            int val = 1;
            while (val != 0) {
                int nxt = this.parser.next();
                if (nxt != 2) {
                    if (nxt == 3) {
                        val--;
                    }
                } else {
                    val++;
                }
            }
        }

        public final SplitConfig.ProductMap parse() {
            try {
                while (this.parser.next() != 1) {
                    if (this.parser.getEventType() == 2) {
                        if (parser.getName().equals("splits")) {
                            while (parser.next() != 3) {
                                if (parser.getEventType() == 2) {
                                    if (parser.getName().equals("module")) {
                                        String moduleName = getAttribute("name");
                                        if (moduleName != null) {
                                            while (parser.next() != 3) {
                                                if (parser.getEventType() == 2) {
                                                    if (parser.getName().equals("language")) {
                                                        while (parser.next() != 3) {
                                                            if (parser.getEventType() == 2) {
                                                                if (parser.getName().equals("entry")) {
                                                                    String key = getAttribute("key");
                                                                    String split = getAttribute("split");
                                                                    skipElement();
                                                                    if (key != null && split != null) {
                                                                        TranslationMap translations = this.translationMap;
                                                                        if (!translations.splits.containsKey(key)) {
                                                                            translations.splits.put(key, new HashMap());
                                                                        }
                                                                        translations.splits.get(key).put(moduleName, split);
                                                                    }
                                                                } else {
                                                                    skipElement();
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        skipElement();
                                                    }
                                                }
                                            }
                                        } else {
                                            skipElement();
                                        }
                                    } else {
                                        skipElement();
                                    }
                                }
                            }
                        } else {
                            skipElement();
                        }
                    }
                }
                TranslationMap collected = this.translationMap;
                HashMap hashMap = new HashMap();
                for (Map.Entry entry : collected.splits.entrySet()) {
                    hashMap.put((String) entry.getKey(), Collections.unmodifiableMap(new HashMap(((Map) entry.getValue()))));
                }
                return new SplitConfig.ProductMap(Collections.unmodifiableMap(hashMap));
            } catch (XmlPullParserException | IOException | IllegalStateException e) {
                return null;
            }
        }

    }
}
