/*
 * Holds the app's initialisation state as observable LiveData, with a setter to publish a new
 * value.
 */
package app.core;

import androidx.lifecycle.LiveData;

public interface InitStatusSource {
    LiveData<InitState> getState();

    void setState(InitState initState);

    enum InitState {
        APPLICATION_INIT_NOT_STARTED,
        APPLICATION_INIT_ONGOING,
        APPLICATION_INIT_COMPLETED,
        APPLICATION_INIT_COMPLETED_IN_BROWSER_PROCESS,
        APPLICATION_INIT_FAILED_GENERAL,
        APPLICATION_INIT_FAILED_TAMPERING_CHECK;

        /**
         * Repeats every constant in declaration order, the same contents values() returns.
         */
        private static final InitState[] ALL_STATES = {
                APPLICATION_INIT_NOT_STARTED,
                APPLICATION_INIT_ONGOING,
                APPLICATION_INIT_COMPLETED,
                APPLICATION_INIT_COMPLETED_IN_BROWSER_PROCESS,
                APPLICATION_INIT_FAILED_GENERAL,
                APPLICATION_INIT_FAILED_TAMPERING_CHECK};

    }
}
