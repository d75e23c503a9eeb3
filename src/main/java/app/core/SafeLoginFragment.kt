/*
 * Runs a web login screen: it reads the login type from the fragment arguments, hands it to the
 * view model, and then redraws the screen whenever the view model's step changes. Reaching
 * INIT_READY, or clicking retry, starts the login flow. That flow attaches a WebViewClient which
 * sends page start, error and SSL events back to the view model. It also loads either a loginless
 * upgrade URL or the posted login page. The currentState field and the delayed handler messages
 * 100 and 101 link the view model's steps to the WebView callbacks.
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
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.telteno.ms.hawaiian_telcom2.R
import app.core.SetupFlow.SetupStep

/**
 * Displays the web-based login page and switches the screen between
 * loading, page, error and finished states.
 */
internal class SafeLoginFragment: WebViewFragment(),
    View.OnClickListener {
    /**
     * Assigned in onCreateView before the observers and click handlers that use it are registered.
     */
    private lateinit var safeLoginViewModel: LoginCoordinator
    /**
     * Holds the last step passed to showState. The WebViewClient callbacks read it so they can
     * ignore page events while the error screen is shown.
     */
    private var currentState: SetupStep? = null

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.webview_layout, container, false)
        // Handler(this) delivers its messages to this fragment's handleMessage, which is where the
        // delayed codes 100 and 101 are handled.
        val handler = Handler(this)
        root.findViewById<View>(R.id.loginRetryBtn).setOnClickListener(this)

        bindWebViewPlaceholder(root.findViewById(R.id.wvPlaceHolder))
        bindProgressLayout(root.findViewById(R.id.progresslayout))
        bindLoadingProgress(root.findViewById(R.id.loadingSafeLoginPrg))
        bindFailedText(root.findViewById(R.id.failedText))
        bindRetryButton(root.findViewById(R.id.loginRetryBtn))

        safeLoginViewModel = getViewModel()
        var loginType = LoginAction.LOGIN
        val arguments = arguments
        if (arguments != null) {
            // The stored int is used directly as an index into values(). An index outside the
            // enum's range throws, and a missing key falls back to LOGIN's ordinal.
            val trans = LoginAction.values()
            val enumIdx = arguments.getInt("LoginType", LoginAction.LOGIN.ordinal)
            loginType = trans[enumIdx]
        }
        safeLoginViewModel.setLoginType(loginType)
        // Only SWITCH_USER sets the switch-user flag; other types leave the flag as it is.
        if (loginType == LoginAction.SWITCH_USER) {
            safeLoginViewModel.setSwitchUserFlag(true)
        }
        safeLoginViewModel.processRequest(loginType)
        safeLoginViewModel.stepState.observe(viewLifecycleOwner, Observer {
            // The when runs before showState, so any listener change for a step is already in
            // place when its views become visible.
            when (it) {
                SetupStep.INIT_READY -> {
                    startLoginFlow()
                }
                SetupStep.PROVISIONING_ERROR -> {
                    // This replaces the fragment's own click listener on the retry button. From
                    // then on, retry re-sends a RETRY_PROVISIONING login instead of scheduling
                    // message 100. If urlResponse is null, the click does nothing.
                    retryButton().setOnClickListener {
                        safeLoginViewModel.urlResponse?.let { response ->
                            safeLoginViewModel.taskRunner.login(
                                LoginAction.RETRY_PROVISIONING,
                                response,
                                safeLoginViewModel.resultHolder
                            )
                        }
                    }
                }
                else -> {}
            }
            showState(it)
        })

        this.setHandler(handler)
        return root
    }

    /**
     * Starts loading the login page again when the retry button is clicked.
     *
     * @param view The view that was clicked
     */
    override fun onClick(view: View) {
        showState(SetupStep.LOADING_PAGE)
        // Message 100 reaches handleMessage one second later and calls startLoginFlow.
        handler().sendEmptyMessageDelayed(100, 1000)
    }

    /**
     * Shows and hides the views of the screen for the given setup step.
     *
     * @param step Setup step
     */
    private fun showState(step: SetupStep?) {
        currentState = step
        when (step) {
            // INIT_READY and LOADING_PAGE share the spinner layout: the page and the error views
            // are hidden while the progress bar shows.
            SetupStep.INIT_READY,
            SetupStep.LOADING_PAGE -> {
                this.webViewPlaceholder().visibility = View.GONE
                this.progressLayout().visibility = View.VISIBLE
                this.loadingProgress().visibility = View.VISIBLE
                this.failedText().visibility = View.GONE
                this.retryButton().visibility = View.GONE
            }
            SetupStep.START_ACTIVATION -> {
                this.webViewPlaceholder().visibility = View.GONE
                this.progressLayout().visibility = View.VISIBLE
                this.loadingProgress().visibility = View.VISIBLE
                this.failedText().visibility = View.GONE
                this.retryButton().visibility = View.GONE
                this.webView()?.stopLoading()
                // Message 101 arrives one second later and runs onLoginTimeout, which stops
                // loading a second time.
                this.handler().sendEmptyMessageDelayed(101, 1000)
            }
            // Only the placeholder and progress layout are toggled here. The spinner, failed text
            // and retry button keep whatever visibility an earlier step gave them.
            SetupStep.SHOW_PAGE -> {
                this.webViewPlaceholder().visibility = View.VISIBLE
                this.progressLayout().visibility = View.GONE
            }
            SetupStep.PROVISIONING_ERROR,
            SetupStep.ERROR -> {
                this.webViewPlaceholder().visibility = View.GONE
                this.progressLayout().visibility = View.VISIBLE
                this.loadingProgress().visibility = View.GONE
                this.failedText().visibility = View.VISIBLE
                this.retryButton().visibility = View.VISIBLE
                this.webView()?.stopLoading()
            }
            SetupStep.FINISH_UI -> {
                this.webViewPlaceholder().visibility = View.GONE
                this.progressLayout().visibility = View.GONE
                this.loadingProgress().visibility = View.GONE
                this.failedText().visibility = View.GONE
                this.retryButton().visibility = View.GONE
                this.webView()?.stopLoading()
            }
            else -> {}
        }
    }

    /**
     * Returns true for codes 100 and 101. Any other code returns false, so the Handler's own
     * handleMessage may still process the message.
     */
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            100 -> {
                startLoginFlow()
            }
            101 -> {
                onLoginTimeout()
            }
            else -> return false
        }
        return true
    }

    /**
     * Loads the loginless upgrade page: the pair's name is the URL and its value goes into a
     * header, along with a bearer token from the view model.
     */
    private fun loadLoginless(loginlessUpgradeParams: SetupFlow.NameValue) {
        val headerMap: MutableMap<String, String> = HashMap()
        headerMap["Authorization"] = "Bearer ${this.safeLoginViewModel.token}"
        headerMap["Cookies"] = loginlessUpgradeParams.value
        this.webView()?.loadUrl(loginlessUpgradeParams.name, headerMap)
    }

    private fun loadLoginPage() {
        // The app info object is exposed to page scripts as SafeAppInfoProvider only when the view
        // model provides one.
        val jsObject = safeLoginViewModel.appInfo
        if (jsObject != null) {
            this.webView()?.addJavascriptInterface(jsObject, "SafeAppInfoProvider")
        }

        if (safeLoginViewModel.getLoginType() == LoginAction.UPGRADE) {
            var loginlessParams: SetupFlow.NameValue? = null
            // loginlessParams is fetched on the IO dispatcher. When that job completes, the result
            // is read on the main dispatcher, because the WebView must be driven from the main
            // thread.
            GlobalScope
                .launch(Dispatchers.IO) {
                    loginlessParams = async {
                        safeLoginViewModel.loginlessParams()
                    }.await()
                }
                .invokeOnCompletion {
                    GlobalScope
                        .launch(Dispatchers.Main) {
                            val params = loginlessParams
                            // A null result falls back to the same manual login POST used for the
                            // other login types.
                            if (params != null) {
                                loadLoginless(params)
                            } else {
                                Logger2.log(
                                    "I",
                                    getScreenName(),
                                    "Loginless failed, fall back to upgrade login view (user login manually)",
                                    true
                                )
                                val loginType = safeLoginViewModel.getLoginType()
                                // The init params must be non-null here; the !! throws otherwise.
                                val loginParams = safeLoginViewModel.getUrlInitParams()!!
                                val url = AuthUrlHelper.buildLoginUrl(loginType, loginParams, safeLoginViewModel.extraParam)
                                // If buildLoginUrl returns null, nothing is loaded and the screen
                                // stays in its current step.
                                url?. let {
                                    webView()?.postUrl(it, safeLoginViewModel.postData())
                                }
                            }
                        }
                }
        } else {
            Logger2.log("I", getScreenName(), "Loading WebView to login manually", true)
            val loginType = safeLoginViewModel.getLoginType()
            val loginParams = safeLoginViewModel.getUrlInitParams()!!
            val url = AuthUrlHelper.buildLoginUrl(loginType, loginParams, safeLoginViewModel.extraParam)
            url?. let {
                webView()?.postUrl(it, safeLoginViewModel.postData())
            }
        }
        // Removing the old observers first means each call to loadLoginPage leaves exactly one
        // observer. Without it, repeated calls would inject the callback script several times.
        safeLoginViewModel.jsCallResult.removeObservers(viewLifecycleOwner)
        safeLoginViewModel.jsCallResult.observe(viewLifecycleOwner, Observer{
            if (it == null) return@Observer

            val packageId = it.packageId
            val callBackMethod = it.callBackMethod
            val icon = it.icon

            // The script is injected only when all three fields are non-empty.
            if (packageId.isNotEmpty() &&
                callBackMethod.isNotEmpty() &&
                icon.isNotEmpty()) {
                webView()?.post {
                    // Builds a javascript: URL that calls the named function with the package id
                    // and icon as string arguments. For example, callBackMethod "cb", packageId
                    // "p" and icon "i" give javascript:cb("p", "i").
                    webView()?.loadUrl("javascript:$callBackMethod(\"$packageId\", \"$icon\")")
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getScreenName(): String {
        return "safe_login_view"
    }

    /**
     * Always reports back presses as handled.
     */
    fun isBackHandled(): Boolean {
        return true
    }

    /** A second after the activation started the login page is no longer needed. */
    private fun onLoginTimeout() {
        webView()?.stopLoading()
    }

    private fun startLoginFlow() {
        // A new WebViewClient is installed each time the flow reaches onLoginReady. The
        // onLoginFailed lambda loads the login page only while the fragment still has a view.
        runLoginFlow(
            true,
            onLoginReady = {
                webView()?.webViewClient = object : WebViewClient() {
                    override fun onPageStarted(pWebView: WebView, pUrl: String, bitmap: Bitmap?) {
                        // Once the error screen is up, page starts are not forwarded, so the view
                        // model does not see navigation behind it.
                        if (currentState == SetupStep.ERROR) {
                            return
                        }
                        safeLoginViewModel.onPageStarted(pUrl)
                    }

                    override fun onPageFinished(pWebView: WebView, pUrl: String) {
                        if (currentState == SetupStep.ERROR) {
                            return
                        }
                        // Finishing any page moves the screen to SHOW_PAGE, unless the error
                        // screen is showing.
                        showState(SetupStep.SHOW_PAGE)
                    }

                    override fun onReceivedError(
                        pWebView: WebView,
                        errorCode: Int,
                        pDescription: String,
                        pFailingUrl: String
                    ) {
                        // This overload reports every error it receives with its failing URL,
                        // without checking the frame.
                        safeLoginViewModel.reportError(pFailingUrl)
                    }

                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                    ) {
                        val uri = request?.url
                        val errMessage = StringBuilder()
                        errMessage.append("onReceivedError: ")
                            .append(uri)
                            .append("\nMessage: ")
                            .append(error?.description ?: "")

                        // Subresource failures are ignored. Only main-frame failures, or callbacks
                        // without a request, are reported to the view model.
                        if (request == null || request.isForMainFrame) safeLoginViewModel.reportError(uri?.toString())
                    }

                    override fun onReceivedSslError(
                        pWebView: WebView,
                        pHandler: SslErrorHandler,
                        pError: SslError
                    ) {
                        pError.url
                        pError.primaryError
                        // This client itself neither proceeds nor cancels; it passes the
                        // SslErrorHandler to the view model.
                        safeLoginViewModel.onSslError(pHandler)
                    }
                }
            },
            onLoginFailed = {
                view?.let {
                    loadLoginPage()
                }
            }
        )
    }
}
