package com.telteno.ui.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.telteno.ms.hawaiian_telcom2.R;
import com.telteno.ucf.interfaces.inapppushmessaging.PushNotificationMessage;

import app.core.AppInitViewModel;
import app.core.BaseScreenFragment;
import app.core.DashboardViewModel2;
import app.core.DialogListener;
import app.core.EnumOrdinalMaps;
import app.core.HandleDeepLinkParams;
import app.core.ImageLoadAction;
import app.core.InitStatusSource;
import app.core.InitUseCaseParams;
import app.core.MainNavigationController;
import app.core.NavigationFragmentObserver;
import app.core.NavigationInstructions;
import app.core.NavigationLauncher;
import app.core.Navigator;
import app.core.ProtectionStatusFragment;
import app.core.PushNotificationHandler;
import app.core.Result;
import app.core.ScreenDestinations;
import app.core.ScreenView;
import app.core.StartupStateResolver;

import kotlin.Unit;

import org.koin.core.context.GlobalContext;

import static org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel;

/**
 * The launcher activity: drawer, bottom navigation and the NavHostFragment in which every screen
 * is shown. DashboardViewModel2 turns the Navigator's events into NavigationInstructions, which
 * this activity carries out; AppInitViewModel runs the start-up, after which StartupStateResolver
 * walks the launch flow. A deep link (intent_extra_deep_link, as DeepLinkPendingIntents builds it)
 * is handed to the Navigator once the launch flow has begun.
 */
public class MainNavigationActivity extends AppCompatActivity implements DialogListener, NavigationFragmentObserver {
    public static final String EXTRA_DEEP_LINK = "intent_extra_deep_link";
    public static final String EXTRA_DEEP_LINK_ARGUMENTS = "intent_extra_deep_link_arguments";

    public View bottomNavigationView;
    public NavController navController;
    public BaseScreenFragment currentFragment;
    public Integer pendingSelection;

