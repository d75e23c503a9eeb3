/*
 * Turns scan progress events for a FileTask into saved state and remote callback calls. Each event
 * path (errors, infections, per-file results) updates the task through JobRepository first, then
 * broadcasts to every registered ScanStatusCallback while holding the callback list's lock,
 * skipping any callback that throws RemoteException. Per-file events are also stored as a numeric
 * code through updateFileStatus, but only for some task states. An infection that no callback
 * received is sent instead as an Intent broadcast restricted by a permission.
 */
package app.core;

import android.content.Intent;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.telteno.ufo.Infection;

final class ScanStatusNotifier {
    final JobRepository jobRepository;

    final private RemoteCallbackList<ScanStatusCallback> callbacks;

    /**
     * A null callback list is rejected with IllegalArgumentException, since every broadcast
     * synchronizes on it; jobRepository is stored as given.
     */
    protected ScanStatusNotifier(RemoteCallbackList<ScanStatusCallback> callbacks, JobRepository jobRepository) {
        if (callbacks == null) {
            throw new IllegalArgumentException();
        }
        this.callbacks = callbacks;
        this.jobRepository = jobRepository;
    }

    //~ Enums ------------------------------------------------------------------------------------------------------------------------

    /**
     * Enum Status defines possible status changes in a job.
     */
    enum ScanStatus {
        STATUS_CHANGE_JOB_STARTED, STATUS_CHANGE_JOB_COMPLETED, STATUS_CHANGE_FILE_SCAN_STARTED, STATUS_CHANGE_FILE_SCANNED, STATUS_CHANGE_SCAN_ERROR, STATUS_CHANGE_FILES_ENUMERATED;

        private static final ScanStatus ALL_STATUSES[] = { STATUS_CHANGE_JOB_STARTED, STATUS_CHANGE_JOB_COMPLETED, STATUS_CHANGE_FILE_SCAN_STARTED, STATUS_CHANGE_FILE_SCANNED, STATUS_CHANGE_SCAN_ERROR, STATUS_CHANGE_FILES_ENUMERATED };

    }

    //~ Methods ----------------------------------------------------------------------------------------------------------------------

    private void notifyStatus(final ScanStatus status, FileTask task) {
        // Events that carry no result value go through dispatchStatus with result 0, which only
        // the FILE_SCANNED case reads.
        dispatchStatus(status, task, 0);
    }

    /**
     * Gives the code stored by updateFileStatus: scan started is 1, scanned is 2, error is 3, and
     * the job-level statuses give 0, though recordStatus never passes them.
     */
    private static int statusToCode(final ScanStatus status) {
        int result = 0;
        switch (status) {
        // ignore these. No state setting for them
        case STATUS_CHANGE_JOB_STARTED:
        case STATUS_CHANGE_JOB_COMPLETED:
        case STATUS_CHANGE_FILES_ENUMERATED:
            result = 0;
            break;
        case STATUS_CHANGE_FILE_SCAN_STARTED:
            result = 1;
            break;
        case STATUS_CHANGE_FILE_SCANNED:
            result = 2;
            break;
        case STATUS_CHANGE_SCAN_ERROR:
            result = 3;
            break;
        }
        return result;
    }

    private void recordStatus(final ScanStatus status, FileTask task) {
        int taskState = task.getState();
        // File status is stored only while the task state is 1, 3, 5, 6, 7 or 8, and only for the
        // three per-file statuses; for example FILE_SCANNED in state 3 stores code 2 for
        // task.filePath, while any other state writes nothing.
        if (taskState == 1 || taskState == 3 || taskState == 6 || taskState == 5 || taskState == 7 || taskState == 8) {
            switch (status) {
            case STATUS_CHANGE_FILE_SCAN_STARTED:
            case STATUS_CHANGE_FILE_SCANNED:
            case STATUS_CHANGE_SCAN_ERROR:
                // if one of the above then record for persistence backup
                jobRepository.updateFileStatus(task.filePath, statusToCode(status));
                break;
            }
        }

    }


