/*
 * Adds up usage figures over operations. Each record call adds the elapsed time and data size,
 * raises the count, and then, by outcome, either appends the result ids or raises the error or
 * timeout tally. Both constructors go through record, so a new instance already holds one
 * operation.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Агрегированная статистика операций: суммы двух величин, общее количество,
 * число ошибок и таймаутов, а также идентификаторы успешных результатов.
 */
public class UsageStats {
    public enum Outcome {
        SUCCESS, ERROR, TIMEOUT;
        private static final Outcome[] ALL = new Outcome[] { SUCCESS, ERROR, TIMEOUT };
    }
    public final List<Long> ids = new ArrayList<>();
    public long totalTime, totalSize, count, errorCount, timeoutCount;

    /**
     * Статистика по одной операции с одним идентификатором результата.
     */
    public UsageStats(Outcome result, long delta, long dataSize, long resultId) {
        // Wraps the single id in a list and passes it to the list constructor.
        this(result,delta, dataSize, new ArrayList<>(Arrays.asList(resultId)));
    }

    public final void record(Outcome result, long delta, long dataSize, List<Long> resultIds) {
        totalTime += delta;
        totalSize += dataSize;
        count++;
        // Only SUCCESS keeps ids; failed operations still count toward the totals. For example,
        // record(TIMEOUT, 30, 100, ids) adds 30 to totalTime and 100 to totalSize, and raises
        // count and timeoutCount by one each.
        switch (result) {
            case SUCCESS:
                ids.addAll(resultIds);
                break;
            case TIMEOUT:
                timeoutCount++;
                break;
            case ERROR:
                errorCount++;
                break;
        }
    }

    public UsageStats(Outcome result, long delta, long dataSize, List<Long> resultIds) {
        record(result, delta, dataSize, resultIds);
    }
}
