package app.core;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;


import java.util.EnumMap;

/**
 * Maps each Priority to a fixed int and back; the reverse table is built from the forward one, so
 * the two always agree.
 */
public final class PriorityMapping {

    private static EnumMap<Priority, Integer> priorityToValue = new EnumMap<>(Priority.class);

    static {
        priorityToValue.put(Priority.DEFAULT, 0);
        priorityToValue.put(Priority.VERY_LOW, 1);
        priorityToValue.put(Priority.HIGHEST, 2);
    }

    private static SparseArray<Priority> valueToPriority = new SparseArray<>();

    static {
        // Relies on the static block above having run first, because static initializers run in
        // source order.
        for (Priority priority : priorityToValue.keySet()) {
            valueToPriority.append(priorityToValue.get(priority), priority);
        }
    }

    /**
     * Any int without an entry throws IllegalArgumentException instead of returning null.
     */
    public static Priority fromValue(int priority) {
        Priority forValue = valueToPriority.get(priority);
        if (forValue == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + priority);
        }
        return forValue;
    }

    public static int toValue(Priority priority) {
        Integer priorityValue = priorityToValue.get(priority);
        if (priorityValue == null) {
            throw new IllegalStateException(
                    "PriorityMapping is missing known Priority value " + priority);
        }
        return priorityValue;
    }

}