    private DashboardViewModel2 viewModel;
    private MainNavigationController navigationController;
    private boolean launched;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_navigation);
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = host.getNavController();
        navController.setGraph(ScreenDestinations.buildGraph(navController));
        viewModel = (DashboardViewModel2) getViewModel(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DashboardViewModel2.class), null, null);
        navigationController = new MainNavigationController(this, viewModel, host,
                (ImageLoadAction) GlobalContext.get().getKoin().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageLoadAction.class), null, null));
        bottomNavigationView = navigationController.bottomNavigation;
        viewModel.navigationInstructions.observe(this, new Observer<NavigationInstructions[]>() {
            @Override
            public void onChanged(NavigationInstructions[] instructions) {
                if (instructions != null) {
                    for (NavigationInstructions instruction : instructions) {
                        if (instruction != null) {
                            carryOut(instruction);
                        }
                    }
                }
            }
        });
        // log-out confirmed: once the app is reset, it closes (the user starts it again to log in)
        viewModel.loggedOut.observe(this, new Observer<Result<Unit>>() {
            @Override
            public void onChanged(Result<Unit> result) {
                if (result instanceof Result.SuccessResult) {
                    finishAffinity();
                }
            }
        });
        AppInitViewModel appInit = (AppInitViewModel) GlobalContext.get().getKoin().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppInitViewModel.class), null, null);
        AppInitViewModel.getResultData(appInit).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object result) {
            }
        });
        // the launch flow begins once the start-up has set the init state
        AppInitViewModel.getInitState(appInit).getState().observe(this, new Observer<InitStatusSource.InitState>() {
            @Override
            public void onChanged(InitStatusSource.InitState state) {
                if (!launched && state == InitStatusSource.InitState.APPLICATION_INIT_COMPLETED) {
                    launched = true;
                    ((StartupStateResolver) GlobalContext.get().getKoin().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StartupStateResolver.class), null, null)).invoke(true);
                    handleDeepLink(getIntent());
                    handleAppLink(getIntent());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // a VPN sublicence that came while the app was away: its unlocked dialog, once
        if (launched) {
            viewModel.privacyUnlockedDialogHandler.invoke(Unit.INSTANCE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (launched) {
            handleDeepLink(intent);
            handleAppLink(intent);
        }
    }

    private void carryOut(NavigationInstructions instruction) {
        if (instruction.customNavigationTarget == Navigator.InAppDialogType.IN_APP_PUSH_MESSAGE_DIALOG) {
            showInAppPushMessage(PushNotificationHandler.PushMessageParser.parse(instruction.parameters));
            return;
        }
        if (instruction.dialog != null) {
            instruction.dialog.show(getSupportFragmentManager(), instruction.dialog.getScreenName());
            return;
        }
        Integer target = instruction.targetId;
        if (target == null) {
            return;
        }
        if (target == ScreenDestinations.BACK) {
            navController.navigateUp();
            return;
        }
        NavOptions.Builder options = new NavOptions.Builder();
        if (instruction.shouldClearBackStack) {
            options.setPopUpTo(navController.getGraph().getId(), true);
        }
        // a status detail opens in the status screen shown, or in a new one once it is shown
        if (instruction.statusTargetId == null || navController.getCurrentDestination() == null || navController.getCurrentDestination().getId() != target) {
            navController.navigate(target, instruction.parameters, options.build());
        }
        if (instruction.statusTargetId != null) {
            getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().executePendingTransactions();
            Fragment current = currentScreen();
            if (current instanceof ProtectionStatusFragment) {
                ((ProtectionStatusFragment) current).navigateTo(instruction.statusTargetId, instruction.parameters);
            }
        }
    }

    /** The in-app push message: its text, its button opens its link, its checkbox opts out of further messages. */
    private void showInAppPushMessage(final PushNotificationMessage message) {
        CheckBox optOut = new CheckBox(this);
        optOut.setText(R.string.in_app_push_message_opt_out);
        optOut.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                viewModel.onOptOutChanged(checked, message);
            }
        });
        new MaterialAlertDialogBuilder(this)
                .setTitle(message.getTitle())
                .setMessage(message.getBody())
                .setView(optOut)
                .setPositiveButton(message.getButtonTitle(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        viewModel.openLinkUseCase.launch(message.getButtonUrl().toString());
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        viewModel.appSettingsAction.launch(message.getPushMessageId());
                    }
                })
                .show();
    }

    private Fragment currentScreen() {
        Fragment host = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Hands a notification's deep link to the Navigator, after the launch flow has begun. */
    private void handleDeepLink(Intent intent) {
        Object extra = intent == null ? null : intent.getSerializableExtra(EXTRA_DEEP_LINK);
        if (!(extra instanceof NavigationLauncher.NavigationTarget)) {
            return;
        }
        intent.removeExtra(EXTRA_DEEP_LINK);
        final ScreenView target = screenFor((NavigationLauncher.NavigationTarget) extra);
        if (target == null) {
            return;
        }
        final Bundle arguments = intent.getBundleExtra(EXTRA_DEEP_LINK_ARGUMENTS);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ((Navigator) GlobalContext.get().getKoin().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Navigator.class), null, null))
                        .navigate(target, Navigator.NavigationType.MANUAL, arguments);
            }
        });
    }

    /** Hands an app link (a VIEW intent's action and data) to the activation (DashboardViewModel2's handleDeepLinkUseCase). */
    private void handleAppLink(Intent intent) {
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
            viewModel.eventLogger.invoke(new HandleDeepLinkParams(intent.getAction(), intent.getData()));
        }
    }

    static ScreenView screenFor(NavigationLauncher.NavigationTarget target) {
        switch (EnumOrdinalMaps.$SwitchMap$app$core$Navigation$Target[target.ordinal()]) {
            case 1: return ScreenView.AV_INFECTION_DETAILS_DIALOG;
            case 2: return ScreenView.AV_SCAN_RESULT_LIST;
            case 3: return ScreenView.STATUS_DETAIL_AV;
            case 4: return ScreenView.PERMISSION_VIEW;
            case 5: return ScreenView.MAIN_FAMILY_RULES_VIEW;
            case 6: return ScreenView.ERROR_GENERIC_VPN;
            case 7: return ScreenView.ERROR_RESTART_NEEDED;
            case 8: return ScreenView.ERROR_OTHER_VPN_IN_ALWAYS_ON_MODE;
            case 9: return ScreenView.ERROR_BACKGROUND_RESTRICTED;
            case 10:
            case 11: return ScreenView.SUBSCRIPTION_VIEW;
            case 12: return ScreenView.SETTINGS_FINDER;
            case 13: return ScreenView.STATUS_DETAIL_PROTECTION;
            case 14: return ScreenView.IN_APP_PUSH_MESSAGE_DIALOG;
            default: return null;
        }
    }

    // DialogListener
    @Override
    public boolean isDismissible() {
        return true;
    }

    @Override
    public void onDialogCancelled(BaseScreenFragment dialog) {
    }

    @Override
    public void onDialogDismissed(BaseScreenFragment dialog) {
    }

    @Override
    public void onDialogShown(BaseScreenFragment dialog) {
    }

    @Override
    public void register(BaseScreenFragment screen) {
        currentFragment = screen;
        onScreenUpdated(screen);
        updateLayoutState(screen);
    }

    /**
     * The tabs and the drawer: locked except on the main screens (isRetryEnabled), and the tabs
     * hidden where the screen navigates back. A dialog leaves them as they are; a screen inside
     * another screen (the status details) follows the outer one.
     */
    private void updateLayoutState(BaseScreenFragment screen) {
        if (screen.getShowsDialog()) {
            return;
        }
        BaseScreenFragment shown = shownScreen(screen);
        navigationController.updateLayoutState(!shown.isRetryEnabled(), shown.isBackEnabled());
    }

    /** The screen shown for this one: a screen inside another screen (a status detail) stands for the outer one. */
    private static BaseScreenFragment shownScreen(BaseScreenFragment screen) {
        Fragment outer = screen.getParentFragment();
        while (outer != null && !(outer instanceof BaseScreenFragment)) {
            outer = outer.getParentFragment();
        }
        return outer == null ? screen : (BaseScreenFragment) outer;
    }

    @Override
    public void unregister(BaseScreenFragment screen) {
        if (currentFragment == screen) {
            currentFragment = null;
        }
    }

    @Override
    public void onFragmentAttached(BaseScreenFragment screen) {
        currentFragment = screen;
    }

    /** The toolbar follows the screen's hooks (a dialog over the screen leaves it as it is). */
    @Override
    public void onScreenUpdated(BaseScreenFragment screen) {
        if (getSupportActionBar() == null || screen == null || screen.getShowsDialog()) {
            return;
        }
        if (screen.showsToolbar()) {
            getSupportActionBar().show();
        } else {
            getSupportActionBar().hide();
        }
        CharSequence title = screen.getTitle();
        if (title != null) {
            getSupportActionBar().setTitle(title);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(shownScreen(screen).isBackEnabled());
        // the screen's action view (a settings cog, a save button) at the toolbar's end
        View action = screen.getActionView();
        if (action != null) {
            if (action.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) action.getParent()).removeView(action);
            }
            getSupportActionBar().setCustomView(action, new androidx.appcompat.app.ActionBar.LayoutParams(android.view.Gravity.END | android.view.Gravity.CENTER_VERTICAL));
        }
        getSupportActionBar().setDisplayShowCustomEnabled(action != null);
    }

    // NavigationFragmentObserver
    @Override
    public void onNavigationNeeded() {
        navController.navigateUp();
    }

    /** A saved screen closes (trusted Wi-Fi): its next opening reads what is stored. */
    @Override
    public void onSaved() {
        navController.navigateUp();
    }

    @Override
    public void navigateTo(BaseScreenFragment fragment) {
        onScreenUpdated(fragment);
    }

    @Override
    public boolean onSupportNavigateUp() {
        if (screenHandledBack()) {
            return true;
        }
        return navController.navigateUp() || super.onSupportNavigateUp();
    }

    /** The back key, as the Up arrow: the screen first (a status detail returns to the overview). */
    @Override
    public void onBackPressed() {
        if (!screenHandledBack()) {
            super.onBackPressed();
        }
    }

    /** The screen, then the screen it is shown in (a status detail's), handles the back key or the Up arrow. */
    private boolean screenHandledBack() {
        return currentFragment != null && (currentFragment.onBackPressed() || shownScreen(currentFragment).onBackPressed());
    }
}
