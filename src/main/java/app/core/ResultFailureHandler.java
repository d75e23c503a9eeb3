/*
 * Provides one shared one-argument function instance that checks its argument is a non-null
 * Exception, passes an empty char array to transform, interns the returned string and returns
 * Unit. The static fields key, state and counter are shared by the static initializer, invoke and
 * transform. The initializer sets key before INSTANCE is created.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ResultFailureHandler extends Lambda implements Function1 {

 private static long key;
 private static int state;
 public static final ResultFailureHandler INSTANCE;
 private static int counter;

    static {
        counter = 1;
        int even;
        try {
            setKey();
            INSTANCE = new ResultFailureHandler();
            int next = state + 57;
            // The modulo keeps counter in 0..127, because state is never negative here.
            counter = next % 128;
            even = next % 2 == 0 ? 1 : 0;
        } catch (Exception e) {
            throw e;
        }
        if (even == 1) {
            try {
                ((ResultFailureHandler) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public final Object invoke(Object error) {
  state = (counter + 91) % 128;
        // The cast runs before the null check, so an argument that is not an Exception fails with
        // ClassCastException.
        Intrinsics.checkNotNullParameter((Exception) error, "");
  transform(new char[]{}).intern();
        Unit unit = Unit.INSTANCE;
  state = (counter + 55) % 128;
        return unit;
    }

 // XORs every character after the first four with the key-derived mask and drops the four leading characters
 private static String transform(char[] input) {
  // Empty input returns at once, so invoke never reaches CharArrayTransformer or the loop, and
  // state keeps the value invoke set.
  if (input.length == 0) return "";
  int i;
  char[] transformed;
  state = (counter + 23) % 128;
  if (state % 2 != 0) {
   transformed = CharArrayTransformer.transform(key, input);
            i = 5;
  } else {
   transformed = CharArrayTransformer.transform(key, input);
            i = 4;
  }
        while ((i < transformed.length ? 41 : 0) != 0) {
            transformed[i] = (char) (int) (transformed[i] ^ transformed[i % 4] ^ (i - 4) * key);
            i++;
    counter = (state + 23) % 128;
    }
        return new String(transformed, 4, transformed.length - 4);
    }

 ResultFailureHandler() {
        super(1);
    }

    static void setKey() {
        key = -7433426660756476653L;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