    final void reportError(FileTask fileTask,  int errorCode) {
        if (fileTask == null) {
            return;
        }
        // Builds the log text from the code, e.g. 101 gives "Scan error: File not found - Job ID:
        // " plus the id; codes other than 0 and 100 to 104 read "(unknown)".
        final String err = "Scan error: " +
                (errorCode == 0 ? "(no error)" : (errorCode == 100 ? "Generic error" : (errorCode == 101 ? "File not found" : (errorCode == 102 ? "Subscription expired" : (errorCode == 103 ? "Cancelled" : errorCode == 104 ? "Network error": "(unknown)"))))) + " - Job ID: " + fileTask.jobId;

        if (err != null) {
            Logger2.logError("Ultralight", err);
        }

        // Must be set before notifyStatus, because dispatchStatus saves the task and the
        // SCAN_ERROR case sends fileTask.errorCode to each callback.
        fileTask.errorCode = errorCode;

        notifyStatus(ScanStatus.STATUS_CHANGE_SCAN_ERROR, fileTask);
    }


    /**
     * Dispatch status to all callbacks. The callback's transaction names stand for: onProgress =
     * job started (job type, job id), onError = files enumerated (count), onPathDone = file scan
     * started, onScanResult = file scanned (result code), onItemStatus(String,...) = scan error,
     * onItemStatus(int,...) = job completed (job type, status 0-3).
     *
     * @param   status
     *          status type
     */
    final void dispatchStatus(final ScanStatus status, FileTask fileTask, int result) {
        // Order is: save the task, record the per-file status code, then notify listeners.
        jobRepository.update(fileTask);
        recordStatus(status, fileTask);

        // Locking on the list keeps two dispatches from overlapping, because RemoteCallbackList
        // allows only one broadcast at a time and each beginBroadcast must be paired with
        // finishBroadcast.
        synchronized (callbacks) {
            int count = callbacks.beginBroadcast();
            ScanStatusCallback callback;
            // Walks the broadcast snapshot from index count-1 down to 0; with no registered
            // callbacks count is 0 and no call is made.
            while (count > 0) {
                --count;
                callback = callbacks.getBroadcastItem(count);
                // A RemoteException from one callback is swallowed so the remaining callbacks
                // still get the event.
                try {
                    switch (status) {
                    case STATUS_CHANGE_JOB_STARTED:
                        callback.onProgress(fileTask.getState(), fileTask.jobId);
                        break;
                    case STATUS_CHANGE_JOB_COMPLETED:
                        callback.onItemStatus(fileTask.getState(), fileTask.getStatusCode(), fileTask.jobId);
                        break;
                    case STATUS_CHANGE_FILE_SCAN_STARTED:
                        callback.onPathDone(fileTask.filePath, fileTask.jobId);
                        break;
                    case STATUS_CHANGE_FILE_SCANNED:
                        callback.onScanResult(fileTask.filePath, result, fileTask.jobId);
                        break;
                    case STATUS_CHANGE_SCAN_ERROR:
                        callback.onItemStatus(fileTask.filePath, fileTask.errorCode, fileTask.jobId);
                        break;
                    case STATUS_CHANGE_FILES_ENUMERATED:
                        callback.onError((int) fileTask.getFileCount(), fileTask.jobId);
                        break;
                    default:
                        break;
                    }
                } catch (RemoteException e) {
                    // do nothing when cannot call remote objects
                }
            }
            callbacks.finishBroadcast();
        }
    }

