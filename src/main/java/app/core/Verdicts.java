/*
 * Defines the verdicts a DNS check can produce, each carrying a numeric value used in logs and
 * status codes.
 */
package app.core;

/** @noinspection deprecation*/
@Deprecated
public final class Verdicts {
    @Deprecated
    public enum Verdict {
        UNKNOWN(0),
        GOOD(1),
        UNCERTAIN(2),
        HIJACKED(3);

        final int value;

        Verdict(int value) {
            this.value = value;
        }
    }
}
