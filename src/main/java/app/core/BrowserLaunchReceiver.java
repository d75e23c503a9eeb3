/*
 * Sorts each received broadcast by its action. A widget folder-change action goes to the bookmark
 * widget service. "show_browser" opens BrowserActivity. Any other intent is copied and started
 * again as an activity. Every launch is caught, so if no activity can be started the broadcast is
 * dropped quietly.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telteno.browser.BrowserActivity;
import com.telteno.browser.widget.BookmarkThumbnailWidgetService;

/**
 * Broadcast receiver that forwards the received intents to the browser widget or to an activity.
 */

public class BrowserLaunchReceiver extends BroadcastReceiver {

    @Override public void onReceive(Context context, Intent intent) {

        // Bookmark widget folder change
        if ("com.android.browser.widget.CHANGE_FOLDER".equals(intent.getAction())) {
            BookmarkThumbnailWidgetService.handleChangeFolder(context, intent);
            return;
        }

        if ("show_browser".equals(intent.getAction())) {
            Intent intentShowBrowser = new Intent("show_browser", null, context, BrowserActivity.class);
            try {
                // A receiver's Context is not an Activity, so startActivity needs
                // FLAG_ACTIVITY_NEW_TASK.
                intentShowBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentShowBrowser);
            } catch (Exception ex) {

            }

            return;
        }

        // The copy keeps action, data and extras but leaves the received intent unchanged.
        Intent launch = new Intent(intent);
        // Clear the component so the intent is resolved again.
        launch.setComponent(null);
        // A selector would otherwise still steer resolution, so it is cleared along with the
        // component.
        launch.setSelector(null);
        // Clearing the URI grant bits means the relaunched intent hands out no read, write,
        // persistable or prefix URI permissions.
        launch.setFlags(launch.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
        try {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
        } catch (Exception ex) {

        }
    }
}
