package app.core;

/** Results the login page's app-list bridge hands back to the page. */
public final class AppInfoResults {

    private AppInfoResults() {
    }

    /** One app icon the page asked for: it is passed to the page's callback method. */
    public static final class Item {
        public final String packageId;
        public final String callBackMethod;
        public final String icon;

        public Item(String packageId, String callBackMethod, String icon) {
            this.packageId = packageId != null ? packageId : "";
            this.callBackMethod = callBackMethod != null ? callBackMethod : "";
            this.icon = icon != null ? icon : "";
        }
    }
}
