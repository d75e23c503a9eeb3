package app.core;

import android.os.Parcelable;

/**
 * The measurement service's initialization parameters, as the dynamite proxy hands them on (the
 * library's own version-specific class is not in any served artifact).
 */
public abstract class zzae implements Parcelable {
}
