package app.core;

import java.io.IOException;

import com.google.gson.stream.JsonReader;

/**
 * Maps the next field name of a JsonReader to the generator's field code (-1 when unknown).
 * The code table (StringCodeTable) implements write; the adapters call it under the other names.
 */
public interface CodeResolver extends JsonTypeResolver {
    int write(JsonReader reader) throws IOException;

    default int resolve(JsonReader reader) throws IOException {
        return write(reader);
    }

    default int readId(JsonReader reader) throws IOException {
        return write(reader);
    }

    default int readName(JsonReader reader) throws IOException {
        return write(reader);
    }

    @Override
    default int nextNameIndex(JsonReader reader) throws IOException {
        return write(reader);
    }
}
