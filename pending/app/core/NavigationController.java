/*
 * Drives a radial browser menu: updateMenu refreshes the tab count, forward availability and
 * favorite icon from the BrowserController, and onClick maps each button's view to a browser
 * action. Some of those actions also close the menu through the MenuHost. Buttons are RadialItems
 * built by createIcon and wired to this listener through setClickListeners. TabAdapter supplies
 * the tab rows, placing each title in one of two text views depending on where the row sits
 * relative to the stack position it was last given.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import androidx.core.view.MenuHost;

public final class NavigationController implements RadialMenuView.MenuController, View.OnClickListener
{
    /**
     * Tab list adapter; NavigationRefresher replaces its items and notifies it when a detail view
     * finishes.
     */
    TabAdapter adapter;
    RadialMenu.RadialItem backButton;
    RadialMenu.RadialItem bookmarksButton;
    BrowserController browser;
    RadialMenu.RadialItem closeButton;
    RadialMenu.RadialItem cursorButton;
    /**
     * Shows the number of items in the browser's item list, rewritten on every updateMenu.
     */
    TextView countView;
    /**
     * Its view is cast to ImageView in updateMenu, so it must be built as an image, as createIcon
     * does.
     */
    RadialMenu.RadialItem favoriteButton;
    RadialMenu.RadialItem forwardButton;
    /**
     * Side length in pixels for every icon made by createIcon.
     */
    int iconSize;
    RadialMenu.RadialItem multiChoiceButton;
    RadialMenu.RadialItem neutralButton;
    RadialMenu.RadialItem messageButton;
    RadialMenu.RadialItem newTabButton;
    RadialMenu.RadialItem optionsButton;
    RadialMenu.RadialItem reloadButton;
    RadialMenu.RadialItem searchButton;
    /**
     * Besides its click action, NavigationRefresher reads its stack while it is enabled to move
     * the tab stack.
     */
    RadialMenu.RadialItem settingsButton;
    RadialMenuView radialMenu;
    Activity activity;
    /**
     * Receives dismiss and closeMenu calls; the settings button casts it to MainMenuHost, so it
     * must be one for that button to work.
     */
    final MenuHost host;
    RadialMenu.RadialItem historyButton;
    RadialMenu.RadialItem tabsButton;

    public NavigationController(Activity paramActivity, BrowserController paramBrowserController, MenuHost paramMenuHost)
    {
        this.activity = paramActivity;
        this.browser = paramBrowserController;
        // The dimension resource comes back in pixels as a float and the cast truncates it, so
        // 47.6 becomes 47.
        this.iconSize = ((int)paramActivity.getResources().getDimension(2131165563));
        this.host = paramMenuHost;
    }

    @Override
    public void onMenuDismissed()
    {
        // Each dismissal of the radial menu is passed straight on to the host.
        this.host.dismiss();
    }

    // Wires the first 15 items to the listener.
    static void setClickListeners(View.OnClickListener listener, RadialMenu.RadialItem... items)
    {
        for (int i = 0;; i++)
        {
            if (i >= 15) {
                return;
            }
            items[i].view.setOnClickListener(listener);
        }
    }

    @Override
    public boolean updateMenu()
    {
        // The count reflects the whole item list, not only the selected item.
        int number = this.browser.getItemList().items.size();
        this.countView.setText(Integer.toString(number));
        BrowserItem localBrowserItem = this.browser.currentItem();
        // With no current item, the forward button keeps whatever enabled state it already had.
        if (localBrowserItem != null)
        {
            RadialMenu.RadialItem localRadialItem2 = this.forwardButton;
            WebView webView = localBrowserItem.webView;
            // Enabled only when a web view exists and has forward history; a missing web view
            // disables it.
            localRadialItem2.enabled = webView != null ? webView.canGoForward() : false;
        }
        WebView localAdapter = this.browser.getCurrentWebView();
        // The favorite icon is updated only while a current web view exists; otherwise it keeps
        // its last image.
        if (localAdapter != null)
        {
            ImageView localImageView = (ImageView)this.favoriteButton.view;
            BookmarkIndex localBookmarkIndex = this.browser.getBookmarkIndex();
            // A non-null bookmark entry for this key selects the first icon resource, and anything
            // else selects the second.
            if ((localAdapter != null) && (localBookmarkIndex.entries.get(localAdapter.getSettings()) != null)) {
                localImageView.setImageResource(2131231010);
            } else {
                localImageView.setImageResource(2131230946);
            }
        }
        // Always reports success, whatever was refreshed.
        return true;
    }

    @Override
    public void onClick(View view)
    {
        ItemList localItemList = this.browser.getItemList();
        // An index below 0, or at or past the list size, yields no item, so back, forward and
        // reload then do nothing.
        int i = localItemList.selectedIndex;
        BrowserItem item;
        if (i >= 0 && i < localItemList.items.size()) {
            item = localItemList.items.get(i);
        } else {
            item = null;
        }
        WebView webView = item != null ? item.webView : null;
        // Buttons are matched by view identity in this order; the first match wins, and a view
        // matching no button causes no action.
        if (this.backButton.view == view)
        {
            if (item != null)
            {
                WebView webView3 = item.webView;
                if (webView3 != null) {
                    webView3.goBack();
                }
            }
        }
        else if (this.forwardButton.view == view)
        {
            if (item != null)
            {
                WebView webView1 = item.webView;
                if (webView1 != null) {
                    webView1.goForward();
                }
            }
        }
        else if (this.reloadButton.view == view)
        {
            if (webView != null)
            {
                // The reload button doubles as stop: while the item is loading it halts the load,
                // otherwise it reloads. A non-null webView here means item is non-null too.
                if (item.loading) {
                    webView.stopLoading();
                } else {
                    webView.reload();
                }
            }
        }
        else if (this.closeButton.view == view)
        {
            // Close, new tab and cursor toggle all close the menu with the same two flags.
            host.closeMenu(false, true);
        }
        else if (this.bookmarksButton.view == view)
        {
            this.browser.open(NavigationTarget.Kind.Bookmarks);
        }
        else if (this.historyButton.view == view)
        {
            this.browser.open(NavigationTarget.Kind.History);
        }
        else if (this.optionsButton.view == view)
        {
            this.browser.showOptions();
        }
        else if (this.newTabButton.view == view)
        {
            this.browser.openNewTab();
            // The menu closes only after the new tab has been opened.
            host.closeMenu(false, true);
        }
        else if (this.cursorButton.view == view)
        {
            this.browser.toggleCursor();
            host.closeMenu(false, true);
        }
        else if (this.tabsButton.view == view)
        {
            this.browser.openTabs();
        }
        else if (this.messageButton.view == view)
        {
            this.browser.showMessage();
        }
        else if (this.multiChoiceButton.view == view)
        {
            this.browser.showMultiChoice();
        }
        else if (this.neutralButton.view == view)
        {
            this.browser.showNeutral();
        }
        else if (this.searchButton.view == view)
        {
            this.browser.showSearch();
            // onSearchShown is called only after showSearch returns.
            this.browser.onSearchShown();
        }
        else if (this.favoriteButton.view == view)
        {
            this.browser.toggleFavorite();
        }
        else if (this.settingsButton.view == view)
        {
            ((MainMenuHost)this.host).openSettings();
        }
    }

    /**
     * Builds a square image button of iconSize pixels from a drawable resource id. The CENTER
     * scale type draws the image at its own size and crops it if it is larger. The fixed layout
     * params and minimum size give every icon the same footprint in the menu.
     */
    RadialMenu.RadialItem createIcon(int number) {
        final ImageView localImageView = new ImageView(this.activity);
        localImageView.setImageResource(number);
        localImageView.setMinimumWidth(this.iconSize);
        localImageView.setMinimumHeight(this.iconSize);
        localImageView.setScaleType(ImageView.ScaleType.CENTER);
        localImageView.setLayoutParams(new ViewGroup.LayoutParams(this.iconSize,this.iconSize));
        return new RadialMenu.RadialItem(localImageView,1);
    }

    /**
     * Adapter over a list of BrowserItems that NavigationRefresher swaps in; selectedIndex is the
     * stack position last passed to setPosition, or -1 before any call.
     */
    static final class TabAdapter extends BaseAdapter implements StackLayout.PositionListener
    {
        BrowserController browser;
        List<BrowserItem> items;
        private int selectedIndex;
        private LayoutInflater inflater;

        public TabAdapter(Context context, BrowserController browser)
        {
            this.inflater = LayoutInflater.from(context);
            this.browser = browser;
            this.items = new ArrayList<>();
            this.selectedIndex = -1;
        }

        @Override
        public int getCount()
        {
            return this.items.size();
        }

        @Override
        public Object getItem(int position)
        {
            return (BrowserItem)this.items.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            // The id is just the position, so ids shift when tabs are reordered or removed.
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup)
        {
            final BrowserItem item = (BrowserItem)this.items.get(position);
            View view = this.inflater.inflate(2131493061, null);
            TextView localTextView1 = (TextView)view.findViewById(2131297276);
           TextView localTextView2 = (TextView)view.findViewById(2131297277);
            ImageView imageView = (ImageView)view.findViewById(2131297271);
            Bitmap bitmap = item.getIcon();
            // Without an icon, the image view keeps the layout's default drawable.
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
            // Rows after the selected position use the second text view, and rows at or before it
            // use the first. With selectedIndex 2, row 3 fills the second view and row 2 the
            // first. Before setPosition is called (-1), every row uses the second. The unused view
            // is set to GONE.
            if (position > this.selectedIndex)
            {
                localTextView1.setVisibility(View.GONE);
                localTextView2.setText(item.getTitle());
            }
            else
            {
                localTextView2.setVisibility(View.GONE);
                localTextView1.setText(item.getTitle());
            }
            final TabAdapter adapter = this;
            // Tapping a row selects that row's item in the browser; each row's listener captures
            // its own item.
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View paramClass)
                {
                    adapter.browser.select(item);
                }
            });
            return view;
        }



        @Override
        public void setPosition(int position)
        {
            // Only stores the value; rows pick it up the next time getView runs, such as after
            // notifyDataSetChanged.
            this.selectedIndex = position;
        }
    }
}
