/*
 * Holds an immutable range record: name, label, start, end, offset, limit, count, and optional
 * lower and upper bounds, step and flag. Changes go through the with methods, each of which builds
 * a new record through the checking constructor and leaves the original untouched.
 */
package app.core;

import app.core.R;

final class RangeRecord {
    final String label;
    /**
     * The boxed fields may hold null, and the checking constructor accepts null for them.
     */
    final Boolean inclusive;
    final Long step;
    final long start;
    final Long upperBound;
    final Long lowerBound;
    final long limit;
    final long offset;
    final long end;
    final String name;

    // Only name, label and limit are taken over; every other value starts at zero or null.
    RangeRecord(final String name, final String label, final long start, final long end, final long limit, final long count, final Long lowerBound, final Long upperBound, final Long step, final Boolean inclusive) {
        this(name, label, 0L, 0L, 0L, limit, 0L, null, null, null, null);
    }

    RangeRecord(final String name, final String label, final long start, final long end, final long offset, final long limit, final long count, final Long lowerBound, final Long upperBound, final Long step, final Boolean inclusive) {
        super();
        R.a.IconCompatParcelizer(name);
        R.a.IconCompatParcelizer(label);
        // start, end, offset and count must be non-negative; limit is not among the checked
        // values, so a negative limit is stored as given.
        R.a.read(start >= 0L);
        R.a.read(end >= 0L);
        R.a.read(offset >= 0L);
        R.a.read(count >= 0L);
        this.name = name;
        this.label = label;
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.limit = limit;
        this.count = count;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.step = step;
        this.inclusive = inclusive;
    }
    final RangeRecord withLimit(final long limit) {
        return new RangeRecord(this.name, this.label, this.start, this.end, this.offset, limit, this.count, this.lowerBound, this.upperBound, this.step, this.inclusive);
    }
    /**
     * Replaces count and lowerBound together; offset2 is just the new lowerBound, not an offset.
     */
    final RangeRecord withCount(final long count, final long lowerBound) {
        final String name = this.name;
        final String label = this.label;
        final long start = this.start;
        final long end = this.end;
        final long offset = this.offset;
        final long limit = this.limit;
        final Long offset2 = lowerBound;
        return new RangeRecord(name, label, start, end, offset, limit, count, offset2, this.upperBound, this.step, this.inclusive);
    }
    final RangeRecord withBounds(final Long upperBound, final Long step, Boolean inclusive) {
        // A false flag is stored as null.
        inclusive = inclusive != null && !inclusive ? null : inclusive;
        // For example, withBounds(5L, 1L, false) yields upperBound 5, step 1 and inclusive null,
        // while true or null is kept as given.
        return new RangeRecord(this.name, this.label, this.start, this.end, this.offset, this.limit, this.count, this.lowerBound, upperBound, step, inclusive);
    }
    /**
     * Declared last, but the constructor still sets it like the other fields.
     */
    final long count;
}