    final void onInfection(Infection infection, FileTask fileTask) {
        if (fileTask == null) {
            return;
        }

        // increase counts
        fileTask.infectionCount++;
        // The raised infection count is saved before the infection itself is recorded.
        jobRepository.update(fileTask);

        // record the infection
        infection.id = jobRepository.recordInfection(infection, fileTask.jobId);

        // dispatch to all callbacks
        boolean callbackExists = false;

        // terminal infections are not dispatched
        boolean isTerminate = jobRepository.isTerminal(infection.id);

        final long tempJobId = fileTask.jobId;

        // isTerminal is asked with the id returned by recordInfection, so recording must come
        // first; a terminal infection skips both the callbacks and the fallback Intent but is
        // still logged below.
        if (!isTerminate) {
            synchronized (callbacks) {
                int count = callbacks.beginBroadcast();
                ScanStatusCallback callback;
                while (count > 0) {
                    --count;
                    callback = callbacks.getBroadcastItem(count);
                    try {
                        callback.onInfectionFound(infection, tempJobId);
                        callbackExists = true;
                    } catch (RemoteException e) {
                        // do nothing when cannot call remote objects
                    }
                }
                callbacks.finishBroadcast();

                // callbackExists stays false when no callback is registered or every one threw;
                // only then is the Intent sent, carrying the infection as an extra.
                if (!callbackExists) {
                    // no callback reached => notify caller using designated broadcast.
                    Intent intent = new Intent("com.telteno.action.infection");
                    intent.putExtra("com.telteno.extra_infection", infection);
                    // The permission name is the package name plus
                    // ".permission.infectionbroadcast", e.g.
                    // com.example.app.permission.infectionbroadcast, so only receivers holding it
                    // get the Intent.
                    String broadcastPremission = ScannerController.context.getPackageName() + ".permission.infectionbroadcast";
                    ScannerController.context.sendBroadcast(intent, broadcastPremission);
                }
            }
        }

        // Severity 1 is logged as malware, 2 as potentially unwanted and any other value as
        // unknown type, all at warning level; a null name prints as "(no name available)".
        String malware = infection.name != null ? infection.name : "(no name available)";
        String str;
        if (infection.severity == 1) {
            str = "Infection found - Malware: " + malware + " - Job ID: " + fileTask.jobId;
            if (str != null) {
                UltralightLogger.logWarning("Ultralight", str);
            }
        } else if (infection.severity == 2) {
            str = "Infection found - Potentially Unwanted: " + malware + " - Job ID: " + fileTask.jobId;
            if (str != null) {
                UltralightLogger.logWarning("Ultralight", str);
            }
        } else {
            str = "Infection found - unknown type: " + malware + " - Job ID: " + fileTask.jobId;
            if (str != null) {
                UltralightLogger.logWarning("Ultralight", str);
            }
        }
    }

    protected final void notifyFileScanResult(ScannerController.ScanResult res, FileTask task) {
        if (task == null) {
            return;
        }

        // Incremented before dispatch, so the task saved by dispatchStatus already counts this
        // file.
        task.scanCount++;

        // map the scan result position to the callback result code
        int cb_res;
        // Maps the ScanResult ordinal, its position among the constants, to the callback code: 2
        // gives 1, 3 gives 2, 4 gives 3, 5 gives 4, 0, 6 and 8 give 5, 10 gives 6, and any other
        // ordinal gives 0. Reordering the ScanResult constants changes this mapping; e.g. ordinal
        // 6 sends 5 to onScanResult.
        switch (res.ordinal()) {
        case 2:
            cb_res = 1;
            break;
        case 3:
            cb_res = 2;
            break;
        case 4:
            cb_res = 3;
            break;
        case 5:
            cb_res = 4;
            break;
        case 0:
        case 6:
        case 8:
            cb_res = 5;
            break;
        case 10:
            cb_res = 6;
            break;
        default:
            cb_res = 0;
            break;
        }
        dispatchStatus(ScanStatus.STATUS_CHANGE_FILE_SCANNED, task, cb_res);

        String txt;

        // Only code 1 is logged at info level; every other code, 0 included, is logged as a
        // warning.
        if (cb_res == 1) {
            txt = "File scan done: " + cb_res + " - Job ID: " + task.jobId;
            if (txt != null) {
                UltralightLogger.logInfo("Ultralight", txt);
            }
        } else {
            txt = "File scan done: " + cb_res + " - Job ID: " + task.jobId;
            if (txt != null) {
                UltralightLogger.logWarning("Ultralight", txt);
            }
        }

    }

}
