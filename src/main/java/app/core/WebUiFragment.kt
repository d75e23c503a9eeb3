/*
 * Hosts a web page in a WebView fragment and mirrors its loading progress in the surrounding
 * views. LiveData on AvenueHomeViewModel drives the flow: an INIT_READY state triggers
 * loadWebView, whose WebViewClient writes LOADING, ACTIVE or error reports back to the view model.
 * Each state then passes through applyLoadState, which toggles views and notifies the host
 * context. Messages reach the page through window.postMessage, and back presses become
 * navigateBack messages whose reply expires after two seconds.
 */
package app.core

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import com.telteno.ui.peopleview.PeopleViewErrorDialogParams
import org.json.JSONObject
import java.util.UUID
import com.telteno.ms.hawaiian_telcom2.R
import org.koin.android.ext.android.getKoin

/**
 * Acts as its own Handler.Callback, so the delayed retry message posted by the error button comes
 * back to handleMessage.
 */
class WebUiFragment : WebViewFragment(), Handler.Callback {

    private lateinit var viewModel: AvenueHomeViewModel
    /**
     * Local copy of viewModel.pageLoaded, kept so its observer can tell a real change from a
     * repeated value.
     */
    private var pageLoaded: Boolean = false
    private var accessToken: String? = null
    /**
     * Last state given to applyLoadState; the WebViewClient callbacks read it so they do not
     * overwrite ERROR.
     */
    private var loadState: AvenueHomeViewModel.LoadState = AvenueHomeViewModel.LoadState.WAIT_INIT
    /**
     * Resolved from Koin on first use, which is the first getConfig call with a known view type.
     */
    private val tracking: TelemetryReporter by lazy {
        getKoin().get(
            TelemetryReporter::class,
            null,
            null
        )
    }

    /**
     * Needs both flags: after onPageFinished sets ACTIVE, this still returns false until the view
     * model reports pageLoaded as true.
     */
    fun isReady(): Boolean {
        return loadState == AvenueHomeViewModel.LoadState.ACTIVE && pageLoaded
    }

    /**
     * Both the page's own flag and the WebView history must allow going back.
     */
    override fun canGoBack(): Boolean {
        return viewModel.canGoBack.value == true && webView?.canGoBack() == true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(2131492957, container, false)

        val handler = Handler(this)

        // The views are handed to the base class before any observer runs, because applyLoadState
        // reaches them through its accessors.
        setupErrorButton(rootView.findViewById(R.id.error_button))
        setupWebViewHolder(rootView.findViewById(R.id.web_view_holder))
        setupProgressLayout(rootView.findViewById(R.id.progress_layout))
        setupLoadingView(rootView.findViewById(R.id.loading_progress_view))
        setupFailedLabel(rootView.findViewById(R.id.failed_label))

        viewModel = viewModelOf(
            this,
            AvenueHomeViewModel::class,
            null,
            null
        )

        // On INIT_READY the load starts before the state is applied, so the progress views show
        // while the page begins loading.
        viewModel.state.observe(viewLifecycleOwner) {
            if (it == AvenueHomeViewModel.LoadState.INIT_READY) {
                loadWebView()
            }
            applyLoadState(it)
        }
        // A non-null pageUrl works as a signal; flushPendingMessages sets it back to null, so each
        // signal flushes the queue once.
        viewModel.pageUrl.observe(viewLifecycleOwner) {
            if (it != null) {
                flushPendingMessages()
            }
        }
        viewModel.accessTokenLive.observe(viewLifecycleOwner) {
            accessToken = it
        }
        // Notifies only on a change, so true followed by true does not call the host twice.
        viewModel.pageLoaded.observe(viewLifecycleOwner) {
            val notify = pageLoaded != it
            pageLoaded = it
            if (notify) notifyHost()
        }
        viewModel.canGoBack.observe(viewLifecycleOwner) {
            notifyHost()
        }

        setupHandler(handler)
        // The spinner shows at once, and the reload itself runs one second later through
        // RETRY_MESSAGE.
        errorButton().setOnClickListener {
            applyLoadState(AvenueHomeViewModel.LoadState.LOADING)
            handler.sendEmptyMessageDelayed(RETRY_MESSAGE, 1000L)
        }
        // Loading starts only when the arguments carry a URL, as ones built by createArguments do.
        arguments?.getString("url_key")?.also {
            viewModel.load(it)
        }
        return rootView
    }

