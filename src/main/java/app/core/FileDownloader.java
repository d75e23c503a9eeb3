package app.core;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Hashtable;

/**
 * Sends the MSP updater's requests (licence activation and update, key acceptance, promotion
 * messages) to the operator server and hands back the response stream; UpdateManager parses it.
 * The status code of the last exchange is kept in lastResponse.
 */
public final class FileDownloader {

    /** Request type of a licence request (activation, long-key activation or update). */
    public static final int TYPE_LICENSE = 1;
    /** Request type of a promotion message request. */
    public static final int TYPE_PROMOTION = 4;

    private final UpdateHttpClient client;
    public final Response lastResponse = new Response();

    public FileDownloader(Context context, MspConfig mspConfig) {
        this.client = new UpdateHttpClient(context, SettingsStore.getInstance(), mspConfig);
    }

    /**
     * Names the licence request for a code: none gives an update, a long key (28 characters) a
     * long-key activation, any other code an activation.
     */
    public static String read(String code, boolean longKey) {
        if (code == null || code.length() == 0) {
            return MessageType.mmtUpdate.name();
        }
        return longKey ? MessageType.mmtLongKeyActivate.name() : MessageType.mmtActivate.name();
    }

    /**
     * Sends a request. For a licence request write names the MessageType (see read(String,
     * boolean)) and key is the code to activate; for a promotion request write is the API version.
     * Returns null when the server does not answer 200 (the status is in lastResponse).
     */
    public final InputStream read(Request request) throws IOException {
        UpdateClient updateClient = this.client.updateClient;
        MessageType type;
        if (request.type == TYPE_PROMOTION) {
            // the promotion URL comes from the last licence response
            if (updateClient.responseValues == null) {
                return null;
            }
            type = MessageType.mmtPromotionMessage;
            updateClient.apiVersion = request.write;
        } else {
            type = MessageType.valueOf(request.write);
            updateClient.avsIdCode = request.key;
        }
        return exchange(updateClient.buildUrl(type), updateClient.buildParams(type), request.payload);
    }

    /**
     * Confirms the licence key of a response to the server: an activated key when a code was sent,
     * else an updated one. Returns null when the response carries no key.
     */
    public final InputStream send(boolean activated, Hashtable<String, String> values) throws IOException {
        UpdateClient updateClient = this.client.updateClient;
        updateClient.responseValues = values;
        if (values.get("avupdate_product_license_information_key") == null) {
            return null;
        }
        MessageType type = activated ? MessageType.mmtActivateKeyAccept : MessageType.mmtUpdateKeyAccept;
        return exchange(updateClient.buildUrl(type), updateClient.buildParams(type), null);
    }

    private InputStream exchange(String url, Hashtable<String, String> params, Hashtable<String, String> extra) throws IOException {
        if (extra != null) {
            params.putAll(UpdateClient.encodeParams(extra));
        }
        UpdateHttpClient http = this.client;
        InputStream stream = http.openStream(http.postConnector.connect(new URL(UpdateHttpClient.append(url, params))));
        this.lastResponse.statusCode = http.responseCode;
        return stream;
    }

    /** One request: its type, the type's argument (write), the code (key) and extra parameters. */
    public static final class Request {
        public final int type;
        public String write;
        public String key;
        public Hashtable<String, String> payload;

        public Request(int type) {
            this.type = type;
        }
    }

    /** The outcome of the last exchange. */
    public static final class Response {
        public int statusCode;
    }
}
