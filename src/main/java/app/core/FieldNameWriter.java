package app.core;

import java.io.IOException;

import com.google.gson.stream.JsonWriter;

/**
 * Writes the JSON field name that the generator's code stands for.
 */
public interface FieldNameWriter {
    void writeName(JsonWriter writer, int code) throws IOException;
}
