package com.telteno.browser.widget;

import android.content.Context;
import android.content.Intent;

/**
 * Bookmark widget of the companion browser, as BrowserLaunchReceiver reaches it. The app declares no
 * bookmark widget provider, so a folder change has no widget to update.
 */
public final class BookmarkThumbnailWidgetService {
    private BookmarkThumbnailWidgetService() {
    }

    /** Folder change broadcast (com.android.browser.widget.CHANGE_FOLDER): no widget instance exists. */
    public static void handleChangeFolder(Context context, Intent intent) {
    }
}
