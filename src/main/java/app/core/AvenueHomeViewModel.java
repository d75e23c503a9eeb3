/*
 * Backs a WebView page by fetching an access token, exposing load state and page flags as
 * LiveData, and trading JSON messages with page script through JsBridge. Script calls postMessage
 * with a name, an optional replyId and a data object. Each recognised name queues an
 * acknowledgement in pendingReplies, announces its replyId through lastReplyId, and may then
 * navigate, reset the app, refresh group data or start a token renewal. load and token renewal
 * report failure through resetLoadState, which sets ERROR. Fields are package-visible so the
 * helper observer, task and coroutine classes can read and change them.
 */
package app.core;

import android.os.Handler;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// The main job of this class is to serve the main WebView by basically giving
// the html/js/css the ccr token.
public final class AvenueHomeViewModel extends ViewModel {
    /**
     * Set true after any onPage message; BackNavigationTask returns early when this is set and its
     * reply id is no longer pending.
     */
    boolean backPressed;
    String currentUrl;
    boolean initialized;
    /**
     * Keeps back navigation to a single send; JsBridge and BackNavigationTask both set it, and
     * nothing here clears it.
     */
    boolean backActionSent;
    final String avenueClientHomeUrl;
    final GetCcrAccessTokenUseCase getCcrAccessTokenUseCase;
    final NavigateManuallyUseCase navigateManuallyUseCase;
    private final AppResetTask resetUseCase;
    private final FreaStatusViewModel groupUseCase;
    final ResponseBodyReader renewCcrAccessTokenUseCase;

    /**
     * A mediator so that LiveData sources, such as the renewal source from BridgeCoroutine, can be
     * attached; this class itself posts only WAIT_INIT, INIT_READY and ERROR.
     */
    final MediatorLiveData<LoadState> loadState;
    final MediatorLiveData<String> currentPage;

    final JsBridge jsBridge;

    /**
     * Posted each time a message is appended to pendingReplies, carrying that message's replyId.
     */
    final MutableLiveData<String> lastReplyId;
    final MutableLiveData<Boolean> rootPageRenderComplete;
    final MutableLiveData<Boolean> isNotRootPage;
    final ArrayList<JSONObject> pendingReplies;
    /**
     * Synchronized because JavascriptInterface calls arrive on a WebView background thread;
     * JsBridge removes an id when the page sends _reply for it.
     */
    final List<String> pendingReplyIds;
    final Handler handler;

    public AvenueHomeViewModel(String avenueClientHomeUrl, GetCcrAccessTokenUseCase getCcrAccessTokenUseCase,
            NavigateManuallyUseCase navigateManuallyUseCase, AppResetTask resetUseCase,
            FreaStatusViewModel getGroupUseCase, ResponseBodyReader renewCcrAccessTokenUseCase) {
        this.avenueClientHomeUrl = avenueClientHomeUrl;
        this.getCcrAccessTokenUseCase = getCcrAccessTokenUseCase;
        this.navigateManuallyUseCase = navigateManuallyUseCase;
        this.resetUseCase = resetUseCase;
        this.groupUseCase = getGroupUseCase;
        this.renewCcrAccessTokenUseCase = renewCcrAccessTokenUseCase;
        loadState = new MediatorLiveData<>();
        currentPage = new MediatorLiveData<>();
        jsBridge = new JsBridge();
        lastReplyId = new MutableLiveData<>();
        rootPageRenderComplete = new MutableLiveData<>();
        rootPageRenderComplete.setValue(Boolean.FALSE);
        isNotRootPage = new MutableLiveData<>();
        isNotRootPage.setValue(Boolean.FALSE);
        new MutableLiveData<>();
        pendingReplies = new ArrayList<>();
        pendingReplyIds = Collections.synchronizedList(new ArrayList<>());
        handler = new Handler();
        // postValue is asynchronous, so getValue stays null until the main thread applies
        // WAIT_INIT.
        loadState.postValue(LoadState.WAIT_INIT);
    }

