/*
 * Holds static helpers for an input form: a chain of input filters, an orientation lock, a
 * null-tolerant string cleaner, and an option list built from resources.
 */
package app.core;

import org.koin.java.KoinJavaComponent;
import android.app.Activity;
import android.content.res.Resources;
import android.text.InputFilter;
import android.text.Spanned;

import app.core.R;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.regex.Pattern;
import org.koin.core.qualifier.Qualifier;

@Deprecated
public final class FormUtils {
    /**
     * The filters run in order. The first rejects the whole insertion if any char is not a letter,
     * digit or hyphen: returning "" drops it, and null keeps it. Next comes a 14-char cap, then
     * conversion to upper case. Typing "ab-1" shows "AB-1", while "ab 1" is refused because of the
     * space.
     */
    public static final InputFilter[] FILTERS = new InputFilter[]{new InputFilter() {
        @Override
        public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
            while (i < i2) {
                char charAt = charSequence.charAt(i);
                if (!Character.isLetterOrDigit(charAt) && charAt != '-') {
                    return "";
                }
                i++;
            }
            return null;
        }
    }, new InputFilter.LengthFilter(14), new InputFilter.AllCaps()};
    public static final Pattern PATTERN = Pattern.compile("");

    public static void lockOrientation(Activity activity) {
        // 14 is SCREEN_ORIENTATION_LOCKED, which keeps whatever orientation the screen has now.
        activity.setRequestedOrientation(14);
    }

    public static String clean(String str) {
        // A null input returns null without calling the transform.
        return str != null ? R.If.IconCompatParcelizer(str.replaceAll("", "")) : null;
    }

    public static CharSequence[] getOptions(Resources resources) {
        KoinJavaComponent.get(ServiceStateSource.class, (Qualifier) null, (kotlin.jvm.functions.Function0) null);
        new ArrayList<>();
        resources.getStringArray(2130903045);
        AbstractCollection arrayList = new ArrayList<>();
        return (CharSequence[]) arrayList.toArray(new CharSequence[arrayList.size()]);
    }
}
