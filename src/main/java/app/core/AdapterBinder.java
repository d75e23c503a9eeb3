package app.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * Gets from Gson the adapter that writes a field's value: the adapter of the value's own class
 * when it is a subclass of the declared one, else the adapter of the declared class or type.
 */
public final class AdapterBinder {
    private AdapterBinder() {
    }

    public static TypeAdapter adapterFor(Gson gson, Class declared, Object value) {
        if (value != null && value.getClass() != declared && declared.isAssignableFrom(value.getClass())) {
            return gson.getAdapter(value.getClass());
        }
        return gson.getAdapter(declared);
    }

    public static TypeAdapter adapterForToken(Gson gson, TypeToken declared, Object value) {
        return gson.getAdapter(declared);
    }

    public static TypeAdapter adapterForClass(Gson gson, Class declared, Object value) {
        return adapterFor(gson, declared, value);
    }

    public static TypeAdapter bind(Gson gson, Class declared, Object value) {
        return adapterFor(gson, declared, value);
    }

    public static TypeAdapter getAdapter(Gson gson, Class declared, Object value) {
        return adapterFor(gson, declared, value);
    }

    public static TypeAdapter write(Gson gson, Class declared, Object value) {
        return adapterFor(gson, declared, value);
    }

    public static TypeAdapter bindCollection(Gson gson, TypeToken declared, Object value) {
        return adapterForToken(gson, declared, value);
    }

    public static TypeAdapter writeMap(Gson gson, TypeToken declared, Object value) {
        return adapterForToken(gson, declared, value);
    }
}
