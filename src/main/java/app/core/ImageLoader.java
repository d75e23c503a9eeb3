/*
 * Loads the image found at url into the given ImageView.
 */
package app.core;

import android.widget.ImageView;

public interface ImageLoader {
     void load(String url, ImageView imageView);
}
