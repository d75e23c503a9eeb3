package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The in-app browser's web view; an isolated one (private tab) keeps no cache and stores no form data. */
public class BrowserWebView extends WebView {
    private final boolean isolated;

    public BrowserWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean isolated) {
        super(context, attrs, defStyleAttr);
        this.isolated = isolated;
        if (isolated) {
            getSettings().setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
            getSettings().setSaveFormData(false);
        }
    }

    public final boolean isIsolated() {
        return this.isolated;
    }
}
