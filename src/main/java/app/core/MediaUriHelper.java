/*
 * Casts untyped Objects to the platform MediaDescription or its Builder to read or set the media
 * URI.
 */
package app.core;

import android.media.MediaDescription;
import android.net.Uri;

public class MediaUriHelper {
    /**
     * description must be a MediaDescription; any other type makes the cast throw
     * ClassCastException.
     */
    public static Uri getMediaUri(Object description) {
        return ((MediaDescription) description).getMediaUri();
    }

    public static class MediaUriBuilderHelper {
        public static void setMediaUri(Object builder, Uri mediaUri) {
            ((MediaDescription.Builder) builder).setMediaUri(mediaUri);
        }
    }
}
