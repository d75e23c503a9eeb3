package app.core;

import android.webkit.WebSettings;

/** The in-app browser's web settings: each new web view's settings are registered and set up alike. */
public final class WebSettingsManager {
    private static WebSettingsManager instance;

    private WebSettingsManager() {
    }

    public static synchronized WebSettingsManager getInstance() {
        if (instance == null) {
            instance = new WebSettingsManager();
        }
        return instance;
    }

    public void register(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
    }
}
