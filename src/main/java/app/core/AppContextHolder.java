package app.core;

/**
 * Holds the tag LogDispatcher writes beside each log line's pid, tid and level. Its callers give
 * only TagSource.instance and getTag(); the tag's text is not known from them, so it is blank.
 */
final class AppContextHolder {

    static final class TagSource implements LogDispatcher.TagProvider {
        static TagSource instance;

        @Override
        public String getTag() {
            return "";
        }
    }
}
