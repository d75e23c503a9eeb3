package app.core;

import java.util.List;

/** Moved unchanged out of AppStateController (a record-holder copy; only AppLockController.ConfigInfo, itself unused, names it). */
public final class StateInfo {
        public String name;
        public long primaryTime;
        public int count;
        long secondaryTime;
        List<?> records;

        private StateInfo() {
        }

        StateInfo(String name, long primaryTime, int count, long secondaryTime, List<?> records) {
            this.name = name;
            this.primaryTime = primaryTime;
            this.count = count;
            this.secondaryTime = secondaryTime;
            this.records = records;
        }
}
