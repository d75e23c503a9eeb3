/*
 * Value holder for the result of a safe-login flow: the login action, the finish outcome, and an
 * optional URL response and error message. The primary constructor checks the two required values
 * with Preconditions2; the mask constructor nulls out optional values before delegating. equals,
 * hashCode and toString cover all four fields in the same order, so instances built from equal
 * values compare equal and hash alike.
 */
package app.core;

public final class FinishSafeLoginParams {
    final LoginAction loginType;
    final FlowOutcome finishType;
    /**
     * May be null; equals and hashCode treat null as an ordinary value.
     */
    final SafeLoginUrlResponse safeLoginUrlResponse;
    final String errorMessage;

    public FinishSafeLoginParams(LoginAction safeLoginType, FlowOutcome finishType,
                          SafeLoginUrlResponse safeLoginUrlResponse, String errorMessage) {
        Preconditions2.checkNotNullParameter(safeLoginType, "safeLoginType");
        Preconditions2.checkNotNullParameter(finishType, "finishType");
        this.loginType = safeLoginType;
        this.finishType = finishType;
        this.safeLoginUrlResponse = safeLoginUrlResponse;
        this.errorMessage = errorMessage;
    }

    // Bits 4 and 8 of defaultsMask replace the response and the error message with null.
    public FinishSafeLoginParams(LoginAction safeLoginType, FlowOutcome finishType, SafeLoginUrlResponse safeLoginUrlResponse, String errorMessage, int defaultsMask) {
        // Example: mask 12 (4 plus 8) yields a null response and message, while mask 4 keeps the
        // given message; other bits are ignored, so the login type and finish type always pass
        // through unchanged.
        this(safeLoginType, finishType,
                (defaultsMask & 4) != 0 ? (SafeLoginUrlResponse) null : safeLoginUrlResponse,
                (defaultsMask & 8) != 0 ? (String) null : errorMessage);
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once; null or any object that is not a
        // FinishSafeLoginParams is unequal.
        if (this != other) {
            if (other instanceof FinishSafeLoginParams) {
                FinishSafeLoginParams that = (FinishSafeLoginParams) other;
                if (Preconditions2.areEqual((Object)this.loginType, (Object)that.loginType) &&
                        Preconditions2.areEqual((Object)this.finishType, (Object)that.finishType) &&
                        Preconditions2.areEqual((Object)this.safeLoginUrlResponse, (Object)that.safeLoginUrlResponse) &&
                        Preconditions2.areEqual((Object)this.errorMessage, (Object)that.errorMessage)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        LoginAction loginType = this.loginType;
        int loginHash = loginType != null ? loginType.hashCode() : 0;
        FlowOutcome finishType = this.finishType;
        int finishHash = finishType != null ? finishType.hashCode() : 0;
        SafeLoginUrlResponse response = this.safeLoginUrlResponse;
        int responseHash = response != null ? response.hashCode() : 0;
        String message = this.errorMessage;
        // Folds the four field hashes with multiplier 31, null counting as 0; e.g. hashes 1, 2, 0,
        // 0 give ((1*31+2)*31+0)*31+0 = 31713.
        return ((loginHash * 31 + finishHash) * 31 + responseHash) * 31 + (message != null ? message.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Labels the first field safeLoginType, after the constructor parameter, not the field
        // name loginType.
        return "FinishSafeLoginParams(safeLoginType=" + this.loginType + ", finishType=" + this.finishType + ", safeLoginUrlResponse=" + this.safeLoginUrlResponse + ", errorMessage=" + this.errorMessage + ")";
    }
}
