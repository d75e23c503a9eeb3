/*
 * Installs a WebViewClient on the fragment's WebView that feeds page events back into the
 * ContentLoader's loadState. Page start and page finish push LOADING and ACTIVE, unless the
 * fragment's own state is already ERROR. Load errors go to checkUrl with the failing url, and SSL
 * errors cancel the load and push ERROR. The fragment's observer turns those values into setState
 * calls, so the ERROR guard reads whatever setState last applied.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.SystemClock;
import android.telephony.PhoneNumberUtils;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SetClientAction extends Lambda implements Function0 {
    /**
     * Added to the first argument of decode to produce the first character of the result.
     */
    private static int keyA = -138399923;
    /**
     * Fallback table, read only when kByte is null; entries are shifted by delta before use.
     */
    private static short[] keyShorts;
    /**
     * Added both to lengthOffset and to any length read from a table.
     */
    private static int keyB = 61;
    /**
     * Preferred table: whenever it is non-null it is read instead of keyShorts.
     */
    private static byte[] kByte = new byte[]{};
    /**
     * Base offset added to indexOffset when indexing either table.
     */
    private static int keyC = -1760322327;
    /**
     * Fragment whose WebView, view model and state the installed client reads and updates.
     */
    final WebPageFragment fragment;

    @Override
    public final Object invoke() {
        // If the fragment has no WebView yet, no client is installed and invoke just returns Unit.
        WebView webView = WebPageFragment.getWebView(this.fragment);
        if (webView != null) {
            // A new client replaces whatever client the WebView had, so running this action again
            // leaves only the latest one.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                    Preconditions2.checkNotNullParameter(webView, "pWebView");
                    Preconditions2.checkNotNullParameter(str, "pUrl");
                    short s = (short)(-1 - MotionEvent.axisFromString(""));
                    int i = 138399999 - (ViewConfiguration.getEdgeSlop() >> 16);
                    byte b = (byte)(ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    int i2 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 62;
                    long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    String decodeString = decode(s, i, b, i2, (timeout < 0L ? -1 : (timeout == 0L ? 0 : 1)) + 1760322326);
                    decodeString.intern();
                    // The fragment's own state is checked here, not the loader's. Once ERROR is
                    // applied, a page start cannot flip the screen back to LOADING until setState
                    // moves it out of ERROR, as the retry button does.
                    if (WebPageFragment.getState(fragment) == ContentLoader.LoadState.ERROR) {
                        return;
                    }
                    ContentLoader loader = WebPageFragment.getViewModel(fragment);
                    Preconditions2.checkNotNullParameter(str, "url");
                    // Pushing LOADING into the loader's LiveData reaches the fragment's observer,
                    // which calls setState.
                    loader.loadState.setValue(ContentLoader.LoadState.LOADING);
                }

                @Override
                public final void onPageFinished(WebView webView, String str) {
                    Preconditions2.checkNotNullParameter(webView, "pWebView");
                    Preconditions2.checkNotNullParameter(str, "pUrl");
                    short s = (short)(ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    int i = 138399999 - View.resolveSize(0, 0);
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    byte b = (byte)(fraction > 0.0F ? 1 : (fraction == 0.0F ? 0 : -1));
                    int i2 = PhoneNumberUtils.toaFromString("") - 191;
                    int i3 = 1760322327 - KeyEvent.getDeadChar(0, 0);
                    String decodeString = decode(s, i, b, i2, i3);
                    decodeString.intern();
                    // Same guard as in onPageStarted: a page that finishes after an SSL error
                    // keeps the error view instead of being marked ACTIVE.
                    if (WebPageFragment.getState(fragment) == ContentLoader.LoadState.ERROR) {
                        return;
                    }
                    ContentLoader loader = WebPageFragment.getViewModel(fragment);
                    Preconditions2.checkNotNullParameter(str, "url");
                    // ACTIVE flows through the fragment's observer to setState.
                    loader.loadState.setValue(ContentLoader.LoadState.ACTIVE);
                }

                @Override
                public final void onReceivedError(WebView webView, int i, String str, String str2) {
                    Preconditions2.checkNotNullParameter(webView, "pWebView");
                    Preconditions2.checkNotNullParameter(str, "pDescription");
                    Preconditions2.checkNotNullParameter(str2, "pFailingUrl");
                    short s = (short)(-1 - TextUtils.lastIndexOf("", '0'));
                    int i2 = 138399999 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    byte b = (byte)Gravity.getAbsoluteGravity(0, 0);
                    int i3 = (ViewConfiguration.getLongPressTimeout() >> 16) - 62;
                    int i4 = 1760322326 - TextUtils.lastIndexOf("", '0');
                    String decodeString = decode(s, i2, b, i3, i4);
                    decodeString.intern();
                    // In the int-code overload, the failing url goes to the view model's checkUrl,
                    // and the fragment's state is not changed here.
                    WebPageFragment.getViewModel(fragment).checkUrl(str2);
                }

                @Override
                public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                    // The request may be null, in which case the url stays null and is passed on
                    // as null.
                    Uri uri = null;
                    if (webResourceRequest != null) {
                        uri = webResourceRequest.getUrl();
                    }

                    StringBuilder builder = (new StringBuilder()).append("onReceivedError: ").append(uri).append("\nMessage: ");
                    CharSequence description;
                    // A missing error object or a null description both fall back to an empty
                    // string in the message.
                    if (webResourceError != null) {
                        CharSequence rawDescription = webResourceError.getDescription();
                        if (rawDescription != null) {
                            description = rawDescription;
                        } else {
                            description = "";
                        }
                    } else {
                        description = "";
                    }

                    builder.append(description);
                    short s = (short)(ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    int i = 138400047 - AndroidCharacter.getMirror('0');
                    byte b = (byte)(ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    int i2 = -62 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    int i3 = 1760322327 - Color.red(0);
                    String decodeString = decode(s, i, b, i2, i3);
                    decodeString.intern();
                    ContentLoader loader = WebPageFragment.getViewModel(fragment);
                    String str;
                    if (uri != null) {
                        str = uri.toString();
                    } else {
                        str = null;
                    }

                    // checkUrl gets the request url as a string, or null when there was no request
                    // or no url.
                    loader.checkUrl(str);
                }

                @Override
                public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    Preconditions2.checkNotNullParameter(webView, "pWebView");
                    Preconditions2.checkNotNullParameter(sslErrorHandler, "pHandler");
                    Preconditions2.checkNotNullParameter(sslError, "pError");
                    sslError.getUrl();
                    sslError.getPrimaryError();
                    short s = (short) Color.red(0);
                    long nanos = SystemClock.elapsedRealtimeNanos();
                    int i = (nanos < 0L ? -1 : (nanos == 0L ? 0 : 1)) + 138399998;
                    byte b = (byte)(ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    int i2 = -62 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    int i3 = View.getDefaultSize(0, 0) + 1760322327;
                    String decodeString = decode(s, i, b, i2, i3);
                    decodeString.intern();
                    ContentLoader loader = WebPageFragment.getViewModel(fragment);
                    Preconditions2.checkNotNullParameter(sslErrorHandler, "handler");
                    // Cancelling the handler makes WebView abandon the load rather than proceed
                    // past the certificate error.
                    sslErrorHandler.cancel();
                    // ERROR is set directly here, unlike load errors, which go through checkUrl.
                    // Once the observer applies it, the guards in onPageStarted and onPageFinished
                    // take effect.
                    loader.loadState.setValue(ContentLoader.LoadState.ERROR);
                }
            });
        }
        return Unit.INSTANCE;
    }

    // Builds a string from the key tables; callers only intern the result.
    private static String decode(short delta, int first, byte mask, int lengthOffset, int indexOffset) {
        if (kByte != null && kByte.length == 0) return ""; // the text is blank in this build
        StringBuilder builder = new StringBuilder();
        // The length is lengthOffset plus keyB. The value -1 signals that it must instead be read
        // from the table slot at keyC + indexOffset, again plus keyB.
        int length = lengthOffset + keyB;

        boolean lookup = length == -1;

        if (lookup) {
            if (kByte != null) {
                length = (byte) (kByte[keyC + indexOffset] + keyB);
            } else {
                length = (short) (keyShorts[keyC + indexOffset] + keyB);
            }
        }

        // A zero or negative length skips the loop and yields an empty string.
        if (length > 0) {
            // Reading starts at the highest slot and walks down one slot per character. With a
            // looked-up length, the run begins one slot above the slot that held the length.
            int index = indexOffset + length - 2 + keyC + (lookup ? 1 : 0);

            // The first character is not read from a table; it comes straight from first + keyA.
            char c = (char) (first + keyA);
            builder.append(c);

            for (int i = 1; i < length; i++) {
                short value;
                // kByte wins whenever it is non-null; keyShorts is read only when kByte is null.
                if (kByte == null) {
                    value = (short) (keyShorts[index] + delta);
                } else {
                    value = (byte) (kByte[index] + delta);
                }
                index--;

                // Each table entry, offset by delta and xored with mask, is added to the previous
                // character, so the tables hold differences between neighbouring characters.
                c = (char) (c + (value ^ mask));
                builder.append(c);
            }
        }

        return builder.toString();
    }

    /**
     * Arity 0 passed to Lambda matches Function0.
     */
    SetClientAction(WebPageFragment webPageFragment) {
        super(0);
        fragment = webPageFragment;
    }
}
