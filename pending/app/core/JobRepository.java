package app.core;

import android.database.Cursor;

import com.telteno.ufo.Infection;

import java.util.List;

/**
 * Jobs, the files added under a job id, and the infections recorded for them.
 */
public interface JobRepository {
    void addJob(String packageName, String type, String status,
                long totalFiles, boolean stopOnError, boolean scanCount, boolean infectionCount, boolean installedCount);

    int countJobs(String jobType);

    Cursor getJobs(String packageName);

    Cursor getJobs(List<String> packageNames);

    void setStatus(String status, int jobId);

    int deleteByPackage(String packageName);

    int removeJobs(String packageName);

    List<String> getAllPackages();


    long addFile(int jobId, String filePath, boolean isInstalled, boolean isSystemApp);

    void saveFileTask(FileTask fileTask);

    int updateInfected(long id, boolean infected);

    boolean isDone(long id);


    /**
     * The second argument is a long, even though it is named packageName.
     */
    long addInfection(Infection infection,long packageName);

    void enqueue(QueuedTask queuedTask);

    void removeInfection(long id);

}
