package app.core;

/**
 * Fixed scanner endpoints, for a build that does not use the token service. This build gets its
 * endpoints from the token service, so both stay unset (UltralightService requires exactly one of
 * the two ways).
 */
public final class ApiConfig3 {
    public static String primaryEndpoint = null;
    public static String secondaryEndpoint = null;

    private ApiConfig3() {
    }
}
