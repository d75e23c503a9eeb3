package app.core;

import java.io.IOException;

import com.google.gson.stream.JsonWriter;

/**
 * Writes the field name for one of the generator's codes. The name table (StringTable) implements
 * write; the adapters call it under the other names.
 */
public interface Callback extends FieldNameWriter {
    void write(JsonWriter writer, int code) throws IOException;

    @Override
    default void writeName(JsonWriter writer, int code) throws IOException {
        write(writer, code);
    }

    default void writeCode(JsonWriter writer, int code) throws IOException {
        write(writer, code);
    }

    default void writeId(JsonWriter writer, int code) throws IOException {
        write(writer, code);
    }

    default void writeFieldName(JsonWriter writer, int code) throws IOException {
        write(writer, code);
    }
}
