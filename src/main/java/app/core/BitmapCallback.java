package app.core;

import android.graphics.Bitmap;

/** Receives a flag bitmap FlagIconLoader fetched (null when the fetch failed). */
public interface BitmapCallback {
    void onBitmapLoaded(String url, Bitmap bitmap);
}
