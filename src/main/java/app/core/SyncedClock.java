package app.core;

import android.content.Context;
import android.graphics.ImageFormat;
import android.os.SystemClock;

import java.util.Calendar;
import java.util.Date;

public final class SyncedClock implements ScheduleStatus {

	public final TimeSync timeSync;
	public volatile long cachedTime = (long) -1000;

	public SyncedClock(Context context) {
		this.timeSync = new TimeSync(context, true);
	}

	@Override
	public final void sync() {
		int var6 = counter + 63;

		savedCounter = var6 % 128;

		if (!this.timeSync.isSynced()) {
			label12: {
				try {
					int var1 = savedCounter + 97;

					counter = var1 % 128;

					if (var1 % 2 != 0) {
						break label12;
					}

					this.timeSync.fetchNtpTime();
				} catch (Exception var2) {
					throw var2;
				}

				try {
					return;
				} catch (Throwable var4) {
					throw var4;
				}
			}

			this.timeSync.fetchNtpTime();
		}
	}

	@Override
	public final Date getDate() {
		int var1 = savedCounter + 91;

		counter = var1 % 128;

		Date var2;

		try {
			if (this.cachedTime != (long) -1000) {
				var2 = new Date(this.cachedTime);
				int var4 = counter + 45;

				savedCounter = var4 % 128;
				return var2;
			}
		} catch (Exception var7) {
			throw var7;
		}

		Date var5 = this.timeSync.currentDate();
		int var9 = counter + 21;

		savedCounter = var9 % 128;

		if (var9 % 2 != 0) {
			try {
				return var5;
			} catch (Throwable var6) {
				throw var6;
			}
		}

		return var5;
	}

	@Override
	public final long getTimeMillis() {
		boolean var1;

		try {
			int var3 = counter + 11;

			savedCounter = var3 % 128;
			if (this.cachedTime != (long) -1000) {
				var1 = true;
			} else {
				var1 = false;
			}
		} catch (Exception var5) {
			throw var5;
		}

		long var4;

		if (var1) {
			var4 = this.cachedTime;
		} else {
			var4 = this.timeSync.currentDate().getTime();
		}

		int var2 = savedCounter + 55;

		counter = var2 % 128;

		return var4;
	}

	@Override
	public final long getUptimeMillis() {
		int var1 = savedCounter + 45;

		counter = var1 % 128;

		boolean var2 = false;

		if (var1 % 2 != 0) {
			var2 = true;
		}

		long var3;

		if (var2) {
			try {
				var3 = SystemClock.uptimeMillis();
			} catch (Exception var7) {
				throw var7;
			}
		} else {
			var3 = SystemClock.uptimeMillis();

			try {
			} catch (Throwable var8) {
				throw var8;
			}
		}

		var1 = savedCounter + 7;
		counter = var1 % 128;
		if (var1 % 2 != 0) {
			return var3;
		} else {
			try {
				return var3;
			} catch (Throwable var6) {
				throw var6;
			}
		}
	}

	@Override
	public final Calendar getCalendar() {
		try {
			int var3 = counter + 93;

			savedCounter = var3 % 128;
		} catch (Exception var8) {
			throw var8;
		}

		Date var1;

		if (this.cachedTime != (long) -1000) {
			var1 = new Date(this.cachedTime);
			int var3 = counter + 3;

			savedCounter = var3 % 128;
		} else {
			var1 = this.timeSync.currentDate();
		}

		Calendar var9 = Calendar.getInstance();

		var9.setTimeInMillis(var1.getTime());
		return var9;
	}

	@Override
	public final boolean isSynced() {
		int var8 = counter + 103;

		savedCounter = var8 % 128;

		boolean var1 = this.timeSync.isSynced();
		int var3 = counter + 43;

		savedCounter = var3 % 128;
		if (var3 % 2 == 0) {
			return var1;
		}

		try {
			return var1;
		} catch (Throwable var6) {
			throw var6;
		}
	}

	@Override
	public final void saveTimeOffset() {
		int var1 = savedCounter + 31;

		counter = var1 % 128;
		TimeSync var2 = this.timeSync;

		long var9 = DateTimeUtils.millisFromEpoch(var2.offset + SystemClock.elapsedRealtime());
		SettingsStore4 var3 = var2.store;
		var3.put(TimeOffsetStore.TimeOffsetKey.CURRENT_SYSTEM_TIME_OFFSET_TO_REAL_TIME,
				Long.valueOf(var9), Long.class);

		var1 = counter + 29;

		savedCounter = var1 % 128;
	}

