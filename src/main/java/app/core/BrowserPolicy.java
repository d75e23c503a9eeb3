package app.core;

import java.util.Collections;
import java.util.List;

/**
 * Safe browser enforcement: the other browsers (packageNames) are blocked, and when enabled
 * (AppControlController's autoStart) the safe browser opens in their place.
 */
final class BrowserPolicy {
    boolean enabled;
    List<String> packageNames = Collections.emptyList();

    BrowserPolicy(boolean enabled) {
        this.enabled = enabled;
    }
}
