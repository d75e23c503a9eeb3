package app.core;

import java.util.HashSet;

public final class CachedStringSetToken extends GenericTypeHolder<HashSet<String>> {
    CachedStringSetToken() {
    }
}
