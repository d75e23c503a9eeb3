/*
 * Builds the endpoint URL and the URL-encoded parameter table for each kind of server request.
 * buildUrl and buildParams both switch on the MessageType and read the same state: the
 * InfoRepository singleton for the stored key, ID code and URLs, MspConfig for the default server
 * and platform parts, DeviceInfo2 for device details, and package-visible fields that callers fill
 * in before building. Software-download and promotion URLs, and key-accept parameters, read
 * responseValues without a null check, so a response table must be stored before those are built.
 * buildParams always passes its table through encodeParams, so the values it returns are already
 * percent-encoded.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;

/**
 * Builds request URLs and URL-encoded parameter tables for each MessageType. Values kept from the
 * last server response in responseValues take priority over URLs stored in InfoRepository.
 */
public final class UpdateClient
{

	private final SettingsStore	uc;
	private final MspConfig	ci;

	public Context				context				= null;
	/**
	 * An empty or null value leaves HYDRA_VER out of the activation and update parameters.
	 */
	String						hydraVersion		= "";
	/**
	 * Sent as AVS_ID_CODE for mmtActivate and as KEY for mmtLongKeyActivate, so it must be
	 * non-null for those, since Hashtable.put throws NullPointerException on a null value.
	 */
	String						avsIdCode			= null;
	/**
	 * Holds the values of the last server response and stays null until a caller stores one.
	 */
	Hashtable<String, String>	responseValues		= null;
	/**
	 * Sent unchanged, before encoding, as API_VERSION in promotion parameters.
	 */
	String						apiVersion			= "";


	public UpdateClient (Context ctx, SettingsStore uc, MspConfig ci)
	{
		this.context = ctx;
		this.uc = uc;
		this.ci = ci;
	}


	public final String buildUrl(MessageType mt) {
		StringBuilder sbResult = new StringBuilder("");
		String res = null;

		switch (mt)
		{
			case mmtActivate:
			case mmtLongKeyActivate:
			case mmtUpdate:
			case mmtActivateKeyAccept:
			case mmtUpdateKeyAccept: {
				// activation requests always go to the default server
				if (mt != MessageType.mmtActivate && mt != MessageType.mmtLongKeyActivate) {
					if (responseValues != null) {
						res = responseValues.get("avupdate_product_license_information_acceptance");
					}
					// An empty kept value counts as missing, so the stored URL takes over.
					if (res == null || res.length() == 0) {
						res = InfoRepository.getInstance(context).getInfoValue(18);
					}
				}
				if (res != null && res.length() > 0) {
					sbResult.append(normalizeUrl(res));
				} else {
					sbResult.append("https://");
					sbResult.append(ci.address);
					sbResult.append(":");
					sbResult.append(Integer.valueOf(443).toString());
					sbResult.append("/");
					sbResult.append(ci.filePath);
				}
			}
			break;
			case mmtSoftwareDownload:
				sbResult.append(responseValues.get("avupdate_product_software_filename"));
				break;
			case mmtPromotionMessage:
				sbResult.append(responseValues.get("avupdate_services_promotionmessaging_url"));
				break;
			case mmtAntitheftResponseMessage:
				// This mirrors the update lookup but skips normalizeUrl, so the kept or stored URL
				// is appended exactly as it is.
				if (responseValues != null)
				{
					res = responseValues.get("avupdate_services_anti-theft_response_responseurl");
				}
				if (res == null || res.length() == 0)
				{
					res = InfoRepository.getInstance(context).getInfoValue(26);
				}
				sbResult.append(res);
				break;
			case mmtRemoteSettingsDownload:
				// Remote-settings and cloud-ID URLs come only from InfoRepository, and
				// responseValues is never consulted for them.
				sbResult.append (InfoRepository.getInstance (context).getRemoteSettingsDownloadUrl ());
				break;
			case mmtRemoteSettingsResponse:
				sbResult.append (InfoRepository.getInstance (context).getRemoteSettingsResponseUrl ());
				break;
			case mmtSendGoogleCloudClientId:
				sbResult.append (InfoRepository.getInstance (context).getCloudClientIdUrl ());
				break;
			case mmtAntitheftReset:
				// Stored URL 32 is used when no response table has been kept or the table lacks the
				// reset entry.
				if (responseValues != null && responseValues.get("avupdate_services_anti-theft_response_reseturl") != null)
				{
					sbResult.append(responseValues.get("avupdate_services_anti-theft_response_reseturl"));
				}
				else
				{
					sbResult.append (InfoRepository.getInstance (context).getInfoValue(32));
				}
				break;
			default: {
				decode (15 - Gravity.getAbsoluteGravity(0,  0), new int[] {
						1520462871, -1422150334, -669330683, -59621271,
						2007030807, -1485923920, -1600686417, -2085145777
				}).intern ();
				break;
			}
		}
		return sbResult.toString();
	}

