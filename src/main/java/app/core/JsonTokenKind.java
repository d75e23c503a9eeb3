package app.core;

import com.google.gson.stream.JsonToken;

/**
 * Gson's JsonToken constants under the name the generated adapters use.
 */
public final class JsonTokenKind {
    public static final JsonToken NULL = JsonToken.NULL;
    public static final JsonToken BOOLEAN = JsonToken.BOOLEAN;

    private JsonTokenKind() {
    }
}
