package app.core

import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/*
 * The family web UI screen (WebUiFragment): AvenueHomeViewModel's members and WebViewFragment's
 * views under the names the screen uses.
 */

val AvenueHomeViewModel.state: MediatorLiveData<AvenueHomeViewModel.LoadState> get() = loadState
/** A reply for the page is queued (its id); the screen then posts the queued replies. */
val AvenueHomeViewModel.pageUrl: MutableLiveData<String> get() = lastReplyId
val AvenueHomeViewModel.pendingMessages: ArrayList<JSONObject> get() = pendingReplies
val AvenueHomeViewModel.accessTokenLive: LiveData<String> get() = accessToken
val AvenueHomeViewModel.pageLoaded: MutableLiveData<Boolean> get() = rootPageRenderComplete
val AvenueHomeViewModel.canGoBack: MutableLiveData<Boolean> get() = isNotRootPage
var AvenueHomeViewModel.awaitingReply: Boolean
    get() = backPressed
    set(value) { backPressed = value }
var AvenueHomeViewModel.backPending: Boolean
    get() = backActionSent
    set(value) { backActionSent = value }
val AvenueHomeViewModel.bridge: AvenueHomeViewModel.JsBridge get() = jsBridge
val AvenueHomeViewModel.baseUrl: String get() = avenueClientHomeUrl
val AvenueHomeViewModel.targetUrl: String? get() = currentUrl
val AvenueHomeViewModel.navigation: NavigateManuallyUseCase get() = navigateManuallyUseCase
fun AvenueHomeViewModel.reportError() = resetLoadState()
fun AvenueHomeViewModel.resetState() = resetLoadState()

fun NavigateManuallyUseCase.post(params: NavigationParams) = navigate(params)

fun DialogListener.onContentChanged(screen: BaseScreenFragment) = onScreenUpdated(screen)

/** The owner's Koin view model of the given class. */
fun <T : ViewModel> viewModelOf(owner: LifecycleOwner, clazz: KClass<T>, qualifier: Qualifier?, parameters: (() -> DefinitionParameters)?): T =
    owner.getViewModel(clazz, qualifier, parameters)

fun WebViewFragment.setupErrorButton(view: Button) = setRetryButton(view)
fun WebViewFragment.setupWebViewHolder(view: FrameLayout) = setWebViewPlaceholder(view)
fun WebViewFragment.setupProgressLayout(view: View) = setProgressLayout(view)
fun WebViewFragment.setupLoadingView(view: View) = setLoadingProgressView(view)
fun WebViewFragment.setupFailedLabel(view: TextView) = setErrorTextView(view)
fun WebViewFragment.setupHandler(handler: Handler) = setHandler(handler)
fun WebViewFragment.errorButton(): Button = getRetryButton()
fun WebViewFragment.webViewHolder(): FrameLayout = getWebViewPlaceholder()
fun WebViewFragment.loadingProgressView(): View = getLoadingProgressView()
fun WebViewFragment.failedLabel(): TextView = getErrorTextView()
fun WebViewFragment.setupWebView(clearCookies: Boolean, initWebView: () -> Unit, finished: () -> Unit) =
    loadWebView(clearCookies, initWebView, finished)
