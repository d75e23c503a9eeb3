/*
 * Holds the state of the finder setup screen and publishes its PermissionItem steps through the
 * inherited permissionItems. The constructor attaches five LiveData sources, each with an observer
 * that stores one field through a static setter and then calls refresh, which rebuilds the list in
 * updateItems. Buttons reach the static allow, skip and denied methods through function references
 * stored in each item. Each allow method sets a flag that the matching log method reads and clears
 * when the next result arrives. onResume either switches the finder off or marks the permissions
 * handled.
 */
package app.core;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KDeclarationContainer;

// ViewModel для управления разрешениями, необходимыми для работы функции "Локатор"
public final class FinderPermissionViewModel extends TaskListViewModel {

    // Данные и ключ для декодирования строк
    private static char[] keyChars;
    /**
     * key is a fixed long set by initKeys; buildString multiplies it by each position.
     */
    private static long key;

    // Служебные счётчики
    private static int counterB;
    /**
     * counterA and counterB are static and shared by all instances; many methods rewrite one from
     * the other modulo 128, and some branch on the parity of the new value.
     */
    private static int counterA;

    // Use case для пометки пропуска администратора устройства
    private final FileCleanupTask setDeviceAdminSkipped;

    // Use case для проверки состояния активации локатора
    private final ObserveFinderActiveUseCase observeFinderActive;

    // Use case для открытия разрешения администратора устройства
    private final OpenDeviceAdminPermissionUseCase openDeviceAdmin;

    // Use case для получения разрешения на доступ к местоположению устройства для локатора
    private final GetFinderLocatePermissionUseCase getFinderLocatePermission;

    // Use case для активации локатора
    private final LocaleInfoFunction activateFinder;

    // Use case для установки разрешений как обработанных
    private final XiaomiFinderInstructionsUseCase setPermissionsHandled;

    // Use case для проверки состояния разрешения администратора устройства
    private final DeviceAdminViewModel observeIsDeviceAdminEnabled;

    // Use case для проверки состояния использования местоположения по GPS для локатора
    private final FinderStatusUseCase observeFinderUseLocationEnabled;

    // LiveData для обмена результатом запроса разрешения на доступ к местоположению
    private final MutableLiveData<Result<PermissionState>> permissionStateLive;

    // Данные о профиле пользователя
    private UserProfileInfo userProfile;

    // Состояние разрешения доступа к местоположению устройства
    private PermissionState deviceAdminPermission;

    // Use case для пометки пропуска доступа к местоположению
    final ToggleDeviceAdminAction toggleDeviceAdmin;

    // Функция телеметрии
    final TelemetryReporter telemetry;

    // Действие для установки разрешения как отклонённого
    private final SetPermissionDeniedUseCase setPermissionDenied;

    // Состояние активности локатора
    private Boolean finderActive;

    // Состояние разрешения администратора устройства
    private Boolean deviceAdminEnabled;

    // Лайв дата для обмена результатом пропуска доступа к местоположению
    final MutableLiveData<Boolean> skipLocationLive;

    // Состояние использования местоположения по GPS
    private Boolean gpsEnabled;

    // Установка состояния пропуска администратора устройства
    private boolean deviceAdminSkipped;

    // Установка состояния разрешения администратора устройства
    private boolean deviceAdminAllowed;

    // Установка состояния разрешения доступа к Геолокации
    private boolean fineLocationAllowed;

    // Установка состояния разрешения местоположения по GPS
    private boolean useLocationAllowed;

    // Установка состояния обработанны ли разрешения
    boolean finderHandled;

