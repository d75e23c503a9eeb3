package app.core;

/** The steps of the web login screen. */
public enum SetupStep {
    /** The login page's parameters are being fetched. */
    LOADING_PAGE,
    /** The parameters are there: the page can be loaded. */
    INIT_READY,
    /** The page is shown. */
    SHOW_PAGE,
    /** The login went through: the app is being activated with the credentials. */
    START_ACTIVATION,
    /** Activation failed: it can be retried. */
    PROVISIONING_ERROR,
    ERROR,
    /** Login and activation are done. */
    FINISH_UI
}
