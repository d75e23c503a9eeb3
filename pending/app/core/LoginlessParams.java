package app.core;

/** Where the loginless upgrade page is and the cookies it is loaded with. */
public final class LoginlessParams {
    public final String url;
    public final String setCookiesHeader;

    public LoginlessParams(String url, String setCookiesHeader) {
        this.url = url;
        this.setCookiesHeader = setCookiesHeader;
    }
}
