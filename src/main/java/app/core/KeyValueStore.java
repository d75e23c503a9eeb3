package app.core;

/**
 * A utility for storing and retrieving String values by a String value key
 */
@SuppressWarnings("unused")
public interface KeyValueStore {

	/**
	 * Retrieve stored value for given key
	 *
	 * @param key          Key
	 * @param defaultValue Value to return in case there is no value associated with the key
	 * @return Stored or default value
	 */
	default String get(final String key, final String defaultValue) {
		return getString(key, defaultValue);
	}

	/**
	 * Store key-value pair
	 *
	 * @param key   Key
	 * @param value Value
	 */
	default void put(final String key, final String value) {
		putString(key, value);
	}

	/**
	 * Retrieve stored value for given key (what implementations provide)
	 *
	 * @param key          Key
	 * @param defaultValue Value to return in case there is no value associated with the key
	 * @return Stored or default value
	 */
	String getString(final String key, final String defaultValue);

	/**
	 * Store key-value pair (what implementations provide)
	 *
	 * @param key   Key
	 * @param value Value
	 */
	void putString(final String key, final String value);
}
