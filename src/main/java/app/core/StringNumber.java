/*
 * Holds a number as its decimal text and parses that text only when a numeric view is requested.
 * toString, equals and hashCode all work on the unchanged text.
 */
package app.core;

import java.math.BigDecimal;

public final class StringNumber extends Number {

    private final String value;

    public StringNumber(String value) {
        this.value = value;
    }

    /**
     * Java serialization writes a BigDecimal in place of this object, so a deserialized copy is a
     * BigDecimal, not a StringNumber.
     */
    private Object writeReplace() {
        return new BigDecimal(this.value);
    }

    public double doubleValue() {
        return Double.parseDouble(this.value);
    }

    public float floatValue() {
        return Float.parseFloat(this.value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    /**
     * Falls back step by step. "3000000000" overflows int, parses as a long and is cast to
     * -1294967296. "1.5" fails both parses, and BigDecimal truncates it to 1.
     */
    public int intValue() {
        try {
            return Integer.parseInt(this.value);
        } catch (NumberFormatException e) {
            try {
                return (int) Long.parseLong(this.value);
            } catch (NumberFormatException e2) {
                return new BigDecimal(this.value).intValue();
            }
        }
    }

    /**
     * For example, "2.9" fails Long.parseLong, and BigDecimal truncates it to 2.
     */
    public long longValue() {
        try {
            return Long.parseLong(this.value);
        } catch (NumberFormatException e) {
            return new BigDecimal(this.value).longValue();
        }
    }

    public String toString() {
        return this.value;
    }

    /**
     * Compares the raw text, so "1" and "1.0" are unequal even though they have the same numeric
     * value.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof StringNumber) {
            StringNumber stringNumber = (StringNumber) obj;
            if (this.value == stringNumber.value || this.value.equals(stringNumber.value)) {
                return true;
            }
            return false;
        }
        return false;
    }
}
