/*
 * Request listing module names and languages to install, built from a builder whose lists it
 * copies.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SplitInstallRequest {
    public final List<String> moduleNames;
    public final List<Locale> languages;

    public SplitInstallRequest(Builder builder) {
        // Because of the copy, later changes to the builder's lists do not reach a request already
        // built.
        this.moduleNames = new ArrayList<>(builder.moduleNames);
        this.languages = new ArrayList<>(builder.languages);
    }

    @Override
    public final String toString() {
        return String.format("SplitInstallRequest{modulesNames=%s,languages=%s}", new Object[]{this.moduleNames, this.languages});
    }

    public static final class Builder {
        public final List<String> moduleNames = new ArrayList();
        final List<Locale> languages = new ArrayList();

        private Builder() {
        }

        /**
         * The byte argument is ignored; this gives outside code a public constructor, since the
         * no-argument one is private.
         */
        public Builder(byte b) {
        }
    }
}
