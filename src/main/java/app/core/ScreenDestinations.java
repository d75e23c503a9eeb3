package app.core;

import android.content.Context;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;

import com.telteno.ms.hawaiian_telcom2.R;

import java.util.EnumMap;
import java.util.Map;

/**
 * Where each navigation target is shown. There is no navigation XML: the host activity builds its
 * graph with {@link #buildGraph} and the main status screen builds the graph of its detail host
 * with {@link #buildStatusGraph}; {@link #read} turns each Navigator event into the
 * NavigationInstructions the host carries out:
 * <ul>
 * <li>targetId: navigate the host's NavController to this destination (after popping the whole
 * back stack when shouldClearBackStack), with the parameters as arguments;
 * {@link #BACK} means navigate up;</li>
 * <li>statusTargetId: then navigate the main status screen's detail host to this destination;</li>
 * <li>dialog: show this screen as a dialog (its arguments are already set);</li>
 * <li>customNavigationTarget: a dialog the host builds itself (the in-app push message).</li>
 * </ul>
 * A target without a screen gives instructions with nothing set: the host then does nothing.
 */
public final class ScreenDestinations {
    /** targetId meaning "navigate up". */
    public static final int BACK = -1;

    private static final int KIND_SCREEN = 0;
    private static final int KIND_DIALOG = 1;
    private static final int KIND_STATUS_DETAIL = 2;
    private static final int KIND_START = 3;

    /** Destination ids of the targets that have no id of their own in the resources. */
    private static final int ID_BASE = 0x7f7f0000;

    private static final class Entry {
        final int id;
        /** Class name of the screen (a BaseScreenFragment) in app.core. */
        final String screen;
        final int kind;
        final Bundle arguments;
        /** Arguments that are texts: each key with the id of its string resource. */
        final Bundle texts;

        Entry(int id, String screen, int kind, Bundle arguments, Bundle texts) {
            this.id = id;
            this.screen = "app.core." + screen;
            this.kind = kind;
            this.arguments = arguments;
            this.texts = texts;
        }
    }

    private static final Map<ScreenView, Entry> ENTRIES = new EnumMap<>(ScreenView.class);

    private static void put(ScreenView target, int id, String screen, int kind) {
        put(target, id, screen, kind, null);
    }

    private static void put(ScreenView target, int id, String screen, int kind, Bundle arguments) {
        put(target, id, screen, kind, arguments, null);
    }

    private static void put(ScreenView target, int id, String screen, int kind, Bundle arguments, Bundle texts) {
        ENTRIES.put(target, new Entry(id != 0 ? id : ID_BASE + target.ordinal(), screen, kind, arguments, texts));
    }

    private static Bundle intArgument(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    /** An ErrorDialog's title and description. */
    private static Bundle errorTexts(int title, int description) {
        return texts("title_key", title, "description_key", description);
    }

    private static Bundle texts(String key, int text, String key2, int text2) {
        Bundle bundle = intArgument(key, text);
        bundle.putInt(key2, text2);
        return bundle;
    }

    private static Bundle booleanArgument(String key, boolean value) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(key, value);
        return bundle;
    }

