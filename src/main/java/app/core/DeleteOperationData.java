package app.core;

import java.util.Map;

/**
 * Progress of removing infected files: the state of the whole operation and each file's status.
 * Callers reach the one status map as fileStatuses, statuses or files.
 */
public class DeleteOperationData {

    public enum OperationState {
        IDLE,
        IN_PROGRESS,
        COMPLETED
    }

    public enum FileDeleteStatus {
        PENDING,
        IN_PROGRESS,
        SUCCESS,
        ERROR,
        PERMISSION_ERROR
    }

    public OperationState state;
    public final Map<String, FileDeleteStatus> fileStatuses;
    public final Map<String, FileDeleteStatus> statuses;
    public final Map<String, FileDeleteStatus> files;

    public DeleteOperationData(OperationState state, Map<String, FileDeleteStatus> fileStatuses) {
        this.state = state;
        this.fileStatuses = fileStatuses;
        this.statuses = fileStatuses;
        this.files = fileStatuses;
    }

    public final OperationState getState() {
        return state;
    }

    public final void setState(OperationState state) {
        this.state = state;
    }

    public final Map<String, FileDeleteStatus> getFiles() {
        return fileStatuses;
    }
}