    public final class JsBridge {
        final AvenueHomeViewModel viewModel = AvenueHomeViewModel.this;

        @JavascriptInterface
        public final void postMessage(String message) {
            // A missing name or data field throws JSONException, and the whole message is dropped;
            // a missing replyId is allowed and only suppresses the acknowledgement.
            try {
                JSONObject json = new JSONObject(message);
                String name = json.getString("name");
                String replyId = json.has("replyId") ? json.getString("replyId") : null;
                JSONObject data = json.getJSONObject("data");

                // The checks are separate ifs, but the names are distinct, so at most one branch
                // runs per message.
                if ("ready".equals(name)) {
                    sendReply(data, replyId);
                }

                if ("_reply".equals(name)) {
                    pendingReplyIds.remove(replyId);
                }

                if ("rootPageRenderComplete".equals(name)) {
                    sendReply(data, replyId);
                    isNotRootPage.postValue(false);
                    rootPageRenderComplete.postValue(true);
                }

                // Any pageType other than root marks a non-root page; the acknowledgement sent
                // here carries a navigation field instead of echoing the incoming data.
                if ("onPage".equals(name)) {
                    JSONObject reply = new JSONObject();

                    String pageType = data.getString("pageType");

                    isNotRootPage.postValue(!"root".equals(pageType));

                    reply.put("navigation", "");

                    sendReply(reply, replyId);
                    backPressed = true;
                }

                if ("".equals(name)) {
                    sendReply(data, replyId);
                    // Shares the once-only guard with BackNavigationTask, so a repeat of this
                    // message only sends the acknowledgement.
                    if (!backActionSent) {
                        backActionSent = true;

                        navigateManuallyUseCase.navigate(
                                new NavigationParams(
                                        ScreenView.ACTION_BACK, null
                                )
                        );
                    }
                }

                if ("logOutUser".equals(name)) {
                    sendReply(data, replyId);

                    // App state is reset before moving to the login screen.
                    resetUseCase.reset(Unit.INSTANCE);
                    navigateManuallyUseCase.navigate(new NavigationParams(ScreenView.LOGIN_VIEW, null));
                }

                if ("clientApiError".equals(name)) {
                    sendReply(data, replyId);
                    resetLoadState();
                }

                if ("initialized".equals(name)) {
                    sendReply(data, replyId);
                }

                if ("dataUpdated".equals(name)) {
                    sendReply(data, replyId);

                    // A section counts only when it is a JSON object; any other type is treated as
                    // absent.
                    Object membersValue = data.has("members") ? data.get("members") : null;
                    JSONObject members = membersValue instanceof JSONObject ? (JSONObject) membersValue : null;
                    Object childrenValue = data.has("children") ? data.get("children") : null;
                    JSONObject children = childrenValue instanceof JSONObject ? (JSONObject) childrenValue : null;
                    Object devicesValue = data.has("devices") ? data.get("devices") : null;
                    JSONObject devices = devicesValue instanceof JSONObject ? (JSONObject) devicesValue : null;

                    // A refresh runs if any section has a non-empty created, updated or deleted
                    // array; for example, members {"created":[],"updated":[1]} gives true.
                    if (hasUpdates(members) || hasUpdates(children) || hasUpdates(devices)) {
                        groupUseCase.execute(
                                new GetGroupParams(true, false, null)
                        );
                    }
                }

                if ("showSubscriptionView".equals(name)) {
                    sendReply(data, replyId);
                    navigateManuallyUseCase.navigate(
                            new NavigationParams(ScreenView.SUBSCRIPTION_VIEW, null));
                }

                if ("getNewCcrToken".equals(name)) {
                    sendReply(data, replyId);

                    // The acknowledgement is queued before the renewal is launched in
                    // viewModelScope, which is cancelled when the view model is cleared. The new
                    // token later reaches the page through setNewCcrToken under the same replyId.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT, new BridgeCoroutine(this, replyId, null));
                }
            } catch (JSONException e) {
                // Malformed messages are ignored.
            }
        }

