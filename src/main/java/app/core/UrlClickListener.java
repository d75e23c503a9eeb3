package app.core;

import android.text.style.URLSpan;
import android.view.View;

/**
 * Callback for clicks on URL spans.
 *
 */

public interface UrlClickListener {
    /**
     * Called with the clicked view and the URLSpan whose link was tapped.
     */
    void onUrlClick(View v, URLSpan span);
}
