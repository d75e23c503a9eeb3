/*
 * Tracks the grant status of each Permission value and publishes the whole list through LiveData.
 * Status comes from the platform permission check combined with a stored set of permission names
 * recorded as denied. request adds a name to that set, while computeState removes it once the
 * platform reports the permission granted. Every query through getState rebuilds the list, which
 * is posted only when it differs from the last value. On API 30 and above the storage entry
 * follows all-files access instead. A nested ActionMode callback shows a menu whose fix action
 * notifies a listener.
 */
package app.core;

import com.telteno.ms.hawaiian_telcom2.R;

import android.content.Context;
import android.os.Environment;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import androidx.lifecycle.MutableLiveData;
import kotlin.collections.EmptyList;

public final class PermissionRepository implements PermissionRepository2 {
    // Keys for the string cipher used by decode()
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;

    private final Context context;
    private final MutableLiveData<List<PermissionState>> permissionStates;
    /**
     * Persists the denied-name set under DENIED_PERMISSIONS; each read and write passes a type
     * token describing a set of strings.
     */
    private final PermissionCursorProvider store;

    static {
        intern();
    }

    public PermissionRepository(Context context) {
        Preconditions2.checkNotNull(context, "context");
        this.context = context;
        store = new PermissionCursorProvider(this.context);
        MutableLiveData<List<PermissionState>> states = new MutableLiveData<>();
        List listOf = (List) EmptyList.INSTANCE;
        Preconditions2.checkNotNull(states, "$this$default");
        // Starts with an empty list so observers and the equality check in refreshLiveData have a
        // value before the first computed list is posted.
        states.setValue(listOf);
        permissionStates = states;
        refreshLiveData();
    }

    @Override // app.core.PermissionRepository2
    public final LiveData<List<PermissionState>> observeStates() {
        return permissionStates;
    }

    @Override // app.core.PermissionRepository2
    public final PermissionState getState(Permission permission) {
        Preconditions2.checkNotNull(permission, "permission");
        // Rebuilds the published list before answering, so observers see the same state this call
        // returns.
        refreshLiveData();
        return computeState(permission);
    }

    @Override // app.core.PermissionRepository2
    public final PermissionState currentState() {
        // Below API 30 there is no all-files access, so the storage permission is checked instead
        if (Preconditions2.compare(android.os.Build.VERSION.SDK_INT, 30) < 0) {
            return getState(Permission.WRITE_EXTERNAL_STORAGE);
        }
        // From API 30 the result depends only on all-files access and the stored denied set is not
        // consulted, so this branch never reports DENIED.
        if (Environment.isExternalStorageManager()) {
            return new PermissionState(Permission.WRITE_EXTERNAL_STORAGE, PermissionStatus.GRANTED);
        }
        return new PermissionState(Permission.WRITE_EXTERNAL_STORAGE, PermissionStatus.NOT_GRANTED);
    }

    @Override // app.core.PermissionRepository2
    public final void request(Permission permission) {
        Preconditions2.checkNotNull(permission, "permission");
        // Reads the stored set or starts a new one; adding a name already present leaves the set
        // unchanged because it is a HashSet.
        HashSet set = (HashSet) store.get(PermissionCursorProvider.PermissionType.DENIED_PERMISSIONS, new PermissionCursorProvider.CachedStringSetToken().type);
        if (set == null) {
            set = new HashSet();
        }
        set.add(permissionName(permission));
        store.store(PermissionCursorProvider.PermissionType.DENIED_PERMISSIONS, set, new PermissionCursorProvider.StringSetToken().type);
        refreshLiveData();
    }

    @Override // app.core.PermissionRepository2
    public final void refresh() {
        // Empties the store, so afterwards no permission counts as DENIED until request records it
        // again; the published list is not rebuilt here.
        this.store.clear();
    }

    private static String permissionName(Permission permission) {
        switch (permission) {
            case WRITE_EXTERNAL_STORAGE:
                return "android.permission.WRITE_EXTERNAL_STORAGE";
            // Every value other than WRITE_EXTERNAL_STORAGE maps to the fine location permission.
            default:
                return "android.permission.ACCESS_FINE_LOCATION";
        }
    }