    override fun onBackPressed(): Boolean {
        // Returns false when the page has not allowed going back, leaving the back press to the
        // caller.
        if (viewModel.canGoBack.value != true) return false
        val json = JSONObject()
        val replyId = UUID.randomUUID().toString()
        json.put("name", "navigateBack")
        json.put("replyId", replyId)
        postMessage(json)
        // The timeout below acts only while this id is still in pendingReplyIds.
        viewModel.pendingReplyIds.add(replyId)
        viewModel.awaitingReply = false
        // Gives up on the page's reply after two seconds
        viewModel.handler.postDelayed({
            if (replyId in viewModel.pendingReplyIds) {
                viewModel.pendingReplyIds.remove(replyId)
                // An unanswered reply clears canGoBack only while backPending is set.
                if (viewModel.backPending) viewModel.canGoBack.value = false
            }
        }, 2000L)
        return true
    }

    /**
     * Returns true only for RETRY_MESSAGE, so other messages stay unhandled.
     */
    override fun handleMessage(msg: Message) = when (msg.what) {
        RETRY_MESSAGE -> {
            loadWebView()
            true
        }
        else -> false
    }

    // Installs the page callbacks, then loads the target page with the auth header
    private fun loadWebView() {
        setupWebView(true, {
            webView?.webViewClient = object : WebViewClient() {
                override fun onPageStarted(
                    pWebView: WebView,
                    pUrl: String,
                    favicon: Bitmap?
                ) {
                    // Skipped while ERROR is shown, so a late page start cannot hide the error; a
                    // new page also resets canGoBack until the page says otherwise.
                    if (loadState != AvenueHomeViewModel.LoadState.ERROR) {
                        viewModel.canGoBack.value = false
                        viewModel.state.value = AvenueHomeViewModel.LoadState.LOADING
                    }
                }

                override fun onPageFinished(pWebView: WebView, pUrl: String) {
                    if (loadState != AvenueHomeViewModel.LoadState.ERROR) {
                        viewModel.state.value = AvenueHomeViewModel.LoadState.ACTIVE
                    }
                }

                // The older callback reports every error it receives.
                override fun onReceivedError(
                    pWebView: WebView, errorCode: Int, pDescription: String, pFailingUrl: String
                ) {
                    viewModel.reportError()
                }

                override fun onReceivedError(
                    view: WebView?, request: WebResourceRequest?, error: WebResourceError?
                ) {
                    // The newer callback reports only main-frame failures, so a failing image or
                    // script does not bring up the error screen.
                    if (request == null || request.isForMainFrame) viewModel.reportError()
                }

                override fun onReceivedSslError(
                    pWebView: WebView, pHandler: SslErrorHandler, pError: SslError
                ) {
                    // The load is cancelled rather than continued, and the state is reset instead
                    // of reported as an error.
                    pHandler.cancel()
                    viewModel.resetState()
                }
            }
        }, {
            // The bridge is added before loadUrl, because a WebView exposes a JavaScript interface
            // only to pages loaded after it is added.
            webView?.addJavascriptInterface(viewModel.bridge, "embed")
            webView?.loadUrl(
                "${viewModel.baseUrl}/${viewModel.targetUrl}", authHeaders()
            )
        })
    }

