/*
 * Wires an activity's drawer, bottom navigation bar and account header to a NavHostFragment and a
 * dashboard view model. Menu clicks from either bar go through onMenuItemSelected, which navigates
 * and may first clear the back stack. Every destination change comes back through selectMenuItem
 * to keep the checked items in sync. The view model's current user and keep-logged-in values drive
 * updateMenu, which rebuilds both menus, and bindUser, which fills the expandable account header.
 * The listener classes and the static helpers reach the controller's private state through the
 * public static accessors.
 */
package app.core;

import androidx.core.content.ContextCompat;
import com.telteno.ms.hawaiian_telcom2.R;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.telteno.ui.main.MainNavigationActivity;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class MainNavigationController {
    public final DrawerLayout drawerLayout;
    private final NavHostFragment navHostFragment;
    private final MainNavigationActivity activity;
    private final DashboardViewModel2 viewModel;
    private final ImageLoadAction loadImageUseCase;
    private final NavigationView navigationView;
    public final BottomNavigationView bottomNavigation;
    private final ExpandableListView usernameList;
    private final ImageView avatar;
    /**
     * Id of the drawer item last marked checked; stays -1 until a destination that exists in the
     * drawer menu is reached.
     */
    private int selectedItemId;
    /**
     * Together with userFlag, records the inputs of the last menu build so that updateMenu can
     * skip identical requests; they start as UNKNOWN and false.
     */
    private UserType accountType;
    private boolean userFlag;
    /**
     * Copied from the view model once at construction; it decides whether the avatar and account
     * list are shown and which menu layouts updateMenu builds.
     */
    private final boolean hideAccountHeader;

    /**
     * Must run with the activity's layout already inflated, since every view is looked up by id
     * here. Observers are registered last, so any value they deliver immediately finds the views
     * and listeners ready.
     */
    public MainNavigationController(MainNavigationActivity activity, DashboardViewModel2 viewModel, NavHostFragment navHostFragment, ImageLoadAction loadImageUseCase) {
        MainNavigationController controller = this;
        this.activity = activity;
        this.viewModel = viewModel;
        this.navHostFragment = navHostFragment;
        this.loadImageUseCase = loadImageUseCase;
        accountType = UserType.UNKNOWN;
        selectedItemId = -1;
        hideAccountHeader = viewModel.hideAccountHeader;
        DrawerLayout rawDrawerLayout = activity.findViewById(2131296940);
        View findViewById2 = activity.findViewById(R.id.navigation);
        navigationView = (NavigationView) findViewById2;
        if (navigationView != null) {
            navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
                @Override
                public final boolean onNavigationItemSelected(MenuItem item) {
                    return MainNavigationController.handleMenuSelection(controller, item);
                }
            });
        }

        View findViewById3 = rawDrawerLayout.findViewById(R.id.avatar);
        avatar = (ImageView) findViewById3;
        View findViewById4 = activity.findViewById(R.id.username);
        usernameList = (ExpandableListView) findViewById4;
        // With the header hidden, both views are gone and no child click listener is set, so the
        // account actions cannot be reached.
        if (hideAccountHeader) {
            avatar.setVisibility(8);
            usernameList.setVisibility(8);
        } else {
            // Colour 0 is fully transparent, so no line is drawn between the account action rows.
            usernameList.setChildDivider((Drawable) (new ColorDrawable(0)));
            usernameList.setOnChildClickListener((ExpandableListView.OnChildClickListener) (new ExpandableListView.OnChildClickListener() {
                @Override
                public final boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
                    // Child 0 is "Switch user", child 1 is "Log out from this app"
                    if (childPosition == 0) {
                        NavigateManuallyUseCase navigation = MainNavigationController.getViewModel(controller).navigateManuallyUseCase;
                        Bundle args = new Bundle();
                        // The login screen receives the login type as the enum's ordinal, so
                        // reordering LoginAction changes what the screen reads.
                        args.putInt("LoginType", LoginAction.SWITCH_USER.ordinal());
                        navigation.navigate(new NavigationRequest(ScreenView.SWITCH_USER_LOGIN_VIEW, args));
                        // Collapses the account group so that the actions list is closed when the
                        // user returns.
                        MainNavigationController.getUsernameList(controller).collapseGroup(groupPosition);
                    } else if (childPosition == 1) {
                        MainNavigationController.showLogoutDialog(controller);
                        MainNavigationController.getUsernameList(controller).collapseGroup(groupPosition);
                    }
                    // Returning false leaves the click unconsumed, so the list's default child
                    // click handling still runs.
                    return false;
                }
            }));
        }

        BottomNavigationView bottomNavigationView = (BottomNavigationView) activity.findViewById(2131296462);
        if (bottomNavigationView != null) {
            bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public final boolean onNavigationItemSelected(MenuItem item) {
                    return MainNavigationController.handleMenuSelection(controller, item);
                }
            });
        }

        // This button only closes an open drawer; it never opens one.
        View drawerButton = activity.findViewById(2131296865);
        drawerButton.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (controller.drawerLayout.isDrawerOpen(Gravity.START)) {
                    controller.drawerLayout.closeDrawers();
                }

            }
        }));
        // Assigned after the click listener above is built; this works because the listener reads
        // the field only when a click happens, after construction has finished.
        this.drawerLayout = rawDrawerLayout;
        bottomNavigation = bottomNavigationView;
        // Every navigation, including ones not started from a menu, re-runs selectMenuItem so that
        // the checked items follow the shown destination.
        this.navHostFragment.getNavController().addOnDestinationChangedListener((NavController.OnDestinationChangedListener) (new NavController.OnDestinationChangedListener() {
            @Override
            public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle arguments) {
                MainNavigationController.selectMenuItem(controller, destination.getId());
            }
        }));
        viewModel.currentUser.observe(activity, (Observer) (new Observer() {
            @Override
            public final void onChanged(Object t) {
                CurrentUser profile = (CurrentUser) t;
                if (profile != null) {
                    // A null keepLoggedIn value counts as false here, so the optional third USER
                    // item is left out until the flag is known to be true.
                    MainNavigationController.updateMenu(controller, profile.accountType, Boolean.TRUE.equals(MainNavigationController.getViewModel(controller).keepLoggedIn.getValue()));
                    if (!MainNavigationController.getHideAccountHeader(controller)) {
                        MainNavigationController.bindUser(controller, profile);
                    }
                }
            }
        }));
        // A flag change rebuilds the menus only once a user is known, because updateMenu needs the
        // account type.
        viewModel.keepLoggedIn.observe(activity, (Observer) (new Observer() {
            @Override
            public final void onChanged(Object t) {
                Boolean keepLoggedInFlag = (Boolean) t;
                if (keepLoggedInFlag != null) {
                    boolean keepLoggedInValue = keepLoggedInFlag;
                    CurrentUser currentUser = (CurrentUser) MainNavigationController.getViewModel(controller).currentUser.getValue();
                    if (currentUser != null) {
                        MainNavigationController.updateMenu(controller, currentUser.accountType, keepLoggedInValue);
                    }
                }
            }
        }));
    }

    /**
     * Static accessors let the anonymous listeners and the separate listener classes reach private
     * state without holding their own references to it.
     */
    public static final ExpandableListView getUsernameList(MainNavigationController controller) {
        return controller.usernameList;
    }

    public static final DashboardViewModel2 getViewModel(MainNavigationController controller) {
        return controller.viewModel;
    }

    public static final boolean handleMenuSelection(MainNavigationController controller, MenuItem item) {
        return controller.onMenuItemSelected(item);
    }

    public static final boolean getHideAccountHeader(MainNavigationController controller) {
        return controller.hideAccountHeader;
    }

    /**
     * Shared by the drawer and bottom bar; the returned boolean tells the view whether to show the
     * item as selected. For example, tapping the current destination dismisses overlays, closes
     * the drawer and returns false without navigating.
     */
    private final boolean onMenuItemSelected(MenuItem item) {
        MainNavigationActivity activity = this.activity;
        int itemId = item.getItemId();
        activity.pendingSelection = (Integer) null;
        NavController activityNavController = activity.navController;
        NavDestination currentDestination = activityNavController.getCurrentDestination();
        // Selecting the current destination again dismisses what is open on top of it
        if (currentDestination != null && itemId == currentDestination.getId()) {
            BaseScreenFragment currentFragment = activity.currentFragment;
            if (currentFragment != null) {
                // Keeps dismissing the same fragment object while it reports that it can be
                // dismissed, so getCanDismiss must turn false eventually or this loop never ends.
                while (currentFragment.getCanDismiss()) {
                    currentFragment.dismiss();
                }
            }
        }

        // The drawer is closed before navigating, so it does not stay open over the new screen.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers();
        }

        int selectedId = item.getItemId();
        NavDestination destination = this.navHostFragment.getNavController().getCurrentDestination();
        // Compared against the NavHostFragment's controller, so re-selecting the shown destination
        // never pushes a duplicate.
        if (destination != null && selectedId == destination.getId()) {
            return false;
        }

        // updateMenu puts the main items in group 0 and Subscription, Settings and About in group
        // 1.
        int groupId = item.getGroupId();
        NavOptions.Builder builder = new NavOptions.Builder();
        // Single-top launching avoids stacking a second copy of a destination that is already on
        // top.
        builder.setLaunchSingleTop(true);
        builder.setEnterAnim(R.anim.nav_default_enter_anim);
        builder.setExitAnim(R.anim.nav_default_exit_anim);
        builder.setPopEnterAnim(R.anim.nav_default_pop_enter_anim);
        builder.setPopExitAnim(R.anim.nav_default_pop_exit_anim);
        NavOptions navOptions = builder.build();

        try {
            // A group 0 item pops the whole back stack first, so main destinations start from a
            // fresh stack, while group 1 screens are pushed on top of the current one.
            if (groupId == 0) {
                while (this.navHostFragment.getNavController().popBackStack()) {
                }
            }

            this.navHostFragment.getNavController().navigate(item.getItemId(), (Bundle) null, navOptions, null);
            return true;
        } catch (IllegalArgumentException e) {
            item.getItemId();
            return false;
        }
    }

    /**
     * Walks the view tree depth-first and makes every TextView single-line; a ViewGroup with no
     * children is left as it is.
     */
    private final void applySingleLine(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setSingleLine(true);
            return;
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = viewGroup.getChildAt(i);
                applySingleLine(child);
            }
        }
    }

    /**
     * Scans only the top-level items of the given menu.
     */
    private static void updateCheckedState(Menu menu, int itemId, int selectedItemId, boolean shouldUncheckSelected) {
        int size = menu.size();
        for (int i = 0; i < size; i++) {
            MenuItem menuItem = menu.getItem(i);
            // Unchecking runs before checking in the same pass, so if itemId equals selectedItemId
            // the item ends up checked.
            if (menuItem.getItemId() == selectedItemId && shouldUncheckSelected) {
                menuItem.setChecked(false);
            }
            if (menuItem.getItemId() == itemId) {
                menuItem.setChecked(true);
            }
        }
    }

    /**
     * A locked layout locks the drawer and hides the bottom bar whatever hideBottomNavigation
     * says; unlocked, the bar is shown unless hideBottomNavigation is true.
     */
    public final void updateLayoutState(boolean locked, boolean hideBottomNavigation) {
        if (locked) {
            this.drawerLayout.setDrawerLockMode(1);
            this.bottomNavigation.setVisibility(8);
        } else {
            this.drawerLayout.setDrawerLockMode(0);
            this.bottomNavigation.setVisibility(hideBottomNavigation ? 8 : 0);
        }

    }

    /**
     * Ids missing from the bottom menu are ignored, so badges are never created for drawer-only
     * items.
     */
    public final void setBadge(int itemId, Integer number, boolean visible) {
        if (this.bottomNavigation.getMenu().findItem(itemId) != null) {
            BadgeDrawable badge = this.bottomNavigation.getOrCreateBadge(itemId);
            // A null number leaves any count already on the badge unchanged while visibility is
            // still applied.
            if (number != null) {
                badge.setNumber(number);
            }

            badge.setVisible(visible);
        }

    }

    /**
     * The dialog has only a positive button; backing out of it emits nothing.
     */
    public static final void showLogoutDialog(MainNavigationController controller) {
        new MaterialAlertDialogBuilder((Context) controller.activity)
                .setTitle((CharSequence) "Restart app to log out")
                .setMessage((CharSequence) "The app will close when logging out, start the app manually again to log in.")
                .setPositiveButton(controller.activity.getText(2131886342), new LogoutDialogListener(controller))
                .show();
    }

    /**
     * Rebuilds both menus from scratch for the given account type and flag, then adds the
     * drawer-only entries after the shared items.
     */
    public static final void updateMenu(MainNavigationController controller, UserType profile, boolean showLogout) {
        // For example, the first call with UNKNOWN and false matches the initial state and returns
        // without building any menu.
        if (profile == controller.accountType && showLogout == controller.userFlag) {
            return;
        }

        // Both menus are cleared before items are re-added, since menu ids are reused across
        // builds.
        controller.bottomNavigation.getMenu().clear();
        controller.navigationView.getMenu().clear();
        boolean accountHeaderHidden = controller.hideAccountHeader;
        MenuItemData subUserItem = new MenuItemData(2131296653, 2131886280, 2131231025);
        MenuItemData userItem = new MenuItemData(2131296990, 2131886284, 2131231027);
        MenuItemData mainItem = new MenuItemData(2131297204, 2131886286, 2131231046);
        MenuItemData fallbackItem = new MenuItemData(2131296990, 2131886282, 2131231017);
        MenuItemData optionalUserItem = new MenuItemData(2131296779, 2131886283, 2131230973);

        List<MenuItemData> menuItems;
        // With the header hidden, only USER gets the main item; every other type gets the single
        // fallback item.
        if (accountHeaderHidden) {
            switch (profile) {
                case USER:
                    menuItems = Arrays.asList(mainItem);
                    break;
                default:
                    menuItems = Arrays.asList(fallbackItem);
                    break;
            }
        } else {
            switch (profile) {
                case SUB_USER:
                    menuItems = Arrays.asList(subUserItem, mainItem);
                    break;
                case USER:
                    // USER gets the third item only when showLogout is true; for example, three
                    // items take orders 0 to 2.
                    menuItems = showLogout ? Arrays.asList(mainItem, userItem, optionalUserItem) : Arrays.asList(mainItem, userItem);
                    break;
                case UNKNOWN:
                    menuItems = Arrays.asList(fallbackItem);
                    break;
                default:
                    // Any UserType other than the three handled values throws here instead of
                    // leaving the menus empty.
                    throw new NoWhenBranchMatchedException();
            }
        }

        // The same group, id and order go into both menus, so a destination id checks the matching
        // item in each.
        int order = 0;
        int lastOrder = 0;
        for (MenuItemData entry : menuItems) {
            controller.bottomNavigation.getMenu().add(0, entry.fragmentId, order, entry.textId).setIcon(entry.iconId);
            controller.navigationView.getMenu().add(0, entry.fragmentId, order, entry.textId).setIcon(entry.iconId);
            // lastOrder holds the order just used, so after the loop it is the highest order
            // taken.
            lastOrder = order++;
        }

        // The inputs are recorded only after the menus are built, so a throw above leaves the old
        // values and a later call retries.
        controller.accountType = profile;
        controller.userFlag = showLogout;
        // Subscription goes only into the drawer, one order past the shared items, and its id
        // depends on whether the header is hidden.
        if (profile == UserType.USER) {
            lastOrder++;
            if (!controller.viewModel.hideAccountHeader) {
                controller.navigationView.getMenu().add(1, 2131297220, lastOrder, (CharSequence) "Subscription");
            } else {
                controller.navigationView.getMenu().add(1, 2131297221, lastOrder, (CharSequence) "Subscription");
            }
        }

        // For USER with three items: shared orders 0 to 2, Subscription 3, Settings 4, About 5;
        // for SUB_USER: shared 0 to 1, Settings 2, About 3.
        int settingsOrder = lastOrder + 1;
        controller.navigationView.getMenu().add(1, 2131297142, settingsOrder, (CharSequence) "Settings");
        controller.navigationView.getMenu().add(1, 2131296287, settingsOrder + 1, (CharSequence) "About");
        // Send feedback is added only when the helper's result for the view model's feature flag,
        // checked against the three DashboardViewModel2 values, is true.
        if ((Boolean) app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(controller.viewModel.featureFlag.invoke(Unit.INSTANCE),
                DashboardViewModel2.FeedbackEnabledValue.INSTANCE, DashboardViewModel2.FeedbackEnabledOnError.INSTANCE, DashboardViewModel2.FeedbackEnabledDefault.INSTANCE)) {
            // Item id 0, group 2 and order 101 sort it after the other entries; its own click
            // listener takes the click.
            MenuItem feedbackItem = controller.navigationView.getMenu().add(2, 0, 101, (CharSequence) "Send feedback");
            feedbackItem.setIcon(2131230945);
            feedbackItem.setOnMenuItemClickListener((MenuItem.OnMenuItemClickListener) null);
            feedbackItem.setOnMenuItemClickListener((MenuItem.OnMenuItemClickListener) (new FeedbackMenuListener(controller)));
        }

        // The bottom bar's labels are forced single-line after each rebuild, since new items bring
        // new label views.
        controller.applySingleLine((View) controller.bottomNavigation);
        // The view model is asked to refresh only when the menus were actually rebuilt, not after
        // the early return above.
        controller.viewModel.refresh();
    }

    /**
     * Called for every destination change. The drawer unchecks the remembered item only when the
     * new destination is one of its items; the bottom bar only checks the match and never
     * unchecks.
     */
    public static final void selectMenuItem(MainNavigationController controller, int itemId) {
        Menu menu = controller.navigationView.getMenu();
        int size = menu.size();
        // Only destinations present in the drawer menu replace the remembered selection
        boolean found = false;
        for (int i = 0; i < size; i++) {
            MenuItem menuItem = menu.getItem(i);
            if (menuItem.getItemId() == itemId) {
                found = true;
                break;
            }
        }

        Menu navigationMenu = controller.navigationView.getMenu();
        // With found false, a destination outside the drawer leaves the old drawer item checked
        // and the remembered id unchanged.
        updateCheckedState(navigationMenu, itemId, controller.selectedItemId, found);
        Menu bottomMenu = controller.bottomNavigation.getMenu();
        updateCheckedState(bottomMenu, itemId, controller.selectedItemId, false);
        if (found) {
            controller.selectedItemId = itemId;
        }

    }

    /**
     * Fills the avatar and the one-group account list from the profile. The child order set here
     * must match the click handler's child positions: 0 is Switch user, 1 is Log out.
     */
    public static final void bindUser(MainNavigationController controller, CurrentUser profile) {
        if (profile.avatarUrl == null) {
            ImageView avatar = controller.avatar;
            avatar.setImageDrawable(ContextCompat.getDrawable(avatar.getContext(), 2131230880));
        } else {
            ImageLoadAction loadImageUseCase = controller.loadImageUseCase;
            LoadImageParams params = new LoadImageParams(profile.avatarUrl, controller.avatar);
            loadImageUseCase.execute(params);
        }

        String title;
        // Name and email both present gives the formatted combination; only a name gives the name;
        // otherwise the email is used, and a null email becomes an empty string.
        if (!TextUtils.isEmpty(profile.name) && !TextUtils.isEmpty(profile.email)) {
            title = controller.activity.getString(2131887072, profile.name, profile.email);
        } else if (!TextUtils.isEmpty(profile.name)) {
            title = profile.name;
        } else {
            title = profile.email;
        }
        if (title == null) {
            title = "";
        }

        String subtitle;
        // A sub-user with a parent name gets the formatted parent line; everyone else shows the
        // raw parent name, or an empty string if it is null.
        if (profile.accountType == UserType.SUB_USER && profile.parentName != null) {
            subtitle = controller.activity.getString(2131887027, profile.parentName);
        } else {
            subtitle = profile.parentName;
            if (subtitle == null) {
                subtitle = "";
            }
        }

        HashMap<String, String> userEntry = new HashMap<>();
        userEntry.put("title", title);
        userEntry.put("subtitle", subtitle);
        List<Map<String, String>> groups = Collections.singletonList(userEntry);

        HashMap<String, String> switchUserEntry = new HashMap<>();
        switchUserEntry.put("title", "Switch user");
        // The extra hint text is shown only for sub-users.
        switchUserEntry.put("subtitle", profile.accountType == UserType.SUB_USER ? "Parent login required" : "");
        List<Map<String, String>> accountActions = new ArrayList<>();
        accountActions.add(switchUserEntry);
        List<List<Map<String, String>>> children = new ArrayList<>();
        children.add(accountActions);
        // Only USER profiles get the logout child, so sub-users and unknown users see a single
        // action.
        if (profile.accountType == UserType.USER) {
            List<Map<String, String>> firstGroupChildren = children.get(0);
            HashMap<String, String> logoutEntry = new HashMap<>();
            logoutEntry.put("title", "Log out from this app");
            logoutEntry.put("subtitle", "");
            firstGroupChildren.add(logoutEntry);
        }

        Context context = (Context) controller.activity;
        // The group row uses the platform two-line item layout; child rows use an app layout that
        // must contain the platform text1 and text2 ids.
        SimpleExpandableListAdapter adapter = new SimpleExpandableListAdapter(context, groups,
                android.R.layout.simple_expandable_list_item_2, new String[]{"title", "subtitle"},
                new int[]{android.R.id.text1, android.R.id.text2}, children, 2131492951, new String[]{"title", "subtitle"},
                new int[]{android.R.id.text1, android.R.id.text2});
        controller.usernameList.setAdapter(adapter);
    }

}