    static {
        put(ScreenView.SPLASH_VIEW, 0, "SplashFragment", KIND_START);
        put(ScreenView.EULA_VIEW, 0, "EulaFragment", KIND_START);
        put(ScreenView.EULA_UPDATED_VIEW, 0, "EulaFragment", KIND_START, booleanArgument("EulaUpdated", true));
        put(ScreenView.WELCOME_VIEW, 0, "WelcomeFragment", KIND_START);
        put(ScreenView.ACTIVATION_VIEW_CORPORATE, 0, "CorporateActivationFragment2", KIND_START);
        put(ScreenView.LOGIN_VIEW_CORPORATE, 0, "CorporateLoginFragment", KIND_SCREEN);
        put(ScreenView.LOGIN_VIEW, 0, "SafeLoginFragment", KIND_START, intArgument("LoginType", LoginAction.LOGIN.ordinal()));
        put(ScreenView.LOGIN_VIEW_WITH_BACK_STACK, 0, "SafeLoginFragment", KIND_SCREEN, intArgument("LoginType", LoginAction.LOGIN.ordinal()));
        put(ScreenView.SWITCH_USER_LOGIN_VIEW, 0, "SafeLoginFragment", KIND_SCREEN, intArgument("LoginType", LoginAction.SWITCH_USER.ordinal()));
        put(ScreenView.UPGRADE_LOGIN_VIEW, 0, "SafeLoginFragment", KIND_START, intArgument("LoginType", LoginAction.UPGRADE.ordinal()));
        put(ScreenView.CREATE_ACCOUNT_VIEW, 0, "SafeLoginFragment", KIND_SCREEN, intArgument("LoginType", LoginAction.CREATE_ACCOUNT.ordinal()));
        // PermissionType holds a PermissionsFragment ScreenMode ordinal: FINDER 0, TRUSTED_WIFI 1, DEFAULT 2.
        put(ScreenView.PERMISSION_VIEW, 0, "PermissionsFragment", KIND_START, intArgument("PermissionType", 2));
        put(ScreenView.FINDER_PERMISSION_DIALOG, 0, "PermissionsFragment", KIND_DIALOG, intArgument("PermissionType", 0));
        put(ScreenView.TRUSTED_WIFI_PERMISSION_DIALOG, 0, "PermissionsFragment", KIND_DIALOG, intArgument("PermissionType", 1));
        put(ScreenView.PROTECTED_MODE_VIEW, 0, "ProtectedModeInstructionsFragment", KIND_START);
        put(ScreenView.VPN_TUTORIAL_VIEW, 0, "VpnTutorialFragment", KIND_START);
        put(ScreenView.CHROME_LITE_MODE_INSTRUCTIONS_DIALOG, 0, "ChromeLiteModeInstructionsFragment", KIND_DIALOG);
        put(ScreenView.XIAOMI_INSTRUCTIONS_GENERIC, 0, "XiaomiInstructionsFragment", KIND_START, intArgument(XiaomiInstructionsFragment.KIND_KEY, XiaomiInstructionsViewModel.InstructionKind.GENERIC.ordinal()));
        put(ScreenView.XIAOMI_INSTRUCTIONS_FAMILY_RULES, 0, "XiaomiInstructionsFragment", KIND_START, intArgument(XiaomiInstructionsFragment.KIND_KEY, XiaomiInstructionsViewModel.InstructionKind.FAMILY_RULES.ordinal()));
        put(ScreenView.XIAOMI_INSTRUCTIONS_FINDER, 0, "XiaomiInstructionsFragment", KIND_SCREEN, intArgument(XiaomiInstructionsFragment.KIND_KEY, XiaomiInstructionsViewModel.InstructionKind.FINDER.ordinal()));
        put(ScreenView.HUAWEI_INSTRUCTIONS_ULTRA_POWER_INTRODUCTION, 0, "UltraPowerDialog", KIND_DIALOG, intArgument(UltraPowerDialog.TYPE_KEY, HuaweiInstructionsProvider.NoOpRunnable.InstructionType.ULTRA_POWER_INTRODUCTION.ordinal()));
        put(ScreenView.HUAWEI_INSTRUCTIONS_ULTRA_POWER_FOLLOW_UP, 0, "UltraPowerDialog", KIND_DIALOG, intArgument(UltraPowerDialog.TYPE_KEY, HuaweiInstructionsProvider.NoOpRunnable.InstructionType.ULTRA_POWER_FOLLOW_UP.ordinal()));
        put(ScreenView.MAIN_STATUS_VIEW, R.id.nav_status, "ProtectionStatusFragment", KIND_START);
        put(ScreenView.MAIN_FAMILY_RULES_VIEW, R.id.nav_family_rules, "FamilyRulesFragment", KIND_START);
        put(ScreenView.ERROR_VIEW, 0, "ErrorDialog", KIND_DIALOG, null, errorTexts(R.string.error_view_title, R.string.error_view_description));
        put(ScreenView.ERROR_OTHER_VPN_IN_ALWAYS_ON_MODE, 0, "ErrorDialog", KIND_DIALOG, null, errorTexts(R.string.error_other_vpn_always_on_title, R.string.error_other_vpn_always_on_description));
        put(ScreenView.ERROR_RESTART_NEEDED, 0, "ErrorDialog", KIND_DIALOG, null, errorTexts(R.string.error_restart_needed_title, R.string.error_restart_needed_description));
        put(ScreenView.ERROR_GENERIC_VPN, 0, "ErrorDialog", KIND_DIALOG, null, errorTexts(R.string.error_generic_vpn_title, R.string.error_generic_vpn_description));
        put(ScreenView.ERROR_GENERIC_MSP, 0, "ErrorDialog", KIND_DIALOG, null, errorTexts(R.string.error_generic_msp_title, R.string.error_generic_msp_description));
        put(ScreenView.ERROR_IN_APP_PURCHASE_FAILED, 0, "ErrorDialog", KIND_DIALOG, null, errorTexts(R.string.error_in_app_purchase_failed_title, R.string.error_in_app_purchase_failed_description));
        put(ScreenView.ERROR_IN_APP_PURCHASE_NO_PRODUCTS, 0, "ErrorDialog", KIND_DIALOG, null, errorTexts(R.string.error_in_app_purchase_no_products_title, R.string.error_in_app_purchase_no_products_description));
        put(ScreenView.ERROR_PEOPLE_VIEW, 0, "PeopleViewErrorDialog", KIND_DIALOG);
        put(ScreenView.ERROR_BACKGROUND_RESTRICTED, 0, "BackgroundRestrictedDialog", KIND_DIALOG);
        put(ScreenView.PEOPLE_VIEW, R.id.nav_people, "PeopleViewFragment", KIND_SCREEN);
        put(ScreenView.SETTINGS, R.id.nav_settings, "SettingsFragment2", KIND_SCREEN);
        put(ScreenView.SETTINGS_AV, 0, "AntivirusSettingsFragment", KIND_SCREEN);
        put(ScreenView.SETTINGS_FINDER, 0, "FinderSettingsFragment", KIND_SCREEN);
        put(ScreenView.SETTINGS_PRIVACY, 0, "BrowsingProtectionFragment", KIND_SCREEN);
        put(ScreenView.SETTINGS_TRUSTED_WIFI, 0, "TrustedWifiFragment", KIND_SCREEN);
        put(ScreenView.STATUS_DETAIL_AV, 0, "AntivirusFragment", KIND_STATUS_DETAIL);
        put(ScreenView.STATUS_DETAIL_PROTECTION, 0, "PrivacyStatusFragment", KIND_STATUS_DETAIL);
        put(ScreenView.STATUS_DETAIL_PROTECTION_SITE_SELECTION_ENABLED, 0, "NetworkProtectionFragment", KIND_STATUS_DETAIL);
        put(ScreenView.STATUS_DETAIL_SECURE_BROWSING, 0, "SecureBrowsingFragment", KIND_STATUS_DETAIL);
        put(ScreenView.TRAFFIC_PROTECTION_VIEW, 0, "TrafficProtectionFragment", KIND_SCREEN);
        put(ScreenView.PROTECTION_LOG_VIEW, 0, "ProtectionLogFragment", KIND_SCREEN);
        put(ScreenView.VPN_SITE_LIST, 0, "SiteSelectionFragment", KIND_SCREEN);
        put(ScreenView.AV_SCAN_RESULT_LIST, 0, "ScanHistoryFragment2", KIND_SCREEN);
        put(ScreenView.AV_SCAN_RESULT_DETAILS, 0, "ScanDetailsFragment", KIND_SCREEN);
        put(ScreenView.AV_INFECTION_DETAILS_DIALOG, 0, "InfectionDetailsFragment", KIND_DIALOG);
        put(ScreenView.LEARN_MORE_DIALOG, 0, "LearnMoreFragment", KIND_DIALOG);
        put(ScreenView.ACCESSIBILITY_PERMISSION_INSTRUCTIONS_DIALOG, 0, "AccessibilityInstructionsDialog", KIND_DIALOG);
        put(ScreenView.FAMILY_RULES_DETAILS_VIEW, 0, "FamilyRulesDetailsFragment", KIND_SCREEN);
        put(ScreenView.AVENUE_WEB_UI_VIEW, 0, "WebUiFragment", KIND_SCREEN);
        put(ScreenView.ABOUT_VIEW, R.id.nav_about, "AboutFragment", KIND_SCREEN);
        put(ScreenView.ABOUT_COPYRIGHT_VIEW, 0, "CopyrightFragment", KIND_SCREEN);
        put(ScreenView.LICENSE_DETAILS_VIEW, 0, "WebPageFragment", KIND_SCREEN);
        put(ScreenView.THIRD_PARTY_LICENSE_DETAILS_VIEW, 0, "WebPageFragment", KIND_SCREEN, null, texts("url_key", R.string.third_party_licenses_url, "title_key", R.string.about_third_party_licenses));
        put(ScreenView.SUBSCRIPTION_VIEW, R.id.nav_subscription, "SubscriptionFragment", KIND_SCREEN);
        put(ScreenView.SUBSCRIPTION_VIEW_CORPORATE, R.id.nav_subscription_corporate, "SubscriptionFragment", KIND_SCREEN);
        // SubscriptionFragment shows the purchase's error dialog when these flags are set
        put(ScreenView.SUBSCRIPTION_VIEW_FROM_IN_APP_PURCHASE_SHOW_ERROR, 0, "SubscriptionFragment", KIND_SCREEN, booleanArgument("356c6297-c583-47e7-a7fb-bbcd9f53a516", true));
        put(ScreenView.SUBSCRIPTION_VIEW_FROM_IN_APP_PURCHASE_NO_PRODUCTS, 0, "SubscriptionFragment", KIND_SCREEN, booleanArgument("e2c53947-48a9-40b3-bd00-327093f0849d", true));
        put(ScreenView.VPN_UPSELL_VIEW_FROM_STATUS, 0, "VpnUpsellFragment", KIND_SCREEN);
        put(ScreenView.VPN_UPSELL_VIEW_FROM_SUBSCRIPTION, 0, "VpnUpsellFragment", KIND_SCREEN);
        put(ScreenView.VPN_UPSELL_LOADING_PROGRESS_VIEW_FROM_STATUS, 0, "VpnUpsellLoadingFragment", KIND_SCREEN);
        put(ScreenView.VPN_UPSELL_LOADING_PROGRESS_VIEW_FROM_SUBSCRIPTION, 0, "VpnUpsellLoadingFragment", KIND_SCREEN);
        put(ScreenView.PRIVACY_PROTECTION_UNLOCKED_DIALOG, 0, "PrivacyProtectionUnlockedDialog", KIND_DIALOG);
        put(ScreenView.PRIVACY_PROTECTION_SETUP_FAILED, 0, "TrackingPermissionDialog", KIND_DIALOG);
        put(ScreenView.PRIVACY_PROTECTION_SETUP_SUCCEEDED, 0, "VpnUnlockTurnedOnDialog", KIND_DIALOG);
        put(ScreenView.VPN_TURN_OFF_CONFIRMATION_DIALOG, 0, "VpnTurnOffConfirmationDialog", KIND_DIALOG);
        put(ScreenView.IN_APP_PURCHASE_OPTIONS, 0, "PlanSelectionFragment", KIND_SCREEN);
        put(ScreenView.IN_APP_PURCHASE_INITIALIZING, 0, "SubscriptionPlanLoadingFragment", KIND_SCREEN);
        put(ScreenView.IDP_DEEP_LINKING_VIEW, 0, "IdpDeeplinkFragment", KIND_SCREEN);
    }

