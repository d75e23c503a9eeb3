/*
 * Records, for the VPN protection settings, whether each value is read-only. The nested classes
 * follow the path common.properties.vpnProtection.properties, with a properties layer between each
 * section and its children. Each leaf holds a single Boolean readOnly filled from the key
 * "readonly".
 */
package com.telteno.ucf.interfaces.cosmos;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.SerializedName;

public class CosmosSchema
{
    public Common common;

    public class Common
    {
        public Properties properties;

        public class Properties
        {
            public VpnProtection vpnProtection;

            public class VpnProtection
            {
                public VpnProperties properties;

                public class VpnProperties
                {
                    public Enabled enabled;
                    public BrowsingProtection browsingProtection;
                    public TrackingProtection trackingProtection;

                    /**
                     * There are three distinct classes named Enabled in different scopes; each
                     * field resolves to the nearest enclosing one, so the enabled field at each
                     * level uses its own type.
                     */
                    public class Enabled
                    {
                        /**
                         * Boxed Boolean, so an absent flag stays null rather than false.
                         */
                        @SerializedName(value = "readonly")
                        public Boolean readOnly;
                    }

                    public class BrowsingProtection
                    {
                        /**
                         * Browsing protection has two flag leaves, enabled and httpsEnabled, while
                         * tracking protection below has only enabled.
                         */
                        public BrowsingProtectionProperties properties;

                        public class BrowsingProtectionProperties
                        {
                            public Enabled enabled;
                            public HttpsEnabled httpsEnabled;

                            public class Enabled
                            {
                                @SerializedName(value = "readonly")
                                public Boolean readOnly;
                            }
                            public class HttpsEnabled
                            {
                                @SerializedName(value = "readonly")
                                public Boolean readOnly;
                            }
                        }
                    }

                    public class TrackingProtection
                    {
                        public TrackingProtectionProperties properties;

                        public class TrackingProtectionProperties
                        {
                            public Enabled enabled;

                            public class Enabled
                            {
                                @SerializedName(value = "readonly")
                                public Boolean readOnly;
                            }
                        }
                    }
                }
            }
        }
    }
}
