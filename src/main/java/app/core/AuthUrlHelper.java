/*
 * Builds and reads the URLs of a web sign-in flow with android.net.Uri. buildLoginUrl starts from
 * the activation URI in SafeLoginUrlInitParams, picks a page from the LoginAction and appends a
 * fixed run of query parameters, while buildSupportedFeaturesUrl yields a bare query string of
 * feature lists. The other static methods take the URL the flow ends on and read its query:
 * credentials and profile data into a SafeLoginUrlResponse, an error code and description, or an
 * aborted flag. No method changes shared state.
 */
package app.core;

import android.net.Uri;
import android.text.TextUtils;

final class AuthUrlHelper {
    // key passed to StringDecoder by decode()
    private static long DEFAULT_SPA_REGISTRATION_ATTEMPT_DELAY_MS = 9060822304857027801L;

    /**
     * Returns just the encoded pairs, e.g. routerSupported=true with UPGRADE gives
     * supported_features=["APP_CONTROL", "VPN"] and an empty upgraded_features, joined by '&'.
     */
    static String buildSupportedFeaturesUrl(LoginAction action, boolean routerSupported) {
        Uri.Builder uriBuilder = new Uri.Builder();
        String supportedFeatures;
        if (routerSupported) {
            supportedFeatures = "[\"APP_CONTROL\", \"VPN\"]";
        } else {
            supportedFeatures = "[\"APP_CONTROL\"]";
        }
        uriBuilder.appendQueryParameter("supported_features", supportedFeatures);
        // upgraded_features is sent only for UPGRADE, as "[]" when routerSupported is false and as
        // the empty string when it is true.
        if (action == LoginAction.UPGRADE) {
            String upgradedFeatures;
            if (!routerSupported) {
                upgradedFeatures = "[]";
            } else {
                upgradedFeatures = "";
            }
            uriBuilder.appendQueryParameter("upgraded_features", upgradedFeatures);
        }
        // A builder holding only a query renders as "?key=value&...", so dropping '?' leaves the
        // pairs; appendQueryParameter percent-encodes values, so no '?' inside them is lost.
        return uriBuilder.toString().replace("?", "");
    }

    /**
     * Scheme, authority and any existing path and query come from params.activationUri; the page
     * segments and parameters below are appended after them.
     */
    static String buildLoginUrl(LoginAction action, SafeLoginUrlInitParams params, String cookieDomain) {
        Uri.Builder uriBuilder;
        String urlScheme;
        Uri uri = Uri.parse(params.activationUri);
        uriBuilder = uri.buildUpon();
        urlScheme = uri.getScheme();
        // A relative activation URI has no scheme, so https is put in its place.
        if (urlScheme == null) {
            urlScheme = "https";
        }
        uriBuilder.scheme(urlScheme);
        String page;
        // LOGIN and CREATE_ACCOUNT share the provision_license page and differ here only by
        // initial_view.
        switch (action) {
            case LOGIN:
            case CREATE_ACCOUNT:
                page = "provision_license";
                break;
            case UPGRADE:
                page = "upgrade";
                break;
            case SWITCH_USER:
                page = "select_profile";
                break;
            default:
                page = null;
                break;
        }
        uriBuilder.appendPath(page);
        uriBuilder.appendPath("post");
        uriBuilder.appendPath("");
        // Actions on an existing account name it by client UUID when one is set, otherwise by the
        // subscription number as license_hint.
        if (action == LoginAction.UPGRADE || action == LoginAction.SWITCH_USER) {
            if (!TextUtils.isEmpty(params.ccrClientUUID)) {
                uriBuilder.appendQueryParameter("user_client_uuid", params.ccrClientUUID);
            } else {
                uriBuilder.appendQueryParameter("license_hint", params.subscriptionNumber);
            }
        }
        uriBuilder.appendQueryParameter("client_os", "mob-android");
        uriBuilder.appendQueryParameter("redirect_url", "https://" + cookieDomain);
        uriBuilder.appendQueryParameter("product_category", "SECURITY");
        uriBuilder.appendQueryParameter("locale", params.locale);
        if (action == LoginAction.CREATE_ACCOUNT) {
            uriBuilder.appendQueryParameter("initial_view", "create_account");
        }
        // Only LOGIN and CREATE_ACCOUNT map to provision_license, so attribution_id goes out only
        // for them and only when non-empty.
        boolean provisioning = page.equals("provision_license");
        if (provisioning && !TextUtils.isEmpty(params.attributionId)) {
            uriBuilder.appendQueryParameter("attribution_id", params.attributionId);
        }
        if (action == LoginAction.LOGIN || action == LoginAction.CREATE_ACCOUNT) {
            if (!TextUtils.isEmpty(params.referrer)) {
                uriBuilder.appendQueryParameter("referrer", params.referrer);
            }
        }
        uriBuilder.appendQueryParameter("device_name", params.deviceName);
        uriBuilder.appendQueryParameter("show_name_device", params.showDeviceName ? "true" : "false");
        uriBuilder.appendQueryParameter("digiparenting_supported", "true");
        uriBuilder.appendQueryParameter("ucf_client", "true");
        uriBuilder.appendQueryParameter("hide_oneid_top_bar", "true");
        String loginUrl = uriBuilder.build().toString();
        decode(new char[]{}).intern();
        return loginUrl;
    }

