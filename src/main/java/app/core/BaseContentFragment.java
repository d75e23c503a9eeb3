package app.core;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A web-view screen (WebViewFragment) under the names its content pages use: the web view
 * holder, the error button and the failed label.
 */
public abstract class BaseContentFragment extends WebViewFragment {

    public final FrameLayout getWebViewHolder() {
        return getWebViewPlaceholder();
    }

    protected final void setWebViewHolder(FrameLayout layout) {
        setWebViewPlaceholder(layout);
    }

    public final Button getErrorButton() {
        return getRetryButton();
    }

    protected final void setErrorButton(Button button) {
        setRetryButton(button);
    }

    public final TextView getFailedLabel() {
        return getErrorTextView();
    }

    protected final void setFailedLabel(TextView label) {
        setErrorTextView(label);
    }

    public final WebView findWebView() {
        return getWebView();
    }

    public final void prepareWebView(boolean clearCookies, Function0<Unit> initWebView, Function0<Unit> finished) {
        loadWebView(clearCookies, initWebView, finished);
    }
}
