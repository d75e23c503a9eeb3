package app.core;

import java.util.ArrayList;
import java.util.List;

/** Moved out of ProtectionController (was its nested BlockStats): the on-device reputation look-ups of one scan (ScanContext.blockStats, TelemetryReport "karma_sdk"). */
public final class BlockStats {
        public long total;
        public long nonZeroCount;
        public long negativeCount;
        public List<Integer> intValues;
        public List<Long> longValues;

        private BlockStats() {}

        public BlockStats(int level, long sampleAgeMs) {
            intValues = new ArrayList<>();
            longValues = new ArrayList<>();
            record(level, sampleAgeMs);
        }

        public final void record(int level, long sampleAgeMs) {
            total++;

            if (level == 0) {
                longValues.add(Long.valueOf(sampleAgeMs));
            } else {
                nonZeroCount++;
                if (level == -1) {
                    negativeCount++;
                } else {
                    intValues.add(Integer.valueOf(level));
                }
            }
        }

}
