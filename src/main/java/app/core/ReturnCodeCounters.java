package app.core;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Return codes of the cloud scanner's replies (TelemetryReport "return_codes"). -1 is skipped,
 * 500 to 599 other than 503 go to code5xx, any other unlisted code to codeUnknown.
 */
public final class ReturnCodeCounters {

    public long code100;
    public long code200;
    public long code202;
    public long code204;
    public long code399;
    public long code400;
    public long code401;
    public long code408;
    public long code413;
    public long code429;
    public long code503;
    public long code5xx;
    public long codeUnknown;

    public void record(int code) {
        switch (code) {
            case -1:
                break;
            case 100:
                ++code100;
                break;
            case 200:
                ++code200;
                break;
            case 202:
                ++code202;
                break;
            case 204:
                ++code204;
                break;
            case 399:
                ++code399;
                break;
            case 400:
                ++code400;
                break;
            case 401:
                ++code401;
                break;
            case 408:
                ++code408;
                break;
            case 413:
                ++code413;
                break;
            case 429:
                ++code429;
                break;
            case 503:
                ++code503;
                break;
            default:
                if (code >= 500 && code <= 599) {
                    ++code5xx;
                } else {
                    ++codeUnknown;
                }
                break;
        }
    }

    public void record(List<Integer> codes) {
        for (Integer code : codes) {
            record((int) code);
        }
    }

    public void merge(ReturnCodeCounters other) {
        code100 += other.code100;
        code200 += other.code200;
        code202 += other.code202;
        code204 += other.code204;
        code399 += other.code399;
        code400 += other.code400;
        code401 += other.code401;
        code408 += other.code408;
        code413 += other.code413;
        code429 += other.code429;
        code503 += other.code503;
        code5xx += other.code5xx;
        codeUnknown += other.codeUnknown;
    }

    /** Reads the keys toJson() writes. */
    public void load(JSONObject json) throws JSONException {
        code100 = json.getLong("100");
        code200 = json.getLong("200");
        code202 = json.getLong("202");
        code204 = json.getLong("204");
        code399 = json.getLong("399");
        code400 = json.getLong("400");
        code401 = json.getLong("401");
        code408 = json.getLong("408");
        code413 = json.getLong("413");
        code429 = json.getLong("429");
        code503 = json.getLong("503");
        code5xx = json.getLong("5xx");
        codeUnknown = json.getLong("unknown");
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("100", code100);
        json.put("200", code200);
        json.put("202", code202);
        json.put("204", code204);
        json.put("399", code399);
        json.put("400", code400);
        json.put("401", code401);
        json.put("408", code408);
        json.put("413", code413);
        json.put("429", code429);
        json.put("503", code503);
        json.put("5xx", code5xx);
        json.put("unknown", codeUnknown);
        return json;
    }
}