    private final PermissionState computeState(Permission permission) {
        Context context = this.context;
        String permissionName = permissionName(permission);
        PermissionStatus permissionStatus;
        // A result of 0 is PackageManager.PERMISSION_GRANTED; a granted permission is dropped from
        // the denied set, so a later revocation reports NOT_GRANTED until request marks it again.
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, permissionName) == 0) {
            HashSet set = (HashSet) this.store.get(PermissionCursorProvider.PermissionType.DENIED_PERMISSIONS, new PermissionCursorProvider.CachedStringSetToken().type);
            if (set != null) {
                set.remove(permissionName(permission));
            }
            this.store.store(PermissionCursorProvider.PermissionType.DENIED_PERMISSIONS, set, new PermissionCursorProvider.StringSetToken().type);
            permissionStatus = PermissionStatus.GRANTED;
        } else {
            HashSet set2 = (HashSet) this.store.get(PermissionCursorProvider.PermissionType.DENIED_PERMISSIONS, new PermissionCursorProvider.CachedStringSetToken().type);
            // Not granted: DENIED only when request has recorded the name, otherwise NOT_GRANTED.
            if (set2 != null && set2.contains(permissionName(permission))) {
                permissionStatus = PermissionStatus.DENIED;
            } else {
                permissionStatus = PermissionStatus.NOT_GRANTED;
            }
        }
        decode(new char[]{}).intern();
        return new PermissionState(permission, permissionStatus);
    }

    private final void refreshLiveData() {
        ArrayList arrayList = new ArrayList();
        for (Permission permission : Permission.values()) {
            PermissionState state;
            switch (permission) {
                case WRITE_EXTERNAL_STORAGE:
                    // Below API 30 computeState is called directly, because going through
                    // currentState would call getState, which calls this method again without end.
                    if (Preconditions2.compare(android.os.Build.VERSION.SDK_INT, 30) < 0) {
                        state = computeState(Permission.WRITE_EXTERNAL_STORAGE);
                    } else {
                        state = currentState();
                    }
                    break;
                default:
                    state = computeState(permission);
                    break;
            }
            arrayList.add(state);
        }
        Object current = this.permissionStates.getValue();
        // postValue delivers asynchronously on the main thread, and skipping equal lists avoids
        // notifying observers when nothing changed.
        if (!Preconditions2.areEqual((List) current, arrayList)) {
            this.permissionStates.postValue(arrayList);
        }
    }

    /**
     * Shows the permissions action menu while an ActionMode is active.
     */
    public static final class PermissionActionCallback implements ActionMode.Callback {
        private FixPermissionListener callback;

        private PermissionActionCallback() {
        }

        public PermissionActionCallback(FixPermissionListener callback) {
            this.callback = callback;
        }

        @Override
        public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            actionMode.getMenuInflater().inflate(R.menu.actions_permissions_action, menu);
            return true;
        }

        @Override
        public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            return true;
        }

        @Override
        public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            // Returning false for other items leaves them unhandled; the fix item notifies the
            // listener and then closes the mode.
            if (menuItem.getItemId() != R.id.fix_permission_action) {
                return false;
            }
            this.callback.onFixPermission();
            actionMode.finish();
            return true;
        }

        @Override
        public final void onDestroyActionMode(ActionMode actionMode) {
        }
    }

    /**
     * Decrypts the input two chars at a time with the four static keys, so the length must be even
     * and intern must have set the keys first. The first decrypted char gives the count of chars
     * to keep: if it is 3, the result is decrypted chars 1 to 3.
     */
    private static String decode(char[] cArr) {
        if (cArr.length == 0) {
            return "";
        }
        char[] decoded = new char[cArr.length];
        char[] pair = new char[2];
        for (int i = 0; i < cArr.length; i += 2) {
            pair[0] = cArr[i];
            int next = i + 1;
            pair[1] = cArr[next];
            CharCipher.decryptPair(pair, keyA, keyB, keyC, keyD);
            decoded[i] = pair[0];
            decoded[next] = pair[1];
        }
        // The first decoded char holds the length of the string that follows
        char length = decoded[0];
        return new String(decoded, 1, length);
    }

    /**
     * Sets the four keys used by decode; the static initializer calls it once when the class
     * loads.
     */
    static void intern() {
        keyA = '\uc036';
        keyB = '\u8079';
        keyC = '\u499a';
        keyD = '\u028d';
    }
}
