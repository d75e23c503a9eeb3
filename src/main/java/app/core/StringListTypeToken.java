package app.core;

import java.util.ArrayList;
import com.google.gson.reflect.TypeToken;

/**
 * The subclass keeps the ArrayList<String> type parameter available to Gson at runtime.
 */
public final class StringListTypeToken extends TypeToken<ArrayList<String>>
{
}
