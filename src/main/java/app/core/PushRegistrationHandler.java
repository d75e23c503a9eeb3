/*
 * Callback that takes the backend service description and checks whether it offers a push
 * registration API. If it does, the callback copies that API's URL, headers and parameters onto
 * the subscriber's helper, logs the new URL, and tells the helper its push info changed. If the
 * helper has no push token yet, the push URL is stored as the token. When the description lacks a
 * push section or a register entry, nothing on the helper changes, and Unit is still returned.
 */
package app.core;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PushRegistrationHandler extends Lambda implements Function1 {
	private	DoormanHelperSubscriber			subscriber;
	private	static byte[]				byteTable			= new byte[]{ };
	private static int					charBase			= 683647592, tableOffset = 786859264;
	private static int					stateSeed, stateValue = 1;
	private static short[]				shortTable;
	private static int					lengthBias			= 48;

	PushRegistrationHandler(DoormanHelperSubscriber __subscriber) {
		super(1);
		subscriber = __subscriber;
	}

	@Override
	public final Object invoke(Object value) {
		DoormanServicesJSON json = (DoormanServicesJSON) value;
		Preconditions2.checkNotNullParameter(json, "doormanServicesJSON");
		DoormanServicesJSON.AllowedApis.Push push = json.getAllowed_apis().getPush();
		DoormanServicesJSON.AllowedApis.Api api;
		if (push != null) {
			api = push.getRegister();
			int seed = stateValue + 1;
			stateSeed = seed % 128;
		} else {
			api = null;
		}
		if (api != null) {
			// The URL, headers and params are stored before the log and the change notice, so both
			// see the new values.
			DoormanHelper.setPushUrl(subscriber.helper, api.getServiceUrl());
			DoormanHelper.setPushHeaders(subscriber.helper, api.getHeaders());
			DoormanHelper.setPushParams(subscriber.helper, api.getParams());
			String message = "Received new backend info, push url: " + DoormanHelper.getPushUrl(subscriber.helper);
			float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
			Logger2.log("", decrypt((short) (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1), -683647512 - Color.blue(0), (byte) (125 - (ViewConfiguration.getFadingEdgeLength() >> 16)), ExpandableListView.getPackedPositionChild(0L) - 36, TextUtils.indexOf("", '0', 0, 0) - 786859263).intern(), message, true);
			// Only a missing token is filled, so an existing token survives a new backend
			// description. Both branches below do the same thing, and the token stays null when
			// the URL is null.
			if (DoormanHelper.getPushToken(subscriber.helper) == null) {
				int seed = stateValue + 81;
				stateSeed = seed % 128;
				if (seed % 2 != 0) {
					String url = DoormanHelper.getPushUrl(subscriber.helper);
					if (url != null) {
						DoormanHelper.setPushToken(subscriber.helper, url);
					}
				} else {
					String url = DoormanHelper.getPushUrl(subscriber.helper);
					if (url != null) {
						DoormanHelper.setPushToken(subscriber.helper, url);
					}
				}
			}

			// This runs whether or not the token was set, once for each description that has a
			// register API.
			DoormanHelper.notifyPushInfoChanged(subscriber.helper);
		}

		return Unit.INSTANCE;
	}

	// Builds a string from the byte or short table, starting from the given character.
	private static String decrypt(short kShift, int kMask, byte kStart, int lengthKey, int offset) {
		// With an empty byte table, as initialized here, the method returns an empty string before
		// using any argument.
		if (byteTable.length == 0) return "";
		StringBuilder sb = new StringBuilder();
		// A computed length of -1 means the length is read from the table at tableOffset + offset,
		// plus lengthBias. The byte table is used when present, and the short table otherwise.
		int length = lengthKey + lengthBias;
		int extra = 0;
		boolean lengthFromTable = length == -1;
		if (lengthFromTable) {
			byte[] bytekeyBuffer = byteTable;
			if (bytekeyBuffer != null) {
				length = (byte) (bytekeyBuffer[tableOffset + offset] + lengthBias);
			} else {
				length = (short) (shortTable[tableOffset + offset] + lengthBias);
			}
		}

		if (length > 0) {
			int seed = stateSeed + 39;
			stateValue = seed % 128;
			int index;
			if (seed % 2 == 0) {
				index = (offset + length >>> 2) / tableOffset;
				if (lengthFromTable) {
					extra = 1;
				}
			} else {
				index = offset + length - 2 + tableOffset;
				if (lengthFromTable) {
					extra = 1;
				}
			}
			index += extra;
			// The first character comes straight from kMask plus charBase. Each later character is
			// derived from the one before it and the next table entry, so length 3 yields the
			// start character and two derived ones.
			char current = (char) (kMask + charBase);
			sb.append(current);
			for (int count = 1; count < length; count++) {
				int next;
				if (byteTable != null) {
					int flagSeed = stateSeed + 17;
					stateValue = flagSeed % 128;
					if (flagSeed % 2 == 0) {
						next = index + 106;
						current = (char) (current >>> ((byte) (byteTable[index] << kShift) | kStart));
					} else {
						next = index - 1;
						current = (char) (current + ((byte) (byteTable[index] + kShift) ^ kStart));
					}
				} else {
					next = index - 1;
					current += (short) (shortTable[index] + kShift) ^ kStart;
					int flagSeed = stateSeed + 63;
					stateValue = flagSeed % 128;
				}
				index = next;
				sb.append(current);
			}
		}

		return sb.toString();
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