    private ScreenDestinations() {
    }

    /** The destination id of a target in the host graph (or in the status detail graph), 0 if it has no screen. */
    public static int destinationId(ScreenView target) {
        Entry entry = ENTRIES.get(target);
        return entry != null ? entry.id : 0;
    }

    /** What the host does for one Navigator event. */
    public static NavigationInstructions read(Navigator.NavigationEvent event, Context context) {
        Navigator.NavigationTarget target = event.target;
        if (target == ScreenView.IN_APP_PUSH_MESSAGE_DIALOG) {
            return new NavigationInstructions(null, false, null, null, event.params, Navigator.InAppDialogType.IN_APP_PUSH_MESSAGE_DIALOG);
        }
        if (target == ScreenView.ACTION_BACK) {
            return new NavigationInstructions(BACK, false, null, null, event.params, null);
        }
        Entry entry = target instanceof ScreenView ? ENTRIES.get((ScreenView) target) : null;
        if (entry == null) {
            return new NavigationInstructions(null, false, null, null, event.params, null);
        }
        Bundle parameters = arguments(entry, event.params, context);
        switch (entry.kind) {
            case KIND_DIALOG:
                BaseScreenFragment dialog = newScreen(entry);
                dialog.setArguments(parameters);
                if (dialog instanceof PermissionsFragment) {
                    // the dialog presentation: full screen, and it closes once every permission is granted
                    ((PermissionsFragment) dialog).setSkipStateCheck(true);
                }
                return new NavigationInstructions(null, false, null, dialog, parameters, null);
            case KIND_STATUS_DETAIL:
                return new NavigationInstructions(R.id.nav_status, false, entry.id, null, parameters, null);
            case KIND_START:
                // The start-up flow replaces what is shown; a user's navigation keeps the back stack.
                return new NavigationInstructions(entry.id, event.type != Navigator.NavigationType.MANUAL, null, null, parameters, null);
            default:
                return new NavigationInstructions(entry.id, false, null, null, parameters, null);
        }
    }

