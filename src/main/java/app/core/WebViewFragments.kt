package app.core

import android.os.Handler
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

/*
 * WebViewFragment's views and web-view set-up under the names the web login screen uses.
 */

fun WebViewFragment.bindWebViewPlaceholder(view: FrameLayout) = setWebViewPlaceholder(view)
fun WebViewFragment.bindProgressLayout(view: View) = setProgressLayout(view)
fun WebViewFragment.bindLoadingProgress(view: View) = setLoadingProgressView(view)
fun WebViewFragment.bindFailedText(view: TextView) = setErrorTextView(view)
fun WebViewFragment.bindRetryButton(view: Button) = setRetryButton(view)
fun WebViewFragment.webViewPlaceholder(): FrameLayout = getWebViewPlaceholder()
fun WebViewFragment.progressLayout(): View = getProgressLayout()
fun WebViewFragment.loadingProgress(): View = getLoadingProgressView()
fun WebViewFragment.failedText(): TextView = getErrorTextView()
fun WebViewFragment.retryButton(): Button = getRetryButton()
fun WebViewFragment.webView(): WebView? = getWebView()
fun WebViewFragment.handler(): Handler = getHandler()

/** Creates the web view (onLoginReady sets it up), clears the cookies if asked, then calls onLoginFailed to load the page. */
fun WebViewFragment.runLoginFlow(clearCookies: Boolean, onLoginReady: () -> Unit, onLoginFailed: () -> Unit) =
    loadWebView(clearCookies, onLoginReady, onLoginFailed)
