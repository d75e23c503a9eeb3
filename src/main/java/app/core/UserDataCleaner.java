package app.core;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Removes what the signed-in user leaves behind outside the settings: the web login's cookies and
 * web storage (on the main thread, where WebView state lives) and the app's cache files.
 */
public final class UserDataCleaner {
    private final Context context;

    public UserDataCleaner(Context context) {
        Preconditions2.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void clean() {
        TaskExecutorHolder.INSTANCE.executeOnMainThread(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().flush();
                WebStorage.getInstance().deleteAllData();
                return Unit.INSTANCE;
            }
        });
        deleteContents(this.context.getCacheDir());
    }

    private static void deleteContents(File directory) {
        File[] files = directory != null ? directory.listFiles() : null;
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
