/*
 * Shows a web page in a fragment and switches between a progress view, the page and an error view
 * as a load state changes. onCreateView binds the views, creates the ContentLoader view model,
 * observes its loadState and passes the url argument to load. Each observed state goes through
 * setState, which stores it and sets view visibility. An INIT_READY state, or a message 100, hands
 * prepareWebView a SetClientAction and a LoadUrlAction. The error button sets LOADING and posts
 * message 100 one second later. Args.create builds the Bundle that onCreateView reads.
 */
package app.core;


import com.telteno.ms.hawaiian_telcom2.R;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/*
    Arguments: url_key, title_key & tracking_id_key

    url_key: Link to web
    title_key: Title of screen
    tracking_id_key: Tracking name of screen
 */
public final class WebPageFragment extends BaseContentFragment {
    /**
     * Cleared by both onDestroyView and clearViewCache, each of which tolerates null.
     */
    private HashMap cache;
    public static final Args ARGS;
    /**
     * Set in onCreateView; getViewModel and both actions read it, so they rely on onCreateView
     * having run first.
     */
    private ContentLoader viewModel;
    private String title;
    /**
     * Last state applied by setState; starts at WAIT_INIT until the observer delivers a value.
     */
    private ContentLoader.LoadState state = ContentLoader.LoadState.WAIT_INIT;
    private String trackingId;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Preconditions2.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131492957, container, false);

        // The fragment itself is the Handler callback, so the delayed message 100 is handled by
        // handleMessage on the looper of the thread running onCreateView.
        final Handler handler = new Handler((Handler.Callback) this);
        View findViewById = view.findViewById(2131296620);
        Preconditions2.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.error_button)");
        setErrorButton((Button) findViewById);

        View findViewById2 = view.findViewById(2131297400);
        Preconditions2.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.web_view_holder)");
        setWebViewHolder((FrameLayout) findViewById2);

        View findViewById3 = view.findViewById(2131297032);
        Preconditions2.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.progress_layout)");
        setProgressLayout(findViewById3);

        View findViewById4 = view.findViewById(2131296855);
        Preconditions2.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.loading_progress_view)");
        setLoadingProgressView(findViewById4);

        View findViewById5 = view.findViewById(2131296647);
        Preconditions2.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.failed_label)");
        setFailedLabel((TextView) findViewById5);

        final WebPageFragment fragment = this;

        // Created through the bridge for the ContentLoader class; every later getViewModel call
        // depends on this assignment.
        ContentLoader viewModel = (ContentLoader) app.core.R.RequestBridge.createViewModel(this, Reflection.getOrCreateKotlinClass(ContentLoader.class), null, null);
        this.viewModel = viewModel;
        if (viewModel == null) {
            Preconditions2.throwUninitializedPropertyAccessException("viewModel");
        }
        // Observing with the view lifecycle owner ties updates to the view's lifetime, so setState
        // only runs while the view exists.
        viewModel.loadState.observe(getViewLifecycleOwner(), (androidx.lifecycle.Observer) (new androidx.lifecycle.Observer() {
            @Override
            public final void onChanged(Object obj) {
                ContentLoader.LoadState it = (ContentLoader.LoadState) obj;
                // INIT_READY first rebuilds the WebView through reset, and only then is the state
                // stored through setState.
                if (it == ContentLoader.LoadState.INIT_READY) {
                    WebPageFragment.reset(fragment);
                }
                WebPageFragment owner = fragment;
                Preconditions2.checkNotNullExpressionValue(it, "");
                WebPageFragment.setState(owner, it);
            }
        }));

        setHandler(handler);
        // On retry, the loading state is shown at once. After 1000 ms, message 100 reaches
        // handleMessage, which prepares the WebView again and reloads the url.
        getErrorButton().setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WebPageFragment.setState(fragment, ContentLoader.LoadState.LOADING);
                handler.sendEmptyMessageDelayed(100, 1000);
            }
        });

        Bundle arguments = getArguments();
        String decodeString = decodeString((char) (-16777216 - Color.rgb(0, 0, 0)), new char[]{}, KeyEvent.getMaxKeyCode() >> 16, new char[]{}, new char[]{});
        decodeString.intern();
        // Without arguments, no load is started and title and trackingId stay null; getTitle and
        // getScreenName turn those into defaults.
        if (arguments != null) {
            String url = arguments.getString("url_key");
            if (url != null) {
                ContentLoader loader = this.viewModel;
                if (loader == null) {
                    Preconditions2.throwUninitializedPropertyAccessException("viewModel");
                }
                // load runs after the observer is attached, so any states it posts are delivered
                // to setState.
                loader.load(url);
            }
            this.title = arguments.getString("title_key");
            this.trackingId = arguments.getString("tracking_id_key");
        }
        return view;
    }

    @Override
    public final CharSequence getTitle() {
        // A missing title is shown as an empty string rather than null.
        String str = this.title;
        if (str == null) {
            str = "";
        }
        return (CharSequence) str;
    }

    @Override
    public final String getScreenName() {
        String trackable = this.trackingId;
        // Without a tracking id, the screen is reported as about_view.
        return trackable != null ? trackable : "about_view";
    }

    @Override
    public final boolean showsToolbar() {
        return true;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        Preconditions2.checkNotNullParameter(msg, "msg");
        int i = msg.what;
        String decodeString = decodeString((char) View.MeasureSpec.getMode(0), new char[]{}, -1 - MotionEvent.axisFromString(""), new char[]{}, new char[]{});
        decodeString.intern();
        // Only message 100, sent by the retry button, is handled. Any other message returns false,
        // so the Handler falls back to its own handling.
        if (msg.what != 100) {
            return false;
        }
        // Same rebuild as reset: a fresh client action and a load action, both bound to this
        // fragment.
        prepareWebView(false, (Function0) new SetClientAction(this), (Function0) new LoadUrlAction(this));
        return true;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.cache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final void clearViewCache() {
        HashMap hashMap = this.cache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Builds a string from the given key tables; callers only intern the result.
    private static String decodeString(char key0, char[] counter, int step, char[] key, char[] data) {
        if (data.length == 0) return ""; // the text is blank in this build
        // The arrays are cloned so the caller's arrays are not changed. Since the key slot index
        // runs up to 3 and counter index 2 is written, key needs at least four entries and counter
        // at least three.
        char[] mixedKey = (char[]) key.clone();
        char[] mixedCounter = (char[]) counter.clone();
        mixedKey[0] = (char) (key0 ^ mixedKey[0]);
        mixedCounter[2] += (char) step;
        char[] keyCharResult = new char[data.length];
        for (int i = 0; i < data.length; i++)
        {
            // CharMixer.mix is called with the cloned arrays and the position before each
            // character. The key slot used cycles through 3, 0, 1, 2 for i = 0, 1, 2, 3.
            CharMixer.mix(mixedKey, mixedCounter, i);
            // The static keyLong, keyInt and keyChar are xored into every character as well, so
            // initKeys must run before any call.
            keyCharResult[i] = (char) (int) (data[i] ^ mixedKey[(i + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
        }
        return new String(keyCharResult);
    }
    private static int keyInt;
    private static char keyChar;
    private static long keyLong;
    private static int counterA;
    private static int counterB = 1;

    static {
        // initKeys runs first, so the xor constants are set before anything else in the class can
        // use decodeString.
        initKeys();
        ARGS = new Args((byte)0);
        counterB = (counterA + 3) % 128;
    }

    /**
     * Sets the three constants that decodeString xors into every character.
     */
    static void initKeys() {
        keyChar = (char)13477;
        keyLong = 0L;
        keyInt = 0;
    }

    public final static class Args {
        private Args() {
            super();
        }

        /**
         * Stores the values under the same three keys that onCreateView reads, so a fragment given
         * this Bundle loads url and reports title and trackingId.
         */
        public static Bundle create(String url, String title, String trackingId) {
            Preconditions2.checkNotNullParameter(url, "url");
            Preconditions2.checkNotNullParameter(title, "title");
            Preconditions2.checkNotNullParameter(trackingId, "trackingId");
            Bundle bundle = new Bundle();
            bundle.putString("url_key", url);
            bundle.putString("title_key", title);
            bundle.putString("tracking_id_key", trackingId);
            return bundle;
        }

        /**
         * Used by the static block to create ARGS; the byte argument is ignored.
         */
        public Args(byte b) {
            this();
        }
    }

    /**
     * Installs a new client and loads the view model's url through prepareWebView; the observer
     * calls this when INIT_READY arrives.
     */
    public static final void reset(WebPageFragment fragment) {
        fragment.prepareWebView(false, (Function0) new SetClientAction(fragment), (Function0) new LoadUrlAction(fragment));
        counterB = (counterA + 27) % 128;
    }

    public static final ContentLoader.LoadState getState(WebPageFragment fragment) {
        // Read by the WebView client to skip LOADING and ACTIVE while ERROR is in place.
        ContentLoader.LoadState state = fragment.state;
        counterA = (counterB + 5) % 128;
        return state;
    }

    public static final WebView getWebView(WebPageFragment fragment) {
        // Both actions treat a null result as no WebView and do nothing.
        return fragment.findWebView();
    }

    public static final ContentLoader getViewModel(WebPageFragment fragment) {
        // Used by both actions; viewModel must have been set in onCreateView.
        ContentLoader viewModel = fragment.viewModel;
        if (viewModel == null) {
            Preconditions2.throwUninitializedPropertyAccessException("viewModel");
        }
        return viewModel;
    }

    public static final void setState(WebPageFragment fragment, ContentLoader.LoadState loadState) {
        // The state is stored before the views change, so the WebView client sees the new value
        // right away.
        fragment.state = loadState;
        String decodeString = decodeString((char) View.MeasureSpec.getMode(0), new char[]{}, -1 - MotionEvent.axisFromString(""), new char[]{}, new char[]{});
        decodeString.intern();
        ContentLoader.LoadState loadState2 = fragment.state;
        // Cases follow declaration order: ordinal + 1 is 1 for the first constant, 2 or 3 for the
        // second and third, 4 for the fourth, and 5 for the fifth.
        int i = loadState2.ordinal() + 1;
        if (i == 2 || i == 3) {
            // 8 is View.GONE and 0 is View.VISIBLE. The page holder hides, and only the spinner
            // inside the progress layout shows.
            fragment.getWebViewHolder().setVisibility(8);
            fragment.getProgressLayout().setVisibility(0);
            fragment.getLoadingProgressView().setVisibility(0);
            fragment.getFailedLabel().setVisibility(8);
            fragment.getErrorButton().setVisibility(8);
        } else if (i == 4) {
            // The page is shown. Only the progress layout itself is hidden, so its children keep
            // their previous visibility.
            fragment.getWebViewHolder().setVisibility(0);
            fragment.getProgressLayout().setVisibility(8);
        } else if (i == 5) {
            // The failed label and retry button replace the spinner, and any load still running is
            // stopped.
            fragment.getWebViewHolder().setVisibility(8);
            fragment.getProgressLayout().setVisibility(0);
            fragment.getLoadingProgressView().setVisibility(8);
            fragment.getFailedLabel().setVisibility(0);
            fragment.getErrorButton().setVisibility(0);
            WebView webView = fragment.findWebView();
            if (webView != null) {
                webView.stopLoading();
            }
        } else if (i != 1) {
            // The first constant changes no views; neither does any state past the fifth.
            decodeString((char) (ViewConfiguration.getWindowTouchSlop() >> 8), new char[]{}, -1 - TextUtils.lastIndexOf("", '0'), new char[]{}, new char[]{}).intern();
        }

        // After every state change, a hosting context that is a DialogListener is told the screen
        // was updated.
        Context context = fragment.getContext();
        if (context instanceof DialogListener) {
            ((DialogListener) context).onScreenUpdated((BaseScreenFragment) fragment);
        }
    }
}
