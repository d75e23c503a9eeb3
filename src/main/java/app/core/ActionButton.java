/*
 * Holds an action type together with its url, with value equality, hashing and a readable string
 * built from both fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ActionButton {
    final ActionType state;
    private final String url;

    public enum ActionType {
        ADD_DEVICE,
        PROTECT_MORE,
        VIEW_SUBSCRIPTION
    }

    /**
     * Both arguments are rejected when null, so every instance holds a non-null state and url.
     */
    public ActionButton(ActionType state, String url) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(url, "url");
        this.state = state;
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity is checked first; otherwise the other object must be an ActionButton whose
        // state and url both compare equal.
        if (this != other) {
            if (other instanceof ActionButton) {
                ActionButton otherButton = (ActionButton) other;
                if (Intrinsics.areEqual(this.state, otherButton.state)) {
                    if (Intrinsics.areEqual((Object) this.url, (Object) otherButton.url)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ActionType actionType = this.state;
        int i = actionType != null ? actionType.hashCode() : 0;
        String url2 = this.url;
        // The result is state hash times 31 plus url hash. For example, with state hash h and url
        // "a" (hash 97), the result is h*31+97.
        return (i * 31) + (url2 != null ? url2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ActionButton(state=" + this.state + ", url=" + this.url + ")";
    }
}