    private fun authHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        // Uses the last value from accessTokenLive; a token "abc" gives "Bearer abc".
        headers["Authorization"] = "Bearer $accessToken"
        return headers
    }

    private fun flushPendingMessages() {
        // Copies the queue, then clears it, so each queued message is sent once even if posting
        // triggers more work.
        val pending = ArrayList(viewModel.pendingMessages)
        viewModel.pendingMessages.clear()
        viewModel.pageUrl.value = null
        pending.forEach {
            postMessage(it)
        }
    }

    private fun postMessage(message: JSONObject) {
        // The JSONObject's text is inlined as a JavaScript object literal, with the WebView's
        // originalUrl as the target origin.
        webView?.evaluateJavascript("window.postMessage($message, \"${webView?.originalUrl}\");", null)
    }

    private fun applyLoadState(state: AvenueHomeViewModel.LoadState) {
        // Stored first so WebViewClient callbacks fired after this point see the new state.
        loadState = state
        when (state) {
            AvenueHomeViewModel.LoadState.INIT_READY,
            AvenueHomeViewModel.LoadState.LOADING -> {
                webViewHolder().visibility = View.GONE
                progressLayout().visibility = View.VISIBLE
                loadingProgressView().visibility = View.VISIBLE
                failedLabel().visibility = View.GONE
                errorButton().visibility = View.GONE
            }
            // Only the holder and progress layout change; the views inside the progress layout
            // keep their last visibility.
            AvenueHomeViewModel.LoadState.ACTIVE -> {
                webViewHolder().visibility = View.VISIBLE
                progressLayout().visibility = View.GONE
            }
            AvenueHomeViewModel.LoadState.ERROR -> {
                loadingProgressView().visibility = View.GONE
                // The dialog's first Runnable navigates back, and backPending makes repeated taps
                // post only one ACTION_BACK. The second Runnable sets INIT_READY, which the state
                // observer turns into a fresh loadWebView.
                viewModel.navigation.post(
                    NavigationParams(
                        ScreenView.ERROR_PEOPLE_VIEW,
                        bundleOf(
                            "params" to PeopleViewErrorDialogParams(
                                "Could not connect",
                                "This could be due to our servers being busy or our awesome technicians making improvements to them.\n\nPlease try again in a few minutes.",
                                2131230953,
                                "Return to People",
                                Runnable {
                                    if (!viewModel.backPending) {
                                        viewModel.backPending = true
                                        viewModel.navigation.post(
                                            NavigationParams(ScreenView.ACTION_BACK, null)
                                        )
                                    }
                                },
                                Runnable { viewModel.state.value = AvenueHomeViewModel.LoadState.INIT_READY },
                                false
                            )
                        )
                    )
                )
                webView?.stopLoading()
            }
            else -> {}
        }
        // Runs for every state, including those with no view changes.
        notifyHost()
    }

    private fun notifyHost() {
        val host = context
        // Only a context implementing DialogListener is told about the change.
        if (host is DialogListener) {
            host.onContentChanged(this)
        }
    }

    override fun getConfig(): JSONObject? {
        // A missing key gives null and no config; an unknown name makes Enum.valueOf throw
        // IllegalArgumentException.
        val type = arguments?.getString("view_type_key")?.let { WebViewType.valueOf(it) }
        return when (type) {
            WebViewType.PERSON_VIEW -> tracking.createEvent("web_ui_name", "person_view")
            WebViewType.ADD_DEVICE -> tracking.createEvent("web_ui_name", "add_device_view")
            else -> null
        }
    }

    companion object {
        private const val RETRY_MESSAGE = 100

        private lateinit var viewType: WebViewType

        /**
         * Writes the two keys that onCreateView and getConfig read back.
         */
        fun createArguments(url: String, webViewType: WebViewType) = Bundle().apply {
            // viewType lives in the companion, so every instance shares it and the last
            // createArguments call wins. getConfig reads the type from the arguments instead.
            viewType = webViewType
            putString("url_key", url)
            putString("view_type_key", webViewType.name)
        }

        enum class WebViewType {
            PERSON_VIEW, ADD_DEVICE
        }
    }

    override fun isBackEnabled() = true

    override fun isRetryEnabled() = true

    override fun isFabVisible() = true

    override fun getScreenName() = "avenue_web_ui_view"
}