    /**
     * Any parameter missing from the final URL becomes null in the response, and both flags stay
     * false.
     */
    static SafeLoginUrlResponse parseSafeLoginResponse(String finalUrl) {
        Uri uri = Uri.parse(finalUrl);
        boolean deviceSupport = false;
        // deviceSupport is true only when device_data_consented equals APP_CONTROL in any letter
        // case; a value such as VPN leaves it false.
        String vpnSupported = Uri.parse(finalUrl).getQueryParameter("device_data_consented");
        if (vpnSupported != null && vpnSupported.equalsIgnoreCase("APP_CONTROL")) {
            deviceSupport = true;
        }
        String userClientUuid = uri.getQueryParameter("user_client_uuid");
        String userClientSecret = uri.getQueryParameter("user_client_secret");
        String sharedSecret = uri.getQueryParameter("shared_secret");
        String userUuid = uri.getQueryParameter("user_uuid");
        String licenseUuid = uri.getQueryParameter("license_uuid");
        String profileName = uri.getQueryParameter("profile_name");
        boolean childProfile = false;
        String profileType = uri.getQueryParameter("profile_user_type");
        if (profileType != null) {
            childProfile = profileType.equalsIgnoreCase("CHILD");
        }
        String deviceName = uri.getQueryParameter("device_name");
        String sharedSecretPrivacy = uri.getQueryParameter("shared_secret_privacy");
        String licenseUuidPrivacy = uri.getQueryParameter("license_uuid_privacy");
        // Only a non-empty shared_secret goes through FormUtils.clean; null or empty is passed on
        // unchanged.
        if (!TextUtils.isEmpty(sharedSecret)) {
            sharedSecret = FormUtils.clean(sharedSecret);
        }
        // Arguments are positional, so their order must match the SafeLoginUrlResponse
        // constructor.
        return new SafeLoginUrlResponse(deviceSupport, userClientUuid, userClientSecret, sharedSecret, userUuid, licenseUuid, profileName, childProfile, deviceName, sharedSecretPrivacy, licenseUuidPrivacy, uri.getQueryParameter("tenant_name"), uri.getQueryParameter("tenant_id"));
    }

    /**
     * Case-insensitive, so Example.com matches example.com, but the authority keeps any port, so
     * example.com:443 does not; no authority gives false.
     */
    static boolean hasAuthority(String url, String host) {
        return host.equalsIgnoreCase(Uri.parse(url).getAuthority());
    }

    /**
     * With error_code present but no error_description the result is still null.
     */
    static String getErrorDescription(String url) {
        if (Uri.parse(url).getQueryParameter("error_code") == null) {
            return null;
        }
        String errorDescription = Uri.parse(url).getQueryParameter("error_description");
        decode(new char[]{}).intern();
        return errorDescription;
    }

    /**
     * A missing message gives false.
     */
    static boolean isAborted(String url) {
        String message = Uri.parse(url).getQueryParameter("message");
        if (message == null) {
            return false;
        }
        return message.equalsIgnoreCase("aborted");
    }

    /**
     * Null when error_code is absent; an empty value gives the empty string.
     */
    static String getErrorCode(String url) {
        String errorCode = Uri.parse(url).getQueryParameter("error_code");
        return errorCode;
    }

    private static String decode(char[] array) {
        char[] sourceArray = StringDecoder.decode(DEFAULT_SPA_REGISTRATION_ATTEMPT_DELAY_MS, array);
        if (sourceArray.length < 4) {
            return "";
        }
        for (int index = 4; index < sourceArray.length; index++) {
            sourceArray[index] = (char) (int) (sourceArray[index] ^ sourceArray[index % 4] ^ (index - 4) * DEFAULT_SPA_REGISTRATION_ATTEMPT_DELAY_MS);
        }
        return new String(sourceArray, 4, sourceArray.length - 4);
    }
}
