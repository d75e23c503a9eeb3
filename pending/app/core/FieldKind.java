/*
 * Enumerates two field kinds, each overriding label() and valueClass() from ValueType; both report
 * String as their value class, so they differ only in label.
 */
package app.core;

public enum FieldKind implements ValueType {
    DATETIME {
        @Override
        public final String label() {
            return "DateTime";
        }

        @Override
        public final Class valueClass() {
            return String.class;
        }
    },
    ID {
        @Override
        public final String label() {
            return "";
        }

        @Override
        public final Class valueClass() {
            return String.class;
        }
    }
}