        private boolean hasUpdates(JSONObject obj) throws JSONException {
            if (obj == null) {
                return false;
            }

            // getJSONArray throws if the key holds something other than an array, and
            // postMessage's catch then drops the whole message.
            JSONArray created = obj.has("created") ? obj.getJSONArray("created") : null;
            JSONArray updated = obj.has("updated") ? obj.getJSONArray("updated") : null;
            JSONArray deleted = obj.has("deleted") ? obj.getJSONArray("deleted") : null;

            int createdCount = created != null ? created.length() : 0;
            int updatedCount = updated != null ? updated.length() : 0;
            int deletedCount = deleted != null ? deleted.length() : 0;

            if (createdCount > 0 || updatedCount > 0 || deletedCount > 0) {
                return true;
            }

            return false;
        }

        private void sendReply(JSONObject data, String replyId) throws JSONException {
            // With no replyId, nothing is queued and lastReplyId does not change.
            if (replyId != null) {
                JSONObject reply = new JSONObject();
                reply.put("name", "_reply");
                reply.put("replyId", replyId);
                if (data != null) {
                    reply.put("data", data);
                }

                pendingReplies.add(reply);
                lastReplyId.postValue(replyId);
            }
        }

        /**
         * The token travels in a message named setNewCcrToken rather than _reply; an empty replyId
         * or token sends nothing.
         */
        void setNewCcrToken(String replyId, String ccrToken) {
            if (TextUtils.isEmpty(replyId) || TextUtils.isEmpty(ccrToken)) {
                return;
            }

            try {
                JSONObject jsReply = new JSONObject();
                JSONObject data = new JSONObject();

                jsReply.put("name", "setNewCcrToken");

                data.put("ccrToken", ccrToken);

                jsReply.put("data", data);
                jsReply.put("replyId", replyId);

                pendingReplies.add(jsReply);
                lastReplyId.postValue(replyId);
            } catch (JSONException e) {
                // put with these literal keys and string or object values has no failing case, so
                // the wrap only satisfies the checked exception.
                throw new IllegalStateException(e);
            }
        }
    }

    public enum LoadState {
        WAIT_INIT,
        INIT_READY,
        LOADING,
        ACTIVE,
        ERROR
    }

    public final void start() {
        // Starting puts loadState in ERROR and clears both page flags; a later successful load
        // moves it to INIT_READY.
        resetLoadState();
    }

    // The family web UI screen (WebUiFragment): the CCR access token its page loads with.
    final MediatorLiveData<String> accessToken = new MediatorLiveData<>();

    /** Opens url (under the home url) once a CCR access token is there: INIT_READY starts the page load. */
    public final void load(String url) {
        currentUrl = url;
        // Every call attaches another source. On success the token is stored and initialized is
        // set before notifyInitReady, which depends on that flag.
        accessToken.addSource(getCcrAccessTokenUseCase.launch(Unit.INSTANCE), result -> {
            // Results that are neither success nor error leave state unchanged.
            if (result instanceof Result.SuccessResult) {
                accessToken.setValue(((Result.SuccessResult<String>) result).data);
                initialized = true;
                notifyInitReady();
            } else if (result instanceof Result.ErrorResult) {
                resetLoadState();
            }
        });
    }

    final void resetLoadState() {
        // getValue does not see values still queued by postValue, so a pending ERROR can be posted
        // twice.
        if (loadState.getValue() != LoadState.ERROR) {
            loadState.postValue(LoadState.ERROR);
        }
        rootPageRenderComplete.postValue(false);
        isNotRootPage.postValue(false);
    }

    void notifyInitReady() {
        // Called from load and ResultObserverSuccess after each has set initialized.
        if (initialized) {
            loadState.postValue(LoadState.INIT_READY);
        }
    }
}
