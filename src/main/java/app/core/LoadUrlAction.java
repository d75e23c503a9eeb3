/*
 * Loads the view model's current url into the fragment's WebView when run. Nothing happens if
 * either the url or the WebView is null.
 */
package app.core;

import android.webkit.WebView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class LoadUrlAction extends Lambda implements Function0 {
    private WebPageFragment fragment;

    @Override
    public final Object invoke() {
        String str = WebPageFragment.getViewModel(fragment).url;
        if (str != null) {
            WebView webView = WebPageFragment.getWebView(fragment);
            if (webView != null) {
                webView.loadUrl(str);
            }
        }
        return Unit.INSTANCE;
    }

    LoadUrlAction(WebPageFragment webPageFragment) {
        // Arity 0 passed to Lambda matches Function0, whose invoke takes no arguments and returns
        // Unit.
        super(0);
        fragment = webPageFragment;
    }
}
