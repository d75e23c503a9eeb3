/*
 * The subclass lets Gson see the full HashMap<String, String> type at runtime.
 */
package app.core;

import java.util.HashMap;
import com.google.gson.reflect.TypeToken;

public final class ParamsTypeToken extends TypeToken<HashMap<String, String>>
{
}
