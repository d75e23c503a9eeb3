/*
 * Passes its URL and size to BitmapRequest, and both its success and its error handler do nothing,
 * so the result is dropped.
 */
package app.core;

import android.graphics.Bitmap;

public final class SilentFlagCallback extends BitmapRequest {
    public SilentFlagCallback(String url, int w, int h) {
        super(url, w, h);
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, String url) {  }

    @Override
    public final void onError(NetworkErrorResult result, String url) {    }

}
