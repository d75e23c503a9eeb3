/*
 * Immutable value pairing an UpsellAction with an optional URL, with equality, hash code and
 * string form all built from both fields.
 */
package app.core;

import static kotlin.jvm.internal.Intrinsics.areEqual;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

public final class ActionButtonState {
    private final String url;

    final UpsellAction textState;

    public ActionButtonState(UpsellAction textState, String url) {
        // textState is required and throws on null, while url may be null.
        checkNotNullParameter(textState, "textState");
        this.textState = textState;
        this.url = url;
    }

    /** The upsell the action button offers (textState; the subscription screen's name). */
    public final UpsellAction getAction() {
        return this.textState;
    }

    @Override
    public final boolean equals(Object other) {
        // Same reference returns true at once; otherwise both fields must match, and areEqual
        // counts two null urls as equal.
        if (this != other) {
            if (other instanceof ActionButtonState) {
                ActionButtonState actionButtonState = (ActionButtonState) other;
                if (areEqual(this.textState, actionButtonState.textState) && areEqual(this.url, actionButtonState.url)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times the textState hash plus the url hash, with a null url counting as 0, so
        // equal objects always hash alike.
        int result = this.textState != null ? this.textState.hashCode() : 0;
        int i = result * 31;
        String str = this.url;
        return i + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ActionButtonState(textState=" + this.textState + ", url=" + this.url + ")";
    }
}
