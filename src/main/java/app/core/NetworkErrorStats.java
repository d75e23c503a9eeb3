/*
 * Tallies failure counts across scan results. addResult raises one counter per recognised outcome
 * and one shared counter per failing status code. add merges another tally field by field, and
 * toJson exports every counter. The static parse helper turns a Gson reader into a JSON element
 * and does not touch the counters.
 */
package app.core;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.gson.JsonElement;
import com.google.gson.stream.JsonReader;
import com.google.gson.JsonNull;

/**
 * Holds counts of the various IcapClient.Outcome enum values. Items are also added to this collection
 * for any LocalScanResult status codes that reflect failure conditions (i.e., 400 and above, except
 * 413 and 429).
 */
public final class NetworkErrorStats {

    public long cancelled;
    public long cant_connect;
    public long server_not_trusted;
    public long no_content;
    public long unexpected_100;
    public long unexpected_close;
    public long malformed_reply;
    public long read_timeout;

    public long scan_returned_error;

    /**
     * Reads one JSON value from the reader. An input with no tokens returns JsonNull rather than
     * failing, while reader errors and number-parse errors are rethrown as Gson's unchecked
     * exceptions.
     */
    public static JsonElement parse(JsonReader jsonReader) {
        // An empty document yields the null element; running out of input after that is a syntax error.
        boolean isEmpty = true;
        try {
            jsonReader.peek();
            // Cleared only after peek finds a token, so an EOF from the read below means a
            // truncated value rather than an empty input.
            isEmpty = false;
            return com.google.gson.internal.bind.TypeAdapters.JSON_ELEMENT.read(jsonReader);
        } catch (EOFException e) {
            if (!isEmpty) {
                throw new JsonSyntaxException(e);
            }
            return JsonNull.INSTANCE;
        } catch (MalformedJsonException e2) {
            throw new JsonSyntaxException(e2);
        } catch (IOException e3) {
            throw new JsonIOException(e3);
        } catch (NumberFormatException e4) {
            throw new JsonSyntaxException(e4);
        }
    }

    /**
     * Picks the counter by ordinal position. Ordinals 1 through 8 each raise one counter, in
     * declaration order, while ordinal 0 and anything above 8 are ignored. Reordering the enum
     * would change which counter moves.
     */
    private void count(IcapClient.Outcome o) {
        switch (o.ordinal()) {
            case 1:
                this.cancelled++;
                break;
            case 2:
                this.cant_connect++;
                break;
            case 3:
                this.server_not_trusted++;
                break;
            case 4:
                this.no_content++;
                break;
            case 5:
                this.unexpected_100++;
                break;
            case 6:
                this.unexpected_close++;
                break;
            case 7:
                this.malformed_reply++;
                break;
            case 8:
                this.read_timeout++;
                break;
            default:
                break;
        }
    }

    /**
     * Sums every counter, including scan_returned_error, into this tally and leaves other
     * unchanged.
     */
    public void add(NetworkErrorStats other) {
        this.cancelled += other.cancelled;
        this.cant_connect += other.cant_connect;
        this.server_not_trusted += other.server_not_trusted;
        this.no_content += other.no_content;
        this.unexpected_100 += other.unexpected_100;
        this.unexpected_close += other.unexpected_close;
        this.malformed_reply += other.malformed_reply;
        this.read_timeout += other.read_timeout;
        this.scan_returned_error += other.scan_returned_error;
    }

    /**
     * Outcomes and status codes are counted separately, so one result can raise several counters
     * at once.
     */
    public void addResult(LocalScanResult localScanResult) {
        for (IcapClient.Outcome outcome : localScanResult.outcomes) {
            count(outcome);
        }
        for (Integer code : localScanResult.statusCodes) {
            int codeValue = code.intValue();
            // Codes of 400 and above count, except 413 and 429. For example, 404 and 500 count,
            // while 399, 413 and 429 do not.
            if (codeValue > 399 && codeValue != 429 && codeValue != 413) {
                this.scan_returned_error++;
            }
        }
    }

    /**
     * Each key matches its field name, so the JSON mirrors the nine counters one to one.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("cancelled", this.cancelled);
        object.put("cant_connect", this.cant_connect);
        object.put("server_not_trusted", this.server_not_trusted);
        object.put("no_content", this.no_content);
        object.put("unexpected_100", this.unexpected_100);
        object.put("unexpected_close", this.unexpected_close);
        object.put("malformed_reply", this.malformed_reply);
        object.put("read_timeout", this.read_timeout);
        object.put("scan_returned_error", this.scan_returned_error);
        return object;
    }
}
