/*
 * Holds the fixed table of update keys, mapping each int id to a KeyEntry with the key's stored
 * name and its default string value. The ids are sparse, so callers walk the table by index with
 * keyAt up to KeyCount.count. They then look up the name with getKey or the default with getValue,
 * and getKeyMap gives the reverse lookup from name to id. All lookups read the single static
 * SparseArray built when the class loads.
 */
package app.core;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

/**
 * Update key ids with their key names and default values.
 */
public final class UpdateKeys {

    /**
     * Ids are not positions: 3, 4, 7, 8 and others have no entry, so use keyAt to go from an index
     * to an id.
     */
    private static final int AVUPDATE_PRODUCT_LICENSE_INFORMATION_SERVICESTATE = 0;

    private static final int AVUPDATE_PRODUCT_LICENSE_INFORMATION_SERVICEWARNINGNOTIFICATION = 1;

    private static final int AVUPDATE_PRODUCT_LICENSE_INFORMATION_SERVICECRITICALWARNINGNOTIFICATION = 2;

    private static final int AVUPDATE_PRODUCT_LICENSE_INFORMATION_TICKETNUMBER = 5;

    private static final int AVUPDATE_PRODUCT_LICENSE_INFORMATION_PURCHASEURL = 6;

    private static final int AVUPDATE_PRODUCT_SOFTWARE_VERSION = 9;

    private static final int AVUPDATE_PRODUCT_SOFTWARE_SIZE = 10;

    /**
     * count lives in its own nested class so it is computed only when first read, by which time
     * ENTRIES is built; as a field of UpdateKeys declared above ENTRIES, getEntries would return
     * null and size would throw. It is 25, one per put below.
     */
    public static final class KeyCount {

        /**
         * Number of known update keys.
         */
        public static final int count = getEntries().size();

    }

    private static final int AVUPDATE_PRODUCT_LICENSE_INFORMATION_SMSACT = 11;

    private static final int AVUPDATE_PRODUCT_LICENSE_INFORMATION_ACTNBR = 12;

    private static final int AVUPDATE_PRODUCT_LICENSE_INFORMATION_KEY = 13;

    private static final int AVUPDATE_PRODUCT_LICENSE_INFORMATION_ACCEPTANCE = 18;

    private static final int  AVUPDATE_PRODUCT_SUBSCRIPTIONEXPIRES = 19;

    private static final int AVUPDATE_PRODUCT_SOFTWARE_FORCED = 21;

    private static final int AVUPDATE_SERVICES_PROMOTIONMESSAGING_VERSION = 22;

    private static final int AVUPDATE_SERVICES_ANTI_THEFT_RESPONSE_KEYWORD = 24;

    private static final int AVUPDATE_PRODUCT_LICENSE_INFORMATION_SERVICENBR = 25;

    private static final int AVUPDATE_SERVICES_ANTI_THEFT_RESPONSE_RESPONSE_URL = 26;

    private static final int AVUPDATE_SYS_REMOTE_SETTINGS_DOWNLOAD_URL = 27;

    private static final int AVUPDATE_SYS_REMOTE_SETTINGS_RESPONSE_URL = 28;

    private static final int AVUPDATE_SYS_REMOTE_SETTINGS_FILE_VERSION = 29;

    private static final int AVUPDATE_SERVICES_GC_MESSAGING_GCM_REGISTER_URL = 30;

    private static final int AVUPDATE_SERVICES_GC_MESSAGING_GCM_SENDER_ID = 31;

    private static final int AVUPDATE_SERVICES_GC_MESSAGING_GCM_KEY_REGISTERED = 33;

    /**
     * Declared out of order with 33 above, which changes nothing: SparseArray keeps ids sorted, so
     * keyAt yields 32 before 33.
     */
    private static final int AVUPDATE_SERVICES_ANTI_THEFT_RESPONSE_RESETURL = 32;

    private static final int AVUPDATE_SERVICES_SAFE_SETTINGS_EXTRA_CONFIG = 35;

