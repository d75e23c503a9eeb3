/*
 * Converts between strings and Base 64 text in which '@' stands for '+'. decodeBytes maps each
 * character to a 6-bit value, packs groups of four into up to three bytes and trims the buffer to
 * the bytes actually written; decodeToString wraps it and builds a String with the platform
 * default charset. encode does the reverse: it packs three bytes at a time into four indices into
 * alphabet, then pads the end with '='.
 */
package app.core;

/**
 * Simple Base 64 encode/decode a string
 */
public final class Base64Codec {

	/**
	 * Decode a Base 64 string to a string
	 * @param encoded String to decode
	 * @return String of decoded data from Base64
	 */
	public static String decodeToString(final String encoded) {
		final byte[] decoded = decodeBytes(encoded);
		return decoded != null ? (new String(decoded)) : null;
	}

	/**
	 * Decode string to Bytes, replace '@' in string with '+'
	 * @param encoded String to decode
	 * @return Decoded bytes of string as byte[], or null for null input
	 */
	public static byte[] decodeBytes(final String encoded) {
		if (encoded == null)
			return null;
		else if (encoded.contains("+"))
			throw new IllegalArgumentException(
					"Invalid Base64 encoded character");

		// A literal '+' was rejected above, so after this swap every '+' came from an '@'.
		final byte[] input = encoded.replace('@', '+')
				.getBytes();

		if (input == null)
			return null;

		int i = input.length;
		int j = 0;
		// Only trailing '=' are stripped and counted; an '=' found later in the loop is an error.
		while ((i > 0) && (input[(i - 1)] == '=')) {
			j++;
			i--;
		}
		if (j > 2)
			throw new IllegalArgumentException(
					"Padding bytes size exceeds the maximum of 2 bytes");
		// This is an upper bound, because skipped whitespace can make the real count smaller; l
		// tracks the real count. For example, "TWE=" gives i=3 and k=2.
		final int k = i * 3 / 4;
		final byte[] output = new byte[k];
		int l = 0;
		if (k > 0) {
			final byte[] quad = new byte[4];
			int i1 = 0;
			while (i1 < i) {
				int i3;
				for (i3 = 0; (i3 < 4) && (i1 < i); i1++) {
					int i4 = input[i1];
					if ((i4 < 65) || (i4 > 90)) {
						if ((i4 < 97) || (i4 > 122)) {
							// Digits map to 52..61, '+' to 62 and '/' to 63; tab through carriage
							// return, space and 26 become -2 and are skipped.
							if ((i4 < 48) || (i4 > 57))
								if (i4 == 43)
									i4 = 62;
								else if (i4 == 47)
									i4 = 63;
								else if (i4 == 61)
									i4 = 65;
								else
									i4 = ((i4 >= 9) && (i4 <= 13))
											|| (i4 == 32) || (i4 == 26) ? -2
											: -1;
							else
								i4 = i4 - 48 + 26 + 26;
						}else  {
							i4 = i4 - 97 + 26;
					}}else {
						i4 -= 65;
					}
					if (i4 == -1)
						throw new IllegalArgumentException(
								"Invalid Base64 encoded character");
					if (i4 == 65)
						throw new IllegalArgumentException(
								"Padding character present before end of the encoded data");

					if (i4 != -2) {
						quad[i3] = (byte) i4;
						i3++;
					}
				}

				// A single leftover sextet holds fewer than 8 bits, so it adds no byte.
				if ((i3 <= 1) || (i3 > 4))
					continue;
				int i5 = l + 1;

				// For "TWE=", the quad is 19,22,4, so this writes 76|1=77 ('M') and the next step
				// writes 96|1=97 ('a').
				output[l] = (byte) (quad[0] << 2 | (quad[1] & 0x30) >>> 4);
				if (i5 < k) {
					output[i5] = (byte) ((quad[1] & 0xF) << 4 | (quad[2] & 0x3C) >>> 2);
					i5++;
				}
				if (i5 < k) {
					output[i5] = (byte) ((quad[2] & 0x3) << 6 | quad[3] & 0x3F);
				}

				// A group of n sextets yields n-1 bytes, for example 3 sextets give 2 bytes.
				l += i3 - 1;

			}

		}

		final byte[] result = new byte[l];
		System.arraycopy(output, 0, result, 0, l);
		return result;
	}

	private static final byte[] alphabet = {};

	/**
	 * Encode an array to string
	 * @param data An Array to encode
	 * @return Encoded String
	 */
	public static String encode(final byte[] data) {
		if ((data == null) || (data.length == 0))
			return null;

		if (data == null)
			return null;
		final int i = data.length;
		final int j;
		if (i % 3 != 0) {
			j = 3 - i % 3;
		}else {
			j = 0;
		}
		// For 4 input bytes, j=2 and k=(4+2)/3*4=8.
		final int k = (i + j) / 3 * 4;
		final byte[] output = new byte[k];
		if (k > 0) {
			final byte[] quad = new byte[4];
			int m = 0;
			int n = 0;
			while (m < i) {
				final int i1 = i - m;

				int i2 = m + 1;
				int i3 = (data[m] & 0xFF) << 16;

				if (i1 > 1) {
					i3 |= (data[i2] & 0xFF) << 8;
					i2++;
				}
				if (i1 > 2) {
					i3 |= data[i2++] & 0xFF;
				}
				// quad[3] holds the highest six bits and is written first.
				quad[3] = (byte) (i3 >>> 18 & 0x3F);
				quad[2] = (byte) (i3 >>> 12 & 0x3F);
				quad[1] = (byte) (i3 >>> 6 & 0x3F);
				quad[0] = (byte) (i3 & 0x3F);
				int i4 = n;

				n++;
				output[i4] = alphabet[quad[3]];
				output[n] = alphabet[quad[2]];
				n++;
				output[n] = alphabet[quad[1]];
				n++;

				output[n] = alphabet[quad[0]];
				n++;
				m += 3;
			}
			// The last one or two characters come from zero bits and are overwritten with '='
			// (61).
			if (j == 2) {
				output[(k - 1)] = 61;
				output[(k - 2)] = 61;
			} else if (j == 1) {
				output[(k - 1)] = 61;
			}

		}
		return new String(output);
	}
}
