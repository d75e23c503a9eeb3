package app.core;

import java.util.Map;

import app.core.dwx;
import com.google.gson.reflect.TypeToken;

final class StringMapTypeToken extends TypeToken<Map<Integer, String>> {
}