	/**
	 * Builds the raw table for mt and returns an encoded copy. mmtAntitheftResponseMessage,
	 * mmtRemoteSettingsResponse, mmtSendGoogleCloudClientId and mmtAntitheftReset reach the
	 * default case and get an empty table.
	 */
	public final Hashtable<String, String> buildParams(MessageType mt)
	{
		Hashtable<String, String> ht = null;
		String defaultLang = "en";

		switch (mt)
		{
			case mmtActivate:
			case mmtLongKeyActivate:
			case mmtUpdate:
			{
				ht = new Hashtable<String, String>();

				ht.put("PLATFORM", platformName());

				// The stored ID code and key feed KEY and AVS_ID_CODE below: an update resends
				// both, while an activation sends the stored code only as PREV_AVS_ID_CODE.
				InfoRepository si = InfoRepository.getInstance(context);
				String prevAvsIdCode = si.getAvsIdCode();
				String oldKey = si.getKey();

				// For an update, the stored key must be non-null, or the put throws.
				switch (mt)
				{
					case mmtActivate:
						ht.put ("KEY", "");
						break;
					case mmtLongKeyActivate:
						ht.put ("KEY", this.avsIdCode);
						break;
					case mmtUpdate:
						ht.put ("KEY", oldKey);
						break;
					default:
						decode (14 - ExpandableListView.getPackedPositionChild (0L), new int[] {
								1520462871, -1422150334, -669330683, -59621271,
								2007030807, -1485923920, -1600686417, -2085145777
						}).intern ();
						break;
				}

				String imei = DeviceInfo2.getAndroidId (context);
				ht.put ("IMEI", imei == null ? "" : imei);

				// The long-key path sends its code as KEY with an empty AVS_ID_CODE, the reverse
				// of mmtActivate.
				switch (mt)
				{
					case mmtActivate:
						ht.put ("AVS_ID_CODE", this.avsIdCode);
						if (prevAvsIdCode != null)
						{
							ht.put ("PREV_AVS_ID_CODE", prevAvsIdCode);
						}
						break;
					case mmtLongKeyActivate:
						ht.put ("AVS_ID_CODE", "");
						break;
					case mmtUpdate:
						ht.put ("AVS_ID_CODE", prevAvsIdCode);
						break;
					default:
						float f = TypedValue.complexToFloat (0);
						decode ((f > 0 ? 1 : (f == 0 ? 0 : -1)) + 15, new int[] {
								1520462871, -1422150334, -669330683, -59621271,
								2007030807, -1485923920, -1600686417, -2085145777
						}).intern ();
						break;
				}

				ht.put("IMSI", (DeviceInfo2.getAndroidId(context) != null) ? DeviceInfo2.getAndroidId(context) : "");

				// Model, OS version and firmware are optional: a null or empty value omits the
				// parameter instead of sending it empty.
				if (DeviceInfo2.getSanitizedModel() != null && !DeviceInfo2.getSanitizedModel().equals(""))
				{
					ht.put ("DEVICE_ID", DeviceInfo2.getSanitizedModel());
				}
				if (DeviceInfo2.getOsVersion() != null && !DeviceInfo2.getOsVersion().equals(""))
				{
					ht.put ("OS", DeviceInfo2.getOsVersion());
				}
				String firmw = DeviceInfo2.getBuildDisplay();
				if (firmw != null && !firmw.equals(""))
				{
					ht.put("FIRMW", firmw);
				}

				// The same locale string, such as en_US, fills both language parameters.
				String locale = Locale.getDefault().toString() != null ? Locale.getDefault().toString() : defaultLang;
				ht.put ("DEV_LANG", locale);
				ht.put ("AV_LANG", locale);

				String appVersion = AppInfoHelper.getVersionName(context);
				ht.put ("AV_VER", appVersion);

				final String hydra = this.hydraVersion;

				if (hydra != null && !hydra.equals(""))
				{
					ht.put("HYDRA_VER", hydra);
				}
				ht.put("CLIENT_TYPE", ci.clientType);

				// EMAIL_ADDRESS is omitted when unset, but AT_STATUS is put unconditionally, so
				// the finder status setting must be non-null.
				String emailAddr = uc.getString (SettingsStore.SettingKey.EMAIL_ADDRESS);
				if (emailAddr != null)
				{
					ht.put("EMAIL_ADDRESS", emailAddr);
				}

				String fs = uc.getString (SettingsStore.SettingKey.FINDER_STATUS);
				ht.put("AT_STATUS", fs);
				break;
			}
			case mmtActivateKeyAccept:
			case mmtUpdateKeyAccept:
			{
				ht = new Hashtable<String, String>();
				ht.put ("PLATFORM", this.platformName ());
				String key = InfoRepository.getInstance (context).getKey ();
				// a newly activated key is not sent back, an updated one is
				if (mt == MessageType.mmtActivateKeyAccept)
					ht.put ("KEY", "");
				else
					ht.put ("KEY", key);
				// NEW_KEY comes from the last server response, so responseValues must hold the
				// license key entry here.
				ht.put ("NEW_KEY", responseValues.get ("avupdate_product_license_information_key"));
				String imei = DeviceInfo2.getAndroidId (context);
				ht.put ("IMEI", imei != null ? imei : "");
				break;
			}
			case mmtSoftwareDownload:
			{
				ht = new Hashtable<String, String>();
				ht.put ("PLATFORM", this.platformName ());
				ht.put ("KEY", InfoRepository.getInstance (context).getKey ());
				String imei1 = DeviceInfo2.getAndroidId (context);
				// Unlike the other cases, a missing device ID omits IMEI rather than sending an
				// empty value.
				if (imei1 != null)
					ht.put ("IMEI", imei1);
				break;
			}
			case mmtPromotionMessage:
			{
				ht = new Hashtable<String, String>();
				ht.put ("AVS_ID_CODE", InfoRepository.getInstance (context).getAvsIdCode ());
				ht.put ("API_VERSION", this.apiVersion);
				Locale.getDefault();
				String locale = Locale.getDefault ().toString () != null ? Locale.getDefault ().toString () : defaultLang;
				ht.put ("DEV_LANG", locale);
				ht.put ("AV_LANG", locale);
				break;
			}
			case mmtRemoteSettingsDownload:
			{
				ht = new Hashtable<String, String>();
				// Only the stored key and file ID are sent, and both must be non-null for the puts
				// to succeed.
				InfoRepository si = InfoRepository.getInstance (context);
				ht.put ("KEY", si.getKey ());
				ht.put ("FILE_ID", si.getFileId ());
				break;
			}
			default:
				decode (15 - (ViewConfiguration.getKeyRepeatDelay() >> 16), new int[] {
						1520462871, -1422150334, -669330683, -59621271,
						2007030807, -1485923920, -1600686417, -2085145777
				}).intern ();
				ht = new Hashtable<String, String>();
				break;
		}

		return encodeParams(ht);
	}

