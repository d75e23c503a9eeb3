package app.core;

import android.webkit.WebView;

final class LoadUrlAction extends LambdaBase implements Function0 {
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
        super(0);
        fragment = webPageFragment;
    }
}