    private static Bundle arguments(Entry entry, Bundle params, Context context) {
        if (entry.arguments == null && entry.texts == null) {
            return params;
        }
        Bundle bundle = entry.arguments != null ? new Bundle(entry.arguments) : new Bundle();
        if (entry.texts != null) {
            for (String key : entry.texts.keySet()) {
                bundle.putString(key, context.getString(entry.texts.getInt(key)));
            }
        }
        if (params != null) {
            bundle.putAll(params);
        }
        return bundle;
    }

    private static BaseScreenFragment newScreen(Entry entry) {
        try {
            return (BaseScreenFragment) Class.forName(entry.screen).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + entry.screen, e);
        }
    }

    /** The host graph: every screen that is not a dialog or a status detail, starting at the splash screen. */
    public static NavGraph buildGraph(NavController navController) {
        NavigatorProvider provider = navController.getNavigatorProvider();
        NavGraph graph = new NavGraph(provider.getNavigator(NavGraphNavigator.class));
        FragmentNavigator fragmentNavigator = provider.getNavigator(FragmentNavigator.class);
        for (Entry entry : ENTRIES.values()) {
            if ((entry.kind == KIND_SCREEN || entry.kind == KIND_START) && graph.findNode(entry.id) == null) {
                FragmentNavigator.Destination destination = new FragmentNavigator.Destination(fragmentNavigator);
                destination.setId(entry.id);
                destination.setClassName(entry.screen);
                graph.addDestination(destination);
            }
        }
        graph.setStartDestination(destinationId(ScreenView.SPLASH_VIEW));
        return graph;
    }

    /** The graph of the main status screen's detail host: the status overview and the four details. */
    public static NavGraph buildStatusGraph(NavController navController) {
        NavigatorProvider provider = navController.getNavigatorProvider();
        NavGraph graph = new NavGraph(provider.getNavigator(NavGraphNavigator.class));
        FragmentNavigator fragmentNavigator = provider.getNavigator(FragmentNavigator.class);
        FragmentNavigator.Destination overview = new FragmentNavigator.Destination(fragmentNavigator);
        overview.setId(R.id.status_overview_destination);
        overview.setClassName("app.core.StatusFragment");
        graph.addDestination(overview);
        for (Entry entry : ENTRIES.values()) {
            if (entry.kind == KIND_STATUS_DETAIL) {
                FragmentNavigator.Destination destination = new FragmentNavigator.Destination(fragmentNavigator);
                destination.setId(entry.id);
                destination.setClassName(entry.screen);
                graph.addDestination(destination);
            }
        }
        graph.setStartDestination(R.id.status_overview_destination);
        return graph;
    }
}
