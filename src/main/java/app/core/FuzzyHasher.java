/*
 * Computes a similarity digest of one zip entry's bytes, returned as "blockSize:first:second". A
 * rolling checksum over a 7-byte window decides where chunk boundaries fall; at each boundary the
 * running byte hash of the chunk adds one character to the first signature, and boundaries at
 * twice the block size add one to the second. The entry is re-read with a halved block size while
 * the first signature stays short. A null entry, a null stream or an IOException yields an empty
 * string.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class FuzzyHasher {
	private static byte[] alphabet = new byte[64];

	static {
		for (int i = 0; i < 64; i++) {
			alphabet[i] = (byte) "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(i);
		}
	}

	private static String bytesToString(byte[] arr, int count) {
		if (arr.length < count) {
			return "";
		}
		String res = "";
		for (int i = 0; i < count; i++) {
			char c = (char) arr[i];
			res = res + c;
		}
		return res;
	}

	public static String fuzzyHash(ZipFile archive, ZipEntry entry) {
		String result = "";
		if (entry != null) {
			long blockSize_L = 3;
			long windowSum = 0, rollingHash = 0, sum1 = 0, digest = 0;
			long pos = 0;
			byte[] single = new byte[64 + 1];
			byte[] twin = new byte[32 + 1];
			int singlePos = 0, twinPos = 0;
			boolean firstRun = true;
			long fnv1, fnv2;
			InputStream input = null;
			try {
				long entrySize = entry.getSize();
				// Doubles from 3 until 64 blocks cover the entry: for 1000 bytes, 192, 384 and 768
				// are below 1000, so it stops at 24.
				for ( ; (blockSize_L << 6) < entrySize; blockSize_L = blockSize_L << 1);
				int chunkSize = 8192;
				byte[] chunk = new byte[chunkSize];

				int blockSize = 7;
				int[] win = new int[blockSize];
				final long FNV_INIT = 671226215L;
				long done = 0;
				long LONG_MASK = 0xffffffffL;
				// repeats with a halved block size while the signature is too short
				while (firstRun) {
					fnv1 = FNV_INIT;
					fnv2 = FNV_INIT;
					input = archive.getInputStream(entry);
					if (input == null) {
						return "";
					}
					done = 0;
					int len;
					while (done <= entrySize && (len = input.read(chunk, 0, chunkSize)) > 0) {
						done += len;
						for (int i = 0; i < len; i++) {
							int val = chunk[i] & 0xff;
							sum1 = (sum1 - windowSum & LONG_MASK) + (val * blockSize & LONG_MASK) & LONG_MASK;

							int posIdx = (int) (pos % blockSize);
							windowSum = (windowSum + val & LONG_MASK) - win[posIdx] & LONG_MASK;
							win[posIdx] = val;

							rollingHash = ((rollingHash << 5) ^ val) & LONG_MASK;

							digest = windowSum + sum1 + rollingHash & LONG_MASK;
							fnv1 = (fnv1 * 0x01000193L ^ val) & LONG_MASK;
							fnv2 = (fnv2 * 0x01000193L & LONG_MASK) ^ val;

							if (digest % blockSize_L == (blockSize_L - 1)) {
								single[singlePos] = alphabet[(int) (fnv1 % 64)];
								// Once index 63 is reached it is not passed, so later boundaries
								// overwrite the last character and the hash keeps accumulating.
								if (singlePos < 63) {
									singlePos++;
									fnv1 = FNV_INIT;
								}
							}
							if (digest % (blockSize_L<<1) == ((blockSize_L<<1) - 1)) {
								twin[twinPos] = alphabet[(int) (fnv2 % 64)];
								if (twinPos < 31) {
									twinPos++;
									fnv2 = FNV_INIT;
								}
							}
							pos++;
						}
					}
					input.close();
					// A nonzero final digest appends the hash of the trailing partial chunk to
					// both signatures.
					if (digest != 0) {
						single[singlePos] = alphabet[(int) (fnv1 % 64)];
						twin[twinPos] = alphabet[(int) (fnv2 % 64)];
						singlePos++;
						twinPos++;
					}
					// Retries only while the block size is above 3 and fewer than 32 characters
					// were produced; the rolling state is reset here, the byte hashes at the loop
					// top.
					firstRun = blockSize_L > 3 && singlePos < 32;
					blockSize_L = firstRun ? blockSize_L >> 1 : blockSize_L;
					if (firstRun) {
						win = new int[blockSize];
						rollingHash = 0;
						windowSum = 0;
						sum1 = 0;
						digest = 0;
						pos = 0;
						singlePos = 0;
						twinPos = 0;
					}
				}
			}
			catch (IOException e) {
				return result;
			}
			finally {
				if (input != null) {
					try {
						input.close();
					} catch (IOException ignored) {
					}
				}
			}
			result = String.valueOf(blockSize_L) + ":" + bytesToString(single, singlePos) + ":" + bytesToString(twin, twinPos);
		}
		return result;
	}
}
