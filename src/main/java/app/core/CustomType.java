package app.core;

import com.apollographql.apollo.api.ScalarType;

/** The family service's custom scalars; a DateTime arrives as its ISO-8601 text. */
public enum CustomType implements ScalarType {
    DATETIME {
        @Override
        public String typeName() {
            return "DateTime";
        }

        @Override
        public String className() {
            return "java.lang.String";
        }
    }
}
