package app.core;

import com.telteno.ufo.doorman.UltralightAuthNetworkException;
import com.telteno.ufo.doorman.UltralightAuthenticationException;

import java.util.Map;

/**
 * Base class for Doorman token clients
 */
public abstract class DoormanClientBase {

    protected UltralightSettings settings;

    /**
     * Subclasses read every option and token value through this Settings instance.
     */
    protected DoormanClientBase(UltralightSettings appSettings) {
        this.settings = appSettings;
    }

    /**
     * Appends the respmod path and the scan option flags, read from
     * <code>settings</code>, to the given URL builder.
     */
    public final void appendScanOptions(StringBuilder builder, boolean testCall) {
        // Output starts as
        // "/respmod?scan_riskware=1&scan_archives=0&allow_upstream_qos_component_telemetry=0…",
        // with each flag value taken from its setting.
        builder.append("/respmod");
        builder.append('?');
        builder.append("scan_riskware=1");
        builder.append('&');
        builder.append("scan_archives=0");
        // Each flag becomes key=1 or key=0 from the boolean setting named beside it.
        appendFlag(builder, "allow_upstream_qos_component_telemetry", "ULSETT_a5", false);
        appendFlag(builder, "allow_upstream_qos_service_telemetry", "ULSETT_a6", false);
        appendFlag(builder, "allow_upstream_crash_trace", "ULSETT_a7", false);
        appendFlag(builder, "allow_upstream_crash_dump", "ULSETT_a8", false);
        appendFlag(builder, "allow_upstream_metadata", "ULSETT_a9", false);
        appendFlag(builder, "allow_upstream_application_files", "ULSETT_a10", false);
        appendFlag(builder, "allow_upstream_data_files", "ULSETT_a16", false);
        appendFlag(builder, "allow_3rd_hash_lookup", "ULSETT_a17", false);
        appendFlag(builder, "allow_3rd_cloud_upload", "ULSETT_a18", false);

        // test_call=1 is always the last parameter, and only when requested.
        if (testCall)
        {
            builder.append('&');
            builder.append("test_call=1");
        }
    }

    /**
     * Sets up a flag to be appended
     */
    private void appendFlag(StringBuilder builder, String key, String settingsKey, boolean useQuestionMark) {
        // The caller decides whether this flag opens the query with '?' or continues it with '&'.
        if (useQuestionMark)
        {
            builder.append('?');
        }
        else
        {
            builder.append('&');
        }
        builder.append(key);
        if (settings.getBoolean(settingsKey))
        {
            builder.append("=1");
        }
        else
        {
            builder.append("=0");
        }
    }

    /**
     * Appends all entries of the given map to the URL as parameters.
     *
     * @param builder {@link StringBuilder} instance holding the URL with proper delimiters
     * @param params  {@link Map} with optional parameters
     */
    public static void appendParams(StringBuilder builder, Map<String, String> params, boolean useQuestionMark) {
        // Example: {a=1, b=2} with useQuestionMark true appends "?a=1&b=2". An empty map appends
        // nothing. Keys and values are appended verbatim, in the map's iteration order.
        for (Map.Entry<String, String> param : params.entrySet()) {
            String key = param.getKey();
            String value = param.getValue();
            String element = new StringBuilder().append(key).append('=').append(value).toString();
            if(useQuestionMark) {
                builder.append('?');
            } else {
                builder.append('&');
            }
            builder.append(element);
            // Only the first entry can open the query; every later one is joined with '&'.
            useQuestionMark = false;
        }
    }

    /**
     * Returns the parameters for given <code>client_name</code> and
     * <code>api</code> combination.
     */
    public abstract Map<String, String> getParams(String client, String api) throws UltralightAuthenticationException;

    /**
     * Returns the service url for given <code>client_name</code> and
     * <code>api</code> combination.
     */
    public abstract String getServiceUrl(String client, String api) throws UltralightAuthenticationException, UltralightAuthNetworkException;

    /**
     * Used to flush the locally stored token cache.
     */
    public abstract void clear();

    /**
     * Returns a map of extra headers for given <code>client_name</code>
     * and <code>api</code> combination.
     */
    public abstract Map<String, String> getHeaders(String client, String api) throws UltralightAuthenticationException;

    /**
     * Method cancels a transaction or retry timer attempting to fetch
     * along pieces of information from remote server.
     */
    public abstract void cancel();
}
