package app.core;

import java.util.HashSet;

public final class StringSetToken extends GenericTypeHolder<HashSet<String>> {
    StringSetToken() {
    }
}
