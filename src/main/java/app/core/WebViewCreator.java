package app.core;

import android.webkit.WebView;

/** Makes the browser's web views (com.telteno.browser.R.WebViewFactory). */
public interface WebViewCreator {
    /** isolated: a web view for a private (isolated) tab. */
    WebView create(boolean isolated);
}
