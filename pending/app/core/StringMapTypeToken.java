package app.core;

import java.util.Map;

import app.core.dwx;

final class StringMapTypeToken extends dwx<Map<Integer, String>> {
}