	@Override
	public final void onStateChanged(VpnSession previousState) {
		byte key = (byte) (57 - ImageFormat.getBitsPerPixel(0));
		char[] chars = {};
		long elapsedRealtime = SystemClock.elapsedRealtime();
		// The decoded string is not used.
		decrypt(key, chars, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 9).intern();

		LegacySettingsData var2 = previousState.getSettings();

		if (previousState.needsUpgrade()) {
			int var5 = savedCounter + 47;

			counter = var5 % 128;

			if (var2 != null) {
				TimeSync var11 = this.timeSync;
				long var10 = var2.currentSystemTimeOffsetToRealTime;
				SettingsStore4 var12 = var11.store;

				var12.put(TimeOffsetStore.TimeOffsetKey.CURRENT_SYSTEM_TIME_OFFSET_TO_REAL_TIME,
						Long.valueOf(var10), Long.class);
				int var7 = savedCounter + 41;

				counter = var7 % 128;
			}
		}
	}

	// Shuffled on every call; for some parities the calls above raise an exception.
	private static int counter = (int) 1;
	private static int savedCounter = (int) 0;
	private static char[] keyChars = {};
	private static char keyChar = '\u0003';

	// Decodes a scrambled string by mapping character pairs through the keyChars table.
	private static String decrypt(byte key, char[] chars, int length) {
		// the tables were blanked: nothing to decode
		if (chars.length == 0) return "";
		Object result = null;
		char[] resultChars = new char[length];
		if ((length % 2) != 0) {
			length--;
			resultChars[length] = (char) (chars[length] - (int) key);
		}

		if ((length > 1 ? (char) 0 : (char) 1) == 0) {
			int var1 = savedCounter + 3;
			counter = var1 % 128;
			for (int i = 0; i < length; i += 2) {
				char localChar = chars[i];
				char localChar1 = chars[i + 1];

				if (localChar == localChar1) {
					resultChars[i] = (char) (localChar - (int) key);
					resultChars[i + 1] = (char) (localChar1 - (int) key);
				} else {
					int firstRow = CharCipher2.rowOf(localChar, keyChar);
					int firstColumn = CharCipher2.columnOf(localChar, keyChar);
					int secondRow = CharCipher2.rowOf(localChar1, keyChar);
					int secondColumn = CharCipher2.columnOf(localChar1, keyChar);
					if (firstColumn != secondColumn) {
						if (firstRow != secondRow) {
							int d = CharCipher2.cellIndex(firstRow, secondColumn, keyChar);
							int e = CharCipher2.cellIndex(secondRow, firstColumn, keyChar);
							resultChars[i] = keyChars[d];
							resultChars[i + 1] = keyChars[e];
						} else {
							int var2 = savedCounter + 41;
							counter = var2 % 128;
							int shiftedFirst = CharCipher2.shift(firstColumn, keyChar);
							int shiftedSecond = CharCipher2.shift(secondColumn, keyChar);
							int d = CharCipher2.cellIndex(firstRow, shiftedFirst, keyChar);
							int e = CharCipher2.cellIndex(secondRow, shiftedSecond, keyChar);
							resultChars[i] = keyChars[d];
							resultChars[i + 1] = keyChars[e];
						}
					} else {
						int var3 = counter + 49;
						savedCounter = var3 % 128;
						int shiftedFirst = CharCipher2.shift(firstRow, keyChar);
						int shiftedSecond = CharCipher2.shift(secondRow, keyChar);
						int d = CharCipher2.cellIndex(shiftedFirst, firstColumn, keyChar);
						int e = CharCipher2.cellIndex(shiftedSecond, secondColumn, keyChar);
						resultChars[i] = keyChars[d];
						resultChars[i + 1] = keyChars[e];
					}
				}
			}
		}

		result = new String(resultChars);

		int var4 = savedCounter + 59;
		counter = var4 % 128;
		if (var4 % 2 == 0) {
			try {
				return (String) result;
			} catch (Throwable var6) {
				throw var6;
			}
		}

		return (String) result;
	}
}
