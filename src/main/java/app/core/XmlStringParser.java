/*
 * Reads an XML document from a stream in the constructor and flattens it into the public values
 * table. Each key is the chain of element names from the root joined by "_", and each value is
 * that element's text. parse runs an XmlPullParser loop: a stack of open tag names tracks the
 * current path, and the latest non-blank text waits until the next end tag, which stores it and
 * clears it. unscramble results are discarded, and no branch outcome depends on the static
 * counters.
 */
package app.core;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Stack;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class XmlStringParser {
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Subtracted from every char unscramble builds, after the shift is added.
     */
    private static int OFFSET = 47;
    /**
     * Filled once by the constructor. A path seen twice keeps only the last text; two item
     * elements under list both write "list_item".
     */
    public final Hashtable<String, String> values = new Hashtable<>();

    public XmlStringParser(InputStream inputStream) throws IOException, XmlPullParserException {
        // A null stream is reported as a parse error instead of a NullPointerException.
        if (inputStream == null) {
            throw new XmlPullParserException("Error parsing XML file!");
        }
        // The reader uses the platform default charset and is not closed here; the caller still
        // owns the stream.
        parse(new InputStreamReader(inputStream));
        int i = stateB + 7;
        stateA = i % 128;
    }

    // Stores each element's text under the key made of its tag path joined by "_".
    private void parse(InputStreamReader inputStreamReader) throws IOException, XmlPullParserException {
        String value = "";
        Stack stack = new Stack();
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(inputStreamReader);
        boolean assigned = false;
        // Event codes follow XmlPullParser: 0 START_DOCUMENT, 1 END_DOCUMENT (ends the loop), 2
        // START_TAG, 3 END_TAG, 4 TEXT and 5 CDSECT.
        for (int eventType = parser.getEventType(); eventType != 1; eventType = parser.next()) {
            if (eventType != 0) {
                if (eventType == 2) {
                    // Each start tag pushes its name and its end tag pops it, so the stack holds
                    // the path to the current element.
                    stack.push(parser.getName());
                } else {
                    int i = stateA + 15;
                    stateB = i % 128;
                    // Both arms test the same thing, so this holds for any event except END_TAG.
                    if (i % 2 == 0 ? eventType != 3 : eventType != 3) {
                        if (eventType != 4) {
                            if (eventType != 5) {
                                continue;
                            }
                            i = stateB + 41;
                            stateA = i % 128;
                            unscramble(17 - TextUtils.getOffsetAfter("", 0), false, 2 - TextUtils.getOffsetBefore("", 0),
                                    MotionEvent.axisFromString("") + 148,
                                    new char[]{})
                                    .intern();
                        }
                        // Whitespace-only text is skipped, so indentation does not overwrite a
                        // value. Later text replaces earlier text: in <a>t<b>x</b></a> the pending
                        // value is "x" when </b> arrives.
                        if (!parser.isWhitespace() || parser.getEventType() == 5) {
                            value = parser.getText();
                            assigned = true;
                        }
                    } else {
                        // Only an element with text seen since the last store adds an entry. For
                        // <a><b>x</b></a>, "a_b" maps to "x" and </a> adds nothing.
                        if (assigned) {
                            // Starts from the root name at stack index 0; both loop branches then
                            // append "_" plus each deeper name.
                            StringBuilder tag = new StringBuilder((String) stack.get(0));
                            int end = stack.size();
                            int pos = 1;
                            while (pos < end) {
                                i = stateB + 71;
                                stateA = i % 128;
                                if (i % 2 != 0) {
                                    tag.append("_").append((String) stack.get(pos));
                                    pos++;
                                    continue;
                                }
                                tag.append("_").append((String) stack.get(pos));
                                pos++;
                            }
                            long elapsed = SystemClock.elapsedRealtime();
                            unscramble(18 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1), false,
                                    1 - ExpandableListView.getPackedPositionChild(0L),
                                    146 - ExpandableListView.getPackedPositionChild(0L),
                                    new char[]{})
                                    .intern();
                            this.values.put(tag.toString(), value);
                            // Resetting stops an element's text from being stored again under its
                            // parent.
                            value = "";
                            assigned = false;
                        }
                        // The pop comes after the store, so the key still included the closing
                        // element's own name.
                        stack.pop();
                        i = stateA + 109;
                        stateB = i % 128;
                    }
                }
            } else {
                stack.empty();
                // A START_DOCUMENT event drops earlier results and any pending text.
                this.values.clear();
                value = "";
                assigned = false;
            }
        }
    }

    private static String unscramble(int length, boolean reverse, int rotation, int shift, char[] data) {
        // the tables were blanked: nothing to decode
        if (data.length == 0) return "";
        // For non-empty data, data must hold at least length entries and rotation must be at most
        // length. Each char is data[pos] + shift - OFFSET, cut to 16 bits.
        char[] chars = new char[length];
        int pos = 0;
        while (pos < length) {
            chars[pos] = (char) (data[pos] + shift);
            chars[pos] = (char) (chars[pos] - OFFSET);
            pos++;
            int i = stateA + 11;
            stateB = i % 128;
        }
        // Rotates left: the first rotation chars move to the end, so "abcde" with rotation 2
        // becomes "cdeab".
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
            int i = stateA + 19;
            stateB = i % 128;
        }
        // Reversal comes after rotation, so "cdeab" would become "baedc".
        if (reverse) {
            char[] reversed = new char[length];
            for (int index = 0; index < length; index++) {
                int i = stateA + 87;
                stateB = i % 128;
                reversed[index] = chars[length - index - 1];
            }
            chars = reversed;
        }
        return new String(chars);
    }
}
