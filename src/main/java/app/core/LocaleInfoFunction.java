/*
 * Sets the finder controller's active flag from the Boolean argument and, when that flag is false,
 * also hides the finder. A nested lister turns the device's configured locales into language or
 * language_country tags. execute and decode share the static fields seed, slot and encoded. The
 * static initializer fills encoded when the class loads, so it is ready before any decode call.
 * decode builds a string from a slice of encoded through expansion, rotation, reversal and shift
 * steps that its arguments select.
 */
package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;

/**
 * Finder 의 활성 여부를 설정하고, 비활성화되면 표시도 끈다.
 */
public final class LocaleInfoFunction extends LiveTaskRunner<Boolean, Unit> {

    public LocaleInfoFunction(final FinderController2 finder) {
        Preconditions2.requireParam(finder, "finder");
        this.finderController = finder;
    }

    @Override
    public Unit execute(final Boolean activated) {
        // The parity of counter picks the branch, and both branches update the controller the same
        // way; only decode's reverse flag differs. With the initial seed of 1, counter is 62,
        // which is even, so the else branch runs.
        final int counter = seed + 61;
        slot = counter % 128;
        if (counter % 2 != 0) {
            decode(true, new int[]{0, 21, 199, 16},
                    new byte[]{0, 1, 1, 1, 1, 1, 0, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1}).intern();
            this.finderController.setActive(activated);
            // Hiding happens only on deactivation; activating leaves the current visibility as it
            // is.
            if (!(activated)) {
                this.finderController.setVisible(
                        false);
            }

        } else {
            decode(false, new int[]{0, 21, 199, 16},
                    new byte[]{0, 1, 1, 1, 1, 1, 0, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1}).intern();
            this.finderController.setActive(activated);
            if (!(activated)) {
                this.finderController.setVisible(
                        false);
            }

        }
        final Unit result = Unit.INSTANCE;
        final int check = seed + 5;
        slot = check % 128;
        if (check % 2 != 0) {
            ((LocaleInfoFunction) null).superHashCode();
        }
        return result;
    }

    private final FinderController2 finderController;

    public static final class LocaleLister {

        /**
         * The context is kept so that each localeTags call reads the configuration as it is at
         * that moment.
         */
        public LocaleLister(final Context context) {
            this.context = context;
        }

        /**
         * 시스템 설정의 로케일 정보를 읽어 복수의 로케일 태그로 반환한다.
         *
         * @return 로케일 태그로 구성된 {@link List}
         */
        public List<String> localeTags() {

            // 현재 설정된 로케일 정보 (복수의 언어설정을 지원할 수 있음)
            final List<String> result;
            final Configuration currentConfig =
                    this.context.getResources().getConfiguration();

            // From API 24 the configuration holds a LocaleList that may contain several locales in
            // preference order. Older versions expose only the single locale field, which gives an
            // immutable one-element list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                final LocaleList configLocales = currentConfig.getLocales();
                result = new ArrayList<>(configLocales.size());
                for (int i = 0; i < configLocales.size(); ++i) {
                    result.add(formatLocale(configLocales.get(i)));
                }
            } else {
                result = Collections.singletonList(
                        formatLocale(currentConfig.locale));
            }

            return result;
        }

        private static String formatLocale(final Locale locale) {
            final StringBuilder localeBuilder = new StringBuilder();
            localeBuilder.append(locale.getLanguage());
            // An empty country is skipped to avoid a trailing underscore, so Locale("en", "US")
            // gives "en_US" and Locale("fr") gives "fr".
            if (!locale.getCountry().isEmpty()) {
                localeBuilder.append('_').append(locale.getCountry());
            }

            return localeBuilder.toString();
        }

        private Context context;
    }

    // 분기 선택에 쓰이는 카운터
    private static int seed = (1);
    /**
     * The char source that decode slices; initEncoded fills it.
     */
    private static char[] encoded;
    private static int slot;

    /**
     * {@link #encoded} 의 일부를 복원하여 문자열로 만든다.
     */
    private static String decode(boolean reverse, int[] spec, byte[] flags) {
        try {
            // spec[0] is the start offset in encoded, spec[1] the length, spec[2] a value
            // subtracted from each char and spec[3] a left-rotation count.
            int index = 0;
            int offset = spec[0];
            int length = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] source = encoded;
            char[] chars = new char[length];
            // If offset plus length runs past encoded, this throws, and the catch block below
            // rethrows the exception unwrapped.
            System.arraycopy(source, offset, chars, 0, length);
            if (flags != null) {
                char[] expanded = new char[length];
                char previous = '\0';
                for (int i = 0; i < length; i++) {
                    if (flags[i] != 1) {
                        // A flag of 0 gives twice the char minus the previous output char, and the
                        // first previous value is '\0'.
                        expanded[i] = (char) ((chars[i] << 1) - previous);
                        slot = (seed + 87) % 128;
                    } else {
                        int step = seed + 99;
                        slot = step % 128;
                        if (step % 2 != 0) {
                            expanded[i] = (char) ((chars[i] % 0 + 1) % previous);
                        } else {
                            expanded[i] = (char) ((chars[i] << 1) + 1 - previous);
                        }
                    }
                    // Each output char feeds the next one, so the loop has to run in index order.
                    previous = expanded[i];
                }

                chars = expanded;
            }

            // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, length - rotation);
            }

            if (reverse) {
                seed = (slot + 57) % 128;
                char[] reversed = new char[length];
                for (int i = 0; i < length; i++) {
                    reversed[i] = chars[length - i - 1];
                }

                chars = reversed;
            }

            if (shift > 0) {
                seed = (slot + 35) % 128;
                for (; index < length; index++) {
                    // Subtracts the same spec[2] from every char; index starts at 0 from the top
                    // of the method.
                    chars[index] -= spec[2];
                }
            }
            return new String(chars);
        } catch (Throwable t) {
            // sneakyThrow's type parameter is inferred as RuntimeException, so checked exceptions
            // pass through without wrapping; the throw keyword satisfies the compiler's need for a
            // return.
            throw sneakyThrow(t);
        }
    }

    static void initEncoded() {
        encoded = new char[]{'\u0094', '\u0131', '\u0133', '\u011c', '\u011e', '\u0132', '\u0130', '\u012b', '\u0132',
                '\u012a', '\u012b', '\u0133', '\u011b', '\u0119', '\u0131', '\u0133', '\u011a', '\u0119', '\u0132',
                '\u0135', '\u0136'};
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    static {
        // Fills encoded before slot is set, so the array exists before any execute call reaches
        // decode.
        initEncoded();
        // seed is still 1 here, so slot starts at 72.
        slot = (seed + 71) % 128;
    }

}
