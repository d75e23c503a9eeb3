/*
 * Models a merged settings document as nested plain classes whose public fields are filled by
 * name, with Gson's SerializedName used where a JSON key cannot be a Java field name. Common
 * groups shared sections (VPN protection, time quotas and curfews, app control, content
 * categories, profile, VPN timestamps) and Android groups platform-only ones. Quota and Curfew
 * each add a getDay lookup that finds a weekday field by its name through reflection.
 */
package com.telteno.ucf.interfaces.cosmos;

import com.telteno.ucf.interfaces.browser.SafeSearchSetting;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Vector;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.SerializedName;

public class CosmosMergedValues
{
    public Common common;
    public Android android;

    /**
     * Like every nested class here, Common is non-static, so each instance holds a reference to
     * its enclosing object.
     */
    public class Common
    {
        public VpnProtection vpnProtection;
        public Time time;
        public Applications applications;
        public Content content;
        public ProfileManagement profileManagement;
        public Vpn vpn;

        public class VpnProtection
        {
            /**
             * Boxed Boolean fields can stay null when a value is absent, unlike the primitive
             * boolean fields elsewhere in this model.
             */
            public Boolean enabled;
            public TrackingProtection trackingProtection;
            public BrowsingProtection browsingProtection;
        }

        public class BrowsingProtection
        {
            public Boolean enabled;
            public Boolean httpsEnabled;
        }

        public class TrackingProtection
        {
            public Boolean enabled;
        }

        public class Time
        {
            public boolean enabled;
            public Quota quota;
            public Curfew curfew;

            public class Quota
            {
                public class QuotaDay
                {
                    public boolean enabled;
                    public int duration;
                }

                public boolean enabled;
                public QuotaDay monday, tuesday, wednesday, thursday, friday, saturday, sunday;

                /**
                 * Looks the field up by exact, case-sensitive name on Quota: getDay("monday")
                 * returns the monday field, while "Monday" throws NoSuchFieldException and
                 * "enabled" fails the QuotaDay cast; both are caught, printed and yield null, as
                 * does a day left unset.
                 */
                public QuotaDay getDay(String day_name)
                {
                    QuotaDay rv = null;
                    try
                    {
                        Class<Quota> c = Quota.class;
                        Field f = c.getDeclaredField(day_name);
                        rv = (QuotaDay) f.get(this);
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    return rv;
                }
            }

            public class Curfew
            {
                public class CurfewDay
                {
                    public class Range
                    {
                        public int from;
                        public int until;
                    }

                    /**
                     * A day may list several from/until ranges; the vector stays null unless it is
                     * set.
                     */
                    public Vector<Range> ranges;
                }

                public boolean enabled;
                public CurfewDay monday, tuesday, wednesday, thursday, friday, saturday, sunday;

                /**
                 * Same reflective lookup as Quota.getDay, over Curfew's weekday fields; unknown
                 * names, non-day fields and unset days all return null.
                 */
                public CurfewDay getDay(String day_name)
                {
                    CurfewDay rv = null;
                    try
                    {
                        Class<Curfew> c = Curfew.class;
                        Field f = c.getDeclaredField(day_name);
                        rv = (CurfewDay) f.get(this);
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    return rv;
                }
            }
        }

        public class Applications
        {
            public Control control;

            public class Control
            {
                public boolean enabled;
                public boolean allow_unknown;
                /**
                 * The map's keys are separate from each entry's packageId, and nothing in this
                 * class ties the two together.
                 */
                public Map<String, ControlApp> map;

                public class ControlApp
                {
                    @SerializedName(value = "package") // "package" is reserved word in java
                    public String packageId;
                    public boolean allowed;
                    public boolean time_limited;
                }
            }
        }

        public class Content
        {
            public boolean enabled;
            /**
             * Category names map to Boolean, so Map.get on a category missing from the map gives
             * null rather than false.
             */
            public Map<String, Boolean> allowedCategories;
        }

        public class ProfileManagement
        {
            public String profileName;
            public String profileVersion;
            public String currentProfile;
        }

        public class Vpn {
            public Timestamp timestamp;

            public class Timestamp {
                public int manually_enabled;
                public int manually_disabled;
            }
        }
    }

    public class Android
    {
        public class ActivityMonitor
        {
            public class Chrome
            {
                public String resource_id_chrome_lite_mode_switch;
                public String resource_id_chrome_lite_mode_switch_old;
            }

            public Chrome chrome;
        }

        public class SafeBrowsingSettings
        {
            public SafeSearchSetting[] safesearchSettings;
        }

        public class UISettings
        {
            public class Xiaomi
            {
                public String telteno_xiaomi_instructions_knowledge_base_link;
            }

            public Xiaomi xiaomi;
        }

        public ActivityMonitor activityMonitor;
        public SafeBrowsingSettings safeBrowsingSettings;
        public UISettings uiSettings;
    }
}