    /**
     * Filled in an instance initializer of an anonymous SparseArray subclass, which runs once
     * while the static field is set; each put uses a distinct id, so no entry overwrites another.
     */
    private static final SparseArray<KeyEntry> ENTRIES = new SparseArray<KeyEntry>() {{

        put(AVUPDATE_PRODUCT_LICENSE_INFORMATION_SERVICESTATE,
                new KeyEntry("avupdate_product_license_information_servicestate", "5"));

        put(AVUPDATE_PRODUCT_LICENSE_INFORMATION_SERVICEWARNINGNOTIFICATION,
                new KeyEntry("avupdate_product_license_information_servicewarningnotification", "6"));

        put(AVUPDATE_PRODUCT_LICENSE_INFORMATION_SERVICECRITICALWARNINGNOTIFICATION,
                new KeyEntry("avupdate_product_license_information_servicecriticalwarningnotification", "3"));

        put(AVUPDATE_PRODUCT_LICENSE_INFORMATION_TICKETNUMBER,
                new KeyEntry("avupdate_product_license_information_ticketnumber", ""));

        put(AVUPDATE_PRODUCT_LICENSE_INFORMATION_PURCHASEURL,
                new KeyEntry("avupdate_product_license_information_purchaseurl", ""));

        put(AVUPDATE_PRODUCT_SOFTWARE_VERSION,
                new KeyEntry("avupdate_product_software_version", ""));

        put(AVUPDATE_PRODUCT_SOFTWARE_SIZE,
                new KeyEntry("avupdate_product_software_size", "0"));

        put(AVUPDATE_PRODUCT_LICENSE_INFORMATION_SMSACT,
                new KeyEntry("avupdate_product_license_information_smsact", ""));

        put(AVUPDATE_PRODUCT_LICENSE_INFORMATION_ACTNBR,
                new KeyEntry("avupdate_product_license_information_actnbr", ""));

        put(AVUPDATE_PRODUCT_LICENSE_INFORMATION_KEY,
                new KeyEntry("avupdate_product_license_information_key", ""));

        put(AVUPDATE_PRODUCT_LICENSE_INFORMATION_ACCEPTANCE,
                new KeyEntry("avupdate_product_license_information_acceptance", ""));

        put(AVUPDATE_PRODUCT_SUBSCRIPTIONEXPIRES,
                new KeyEntry("avupdate_product_subscriptionexpires", ""));

        put(AVUPDATE_PRODUCT_SOFTWARE_FORCED,
                new KeyEntry("avupdate_product_software_forced", "0"));

        put(AVUPDATE_SERVICES_PROMOTIONMESSAGING_VERSION,
                new KeyEntry("avupdate_services_promotionmessaging_version", ""));

        // The stored name spells anti-theft with a hyphen, unlike the constant, and lookups by
        // name must match it exactly.
        put(AVUPDATE_SERVICES_ANTI_THEFT_RESPONSE_KEYWORD,
                new KeyEntry("avupdate_services_anti-theft_response_keyword", ""));

        put(AVUPDATE_PRODUCT_LICENSE_INFORMATION_SERVICENBR,
                new KeyEntry("avupdate_product_license_information_servicenbr", ""));

        put(AVUPDATE_SERVICES_ANTI_THEFT_RESPONSE_RESPONSE_URL,
                new KeyEntry("avupdate_services_anti-theft_response_responseurl", ""));

        // The constant says SYS but the stored name begins with avupdate_services_; getKeyMap and
        // name lookups go by the string.
        put(AVUPDATE_SYS_REMOTE_SETTINGS_DOWNLOAD_URL, new KeyEntry("avupdate_services_remote_settings_download_url", ""));

        put(AVUPDATE_SYS_REMOTE_SETTINGS_RESPONSE_URL, new KeyEntry("avupdate_services_remote_settings_response_url", ""));

        put(AVUPDATE_SYS_REMOTE_SETTINGS_FILE_VERSION, new KeyEntry("avupdate_services_remote_settings_file_version", ""));

        put(AVUPDATE_SERVICES_GC_MESSAGING_GCM_REGISTER_URL,
                new KeyEntry("avupdate_services_gc_messaging_gcm_register_url", ""));

        put(AVUPDATE_SERVICES_GC_MESSAGING_GCM_SENDER_ID, new KeyEntry("avupdate_services_gc_messaging_gcm_sender_id", ""));

        put(AVUPDATE_SERVICES_GC_MESSAGING_GCM_KEY_REGISTERED, new KeyEntry("avupdate_services_gc_messaging_gcm_key_registered", "1"));

        put(AVUPDATE_SERVICES_ANTI_THEFT_RESPONSE_RESETURL,
                new KeyEntry("avupdate_services_anti-theft_response_reseturl", ""));

        put(AVUPDATE_SERVICES_SAFE_SETTINGS_EXTRA_CONFIG,
                new KeyEntry("avupdate_services_safe_settings_extra_config", ""));
    }};

    /**
     * Returns the shared table itself, so a caller that puts or removes entries changes what every
     * other method sees.
     */
    static SparseArray getEntries() {
        return ENTRIES;
    }

    /**
     * Returns the update key id at the given index.
     *
     * @param index index into the key table.
     * @return the update key id at the given index.
     */
    public static int keyAt(int index) {
        // SparseArray orders ids ascending, so index 0 gives 0, index 3 gives 5 and index 24 gives
        // 35; valid indices run from 0 to KeyCount.count minus 1.
        return ENTRIES.keyAt(index);
    }

    /**
     * Returns the update key name for the given key id.
     *
     * @param key the update key id.
     *
     * @return the assigned update key name.
     */
    public static String getKey(int key) {
        // An id with no entry makes get return null, so reading name throws a
        // NullPointerException; check the id against the table first.
        return ENTRIES.get(key).name;
    }


    /**
     * Returns a {@link Map} of update key names to their key ids.
     */
    public static Map<String, Integer> getKeyMap() {
        final Map<String, Integer> keys = new HashMap<>();
        // Walks the table in ascending id order; each name appears once, so the map holds count
        // entries and no id is lost to a duplicate name.
        for (int i = 0; i < ENTRIES.size(); i++) {
            final int key = keyAt(i);
            keys.put(ENTRIES.get(key).name, key);
        }
        return keys;
    }

    /**
     * Returns the default value for the identified {@code key}.
     *
     * @param key the update key id.
     *
     * @return the default value of the identified update key.
     */
    public static String getValue(int key) {
        // As in getKey, an unknown id throws rather than yielding a default.
        return ENTRIES.get(key).defaultValue;
    }

    /**
     * Immutable pair of a key's stored name and its default; defaults are strings even where they
     * hold digits.
     */
    static final class KeyEntry {
        final String name;
        final String defaultValue;

        public KeyEntry(String name, String defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }

}
