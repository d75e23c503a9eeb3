/*
 * Subclassing TypeToken fixes the generic type HashMap<String, String> for lookups.
 */
package app.core;

import java.util.HashMap;
import com.google.gson.reflect.TypeToken;

public final class HeadersTypeToken extends TypeToken<HashMap<String, String>>
{
}
