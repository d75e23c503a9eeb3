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

    public void release() {
    }
}
