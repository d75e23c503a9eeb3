package com.telteno.browser

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.telteno.ms.hawaiian_telcom2.R as AppR
import com.telteno.ucf.services.browser.connection.BrowserNotificationService

/**
 * The app's own browser: shows the page it is started with (ACTION_VIEW data, from BrowserLauncher
 * and links the user opens with it) in a web view of the browser's WebViewFactory, and follows
 * links in place. The safe-banking test page (secure browsing status screen) is answered here: it
 * reports the banking page to the app, which then confirms the protection.
 */
class BrowserActivity : AppCompatActivity() {

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = R.WebViewFactory(this).create(false)
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                open(request.url)
        }
        setContentView(webView)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (webView.canGoBack()) webView.goBack() else finish()
            }
        })
        if (savedInstanceState == null || !restore(savedInstanceState)) {
            show(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        show(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView.saveState(outState)
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onPause() {
        webView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    private fun restore(state: Bundle): Boolean = webView.restoreState(state) != null

    /** Loads the intent's page; "show_browser" without a page keeps what is shown. */
    private fun show(intent: Intent?) {
        val uri = intent?.data ?: return
        if (!open(uri)) {
            webView.loadUrl(uri.toString())
        }
    }

    /** Handles pages that are not loaded from the network; true when handled. */
    private fun open(uri: Uri): Boolean {
        val url = uri.toString()
        if (url == SAFE_BANKING_TEST_URL) {
            BrowserNotificationService.showBankingNotification(this, url)
            webView.loadDataWithBaseURL(url, getString(AppR.string.browser_safe_banking_test_page), "text/html", "UTF-8", url)
            return true
        }
        if (uri.scheme != "http" && uri.scheme != "https") {
            // Other schemes (mailto:, tel:, intent:, market:...) go to the apps that handle them.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: android.content.ActivityNotFoundException) {
            }
            return true
        }
        return false
    }

    companion object {
        /** The secure browsing screen's safe-banking test page. */
        const val SAFE_BANKING_TEST_URL = "https://localhost/about_safe_banking"
    }
}