    static {
        // counterA starts at 1 before initKeys runs; initKeys must run here because buildString
        // reads keyChars and key.
        counterA = 1;
        initKeys();
        int i = counterB + 79;
        counterA = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * These static setters are how the result handlers write private state; they only store the
     * value, and the caller must call refresh afterwards for the list to change.
     */
    public static final void setGpsEnabled(FinderPermissionViewModel viewModel, Boolean enabled) {
        int i = counterA + 1;
        counterB = i % 128;
        viewModel.gpsEnabled = enabled;
        int j = counterB + 9;
        counterA = j % 128;
        if (j % 2 == 0) {
            int k = 60 / 0;
        }
    }

    /**
     * Stores the location PermissionState; updateItems uses its status to choose the location step
     * and onResume checks it for GRANTED.
     */
    public static final void setDeviceAdminPermission(FinderPermissionViewModel viewModel, PermissionState state) {
        int i = counterA + 121;
        counterB = i % 128;
        viewModel.deviceAdminPermission = state;
        int j = counterA + 61;
        counterB = j % 128;
        if (j % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Rebuilds and republishes the item list; each shown result handler calls this right after its
     * setter.
     */
    public static final void refresh(FinderPermissionViewModel viewModel) {
        int i = counterB + 13;
        counterA = i % 128;
        viewModel.updateItems();
        int j = counterB + 13;
        counterA = j % 128;
    }

    /**
     * The profile decides in updateItems between the child and finder location type and whether
     * the device-admin step appears; onResume reads its accountType too.
     */
    public static final void setUserProfile(FinderPermissionViewModel viewModel, UserProfileInfo profile) {
        int i = counterB + 105;
        counterA = i % 128;
        viewModel.userProfile = profile;
        int j = counterA + 3;
        counterB = j % 128;
    }

    /**
     * TRUE makes updateItems build the steps, FALSE makes it publish an empty list, and null
     * leaves the current list as it is.
     */
    public static final void setFinderActive(FinderPermissionViewModel viewModel, Boolean active) {
        int i = counterA + 3;
        counterB = i % 128;
        viewModel.finderActive = active;
        int j = counterB + 11;
        counterA = j % 128;
        if (j % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * TRUE marks the device-admin step COMPLETED and keeps onResume from switching the finder off.
     */
    public static final void setDeviceAdminEnabled(FinderPermissionViewModel viewModel, Boolean enabled) {
        int i = counterA + 115;
        counterB = i % 128;
        viewModel.deviceAdminEnabled = enabled;
        if (i % 2 != 0) {
            ((FinderPermissionViewModel) null).superHashCode();
        }
    }

    // Блок инициализации полей модели представления
    public FinderPermissionViewModel(
        ObserveFinderActiveUseCase observeFinderActiveUseCase,
        GetFinderLocatePermissionUseCase getFinderLocatePermissionUseCase,
        FinderStatusUseCase observeFinderUseLocationEnabledUseCase,
        DeviceAdminViewModel observeIsDeviceAdminEnabledUseCase,
        ToggleDeviceAdminAction setLocationAccessPermissionSkippedUseCase,
        OpenDeviceAdminPermissionUseCase openDeviceAdminPermissionUseCase,
        FileCleanupTask setFinderDeviceAdminSkippedUseCase,
        SettingsUserTypeTask getCurrentUserProfileUseCase,
        LocaleInfoFunction activateFinderUseCase,
        XiaomiFinderInstructionsUseCase setFinderPermissionsHandledUseCase,
        TelemetryReporter tracking,
        SetPermissionDeniedUseCase setPermissionDeniedUseCase
    ) {
        // The parameter setLocationAccessPermissionSkippedUseCase is stored in toggleDeviceAdmin;
        // getCurrentUserProfileUseCase is not kept in a field but only launched below.
        this.toggleDeviceAdmin = setLocationAccessPermissionSkippedUseCase;
        this.observeFinderActive = observeFinderActiveUseCase;
        this.observeIsDeviceAdminEnabled = observeIsDeviceAdminEnabledUseCase;
        this.observeFinderUseLocationEnabled = observeFinderUseLocationEnabledUseCase;
        this.getFinderLocatePermission = getFinderLocatePermissionUseCase;
        this.openDeviceAdmin = openDeviceAdminPermissionUseCase;
        this.setPermissionDenied = setPermissionDeniedUseCase;
        this.setPermissionsHandled = setFinderPermissionsHandledUseCase;
        this.activateFinder = activateFinderUseCase;
        this.setDeviceAdminSkipped = setFinderDeviceAdminSkippedUseCase;
        this.telemetry = tracking;
        // Both LiveData are created before the addSource calls, because permissionStateLive is
        // itself a source and is filled at the end of the constructor.
        this.permissionStateLive = new MutableLiveData<>();
        this.skipLocationLive = new MutableLiveData<>();

        // FinderActiveObserver, UseLocationObserver and DeviceAdminObserver each store their value
        // and refresh, so the list is rebuilt whenever one of these inputs changes.
        permissionItems.addSource((LiveData) observeFinderActive.liveData, new FinderActiveObserver(this));
        permissionItems.addSource((LiveData) permissionStateLive, new FinderPermissionStateObserver(this));
        permissionItems.addSource((LiveData) observeFinderUseLocationEnabled.liveData, new UseLocationObserver(this));
        permissionItems.addSource(getCurrentUserProfileUseCase.launch(Unit.INSTANCE),
                new FinderUserProfileObserver(this));
        permissionItems.addSource((LiveData) observeIsDeviceAdminEnabled.liveData, new DeviceAdminObserver(this));
        // The use cases are started only after all sources are attached; getFinderLocatePermission
        // is given permissionStateLive as the LiveData to fill.
        observeIsDeviceAdminEnabled.execute(Unit.INSTANCE);
        observeFinderActive.execute(Unit.INSTANCE);
        observeFinderUseLocationEnabled.execute(Unit.INSTANCE);
        getFinderLocatePermission.invoke(Unit.INSTANCE, permissionStateLive);
    }

    @Override
    public final void onCleared() {
        // After the superclass cleanup, disposes the three use cases that the constructor started
        // with execute.
        int i = counterA + 39;
        counterB = i % 128;
        super.onCleared();
        observeFinderActive.dispose();
        observeIsDeviceAdminEnabled.dispose();
        observeFinderUseLocationEnabled.dispose();
        int j = counterB + 55;
        counterA = j % 128;
        if (j % 2 == 0) {
            ((FinderPermissionViewModel) null).superHashCode();
        }
    }

    /** Skipping location access from the skip dialog (PermissionsFragment). */
    final MutableLiveData<Boolean> locationAccessSkipped = new MutableLiveData<>();
    private boolean skipped;

    /** The screen's refresh: reads the location permission again, and leaves the finder on (onResume switches it off while permissions are missing). */
    @Override
    public final void updatePermissions() {
        // Delegates to onStart, which reruns getFinderLocatePermission into permissionStateLive;
        // the new state arrives through the permission observer and rebuilds the list.
        onStart();
    }

    /** The dialog closes: the finder goes off where an adult left permissions missing, else they are handled (onResume). */
    @Override
    public final void release() {
        // Delegates to onResume, so the finder is switched off or the permissions are marked
        // handled according to the current fields.
        onResume();
    }

    /** True once the user skipped location access: the screen then asks to confirm (PermissionsFragment). */
    public final LiveData<Boolean> getPermissionGranted() {
        // Exposes skipLocationLive as read-only LiveData; skipLocationAccess sets it to TRUE.
        return this.skipLocationLive;
    }

    public final MutableLiveData<Boolean> getLocationAccessSkipped() {
        return this.locationAccessSkipped;
    }

    public final boolean getSkipped() {
        return this.skipped;
    }

    public final void setSkipped(boolean skipped) {
        this.skipped = skipped;
    }

    public final TelemetryReporter getTracker() {
        return this.telemetry;
    }

    // Собирает список шагов настройки разрешений и публикует его
    final void updateItems() {
        // Nothing is built until finderActive is TRUE; FALSE clears the list below, and null,
        // before the first result, publishes nothing.
        if (Intrinsics.areEqual(finderActive, Boolean.TRUE)) {
            List<PermissionItem> list = new ArrayList<>();

            // With finderHandled true both location steps are left out, so only the device-admin
            // step can appear.
            if (!finderHandled) {
                UserProfileInfo profile = userProfile;
                PermissionType permissionType;
                if (profile != null) {
                    int i = counterA + 69;
                    counterB = i % 128;
                }
                // A SUB_USER profile gets LOCATION_ACCESS_FOR_CHILD; a missing profile or any
                // other account type falls back to LOCATION_ACCESS_FOR_FINDER.
                if (profile != null && profile.accountType == UserType.SUB_USER) {
                    permissionType = PermissionType.LOCATION_ACCESS_FOR_CHILD;
                } else {
                    permissionType = PermissionType.LOCATION_ACCESS_FOR_FINDER;
                    int i = counterB + 91;
                    counterA = i % 128;
                }

                PermissionState permissionState = deviceAdminPermission;
                PermissionStatus status;
                // A null state, before the first permission result, leaves status null, which
                // leads to the ALLOW_PERMISSION step below.
                if (permissionState == null) {
                    status = null;
                } else {
                    status = permissionState.status;
                    int i = counterB + 81;
                    counterA = i % 128;
                }

                PermissionItem locationItem = null;
                if (status != null) {
                    int i = counterA + 57;
                    counterB = i % 128;
                    // Ordinal 0 maps to COMPLETED and ordinal 2 to OPEN_SETTINGS; any other
                    // ordinal leaves locationItem null and falls through to ALLOW_PERMISSION. The
                    // mapping depends on the declaration order of PermissionStatus, so reordering
                    // its constants changes the step shown.
                    int ordinal = status.ordinal();
                    if (ordinal == 0) {
                        locationItem = new PermissionItem(permissionType, PermissionStep.COMPLETED, null, null, null);
                    } else {
                        int j = counterB + 65;
                        counterA = j % 128;
                        if (ordinal == 2) {
                            // Ссылка на обработчик кнопки открытия настроек местоположения
                            final class UseLocationSettingsReference extends FunctionReference implements Function2 {
                                UseLocationSettingsReference(FinderPermissionViewModel receiver) {
                                    super(2, receiver);
                                }

                                @Override
                                public final Object invoke(Object o1, Object o2) {
                                    // The raw arguments are cast back to PermissionType and
                                    // FragmentActivity and rejected when null;
                                    // openLocationSettings then takes neither of them.
                                    PermissionType type = (PermissionType) o1;
                                    FragmentActivity activity = (FragmentActivity) o2;
                                    Intrinsics.checkNotNullParameter(type, "");
                                    Intrinsics.checkNotNullParameter(activity, "");
                                    FinderPermissionViewModel.openLocationSettings();
                                    return Unit.INSTANCE;
                                }

                                @Override
                                public final KDeclarationContainer getOwner() {
                                    // getOwner, getName and getSignature describe the referenced
                                    // method to FunctionReference for reflection and equality;
                                    // they play no part in the call itself.
                                    return Reflection.getOrCreateKotlinClass(FinderPermissionViewModel.class);
                                }

                                @Override
                                public final String getName() {
                                    return "onUseLocationSettingsPressed";
                                }

                                @Override
                                public final String getSignature() {
                                    return "onUseLocationSettingsPressed(Lcom/telteno/ui/permission/PermissionType;Landroidx/fragment/app/FragmentActivity;)V";
                                }
                            }
                            // Allow actions take the type and the activity, while skip and denied
                            // actions take only the type.
                            Function2<PermissionType, FragmentActivity, Unit> allowAction = new UseLocationSettingsReference(this);

                            // Ссылка на обработчик пропуска доступа к местоположению
                            final class SkipLocationSettingsReference extends FunctionReference implements Function1 {
                                SkipLocationSettingsReference(FinderPermissionViewModel receiver) {
                                    super(1, receiver);
                                }

                                @Override
                                public final Object invoke(Object o1) {
                                    Intrinsics.checkNotNullParameter((PermissionType) o1, "");
                                    // Uses the receiver stored by the FunctionReference
                                    // constructor, so the call goes to the view model passed in
                                    // when the item was built.
                                    FinderPermissionViewModel.skipLocationAccess((FinderPermissionViewModel) receiver);
                                    return Unit.INSTANCE;
                                }

                                @Override
                                public final KDeclarationContainer getOwner() {
                                    return Reflection.getOrCreateKotlinClass(FinderPermissionViewModel.class);
                                }

                                @Override
                                public final String getName() {
                                    return "onSkipLocationAccessButtonPressed";
                                }

                                @Override
                                public final String getSignature() {
                                    return "onSkipLocationAccessButtonPressed(Lcom/telteno/ui/permission/PermissionType;)V";
                                }
                            }
                            Function1<PermissionType, Unit> skipAction = new SkipLocationSettingsReference(this);
                            // OPEN_SETTINGS carries no denied action, unlike ALLOW_PERMISSION.
                            locationItem = new PermissionItem(permissionType, PermissionStep.OPEN_SETTINGS, allowAction,
                                    skipAction, null);
                        }
                    }
                }

                // Reached for a null status or an ordinal other than 0 and 2; this step carries
                // all three actions.
                if (locationItem == null) {
                    // Ссылка на обработчик кнопки разрешения точного местоположения
                    final class AllowFineLocationReference extends FunctionReference implements Function2 {
                        AllowFineLocationReference(FinderPermissionViewModel receiver) {
                            super(2, receiver);
                        }

                        @Override
                        public final Object invoke(Object o1, Object o2) {
                            PermissionType type = (PermissionType) o1;
                            FragmentActivity activity = (FragmentActivity) o2;
                            Intrinsics.checkNotNullParameter(type, "");
                            Intrinsics.checkNotNullParameter(activity, "");
                            // Only records telemetry and sets fineLocationAllowed; the activity is
                            // not passed on.
                            FinderPermissionViewModel.allowFineLocation((FinderPermissionViewModel) receiver);
                            return Unit.INSTANCE;
                        }

                        @Override
                        public final KDeclarationContainer getOwner() {
                            return Reflection.getOrCreateKotlinClass(FinderPermissionViewModel.class);
                        }

                        @Override
                        public final String getName() {
                            return "onAllowFineLocationButtonPressed";
                        }

                        @Override
                        public final String getSignature() {
                            return "onAllowFineLocationButtonPressed(Lcom/telteno/ui/permission/PermissionType;Landroidx/fragment/app/FragmentActivity;)V";
                        }
                    }
                    Function2<PermissionType, FragmentActivity, Unit> allowAction = new AllowFineLocationReference(this);

                    // Ссылка на обработчик пропуска доступа к местоположению
                    final class SkipLocationPermissionReference extends FunctionReference implements Function1 {
                        SkipLocationPermissionReference(FinderPermissionViewModel receiver) {
                            super(1, receiver);
                        }

                        @Override
                        public final Object invoke(Object o1) {
                            Intrinsics.checkNotNullParameter((PermissionType) o1, "");
                            FinderPermissionViewModel.skipLocationAccess((FinderPermissionViewModel) receiver);
                            return Unit.INSTANCE;
                        }

                        @Override
                        public final KDeclarationContainer getOwner() {
                            return Reflection.getOrCreateKotlinClass(FinderPermissionViewModel.class);
                        }

                        @Override
                        public final String getName() {
                            return "onSkipLocationAccessButtonPressed";
                        }

                        @Override
                        public final String getSignature() {
                            return "onSkipLocationAccessButtonPressed(Lcom/telteno/ui/permission/PermissionType;)V";
                        }
                    }
                    Function1<PermissionType, Unit> skipAction = new SkipLocationPermissionReference(this);

                    // Ссылка на обработчик отказа в разрешении
                    final class PermissionDeniedReference extends FunctionReference implements Function1 {
                        PermissionDeniedReference(FinderPermissionViewModel receiver) {
                            super(1, receiver);
                        }

                        @Override
                        public final Object invoke(Object o1) {
                            Intrinsics.checkNotNullParameter((PermissionType) o1, "");
                            // Forwards to onPermissionDenied, which marks ACCESS_FINE_LOCATION as
                            // denied.
                            FinderPermissionViewModel.onPermissionDenied((FinderPermissionViewModel) receiver);
                            return Unit.INSTANCE;
                        }

                        @Override
                        public final KDeclarationContainer getOwner() {
                            return Reflection.getOrCreateKotlinClass(FinderPermissionViewModel.class);
                        }

                        @Override
                        public final String getName() {
                            return "onPermissionDenied";
                        }

                        @Override
                        public final String getSignature() {
                            return "onPermissionDenied(Lcom/telteno/ui/permission/PermissionType;)V";
                        }
                    }
                    Function1<PermissionType, Unit> deniedAction = new PermissionDeniedReference(this);
                    locationItem = new PermissionItem(permissionType, PermissionStep.ALLOW_PERMISSION, allowAction,
                            skipAction, deniedAction);
                }
                // When finderHandled is false, the location step is the first entry and the
                // use-location step the second.
                list.add(locationItem);

                PermissionItem useLocationItem;
                // gpsEnabled must be TRUE for COMPLETED; FALSE and null both show the TURN_ON_GPS
                // step.
                if (Intrinsics.areEqual(gpsEnabled, Boolean.TRUE)) {
                    useLocationItem = new PermissionItem(PermissionType.USE_LOCATION_FOR_FINDER,
                            PermissionStep.COMPLETED, null, null, null);
                } else {
                    // Ссылка на обработчик кнопки включения местоположения
                    final class AllowUseLocationReference extends FunctionReference implements Function2 {
                        AllowUseLocationReference(FinderPermissionViewModel receiver) {
                            super(2, receiver);
                        }

                        @Override
                        public final Object invoke(Object o1, Object o2) {
                            PermissionType type = (PermissionType) o1;
                            FragmentActivity activity = (FragmentActivity) o2;
                            Intrinsics.checkNotNullParameter(type, "");
                            Intrinsics.checkNotNullParameter(activity, "");
                            // Sets useLocationAllowed so the next GPS result is logged by
                            // logUseLocationState.
                            FinderPermissionViewModel.allowUseLocation((FinderPermissionViewModel) receiver);
                            return Unit.INSTANCE;
                        }

                        @Override
                        public final KDeclarationContainer getOwner() {
                            return Reflection.getOrCreateKotlinClass(FinderPermissionViewModel.class);
                        }

                        @Override
                        public final String getName() {
                            return "onAllowUseLocationButtonPressed";
                        }

                        @Override
                        public final String getSignature() {
                            return "onAllowUseLocationButtonPressed(Lcom/telteno/ui/permission/PermissionType;Landroidx/fragment/app/FragmentActivity;)V";
                        }
                    }
                    Function2<PermissionType, FragmentActivity, Unit> allowAction = new AllowUseLocationReference(this);

                    // Ссылка на обработчик пропуска доступа к местоположению
                    final class SkipUseLocationReference extends FunctionReference implements Function1 {
                        SkipUseLocationReference(FinderPermissionViewModel receiver) {
                            super(1, receiver);
                        }

                        @Override
                        public final Object invoke(Object o1) {
                            Intrinsics.checkNotNullParameter((PermissionType) o1, "");
                            // The GPS step's skip goes to the same skipLocationAccess as the
                            // location step.
                            FinderPermissionViewModel.skipLocationAccess((FinderPermissionViewModel) receiver);
                            return Unit.INSTANCE;
                        }

                        @Override
                        public final KDeclarationContainer getOwner() {
                            return Reflection.getOrCreateKotlinClass(FinderPermissionViewModel.class);
                        }

                        @Override
                        public final String getName() {
                            return "onSkipLocationAccessButtonPressed";
                        }

                        @Override
                        public final String getSignature() {
                            return "onSkipLocationAccessButtonPressed(Lcom/telteno/ui/permission/PermissionType;)V";
                        }
                    }
                    Function1<PermissionType, Unit> skipAction = new SkipUseLocationReference(this);
                    useLocationItem = new PermissionItem(PermissionType.USE_LOCATION_FOR_FINDER,
                            PermissionStep.TURN_ON_GPS, allowAction, skipAction, null);
                }
                list.add(useLocationItem);
            }

            UserProfileInfo profile = userProfile;
            // The device-admin step appears only with a loaded profile that is not SUB_USER; a
            // null profile leaves it out.
            if (profile != null && profile.accountType != UserType.SUB_USER) {
                // An enabled admin or an earlier skip both give COMPLETED, so after a skip the
                // step shows no buttons even though admin was not granted.
                if (!Intrinsics.areEqual(deviceAdminEnabled, Boolean.TRUE) && !deviceAdminSkipped) {
                    // Ссылка на обработчик кнопки включения администратора устройства
                    final class AllowDeviceAdminReference extends FunctionReference implements Function2 {
                        AllowDeviceAdminReference(FinderPermissionViewModel receiver) {
                            super(2, receiver);
                        }

                        @Override
                        public final Object invoke(Object o1, Object o2) {
                            PermissionType type = (PermissionType) o1;
                            FragmentActivity activity = (FragmentActivity) o2;
                            Intrinsics.checkNotNullParameter(type, "");
                            Intrinsics.checkNotNullParameter(activity, "");
                            // This allow action passes the activity on, since
                            // OpenDeviceAdminPermissionParameters is built from it.
                            FinderPermissionViewModel.allowDeviceAdmin((FinderPermissionViewModel) receiver,
                                    activity);
                            return Unit.INSTANCE;
                        }

                        @Override
                        public final KDeclarationContainer getOwner() {
                            return Reflection.getOrCreateKotlinClass(FinderPermissionViewModel.class);
                        }

                        @Override
                        public final String getName() {
                            return "onAllowDeviceAdminButtonPressed";
                        }

                        @Override
                        public final String getSignature() {
                            return "onAllowDeviceAdminButtonPressed(Lcom/telteno/ui/permission/PermissionType;Landroidx/fragment/app/FragmentActivity;)V";
                        }
                    }
                    Function2<PermissionType, FragmentActivity, Unit> allowAction = new AllowDeviceAdminReference(this);

                    // Ссылка на обработчик пропуска администратора устройства
                    final class SkipDeviceAdminReference extends FunctionReference implements Function1 {
                        SkipDeviceAdminReference(FinderPermissionViewModel receiver) {
                            super(1, receiver);
                        }

                        @Override
                        public final Object invoke(Object o1) {
                            Intrinsics.checkNotNullParameter((PermissionType) o1, "");
                            // skipDeviceAdmin sets deviceAdminSkipped and rebuilds the list, which
                            // turns this step into COMPLETED.
                            FinderPermissionViewModel.skipDeviceAdmin((FinderPermissionViewModel) receiver);
                            return Unit.INSTANCE;
                        }

                        @Override
                        public final KDeclarationContainer getOwner() {
                            return Reflection.getOrCreateKotlinClass(FinderPermissionViewModel.class);
                        }

                        @Override
                        public final String getName() {
                            return "onSkipDeviceAdminButtonPressed";
                        }

                        @Override
                        public final String getSignature() {
                            return "onSkipDeviceAdminButtonPressed(Lcom/telteno/ui/permission/PermissionType;)V";
                        }
                    }
                    Function1<PermissionType, Unit> skipAction = new SkipDeviceAdminReference(this);
                    list.add(new PermissionItem(PermissionType.DEVICE_ADMIN_FOR_FINDER,
                            PermissionStep.OPEN_DEVICE_ADMIN, allowAction, skipAction, null));
                } else {
                    list.add(new PermissionItem(PermissionType.DEVICE_ADMIN_FOR_FINDER, PermissionStep.COMPLETED,
                            null, null, null));
                }
            }

            // Publishes the newly built list; MutableLiveData.setValue has to be called on the
            // main thread.
            permissionItems.setValue(list);
            return;
        }

        if (Intrinsics.areEqual(finderActive, Boolean.FALSE)) {
            // An inactive finder publishes an empty list, so the screen shows no steps.
            permissionItems.setValue((List) java.util.Collections.emptyList());
        }
    }

    /**
     * Requests the location permission state again into permissionStateLive; the result returns
     * through the permission observer, which refreshes the list.
     */
    public final void onStart() {
        int i = counterB + 119;
        counterA = i % 128;
        getFinderLocatePermission.invoke(Unit.INSTANCE, permissionStateLive);
        if (i % 2 == 0) {
        }
    }

    public final void onResume() {
        // z is true only when the location permission is GRANTED and gpsEnabled is TRUE.
        PermissionStatus status = deviceAdminPermission != null ? deviceAdminPermission.status : null;
        boolean z;
        if (status == PermissionStatus.GRANTED && Intrinsics.areEqual(gpsEnabled, Boolean.TRUE)) {
            int i = counterB + 33;
            counterA = i % 128;
            int j = counterB + 107;
            counterA = j % 128;
            z = true;
        } else {
            z = false;
        }

        boolean allowed = Intrinsics.areEqual(deviceAdminEnabled, Boolean.TRUE);

        // The finder is switched off only when location is incomplete, device admin is not enabled
        // and the profile is USER, and the method then returns without marking anything handled;
        // the same state with a SUB_USER or null profile goes on to the isCompleted check.
        if (!z) {
            int i = counterA + 69;
            counterB = i % 128;
            if (!allowed) {
                UserType userType;
                if (userProfile != null) {
                    int j = counterB + 13;
                    counterA = j % 128;
                    userType = userProfile.accountType;
                    if (j % 2 == 0) {
                    }
                } else {
                    userType = null;
                }
                if (userType == UserType.USER) {
                    activateFinder.invoke(Boolean.FALSE);
                    return;
                }
            }
        }

        // isCompleted is inherited; when it holds, the permissions are marked handled with TRUE.
        if (isCompleted()) {
            int i = counterA + 23;
            counterB = i % 128;
            setPermissionsHandled.invoke(Boolean.TRUE);
            if (i % 2 != 0) {
            }
        }
    }

    /**
     * Reports the device-admin result only after allowDeviceAdmin set deviceAdminAllowed, then
     * clears the flag, so one tap gives one outcome event and results that arrive without a tap
     * are not logged.
     */
    public static final void logDeviceAdminState(FinderPermissionViewModel viewModel, boolean granted) {
        int i = counterB + 65;
        counterA = i % 128;
        if (viewModel.deviceAdminAllowed) {
            int j = counterB + 21;
            counterA = j % 128;
            if (j % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            if (!granted) {
                viewModel.telemetry.trackEvent("permissions_view", "finder_device_admin_not_granted_action",
                        null, null, false);
                int k = counterB + 115;
                counterA = k % 128;
                viewModel.deviceAdminAllowed = false;
                return;
            }
            int k = counterA + 83;
            counterB = k % 128;
            viewModel.telemetry.trackEvent("permissions_view", "finder_device_admin_granted_action", null, null,
                    false);
            viewModel.deviceAdminAllowed = false;
        }
    }

    /**
     * Same pattern for fineLocationAllowed, which allowFineLocation sets; PermissionResultHandler
     * passes granted as true only for GRANTED.
     */
    public static final void logFineLocationState(FinderPermissionViewModel viewModel, boolean granted) {
        int i = counterB + 87;
        counterA = i % 128;
        if (viewModel.fineLocationAllowed) {
            if (!granted) {
                viewModel.telemetry.trackEvent("permissions_view", "fine_location_not_granted_action", null, null,
                        false);
            } else {
                int j = counterB + 33;
                counterA = j % 128;
                viewModel.telemetry.trackEvent("permissions_view", "fine_location_granted_action", null, null,
                        false);
            }
            viewModel.fineLocationAllowed = false;
            int k = counterA + 95;
            counterB = k % 128;
        }
    }

    /**
     * Same pattern for useLocationAllowed, which allowUseLocation sets; granted is the GPS Boolean
     * from UseLocationHandler.
     */
    public static final void logUseLocationState(FinderPermissionViewModel viewModel, boolean granted) {
        int i = counterB + 19;
        counterA = i % 128;
        if (viewModel.useLocationAllowed) {
            int j = counterA + 103;
            counterB = j % 128;
            if (granted) {
                int k = counterB + 107;
                counterA = k % 128;
                viewModel.telemetry.trackEvent("permissions_view", "use_location_granted_action", null, null,
                        false);
            } else {
                viewModel.telemetry.trackEvent("permissions_view", "use_location_not_granted_action", null, null,
                        false);
            }
            viewModel.useLocationAllowed = false;
        }
    }

    /**
     * Opens the device-admin screen for the given activity, logs the tap and sets
     * deviceAdminAllowed, so logDeviceAdminState reports the next device-admin result.
     */
    public static final void allowDeviceAdmin(FinderPermissionViewModel viewModel, FragmentActivity activity) {
        // length is 26 for any minimum fling velocity below 65536, and the offset is 1 minus the
        // sign of the maximum volume, which is 0 for a positive volume.
        int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 26;
        float maxVolume = AudioTrack.getMaxVolume();
        buildString(length, 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 53140)).intern();
        viewModel.openDeviceAdmin.invoke(new OpenDeviceAdminPermissionParameters(activity));
        viewModel.telemetry.trackEvent("permissions_view", "finder_device_admin_allowed_action", null, null, false);
        viewModel.deviceAdminAllowed = true;
        int i = counterB + 115;
        counterA = i % 128;
    }

    /**
     * Logs the tap and sets fineLocationAllowed, so the next permission result reaches telemetry
     * through logFineLocationState.
     */
    public static final void allowFineLocation(FinderPermissionViewModel viewModel) {
        int i = counterA + 33;
        counterB = i % 128;
        viewModel.telemetry.trackEvent("permissions_view", "fine_location_allowed_action", null, null, false);
        viewModel.fineLocationAllowed = true;
        int j = counterB + 45;
        counterA = j % 128;
    }

    /**
     * The last trackEvent argument follows the parity of counterB + 13: odd sends false and even
     * sends true.
     */
    public static final void allowUseLocation(FinderPermissionViewModel viewModel) {
        int i = counterB + 13;
        counterA = i % 128;
        if (i % 2 != 0) {
            viewModel.telemetry.trackEvent("permissions_view", "use_location_allowed_action", null, null, false);
        } else {
            viewModel.telemetry.trackEvent("permissions_view", "use_location_allowed_action", null, null, true);
        }
        viewModel.useLocationAllowed = true;
    }

    /**
     * Marks ACCESS_FINE_LOCATION as denied through setPermissionDenied; the list is not rebuilt
     * here.
     */
    public static final void onPermissionDenied(FinderPermissionViewModel viewModel) {
        int i = counterB + 81;
        counterA = i % 128;
        viewModel.setPermissionDenied.invoke(Permission.ACCESS_FINE_LOCATION);
        int j = counterB + 51;
        counterA = j % 128;
    }

    public static final void skipDeviceAdmin(FinderPermissionViewModel viewModel) {
        int i = counterA + 107;
        counterB = i % 128;
        buildString(ExpandableListView.getPackedPositionGroup(0L) + 26,
                ViewConfiguration.getScrollDefaultDelay() >> 16,
                (char) (ExpandableListView.getPackedPositionChild(0L) + 53141)).intern();
        // The skip is stored through the use case and also kept in deviceAdminSkipped, and then
        // updateItems runs directly, so the step turns COMPLETED before the telemetry call.
        viewModel.setDeviceAdminSkipped.invoke(Boolean.TRUE);
        viewModel.deviceAdminSkipped = true;
        viewModel.updateItems();
        viewModel.telemetry.trackEvent("permissions_view", "finder_device_admin_skipped_action", null, null, false);
        int j = counterA + 47;
        counterB = j % 128;
        if (j % 2 != 0) {
            int k = 39 / 0;
        }
    }

    public static final void skipLocationAccess(FinderPermissionViewModel viewModel) {
        int i = counterB + 109;
        counterA = i % 128;
        // getThreadPriority returns -20 to 19, so adding 20 and shifting by 6 gives 0 and length
        // is 26; a packed position of 0 is not a child, so offset is -1 - (-1) = 0, and a positive
        // uptime gives 53140 for the mask.
        int length = 26 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int offset = -1 - ExpandableListView.getPackedPositionChild(0L);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        buildString(length, offset,
                (char) (53141 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))).intern();
        // Only publishes TRUE on skipLocationLive; no state field changes and the list is not
        // rebuilt.
        viewModel.skipLocationLive.setValue(Boolean.TRUE);
        int j = counterB + 37;
        counterA = j % 128;
    }

    // Декодирует строку из keyChars
    static String buildString(int length, int offset, char mask) {
        if (keyChars.length == 0) return ""; // blank table: nothing to decode
        int i = counterA + 119;
        counterB = i % 128;
        int pos = 0;
        char[] result = new char[length];
        // result has exactly length slots, so keyChars must hold at least offset + length entries.
        while (pos < length) {
            int j = counterA + 43;
            counterB = j % 128;
            if (j % 2 != 0) {
                result[pos] = (char) (int) (keyChars[offset + pos] % (pos * key) * mask);
                pos += 99;
                continue;
            }
            long value = keyChars[offset + pos];
            long index = pos;
            // Each char is the table entry at offset + pos XOR pos * key XOR mask, cut to 16 bits;
            // for offset 0 and pos 1 that is keyChars[1] ^ key ^ mask.
            result[pos] = (char) (int) (value ^ index * key ^ mask);
            pos++;
        }
        String s = new String(result);
        int k = counterB + 125;
        counterA = k % 128;
        return s;
    }

    /**
     * Runs from the static block; keyChars has to be non-null before buildString reads its length.
     */
    static void initKeys() {
        keyChars = new char[]{};
        key = -1754646878552129397L;
    }

    public static final void openLocationSettings() {
        int i = counterB + 99;
        counterA = i % 128;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
