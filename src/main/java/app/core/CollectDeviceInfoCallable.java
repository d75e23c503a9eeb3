/*
 * Builds a device payload and passes it to the sink: OS name and version, manufacturer, model,
 * display size, a device id, language, time zone and a fixed sdk object. The device id is kept in
 * the KeyValueStore under "sa" as Base64 of a 4-byte CRC32 followed by the id bytes. readChecked
 * validates that form on each call, and when it fails a new id is made and stored. JSON failures
 * are logged, and call() returns null.
 */
package app.core;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.telteno.browser.R;

import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

import org.json.JSONException;
import org.json.JSONObject;

final class CollectDeviceInfoCallable implements Callable<Object> {

	private final UpstreamSink sink;

	private final KeyValueStore store;

	private final Context context;

	public CollectDeviceInfoCallable(final UpstreamSink sink, final KeyValueStore store, final Context context) {
		this.sink = sink;
		this.store = store;
		this.context = context;
	}

	@Override
	public final Object call() {
		try {
			final JSONObject data = new JSONObject();

			final JSONObject system = new JSONObject();

			final JSONObject operatingSystem = new JSONObject();
			operatingSystem.put("kind", "android");
			operatingSystem.put("version", Build.VERSION.RELEASE);
			operatingSystem.put("name", "Android " + Build.VERSION.RELEASE);
			system.put("operating_system", operatingSystem);

			system.put("manufacturer", Build.MANUFACTURER);
			system.put("model", Build.MODEL);

			// Get display resolution
			final JSONObject resolution = new JSONObject();
			final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			final Display display = wm.getDefaultDisplay();
			// From API 13 the size comes from getSize into a Point; older devices use
			// getWidth/getHeight.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
				final Point size = new Point();
				display.getSize(size);

				resolution.put("width", size.x);
				resolution.put("height", size.y);
			} else {
				resolution.put("width", display.getWidth());
				resolution.put("height", display.getHeight());
			}
			system.put("display_resolution", resolution);

			// Get the stored device ID, or create and store a new one
			String deviceId = readChecked(store.get("sa", null));
			// When the stored id is empty or fails its check, ANDROID_ID is used instead. If that
			// is also empty, a random 64-bit value is written in hex without leading zeros, and
			// the new id is then stored.
			if(TextUtils.isEmpty(deviceId)) {

				deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
				if(TextUtils.isEmpty(deviceId)) {
					deviceId = Long.toHexString(new SecureRandom().nextLong());
				}

				final KeyValueStore storage = store;
				{
					if (TextUtils.isEmpty(deviceId)) {
						throw new IllegalArgumentException();
					}

					final byte[] bytes = deviceId.getBytes();
					final Checksum crc32 = new CRC32();
					crc32.update(bytes, 0, bytes.length);

					// Stored layout is the CRC32 as a big-endian int, then the id bytes. A 3-byte
					// id makes 7 bytes, which become 10 Base64 chars with no padding or line
					// breaks.
					storage.put("sa", Base64.encodeToString(ByteBuffer.allocate(bytes.length + 4)
							.putInt((int) crc32.getValue())
							.put(bytes)
							.array(), Base64.NO_PADDING | Base64.NO_WRAP));
				}
			}

			// Only the sha256Hex result over the id and a constant string goes into the payload,
			// not the id itself.
			system.put("device_id", com.telteno.browser.R.DataUri.Companion.sha256Hex(deviceId, ".1]~Hda%+G,E"));

			system.put("language", Locale.getDefault().getLanguage());
			system.put("timezone", TimeZone.getDefault().getID());
			// rooted is always reported as false.
			system.put("rooted", false);

			data.put("device", system);

			final JSONObject sdk = new JSONObject();
			sdk.put("version", "0.0.0-SNAPSHOT");
			sdk.put("date", "2021-03-12T09:06:17+0000");
			data.put("sdk", sdk);

			sink.accept(data);

		} catch (JSONException e) {
			UpstreamLog.error("Upstream.CollectDeviceInfoCallable", e.toString());
			UpstreamLog.error("Upstream.CollectDeviceInfoCallable", Log.getStackTraceString(e));
		}

		return null;
	}

	/**
	 * Decode input string and test its checksum
	 *
	 * @param input Data to decode/test
	 * @return Null on decoding or checksum failure. Decoded data otherwise.
	 */
	private static String readChecked(final String input) {

		// Ignore anything too short to hold a checksum and data
		if (input != null && input.length() >= 6) {
			// Try to read and validate stored id
			try {
				// Six unpadded Base64 chars decode to just the 4 checksum bytes. Malformed input
				// throws, is logged, and gives null.
				final byte[] bytes = Base64.decode(input, Base64.DEFAULT);
				// getInt is signed, so the mask lifts it into the unsigned range that
				// CRC32.getValue uses; a stored -1 therefore compares as 4294967295.
				final long checksum = ByteBuffer.wrap(bytes, 0, 4).getInt() & 0xFFFFFFFFL;
				final Checksum crc32 = new CRC32();
				crc32.update(bytes, 4, bytes.length - 4);
				if (crc32.getValue() == checksum) {
					// Decodes with the platform default charset, as getBytes did at write time. An
					// empty id decodes to "", and call() then makes a new one.
					return new String(bytes, 4, bytes.length - 4);
				}
			} catch (Exception e) {
				UpstreamLog.error("Upstream.CollectDeviceInfoCallable", e.toString());
				UpstreamLog.error("Upstream.CollectDeviceInfoCallable", Log.getStackTraceString(e));
			}
		}

		return null;
	}
}
