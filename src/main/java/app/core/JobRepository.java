/*
 * Declares storage operations without implementing them; the four default methods only forward to
 * abstract ones under other names.
 */
package app.core;

import android.database.Cursor;

import com.telteno.ufo.Infection;

import java.util.List;

public interface JobRepository {
    int deleteByPrefix(String prefix);

    void store(String path, String url, String fingerprint, long bytes, boolean fromDb, boolean clean, boolean modified, boolean uninstalled);

    int markDeleted(String path);

    Cursor queryByKey(String key);

    Cursor queryExcluding(List<String> excluded);

    List<String> getActiveIds();

    void deleteOlderThan(long retentionMillis);

    void setStatus(String url, int statusValue);

    void update(QueuedTask task);

    int setFlag(long id, boolean flag);

    int deleteByKey(String key);

    boolean isFlagSet(long id);

    long insert(Infection infection, long taskId);

    long insertEntry(int entryType, String fileName, boolean callHome, boolean isWorkProfile);

    void updateQueue(FileTask fileTask);

    /**
     * The queues and the notifier name some of the operations differently.
     */
    default void save(QueuedTask task) {
        update(task);
    }

    /**
     * The path is passed in setStatus's url position.
     */
    default void updateFileStatus(String path, int status) {
        setStatus(path, status);
    }

    default long recordInfection(Infection infection, long jobId) {
        // jobId is passed as the taskId argument of insert.
        return insert(infection, jobId);
    }

    default boolean isTerminal(long id) {
        // The result is exactly what the implementation of isFlagSet returns for this id.
        return isFlagSet(id);
    }
}
