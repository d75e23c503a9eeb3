/*
 * Base screen that hosts one WebView inside a placeholder that the subclass provides. Subclasses
 * set the placeholder and their other views through the setters first; each getter throws if its
 * view was never set. loadWebView builds and configures the WebView once, runs the subclass setup
 * callback, optionally clears cookies, and then signals completion. Lifecycle callbacks pause and
 * resume the WebView timers, and back presses walk the page history first. onDestroyView tears the
 * WebView down, so a later loadWebView creates a fresh one.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class WebViewFragment extends BaseScreenFragment implements Handler.Callback {

    /**
     * Resolved on first use in loadWebView to build the user agent string. The initializer looks
     * it up through Koin, with this fragment serving as the component callbacks.
     */
    private final Lazy userAgentUtil;

    public WebViewFragment() {
        this.userAgentUtil = LazyKt.lazy(new WebViewModelInitializer(this, null, null));
    }

    private HashMap cache;
    private Handler handler;

    /**
     * Throws Kotlin's UninitializedPropertyAccessException until a subclass sets the placeholder;
     * loadWebView and destroyWebView both depend on it.
     */
    public final FrameLayout getWebViewPlaceholder() {
        FrameLayout frameLayout = this.webViewPlaceholder;
        if (frameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webViewPlaceholder");
        }
        return frameLayout;
    }

    /**
     * Rejects null, so once the placeholder is set it cannot be cleared.
     */
    protected final void setWebViewPlaceholder(FrameLayout layout) {
        Intrinsics.checkParameterIsNotNull(layout, "<set-?>");
        this.webViewPlaceholder = layout;
    }

    private FrameLayout webViewPlaceholder;
    private WebView webView;
    private View progressLayout;

    /**
     * Unlike the other getters, this returns null instead of throwing, both before loadWebView and
     * after destroyWebView.
     */
    public final WebView getWebView() {
        return this.webView;
    }

    public final View getProgressLayout() {
        View view = this.progressLayout;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressLayout");
        }
        return view;
    }

    protected final void setProgressLayout(View layout) {
        Intrinsics.checkParameterIsNotNull(layout, "<set-?>");
        this.progressLayout = layout;
    }

    private View loadingProgressView;

    protected final void setLoadingProgressView(View layout) {
        Intrinsics.checkParameterIsNotNull(layout, "<set-?>");
        this.loadingProgressView = layout;
    }

    public final View getLoadingProgressView() {
        View view = this.loadingProgressView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingProgressView");
        }
        return view;
    }

    private TextView errorTextView;

    public final TextView getErrorTextView() {
        TextView textView = this.errorTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorTextView");
        }
        return textView;
    }

    protected final void setErrorTextView(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.errorTextView = textView;
    }

    private Button retryButton;

    public final Button getRetryButton() {
        Button button = this.retryButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("retryButton");
        }
        return button;
    }

    protected final void setRetryButton(Button button) {
        Intrinsics.checkParameterIsNotNull(button, "<set-?>");
        this.retryButton = button;
    }

    /**
     * Throws if no handler was ever set.
     */
    protected final Handler getHandler() {
        Handler handler = this.handler;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("handler");
        }
        return handler;
    }

    protected final void setHandler(Handler handler) {
        Intrinsics.checkParameterIsNotNull(handler, "<set-?>");
        this.handler = handler;
    }

    /**
     * Reports false when no WebView exists yet.
     */
    public boolean canGoBack() {
        WebView webView = this.webView;
        return webView != null ? webView.canGoBack() : false;
    }

    /**
     * Returns true only when the WebView has history and the press was used to go back one page.
     * Returning false leaves the press to the caller.
     */
    @Override
    public boolean onBackPressed() {
        WebView webView = this.webView;
        if (webView == null || !webView.canGoBack()) {
            return false;
        }
        WebView webView2 = this.webView;
        if (webView2 != null) {
            webView2.goBack();
        }
        return true;
    }

    /**
     * resumeTimers and pauseTimers act on every WebView in the process, not just this one.
     */
    @Override
    public void onResume() {
        super.onResume();
        WebView webView = this.webView;
        if (webView != null) {
            webView.resumeTimers();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        WebView webView = this.webView;
        if (webView != null) {
            webView.pauseTimers();
        }
    }

    /**
     * The WebView is removed and destroyed before the base teardown, which leaves webView null so
     * a recreated view gets a fresh WebView from loadWebView.
     */
    @Override
    public void onDestroyView() {
        destroyWebView();
        super.onDestroyView();
        clearCache();
    }

    /**
     * Creates and configures the web view on first use, then optionally clears
     * all cookies before calling {@code finished}.
     */
    public final void loadWebView(boolean clearCookies, Function0<Unit> initWebView, final Function0<Unit> finished) {
        Intrinsics.checkParameterIsNotNull(initWebView, "initWebView");
        Intrinsics.checkParameterIsNotNull(finished, "finished");
        // Setup runs only while no WebView exists; later calls skip straight to the cookie step.
        // So initWebView runs once per WebView, while finished runs on every call.
        if (this.webView == null) {
            Context context = getContext();
            WebView createdView;
            // Without a context no WebView is built and the field stays null.
            if (context != null) {
                createdView = new WebView(context, null);
            } else {
                createdView = null;
            }
            this.webView = createdView;
            if (createdView != null) {
                createdView.resumeTimers();
            }
            Context context2 = getContext();
            // On API 24 and later, the default Locale is written back into the context's resource
            // configuration right after the WebView is created.
            if (Build.VERSION.SDK_INT >= 24) {
                Locale locale = Locale.getDefault();
                Configuration configuration = context2.getResources().getConfiguration();
                configuration.setLocale(locale);
                context2.getResources().updateConfiguration(configuration, context2.getResources().getDisplayMetrics());
            }
            View view1 = this.webView;
            if (view1 != null) {
                view1.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            }
            View view2 = this.webView;
            if (view2 != null) {
                view2.setScrollBarStyle(33554432);
            }
            View view3 = this.webView;
            if (view3 != null) {
                view3.setScrollbarFadingEnabled(true);
            }
            // The settings below fix the cache mode and turn JavaScript on, but stop it from
            // opening windows automatically. They also disable zoom controls and saving of form
            // data and passwords, enable DOM storage, and block file-URL and content access.
            WebView webView4 = this.webView;
            WebSettings settings;
            if (webView4 != null) {
                settings = webView4.getSettings();
            } else {
                settings = null;
            }
            if (settings != null) {
                settings.setCacheMode(2);
            }
            if (settings != null) {
                settings.setJavaScriptEnabled(true);
            }
            if (settings != null) {
                settings.setJavaScriptCanOpenWindowsAutomatically(false);
            }
            if (settings != null) {
                settings.setBuiltInZoomControls(false);
            }
            if (settings != null) {
                settings.setSaveFormData(false);
            }
            if (settings != null) {
                settings.setSavePassword(false);
            }
            if (settings != null) {
                settings.setLoadsImagesAutomatically(true);
            }
            if (settings != null) {
                settings.setDomStorageEnabled(true);
            }
            if (settings != null) {
                settings.setAllowFileAccessFromFileURLs(false);
            }
            if (settings != null) {
                settings.setAllowContentAccess(false);
            }
            // Accepting cookies is a process-wide CookieManager setting, while third-party cookies
            // are enabled for this WebView only.
            CookieManager.getInstance().setAcceptCookie(true);
            CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
            // The first pass through here resolves the lazy builder, which triggers the Koin
            // lookup.
            WebView webView5 = this.webView;
            if (webView5 != null) {
                WebSettings settings2 = webView5.getSettings();
                if (settings2 != null) {
                    settings2.setUserAgentString(((UserAgentBuilder) this.userAgentUtil.getValue()).userAgent(
                            null, null));
                }
            }
            // With multiple-window support on, the WebView hands new-window requests to
            // onCreateWindow below instead of loading them in place.
            WebView webView6 = this.webView;
            if (webView6 != null) {
                WebSettings settings2 = webView6.getSettings();
                if (settings2 != null) {
                    settings2.setSupportMultipleWindows(true);
                }
            }
            WebView webView7 = this.webView;
            if (webView7 != null) {
                webView7.setWebChromeClient(new WebChromeClient() {
                    // Links that ask for a new window are opened in an external app instead; one that no
                    // app opens is left alone.
                    @Override
                    public final boolean onCreateWindow(WebView pView, boolean isDialog, boolean isUserGesture, Message pResultMsg) {
                        WebView.HitTestResult hitTestResult = pView.getHitTestResult();
                        // 7: anchor element with a link target
                        if (hitTestResult.getType() == 7) {
                            String extra = hitTestResult.getExtra();
                            if (!TextUtils.isEmpty(extra)) {
                                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(extra));
                                try {
                                    WebViewFragment.this.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    return false;
                                }
                                return true;
                            }
                        }
                        return false;
                    }
                });
            }
            // The placeholder must already be set or this throws. initWebView runs only after the
            // WebView has been attached.
            FrameLayout frameLayout = this.webViewPlaceholder;
            if (frameLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webViewPlaceholder");
            }
            frameLayout.addView(this.webView);
            initWebView.invoke();
        }
        // Cookie removal is asynchronous, so finished is called from the callback and this method
        // returns before it runs. Without clearCookies, finished runs synchronously.
        if (clearCookies) {
            CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public final void onReceiveValue(Boolean removed) {
                    WebViewFragment.this.getScreenName();
                    finished.invoke();
                }
            });
            return;
        }
        finished.invoke();
    }

    /**
     * Does nothing when there is no WebView. Otherwise it detaches the WebView from the
     * placeholder, which must be set, before destroying it. It then nulls the field so canGoBack,
     * back presses and the lifecycle hooks skip it.
     */
    protected final void destroyWebView() {
        WebView webView2 = this.webView;
        if (webView2 != null) {
            FrameLayout frameLayout = this.webViewPlaceholder;
            if (frameLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webViewPlaceholder");
            }
            frameLayout.removeView(webView2);
            webView2.destroy();
            this.webView = null;
        }
    }

    /**
     * Empties the cache map if one exists; onDestroyView calls this after the base teardown.
     */
    @Override
    public void clearCache() {
        HashMap hashMap = this.cache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
