/*
 * Describes navigation as observable events: an implementation exposes a MutableLiveData of
 * NavigationEvent and a navigate method taking a target, a navigation type and an optional Bundle.
 * NavigationEvent carries those three values with value equality. NavigationTarget is an empty
 * marker for destinations, and the enums name navigation types, block reasons and in-app dialog
 * types. Backoff is a nested retry helper that sleeps the calling thread between attempts, with
 * randomized exponential delays.
 */
package app.core;

import android.os.Bundle;
import androidx.lifecycle.MutableLiveData;

public interface Navigator {
    MutableLiveData<NavigationEvent> getEvents();

    void navigate(Navigator.NavigationTarget target, Navigator.NavigationType type, Bundle params);

    public final static class NavigationEvent {

        public final NavigationTarget target;
        public final Navigator.NavigationType type;
        /**
         * params may be null; target and type are checked in the constructor.
         */
        public final Bundle params;

        public NavigationEvent(NavigationTarget target, Navigator.NavigationType type, Bundle params) {
            Preconditions2.checkNotNullParameter(target, "target");
            Preconditions2.checkNotNullParameter(type, "type");
            this.target = target;
            this.type = type;
            this.params = params;
        }

        @Override
        public final String toString() {
            return "NavigationEvent(target=" + this.target + ", type=" + this.type + ", params=" + this.params + ")";
        }

        @Override
        public final int hashCode() {
            NavigationTarget target = this.target;
            int result = target != null ? target.hashCode() : 0;
            Navigator.NavigationType type = this.type;
            result = result * 31 + (type != null ? type.hashCode() : 0);
            Bundle params = this.params;
            return result * 31 + (params != null ? params.hashCode() : 0);
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Navigator.NavigationEvent) {
                    Navigator.NavigationEvent that = (Navigator.NavigationEvent) other;
                    // Equality of target depends on the implementing class, since NavigationTarget
                    // declares no members.
                    if (Preconditions2.areEqual(this.target, that.target) && Preconditions2.areEqual(this.type, that.type) && Preconditions2.areEqual(this.params, that.params)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    public static enum BlockReason {
        BED_TIME,
        TIME_LIMIT,
        BLOCKED_APP
    }

    public static enum InAppDialogType {
        IN_APP_PUSH_MESSAGE_DIALOG
    }

    public interface NavigationTarget {
    }

    public static enum NavigationType {
        MANUAL,
        AUTOMATIC,
        LAUNCH_FLOW
    }

    /**
     * Keeps its attempt count across calls and has no reset, so once 15 attempts are used, retry
     * returns false on every later call of this instance.
     */
    static final class Backoff {

        private long baseDelay;
        private long maxDelay;
        private int maxAttempts;
        private int attempts;

        public Backoff() {
            this.maxAttempts = 15;
            // maxDelay is 7200000 ms, which is two hours; baseDelay is 1000 ms.
            this.maxDelay = 7200000L;
            this.baseDelay = 1000L;
        }

        public final boolean retry() {
            // The check comes before the increment, so exactly maxAttempts calls can go on to
            // sleep.
            boolean canRetry = this.attempts < this.maxAttempts;
            if (!canRetry) {
                return false;
            } else {
                ++this.attempts;
                long baseDelay = this.baseDelay;
                double base = (double) baseDelay;
                // The exponent is the count after the increment, so the first retry already uses
                // 2^1. At attempt 3 the bound is min(7200000, 1000 * 8) = 8000, giving a sleep
                // from 0 to under 8000 ms; from attempt 13, 1000 * 8192 = 8192000 exceeds the cap,
                // and the bound stays at 7200000.
                double exponent = (double) this.attempts;
                // random delay up to base * 2^attempts, capped at maxDelay
                long delay = (long) (Math.random() * Math.min(this.maxDelay, base * Math.pow(2.0, exponent)));

                // An interrupt cuts the sleep short; the interrupt status is restored and the
                // method returns false.
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return false;
                }

                return true;
            }
        }

        /**
         * A positive seconds value sleeps that long, uses no attempt and returns true, or false
         * with the interrupt status restored if the sleep is interrupted. Zero or a negative value
         * falls back to retry().
         */
        public final boolean waitFor(int seconds) {
            boolean waited;
            if (seconds > 0) {
                try {
                    // The delay does not depend on the attempt count, which this branch leaves
                    // unchanged.
                    long delay = (long) (1000 * seconds);
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return false;
                }

                waited = true;
            } else {
                waited = this.retry();
            }

            return waited;
        }

    }

}
