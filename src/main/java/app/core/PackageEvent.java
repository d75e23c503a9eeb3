package app.core;

public enum PackageEvent {
    /**
     * {@link android.content.Intent#ACTION_PACKAGE_ADDED}
     */
    PACKAGE_ADDED,

    /**
     * {@link android.content.Intent#ACTION_PACKAGE_REPLACED}
     */
    PACKAGE_REPLACED,

    /**
     * {@link android.content.Intent#ACTION_PACKAGE_CHANGED}
     */
    PACKAGE_CHANGED,

    /**
     * {@link android.content.Intent#ACTION_PACKAGE_REMOVED} with {@link android.content.Intent#EXTRA_REPLACING} not true
     */
    PACKAGE_REMOVED,

    /**
     * {@link android.content.Intent#ACTION_PACKAGE_REMOVED} with {@link android.content.Intent#EXTRA_REPLACING} is true
     */
    PACKAGE_REMOVED_REPLACEMENT
}
