package app.core;

import androidx.lifecycle.LiveData;

import java.util.Collection;
import java.util.List;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Base for screens listing permission items; subclasses implement updatePermissions.
 */
public abstract class TaskListViewModel extends ViewModel {
    final MediatorLiveData<List<PermissionItem>> permissionItems = new MediatorLiveData<>();

    public void onReady() {
    }

    public abstract void updatePermissions();

    public final boolean areAllItemsCompleted() {
        MediatorLiveData liveData = this.permissionItems;
        Object value = liveData.MediaBrowserCompat$CustomActionResultReceiver;
        Object obj = LiveData.write;
        // A value identical to LiveData.write is treated as no value.
        List currentItems = (List) (value == obj ? null : value);
        // No list yet counts as not completed, while an empty list counts as completed.
        if (currentItems == null) {
            return false;
        }
        Object value2 = liveData.MediaBrowserCompat$CustomActionResultReceiver;
        if (value2 == obj) {
            value2 = null;
        }
        List items = (List) value2;
        if (items == null) {
            return false;
        }
        Iterable<PermissionItem> iterable = items;
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            for (PermissionItem it : iterable) {
                // A single item whose step is not COMPLETED makes the whole check fail.
                if (it.step != PermissionStep.COMPLETED) {
                    return false;
                }
            }
        }
        return true;
    }
}
