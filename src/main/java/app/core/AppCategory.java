/*
 * Enumerates app categories, each with a fixed integer code, and maps a code back to its category
 * through a SparseArray that is filled once when the class loads.
 */
package app.core;

import android.util.SparseArray;
import java.util.HashMap;

/**
 * App categories
 */
public enum AppCategory {

    /**
     * Unknown
     */
    Unknown(0x0),

    /**
     * Gaming apps
     */
    Games(0x1),

    /**
     * Productivity or other tool
     */
    Tools(0x2),

    /**
     * Adult only
     */
    Adult(0x3);

    private static final SparseArray<AppCategory> byValue = new SparseArray<>();

    static {
        new HashMap<String, AppCategory>() {{
            put("Unknown", Unknown);
            put("Games", Games);
            put("Tools", Tools);
            put("Adult", Adult);
        }};
        for (AppCategory item : AppCategory.values()) {
            byValue.put(item.value, item);
        }
    }

    public final int value;

    AppCategory(int value) {
        this.value = value;
    }

    /**
     * Looks up the code in byValue, and any code with no matching constant falls back to Unknown.
     * For example, fromValue(2) gives Tools, while fromValue(9) or fromValue(-1) gives Unknown.
     */
    public static AppCategory fromValue(int value) {
        AppCategory category = byValue.get(value);
        return category == null ? Unknown : category;
    }
}
