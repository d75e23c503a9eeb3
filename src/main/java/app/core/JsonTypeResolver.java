package app.core;

import java.io.IOException;

import com.google.gson.stream.JsonReader;

/**
 * Reads the next field name and returns the generator's code for it, or -1 for an unknown name.
 */
public interface JsonTypeResolver {
    int nextNameIndex(JsonReader reader) throws IOException;
}
