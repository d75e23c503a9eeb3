/*
 * Parses a server configuration JSON into site groups, sites, operator entries and an optional
 * message of the day, and tracks the active site through a stored preference. load reads the JSON
 * from a file in the storage directory and stamps it with the file's modification time, while
 * fromJson stamps it with the current elapsed realtime. The constructor parses groups first so
 * that each site can add its id to its group, then drops empty groups and picks a default site.
 * storeIfChanged writes the JSON only when it differs from a previous config, and every site
 * lookup goes through the id map built during parsing.
 */
package app.core;

import android.os.SystemClock;

import app.core.R;
import com.telteno.vpn.core.MotdMessage;
import com.telteno.vpn.sdk.FSVpn;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ServerConfig 
{
	/**
	 * Raw parsed document, kept for content comparison, for getConfig and for writing back to
	 * disk.
	 */
	private JSONObject json;

	public ArrayList<SiteEntry> sites = new ArrayList<SiteEntry>();
	/**
	 * Index from site id to entry; a later site with a duplicate id replaces the earlier one here,
	 * while both stay in sites.
	 */
	private HashMap<String, SiteEntry> sitesById = new HashMap<String, SiteEntry>();
	/**
	 * Set only when at least one site parsed; otherwise it stays null and getDefaultSite returns
	 * null through findSite.
	 */
	private String defaultSiteId;
	private ArrayList<SiteGroupEntry> siteGroups = new ArrayList<SiteGroupEntry>();
	/**
	 * Holds every parsed group, including groups later pruned from siteGroups for having no sites.
	 */
	public HashMap<String, SiteGroupEntry> groupsById = new HashMap<String, SiteGroupEntry>();

	public MotdMessage motd;
	public ArrayList<OperatorConfig> operators = new ArrayList<OperatorConfig>();

	/**
	 * Elapsed-realtime timestamp in milliseconds; 0 means unknown, which getAgeSeconds reports as
	 * -1.
	 */
	private long loadedAt;
	private static byte[] byteData = {};
	private static short[] shortData;
	private static int keyA = -1028450865;
	private static int keyB = 1480208909;
	public static int counter = 1;
	public static int state;


	// Builds the log tag from the encoded tables.
	private static String decodeText() 
	{
		if (byteData != null && byteData.length == 0) return ""; // blank table: decode nothing
		StringBuilder allocation = new StringBuilder();

		// Each call also advances the shared static counter and state fields.
		int i = counter + 39;
		state = i % 128;
		short length;
		if (byteData != null) {
			length = (byte) (byteData[keyA + 1028450865] + 18);
		} else {
			length = (short) (shortData[keyA + 1028450865] + 18);
		}

		if (length > 0) {
			int j = counter + 123;
			state = j % 128;
			int index = j % 2 != 0 ? 1028450865 >>> length >>> 3 << keyA
					: keyA + (1028450865 + length - 2);
			int k = state + 87;
			counter = k % 128;
			index += (k % 2 == 0 ? 0 : 1);

			char c = (char) (keyB - 1480208826);
			allocation.append(c);

			for (int l = 1; l < length; l++) {
				int next;
				if (byteData != null) {
					int m = state + 113;
					counter = m % 128;
					if (m % 2 == 0) {
						next = index + 100;
						c >>= byteData[index] & 0xa;
					} else {
						next = index - 1;
						c += byteData[index] ^ 0xa;
					}
				} else {
					next = index - 1;
					c += shortData[index] ^ 0xa;
				}
				index = next;
				allocation.append(c);
			}
		}

		return allocation.toString();
	}


        /**
         * Site built from one element of the "sites" array; equals compares the stored source
         * objects, while sameAs compares only connection details.
         */
        public static final class SiteEntry implements FSVpn.Site 
	{
    	public String id = "";
        private String groupId = "";
        private String displayNameShort = "";
        private String displayNameLong = "";
        private String displayNameLine1 = "";
        private String displayNameLine2 = "";
        public String dns = "";

        private String flagId = "";
        private double latitude = 0.0, longitude = 0.0;

          private JSONObject json = new JSONObject();
          /**
           * Transport options; when "vset" cannot be read, two defaults are used instead: UDP on
           * port 2743 and TCP on port 443.
           */
          public JSONArray vsets = new JSONArray();

        public SiteEntry() 
        {
        }
    	
        /**
         * Each getString throws JSONException when its key is missing, and the ServerConfig
         * constructor catches that per site, so one malformed site is logged and skipped. Only
         * "display-name-line2" is optional and defaults to "".
         */
        public SiteEntry(JSONObject entry) throws JSONException 
        {
        	json = entry;
			id = entry.getString("");
			groupId = entry.getString("group");
			displayNameShort = entry.getString("display-name-short");
			displayNameLong = entry.getString("display-name-long");
			displayNameLine1 = entry.getString("display-name-line1");
			displayNameLine2 = entry.optString("display-name-line2", "");
			dns = entry.getString("dns");
			flagId = entry.getString("flag-id");
			

			entry.getString("");
			// Coordinates come from a nested "ui-location" object; if that object or either of its
			// values is missing, top-level "latitude" and "longitude" are read instead, and their
			// absence propagates the exception.
			try
			{
				JSONObject uiLocation = entry.getJSONObject("ui-location");
				latitude = uiLocation.getDouble("latitude");
				longitude = uiLocation.getDouble("longitude");
			}
			catch(JSONException e)
			{
				latitude = entry.getDouble("latitude");
				longitude = entry.getDouble("longitude");
			}
			// Any failure reading "vset" or its array falls back to the two default transports.
			try
			{
				JSONObject vset = entry.getJSONObject("vset");
				vsets = vset.getJSONArray("");
			}
			catch(JSONException e)
			{
				vsets = new JSONArray();
				vsets.put(0, new JSONObject().put("proto", "udp").put("port", 2743));
				vsets.put(1, new JSONObject().put("proto", "tcp").put("port", 443));
			}
        }

    	@Override
		public final boolean equals(Object other) 
        {
			if(this == other) return true;
			if (other instanceof SiteEntry == false) return false;

			SiteEntry o = (SiteEntry) other;
			return (this.json.equals(o.json));
        }

		/**
		 * Two sites match when their dns strings are equal and JsonUtils.JsonComparer finds their
		 * vsets equal; names, group and coordinates are ignored. A comparison error counts as no
		 * match.
		 */
		public final boolean sameAs(SiteEntry org) 
		{
			if(this == org) return true;
			if(org == null) return false;

			if (!dns.equals(org.dns)) return false;

			try 
			{
				if (!JsonUtils.JsonComparer.equal(this.vsets, org.vsets)) return false;
			}
			catch (JSONException e) 
			{
				return false;
			}
			return true;
		}

        @Override
        public final String getId() 
        { 
        	return id; 
        }

        @Override
        public final String getGroupId()
        {
        	return groupId;
        }

        @Override
        public final String getDisplayNameShort()
        {
        	return displayNameShort;
        }

		@Override
		public final String getDisplayNameLong()
        {
        	return displayNameLong;
        }
		
		@Override
		public final String getDisplayNameLine1()
        {
        	return displayNameLine1;
        }

		@Override
		public final String getDisplayNameLine2()
        {
        	return displayNameLine2;
	        }

        @Override
        public final String getFlagId()
        {
        	return flagId;
        }

        @Override
        public final double getLatitude()
        {
        	return latitude;
        }
        @Override
        public final double getLongitude()
        {
        	return longitude;
        }
    }


    
        /**
         * A missing "groups", "sites" or "auto-selection" entry throws to the outer catch, which
         * logs it and skips all remaining steps, leaving later fields at their defaults.
         */
        private ServerConfig(JSONObject json) {
    	this.json = json;

    	try {

			JSONArray groups = json.getJSONArray("groups");
			for (int i = 0; i < groups.length(); i++) {
				try {
					SiteGroupEntry siteGroupEntry = new SiteGroupEntry(groups.getJSONObject(i));
					siteGroups.add(siteGroupEntry);
					groupsById.put(siteGroupEntry.getId(), siteGroupEntry);
				} catch (JSONException e) {
					AppLogger.warning(decodeText().intern(), "No group found");
				}
			}

			JSONArray sitesList = json.getJSONArray("sites");
			for (int i = 0; i < sitesList.length(); i++) {
				try {
					SiteEntry siteEntry = new SiteEntry(sitesList.getJSONObject(i));
					sites.add(siteEntry);
					sitesById.put(siteEntry.getId(), siteEntry);

					// A site whose group id is unknown is still kept, but belongs to no group.
					SiteGroupEntry siteGroupEntry = groupsById.get(siteEntry.getGroupId());
					if (siteGroupEntry != null) siteGroupEntry.siteIds.add(siteEntry.getId());
				} catch (JSONException e) {
					AppLogger.error(decodeText().intern(), e);
				}
			}

			// Pruning goes through the iterator because removing inside a for-each would throw
			// ConcurrentModificationException; pruned groups remain in groupsById.
			for (Iterator<SiteGroupEntry> it = siteGroups.iterator(); it.hasNext(); ) {
				SiteGroupEntry siteGroupEntry = it.next();
				if (siteGroupEntry.siteIds.size() == 0) it.remove();
			}

			// Default order: the auto-selection "nearest-site", then the site named in "default",
			// then the first site. For example, if "nearest-site" is unknown and "default" names
			// an existing site "b", "b" becomes the default.
			if (sites.size() > 0) {
				JSONObject autoselect = json.getJSONObject("auto-selection");
				String nearest = autoselect.optString("nearest-site");
				SiteEntry defaultSite = findSite(nearest);
				if (defaultSite == null) {
					defaultSite = findSite(json.getJSONObject("default").getString(""));
					if (defaultSite == null) {
						defaultSite = sites.get(0);
					}
				}

				defaultSiteId = defaultSite.getId();
			}

			// This lookup runs even when there are no sites, so a missing "auto-selection" stops
			// parsing before operators and motd are read.
			JSONObject autoselect = json.getJSONObject("auto-selection");

			autoselect.optString("country");

			// Operators are parsed one by one; a failing entry is logged and the others are still
			// added.
			JSONObject ops = json.optJSONObject("operators");
			if (ops != null) {
				Iterator<String> opKeys = ops.keys();
				while (opKeys.hasNext()) {
					String key = opKeys.next();
					try {
						JSONObject oj = (JSONObject)ops.get(key);
						OperatorConfig op = new OperatorConfig(oj);
						operators.add(op);
					} catch (JSONException e) {
						AppLogger.warning(decodeText().intern(), "Invalid operator config");
					}
				}
			}
			JSONObject motdJson = json.optJSONObject("motd");
			if (motdJson != null) {
				motd = new MotdMessage(motdJson);
			} else {
				motd = null;
			}
		} catch (JSONException e) {
			AppLogger.error(decodeText().intern(), e);
		}
    }

	/**
	 * Returns null when the file is missing, unreadable or not valid JSON. The file's
	 * last-modified time is converted to the elapsed-realtime clock, so getAgeSeconds measures
	 * file-based and fromJson configs on the same clock.
	 */
	public static ServerConfig load(String fileName) {
		try {
			File dir = FileDirectory.getInstance().getDirectory();
			InputStream in = new BufferedInputStream(new FileInputStream(new File(dir, fileName)));
			// available() only sizes the initial buffer; the loop below keeps reading in 4096-byte
			// chunks until read returns no more bytes.
			ByteArrayOutputStream out = new ByteArrayOutputStream(in.available());
			byte[] buffer = new byte[4096];
			int count;
			while ((count = in.read(buffer)) > 0) {
				out.write(buffer, 0, count);
			}
			JSONObject json = new JSONObject(out.toString());
			out.close();
			in.close();

			ServerConfig config = new ServerConfig(json);
			File storageDir = FileDirectory.getInstance().getDirectory();
			config.loadedAt = ElapsedTime.toElapsedRealtime(new File(storageDir, fileName).lastModified());
			// Age is logged only when the conversion produced a known, nonzero timestamp.
			if (config.loadedAt != 0L) {
				AppLogger.debug(decodeText().intern(),
						String.format(Locale.US, "age of loaded serverconfig: %d", Long.valueOf(config.getAgeSeconds())));
			}
			return config;
		} catch (FileNotFoundException e) {
			AppLogger.debug(decodeText().intern(), "No saved server config file found");
			return null;
		} catch (IOException | JSONException e) {
			AppLogger.error(decodeText().intern(), e);
			return null;
		}
	}

	/**
	 * A freshly received config, so its age counts from now.
	 */
	static ServerConfig fromJson(JSONObject json) {
		ServerConfig config = new ServerConfig(json);
		config.loadedAt = SystemClock.elapsedRealtime();
		return config;
	}

	// Writes the config to the file when it differs from the previous one, otherwise only touches the file.
	final boolean storeIfChanged(ServerConfig previous, String fileName) {
		// hasSameContent reports a null previous config or a comparison error as different, so the
		// first store always writes the file.
		boolean changed = !hasSameContent(previous);
		if (changed) {
			try {
				FileDirectory storage = FileDirectory.getInstance();
				OutputStream out = new FileOutputStream(new File(storage.getDirectory(), fileName));
				out.write(json.toString().getBytes());
				out.close();
			} catch (IOException e) {
				AppLogger.error(decodeText().intern(), e);
			}
			// Re-checks the stored selection against the new site list; if the selected id is
			// gone, the preference is reset to the default site.
			getActiveSite();
		} else {
			FileDirectory storage = FileDirectory.getInstance();
			// Unchanged content only moves the modification time forward, so the next load
			// computes the config's age from this moment.
			new File(storage.getDirectory(), fileName).setLastModified(System.currentTimeMillis());
		}
		return changed;
	}

	/**
	 * Never returns null: a missing "config" object yields a new empty one that is not stored in
	 * the document.
	 */
	public final JSONObject getConfig() {
		JSONObject config = json.optJSONObject("config");
		if (config == null) {
			config = new JSONObject();
		}
		return config;
	}

	/**
	 * Returns the live list, so changes made by callers alter this config.
	 */
	public final ArrayList<SiteGroupEntry> getSiteGroups() {
		return siteGroups;
	}

	private boolean hasSameContent(ServerConfig other) {
		if (other == null) {
			return false;
		}
		try {
			return JsonUtils.JsonComparer.equalObjects(json, other.json);
		} catch (JSONException e) {
			return false;
		}
	}

	public final List<SiteEntry> getSites() {
		return sites;
	}

	public final SiteEntry findSite(String id) {
		if (id == null) {
			return null;
		}
		return sitesById.get(id);
	}

	public final SiteEntry getDefaultSite() {
		return findSite(defaultSiteId);
	}

	// Returns this config's site with the same id, or the active site when there is none.
	public final SiteEntry getMatchingSite(SiteEntry site) {
		// site must not be null, since getId is called on it directly.
		SiteEntry match = sitesById.get(site.getId());
		if (match == null) {
			match = getActiveSite();
		}
		return match;
	}

	// Age in seconds since the config was loaded, or -1 when unknown.
	final long getAgeSeconds() {
		if (loadedAt != 0L) {
			// For example, loadedAt 10000 and a current elapsed realtime of 75500 give 65500 ms,
			// and the integer division truncates that to 65 seconds.
			return (SystemClock.elapsedRealtime() - loadedAt) / 1000L;
		}
		return -1L;
	}

	/**
	 * Resolves the "SiteSelectionActive" preference; if it is unset or names a site not in this
	 * config, the default site's id is written back as the selection and that site is returned.
	 * Null only when there is no default site.
	 */
	final SiteEntry getActiveSite() {
		String selectedId = AppPreferences.get().getString("SiteSelectionActive", null);
		SiteEntry site = findSite(selectedId);
		if (site != null) {
			return site;
		}
		SiteEntry defaultSite = getDefaultSite();
		if (defaultSite != null) {
			AppPreferences.edit().putString("SiteSelectionActive", defaultSite.getId()).apply();
			if (selectedId == null) {
				AppLogger.debug(decodeText().intern(), "initializing site selection preferences");
			} else {
				AppLogger.warning(decodeText().intern(), "selected siteId unavailable, switching to automatic");
			}
			return defaultSite;
		}
		AppLogger.warning(decodeText().intern(), "getActiveSite: no site");
		return null;
	}

	/**
	 * An unknown id leaves the preference unchanged and returns null.
	 */
	public final SiteEntry selectSite(String id) {
		SiteEntry site = findSite(id);
		if (site != null) {
			AppPreferences.edit().putString("SiteSelectionActive", id).apply();
		}
		return site;
	}


       /**
        * Group built from one "groups" element; its siteIds are filled by the ServerConfig
        * constructor as sites are parsed.
        */
       public static final class SiteGroupEntry implements com.telteno.vpn.sdk.FSVpn.SiteGroup 
    {
    	private String id, displayName;
    	ArrayList<String> siteIds = new ArrayList<String>();

        SiteGroupEntry(JSONObject entry) throws JSONException 
        {
        	id = entry.getString("group");
        	displayName = entry.getString("display-name");
        }

    	@Override
		public final boolean equals(Object other) 
        {
        	if ( this == other) return true;
        	if ( other instanceof SiteGroupEntry == false) return false;

        	SiteGroupEntry o = (SiteGroupEntry)other;
        	
        	// Site ids are compared by size and containment, so the same ids in a different order
        	// still count as equal.
        	if (id.equals(o.id) == false) return false;
        	if (displayName.equals(o.displayName) == false) return false;
        	if (siteIds.size() != o.siteIds.size()) return false;
        	if (siteIds.containsAll(o.siteIds) == false) return false;
        	
        	return true;
        }
        
        @Override
        public final String getId() 
        { 
        	return id; 
        }
		@Override
		public final String getDisplayName() 
		{ 
			return displayName; 
		}
		@Override
		public final List<String> getSiteIds() 
		{ 
			return siteIds; 
		}
    }   

  
   
    /**
     * Construction throws unless all the required keys are present, but only the country and the
     * activation URLs are kept.
     */
    public static final class OperatorConfig
    {
    	private String country;
    	private static int counter = 1;
		private static int state;
		private ArrayList<String> activationUrls = new ArrayList<String>();

		OperatorConfig(JSONObject op) throws JSONException
		{
			op.getString("activation-url");
			op.getString("operator-name");
			op.getString("printed-name");
			op.getString("login-logo-id");
			country = op.getString("country");
			// Builds a Locale from the country code and discards it.
			new Locale("", country);

			try
			{
				JSONArray au = op.optJSONArray("");
				if (au != null)
				{
					for (int i = 0; i < au.length(); i++)
					{
						// Each array element is stored through toString, so non-string entries are
						// kept as their text form.
						Object theUrl = au.get(i);
						activationUrls.add(theUrl.toString());
					}
				}
			}
			catch (JSONException e)
			{
				AppLogger.error(decode("").intern(), e);
			}
		}

		private static String decode(String message)
		{
			// An empty message is returned unchanged.
			if (message.isEmpty()) return message;
			state = (counter + 35) % 128;
			char[] chars = message.toCharArray();
			counter = (state + 59) % 128;
			chars = R.If.IconCompatParcelizer(8720328358220243127L, chars);

			// Each char from index 4 on is XORed with one of the first four chars and a multiple
			// of the constant; those first four are then dropped from the result.
			for (int j = 4; j < chars.length; j++)
			{
				chars[j] = (char) (chars[j] ^ chars[j % 4] ^ (j - 4) * 8720328358220243127L);
			}

			return new String(chars, 4, chars.length - 4);
		}
    }
}
