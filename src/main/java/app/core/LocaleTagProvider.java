package app.core;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/** The VPN SDK's locale tag (BCP 47) for its requests; registered by VpnApplication. */
    public final class LocaleTagProvider implements ComponentCallbacks {
        private AppContextWrapper contextWrapper;
        private VpnServiceApi.EventCallback callback;
        private Locale locale;
        private String cachedTag;
        private int regionResId;

        public static LocaleTagProvider instance;

        private LocaleTagProvider() {
        }

        public LocaleTagProvider(Context context, VpnServiceApi.EventCallback eventCallback, int regionResId) {
            instance = this;
            this.contextWrapper = new AppContextWrapper(context);
            this.callback = eventCallback;
            this.regionResId = regionResId;
        }

        /**
         * Builds a BCP47 locale tag and caches the formatted result.
         */
        public synchronized String getLocaleTag(boolean refresh) {
            if (this.cachedTag == null || refresh) {
                if (this.locale == null || refresh) {
                    if (this.regionResId != 0 && !this.contextWrapper.getResources().getBoolean(this.regionResId)) {
                        this.locale = Locale.US;
                    } else {
                        this.locale = Locale.getDefault();
                    }
                }
                Locale current = this.locale;
                StringBuffer stringBuffer = new StringBuffer();
                String language = current.getLanguage().toLowerCase(Locale.ROOT);
                String tag;
                if (language != null && !language.isEmpty()) {
                    int next = app.core.R.LocaleFormat.sequenceA + 105;
                    app.core.R.LocaleFormat.sequenceB = next % 128;
                    if (next % 2 != 0 ? app.core.R.LocaleFormat.write(language, 2, 3)
                            : app.core.R.LocaleFormat.write(language, 4, 5)) {
                        stringBuffer.append(language);
                        String country = current.getCountry().toUpperCase(Locale.ROOT);
                        if (country != null && !country.isEmpty()) {
                            int countryStep = app.core.R.LocaleFormat.sequenceB + 125;
                            app.core.R.LocaleFormat.sequenceA = countryStep % 128;
                            if ((countryStep % 2 != 0 ? !app.core.R.LocaleFormat.write(country, 4, 3)
                                    : !app.core.R.LocaleFormat.write(country, 2, 2))
                                    && !app.core.R.LocaleFormat.isNumeric(country)) {
                                AppLogger.log(app.core.R.LocaleFormat.decode("").intern(), "getLocaleTagBCP47(): region code code is not correct format");
                            } else {
                                stringBuffer.append("");
                                stringBuffer.append(country);
                            }
                        }
                        String variant = app.core.R.LocaleFormat.read(current.getVariant());
                        if (variant != null && !variant.isEmpty()) {
                            int variantStep = app.core.R.LocaleFormat.sequenceB + 115;
                            app.core.R.LocaleFormat.sequenceA = variantStep % 128;
                            if (variantStep % 2 != 0) {
                                stringBuffer.append("");
                            } else {
                                stringBuffer.append("");
                            }
                            stringBuffer.append(variant);
                        }
                        tag = stringBuffer.toString();
                    } else {
                        AppLogger.log(app.core.R.LocaleFormat.decode("").intern(), "getLocaleTagBCP47(): language code is not correct format");
                        tag = "";
                    }
                } else {
                    AppLogger.log(app.core.R.LocaleFormat.decode("").intern(), "getLocaleTagBCP47(): language code is not correct format");
                    tag = "";
                }
                String rawLanguage = current.getLanguage();
                if ("".equals(rawLanguage)) {
                    this.cachedTag = String.format("", tag, rawLanguage);
                } else {
                    this.cachedTag = String.format("", tag, rawLanguage);
                }
            }
            return this.cachedTag;
        }

        @Override
        public void onConfigurationChanged(Configuration configuration) {
            String previous = this.cachedTag;
            getLocaleTag(true);
            if (previous != null && !previous.equals(this.cachedTag)) {
                this.callback.onEvent();
            }
        }

        @Override
        public void onLowMemory() {
        }
    }