	/**
	 * Returns a new table with the same keys and each value percent-encoded as UTF-8, e.g. "a b@c"
	 * becomes "a+b%40c"; the input table is left as it was.
	 */
	public static Hashtable<String, String> encodeParams(Hashtable<String, String> htParams) {
		try {
			Hashtable<String, String> res = new Hashtable<String, String>();

			String enc = "UTF-8";
			Iterator<String> it = htParams.keySet().iterator();

			while (it.hasNext())
			{
				String k = it.next();

				res.put(k, URLEncoder.encode(htParams.get(k), enc));
			}

			return res;
		}

		catch (Throwable undeclared)
		{
			// URLEncoder.encode declares a checked exception; rethrowUnchecked passes it, or any
			// other failure, on unwrapped and without a throws clause.
			throw rethrowUnchecked(undeclared);
		}
	}

	/**
	 * Joins the parts with no separators; e.g. on API level 30 the digits 30 sit between the
	 * prefix and the device type.
	 */
	private String platformName ()
	{
		StringBuilder sbResult = new StringBuilder ();

		sbResult.append (ci.androidPlatformPrefix);
		sbResult.append (Build.VERSION.SDK_INT);
		sbResult.append (ci.customerDeviceType);
		sbResult.append (ci.product);

		return sbResult.toString();
	}

	private static String normalizeUrl(String url) {
		String r = url.replace("https://", "");

		// a URL that already names a port is used as it is
		if (r.indexOf(':') != -1)
			return "https://" + r;

		if (r.indexOf('/') == -1)
			return "https://" + r + ":443";
		else
			return "https://" + r.replaceFirst("/", ":443/");
	}

	// each int pair holds four encrypted chars that are deciphered in place
	private static String decode(int len, int[] enc)
	{
		char[] block = new char[4];
		// The output holds two chars per int, e.g. eight ints give sixteen chars, so len must not
		// exceed that.
		char[] result = new char[enc.length << 1];
		// Each call works on its own copy, so whatever transform writes to its key array leaves
		// keyTable unchanged for the next call.
		int[] key = keyTable.clone();

		for (int i = 0; i < enc.length; i += 2)
		{
			// The high 16 bits of each int become the first char of its pair and the low 16 bits
			// the second.
			block[0] = (char) (enc[i] >> 16);
			block[1] = (char) enc[i];
			block[2] = (char) (enc[i + 1] >> 16);
			block[3] = (char) enc[i + 1];

			StringCipher.transform(block, key, false);

			// The block from the pair at i lands at index 2i, e.g. i = 2 fills result[4] to
			// result[7].
			int pos = i << 1;
			result[pos] = block[0];
			result[pos + 1] = block[1];
			result[pos + 2] = block[2];
			result[pos + 3] = block[3];
		}
		// Only the first len chars are kept, dropping the rest of the last block.
		return new String(result, 0, len);
	}

	/**
	 * The cast to the inferred type parameter is unchecked, so a checked Throwable escapes without
	 * a throws clause; the RuntimeException return type lets callers write throw before the call.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thw) throws T {
		throw (T)thw;
	}

	// key for the string cipher (placeholder values)
	private static int[] keyTable = {
			0, 0, 0, 0,
			0, 0, 0, 0,
			0, 0, 0, 0,
			0, 0, 0, 0,
			0, 0
	};
}
