package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

/**
 * Base of the view models that list permission rows on the permissions screen. The screen
 * observes {@link #getTaskViewModel()}, calls refresh() when it comes back and release() when it
 * goes away.
 */
public abstract class PermissionViewModelBase extends ViewModel {
    final MediatorLiveData<List<PermissionItem>> permissionItems = new MediatorLiveData<>();

    public final LiveData<List<PermissionItem>> getTaskViewModel() {
        return this.permissionItems;
    }

    public void refresh() {
    }

    /** Whether every row is done (no rows yet counts as not done). */
    public final boolean isCompleted() {
        List<PermissionItem> items = this.permissionItems.getValue();
        if (items == null) {
            return false;
        }
        for (PermissionItem item : items) {
            if (item.buttonAction != PermissionAction.COMPLETED) {
                return false;
            }
        }
        return true;
    }

    public void release() {
    }
}
