/*
 * Keeps the app's settings in a private SharedPreferences file behind a single shared instance. A
 * fixed map of defaults decides which keys exist and which typed getter and setter each key
 * accepts. String settings are stored encrypted by an AesStringCipher built from the device's
 * ANDROID_ID and the package name, and are decrypted on read. On construction, plaintext strings
 * are encrypted once and a marker key records this; if any stored string then fails to decrypt,
 * every string key is wiped so that reads fall back to defaults. Setters write only when the value
 * changes and notify that key's listeners after a successful commit.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.telteno.ufo.SettingException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UltralightSettings {
	public interface SettingListener {
		public void onSettingChanged(String key, Object value);
	}

	/**
	 * Created by the first getInstance call; later calls return this instance and ignore the
	 * context they are given.
	 */
	private static UltralightSettings instance = null;

	public final SharedPreferences prefs;
	public final Map<String, Object> defaults;

	private final Map<String, List<SettingListener>> listeners;
	private AesStringCipher cipher = null;

	// Keys of the string settings; their values are stored encrypted.
	private final static String LEGACY_KEYS[] = { "ULSETT_z13", "ULSETT_z14",
			"ULSETT_z16", "ULSETT_z18", "ULSETT_z19", "ULSETT_z23",
			"ULSETT_z26", "ULSETT_z28", "ULSETT_z36", "ULSETT_z37",
			"ULSETT_z39", };

	private UltralightSettings(final Context context) {
		prefs = context.getSharedPreferences("UltralightPrefs",
				Context.MODE_PRIVATE);

		final String android_id = Settings.Secure.getString(context
				.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
		// The cipher must exist before the migration and readability steps at the end of this
		// constructor, since both of them use it.
		this.cipher = new AesStringCipher(android_id, context.getPackageName());

		// Default values; their types decide which getter accepts a key.
		Map<String, Object> defs = new HashMap<String, Object>();

		defs.put("ULSETT_a1", false);
		defs.put("ULSETT_a2", false);
		defs.put("ULSETT_a3", true);
		defs.put("ULSETT_a4", false);
		defs.put("ULSETT_a10", true);
		defs.put("ULSETT_a8", false);
		defs.put("ULSETT_a7", true);
		defs.put("ULSETT_a9", true);
		defs.put("ULSETT_a5", true);
		defs.put("ULSETT_a6", true);
		defs.put("ULSETT_a11", false);
		defs.put("ULSETT_a12", false);
		defs.put("ULSETT_a13", false);
		defs.put("ULSETT_a14", true);
		defs.put("ULSETT_a15", false);
		defs.put("ULSETT_a16", false);
		defs.put("ULSETT_a17", true);
		defs.put("ULSETT_a18", true);
		defs.put("ULSETT_a19", false);

		defs.put("ULSETT_z1", true);
		defs.put("ULSETT_z2", true);
		defs.put("ULSETT_z13", "");
		defs.put("ULSETT_z14", "");
		defs.put("ULSETT_z16", "");
		defs.put("ULSETT_z17", 0L);
		defs.put("ULSETT_z20", 0L);
		defs.put("ULSETT_z18", "{ }");
		defs.put("ULSETT_z19", "");
		defs.put("ULSETT_z21", true);
		defs.put("ULSETT_z22", 0L);
		defs.put("ULSETT_z23", "{ }");
		defs.put("ULSETT_z26", "");
		defs.put("ULSETT_z27", 0L);
		defs.put("ULSETT_z28", "");
		defs.put("ULSETT_z29", 0L);
		defs.put("ULSETT_z30", 0L);
		defs.put("ULSETT_z31", 0L);
		defs.put("ULSETT_z32", 5L);
		defs.put("ULSETT_z33", false);
		defs.put("ULSETT_z36", "");
		defs.put("ULSETT_z37", "");
		// z38 is the only Integer default, so getInt is the only getter that accepts it.
		defs.put("ULSETT_z38", 0);
		defs.put("ULSETT_z39", "");
		defs.put("ULSETT_z40", false);

		this.defaults = defs;

		this.listeners = new HashMap<String, List<SettingListener>>();

		// The marker ULSETT_z24 is not in defaults, so no public getter or setter reaches it. Any
		// stored value other than 2, including absence (read as -1), triggers migration.
		if (this.prefs.getLong("ULSETT_z24", -1) != 2) {
			migrateLegacy();
		}
		// This runs after migration so that plaintext has already been encrypted before the
		// decrypt test. If any single key fails, clearLegacyKeys removes all eleven.
		if (!checkPrefsReadable()) {
			clearLegacyKeys();
		}
	}

	private void migrateLegacy() {
		for (int i = 0; i < LEGACY_KEYS.length; i++) {
			if (this.prefs.contains(LEGACY_KEYS[i])) {
				// The cast holds because every key in LEGACY_KEYS has a String default. A key
				// added there without one would throw ClassCastException here.
				final String value = this.prefs.getString(LEGACY_KEYS[i],
						(String) defaults.get(LEGACY_KEYS[i]));
				if (value != null) {
					final SharedPreferences.Editor pref_edit = prefs.edit();
					// Treats the stored text as plaintext and encrypts it. The marker written
					// after the loop stops later starts from encrypting the already-encrypted text
					// a second time.
					pref_edit.putString(LEGACY_KEYS[i], cipher
							.encrypt(value));
					pref_edit.commit();
				}
			}
		}
		final SharedPreferences.Editor pref_edit = prefs.edit();
		pref_edit.putLong("ULSETT_z24", 2);
		pref_edit.commit();
	}

	private boolean checkPrefsReadable() {
		for (int i = 0; i < LEGACY_KEYS.length; i++) {
			try {
				// readStringSetting catches only ClassCastException, so an exception from decrypt
				// reaches this catch and marks the store unreadable.
				readStringSetting(LEGACY_KEYS[i], "");
			} catch (final Exception ex) {
				ex.getMessage();
				return false;
			}
		}

		return true;
	}

	private void clearLegacyKeys() {
		final SharedPreferences.Editor pref_edit = prefs.edit();
		// With every string key removed, getString returns the defaults, for example "{ }" for z18
		// and z23.
		for (int i = 0; i < LEGACY_KEYS.length; i++) {
			pref_edit.remove(LEGACY_KEYS[i]);
		}
		pref_edit.commit();
	}

	/** The scanner's context (set by ScannerController's constructor, as its own appContext). */
	static Context appContext;

	/**
	 * Uses the static appContext, which must be set before this becomes the first call, because
	 * the constructor calls methods on the context.
	 */
	public static synchronized UltralightSettings getInstance() {
		return getInstance(appContext);
	}

	public static synchronized UltralightSettings getInstance(final Context context) {
		if (instance == null) {
			instance = new UltralightSettings(context);
		}
		return instance;
	}

	/**
	 * Callers reach the shared instance as from(context) before the scanner has started and as
	 * get() once it runs.
	 */
	public static UltralightSettings from(final Context context) {
		return getInstance(context);
	}

	public static UltralightSettings get() {
		return getInstance();
	}

	public final boolean putLong(final String setting, final long value) {
		return setLong(setting, value);
	}

	public final boolean putString(final String setting, final String value) {
		return setString(setting, value);
	}

	public final boolean putBoolean(final String setting, final boolean value) {
		return setBoolean(setting, value);
	}

	/**
	 * Same as getBoolean, so a key whose default isn't a Boolean throws SettingException rather
	 * than returning false.
	 */
	public final boolean isEnabled(final String setting) {
		return getBoolean(setting);
	}

	public final void registerListener(final String key, final SettingListener listener) {
		addListener(key, listener);
	}

	/**
	 * Reads current setting of <tt>setting</tt> and if this doesn't match
	 * <tt>value</tt> a setting is done.
	 */
	public final boolean setLong(final String setting, final long value) {
		// An unknown key gives false. A known key with a non-Long default makes getLong below
		// throw SettingException instead.
		if (!defaults.containsKey(setting)) {
			return false;
		}
		boolean res = true;
		SharedPreferences.Editor pref_edit = null;
		final long curr = this.getLong(setting);
		// An unchanged value skips the commit and the notification and still returns true. For a
		// known key, false means the commit failed.
		if (curr != value) {
			pref_edit = prefs.edit();
			pref_edit.putLong(setting, value);
			res = pref_edit.commit();
			if (res) {
				this.notifyListeners(setting, Long.valueOf(value));
			}
		}
		return res;
	}

	/**
	 * Reads current setting of <tt>setting</tt> and if this doesn't match
	 * <tt>value</tt> a setting is done.
	 */
	public final boolean setString(final String setting, final String value) {
		if (!defaults.containsKey(setting)) {
			return false;
		}

		boolean res = true;
		SharedPreferences.Editor pref_edit = null;
		// The check compares ciphertext with the stored text, so a change counts only when the
		// encrypted forms differ. Listeners are given the plaintext value.
		final String encrypted = cipher.encrypt(value);

		final String curr = this.prefs.getString(setting, null);
		if (!encrypted.equals(curr)) {
			pref_edit = prefs.edit();
			pref_edit.putString(setting, encrypted);
			res = pref_edit.commit();
			if (res) {
				this.notifyListeners(setting, value);
			}
		}
		return res;
	}

	/**
	 * Reads current setting of <tt>setting</tt> and if this doesn't match
	 * <tt>value</tt> a setting is done.
	 */
	public final boolean setBoolean(final String setting, final boolean value) {
		if (setting == null || !defaults.containsKey(setting)) {
			return false;
		}
		boolean res = true;
		SharedPreferences.Editor pref_edit = null;
		final boolean curr = this.getBoolean(setting);
		if (curr != value) {
			pref_edit = prefs.edit();
			pref_edit.putBoolean(setting, value);
			res = pref_edit.commit();
			if (res) {
				this.notifyListeners(setting, Boolean.valueOf(value));
			}
		}
		return res;
	}

	/**
	 * Returns the setting for which <tt>setting</tt> is named if key or
	 * datatype isn't known a SettingException will be thrown.
	 */
	public final String getString(final String setting) {
		if (!defaults.containsKey(setting)
				|| !(defaults.get(setting) instanceof String)) {
			throw new SettingException("Unknown setting " + setting);
		}

		return readStringSetting(setting, (String) defaults.get(setting));
	}

	private String readStringSetting(final String setting, final String def) {
		String res = def;
		try {
			if (this.prefs.contains(setting)) {
				final String tmp = this.prefs.getString(setting, def);
				// This is a reference comparison: decryption is skipped only when getString hands
				// back the default object itself.
				if (tmp != def) {
					res = this.cipher.decrypt(tmp);
				}
			}
		} catch (final ClassCastException cce) {
			res = def;
		}
		return res;
	}

	/**
	 * Returns the setting for which <tt>setting</tt> is named if key or
	 * datatype isn't known a SettingException will be thrown.
	 */
	public final boolean getBoolean(final String setting) {
		if (!defaults.containsKey(setting)
				|| !(defaults.get(setting) instanceof Boolean)) {
			throw new SettingException("Unknown setting " + setting);
		}

		return readBooleanSetting(setting,
				((Boolean) defaults.get(setting)).booleanValue());
	}

	/**
	 * Returns the setting for which <tt>setting</tt> is named if key or
	 * datatype isn't known a SettingException will be thrown.
	 */
	public final long getLong(final String setting) {
		if (!defaults.containsKey(setting)
				|| !(defaults.get(setting) instanceof Long)) {
			throw new SettingException("Unknown setting " + setting);
		}

		return readLongSetting(setting,
				((Long) defaults.get(setting)).longValue());
	}

	/**
	 * Returns the setting for which <tt>setting</tt> is named if key or
	 * datatype isn't known a SettingException will be thrown.
	 */
	public final int getInt(final String setting) {
		if (!defaults.containsKey(setting)
				|| !(defaults.get(setting) instanceof Integer)) {
			throw new SettingException("Unknown setting " + setting);
		}

		return readIntSetting(setting,
				((Integer) defaults.get(setting)).intValue());

	}

	private int readIntSetting(final String setting, final int def) {
		int res = def;
		try {
			res = this.prefs.getInt(setting, def);
		} catch (final ClassCastException cce) {
			res = def;
		}
		return res;
	}

	private long readLongSetting(final String setting, final long def) {
		long res = def;
		try {
			res = this.prefs.getLong(setting, def);
		} catch (final ClassCastException cce) {
			res = def;
		}
		return res;
	}

	private boolean readBooleanSetting(final String setting, final boolean def) {
		boolean res = def;
		try {
			res = this.prefs.getBoolean(setting, def);
		} catch (final ClassCastException cce) {
			res = def;
		}
		return res;
	}

	public final void addListener(final String key, final SettingListener listener) {
		// Synchronized on this instance. There is no duplicate check, so a listener added twice is
		// called twice for each change.
		synchronized (this) {
			if (this.listeners.containsKey(key)) {
				this.listeners.get(key).add(listener);
			}
			else {
				final List<SettingListener> list = new ArrayList<SettingListener>();
				list.add(listener);
				this.listeners.put(key, list);
			}
		}
	}

	/**
	 * The setters call this on their own thread after a successful commit. Listeners run in
	 * registration order and receive the new value boxed as a Long or Boolean, or as the plaintext
	 * String.
	 */
	public final void notifyListeners(final String key, final Object value) {
		if (this.listeners.containsKey(key)) {
			for (final SettingListener l : this.listeners.get(key)) {
				l.onSettingChanged(key, value);
			}
		}
	}
}
