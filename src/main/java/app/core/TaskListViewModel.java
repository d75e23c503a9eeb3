/*
 * Base class for permission task lists. refresh goes through updatePermissions, which subclasses
 * supply. areAllItemsCompleted reports whether every current permission item is completed.
 */
package app.core;

import androidx.lifecycle.LiveData;

import java.util.Collection;
import java.util.List;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

public abstract class TaskListViewModel extends PermissionViewModelBase {

    /**
     * No-op hook that subclasses may override.
     */
    public void onReady() {
    }

    public abstract void updatePermissions();

    @Override
    public void refresh() {
        updatePermissions();
    }

    public final boolean areAllItemsCompleted() {
        MediatorLiveData liveData = this.permissionItems;
        Object value = liveData.getValue();
        Object obj = null;
        // getValue() is null while no value was set.
        List currentItems = (List) (value == obj ? null : value);
        // A list that was never set counts as not completed.
        if (currentItems == null) {
            return false;
        }
        // The value is read a second time. The loop uses this second read, which can differ if the
        // value changed between the two reads.
        Object value2 = liveData.getValue();
        if (value2 == obj) {
            value2 = null;
        }
        List items = (List) value2;
        if (items == null) {
            return false;
        }
        Iterable<PermissionItem> iterable = items;
        // An empty list skips the loop and returns true. For example, items [COMPLETED, COMPLETED]
        // return true, while one item in any other state returns false at that item.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            for (PermissionItem it : iterable) {
                if (it.buttonAction != PermissionAction.COMPLETED) {
                    return false;
                }
            }
        }
        return true;
    }
}
