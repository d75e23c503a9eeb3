/*
 * Builds a reduced copy of a zip archive on a background thread and streams it through a pipe:
 * callers read from pipeIn while run() writes into the connected pipeOut. The constructor parses a
 * JSON filter into per-file and per-directory include rules plus files to add, opens the archive,
 * keeps only entries matching a rule and starts the thread. If a step fails or nothing matches, it
 * records the reason in status, closes what it opened and throws SkeletonApkException. Entries
 * with a preview limit keep only that many leading bytes and are padded with zeros back to their
 * original size.
 */
package app.core;

import android.util.Base64;

import com.telteno.ufo.util.skeletonapk.SkeletonApkException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SkeletonApkWorker extends Thread {

	private ZipFile zipFile;
	/**
	 * Entries in the order run() wrote them.
	 */
	private Vector<ZipEntry> writtenEntries = new Vector<>();
	private Vector<FilterEntry> matchedEntries = new Vector<>();
	/**
	 * Exact entry names mapped to rules; consulted before dirRules.
	 */
	private Map<String, FilterRule> fileRules = new HashMap<>();
	/**
	 * Lowercased directory prefixes mapped to rules.
	 */
	private Map<String, FilterRule> dirRules = new HashMap<>();
	/**
	 * Names of files appended after the copied entries, with their decoded contents.
	 */
	private Map<String, byte[]> addedFiles = new HashMap<>();
	private ZipOutputStream zipOut;
	public PipedInputStream pipeIn;
	private PipedOutputStream pipeOut;
	/**
	 * Stays NONE when setup succeeds; any other value means the constructor threw.
	 */
	public Status2 status;
	
	public enum Status2 {
		NONE,
		FILE_NOT_FOUND,
		ZIPFILE,
		IO,
		FILTER,
		EMPTY_SKELETON

	}

	final class FilterEntry {
		final FilterRule rule;
		final ZipEntry zipEntry;

		private FilterEntry(FilterRule rule, ZipEntry zipEntry) {
			this.rule = rule;
			this.zipEntry = zipEntry;
		}
	}

	final class FilterRule {
		/**
		 * Maximum leading bytes copied from a matched entry; 0 or less copies the entry whole.
		 */
		public int preview = 0;

		public FilterRule(int preview) {
			this.preview = preview;
		}
	}

	public SkeletonApkWorker(File manifest, String filter) throws SkeletonApkException {
		setName(SkeletonApkWorker.class.getSimpleName()+"/"+getName());
		status = Status2.NONE;
		try {
			pipeOut = new PipedOutputStream();
			// With a 128000-byte pipe buffer, run() can only get that far ahead of the reader;
			// once the buffer is full, writes block until pipeIn is read.
			pipeIn = new PipedInputStream(pipeOut, 128000);

			parseFilter(filter);
			zipFile = new ZipFile(manifest);
			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				FilterEntry entry = createEntry(entries.nextElement());
				if (entry!=null) {
					matchedEntries.add(entry);
				}
			}
		} catch (FileNotFoundException e) {
			status = Status2.FILE_NOT_FOUND;
		} catch (ZipException e) {
			status = Status2.ZIPFILE;
		} catch (IOException e) {
			status = Status2.IO;
		} catch (JSONException e) {
			status = Status2.FILTER;
		}
		// A valid filter that matches no entry is also treated as a failure.
		if (status==Status2.NONE && matchedEntries.size()==0) {
			status = Status2.EMPTY_SKELETON;
		}
		if (status==Status2.NONE) {
			start();
		} else {
			if (zipOut!=null) {
				try {
					zipOut.close();
				} catch (IOException ignored) {
					ignored.getMessage();
				}
			}
			if (pipeOut!=null) {
				try {
					pipeOut.close();
				} catch (IOException ignored) {
					ignored.getMessage();
				}
			}
			if (zipFile!=null) {
				try {
					zipFile.close();
				} catch (IOException ignored) {
					ignored.getMessage();
				}
			}

			throw new SkeletonApkException("SkeletonAPK init failed");
		}
	}

	/**
	 * An exact, case-sensitive name match wins; otherwise the lowercased name is tested against
	 * each directory prefix, and the first prefix found in the map's iteration order decides the
	 * rule. Unmatched entries give null.
	 */
	private FilterEntry createEntry(ZipEntry entry) {
		final String name = entry.getName();
		if (fileRules.containsKey(entry.getName())) {
			FilterRule rule = fileRules.get(name);
			return new FilterEntry(rule, entry);
		} else {
			for (String dirRule : dirRules.keySet()) {
				if (name.toLowerCase(Locale.getDefault()).startsWith(dirRule)) {
					FilterRule rule = dirRules.get(dirRule);
					return new FilterEntry(rule, entry);
				}
			}
		}
		return null;
	}

	/**
	 * Reads APK.include, whose objects carry file or dir plus an optional preview, and APK.add,
	 * whose objects carry file and an optional base64 content with a fixed default. An object with
	 * both file and dir becomes a file rule. The JSONException thrown when no include rule results
	 * is reported by the constructor as FILTER.
	 */
	private void parseFilter(String filter) throws JSONException {
		JSONObject obj = new JSONObject(filter);
		if (obj.has("APK")) {
			JSONObject apkObj = obj.getJSONObject("APK");
			if (apkObj.has("include")) {
				JSONArray includeArray = apkObj.getJSONArray("include");
				for (int ix=0; ix<includeArray.length(); ix++) {
					JSONObject rule = includeArray.getJSONObject(ix);
					if (rule.has("file")) {
						final String apkFile = rule.getString("file");
						final int preview = rule.optInt("preview", 0);
						fileRules.put(apkFile, new FilterRule(preview));
					} else if (rule.has("dir")) {
						final String apkDir = (rule.getString("dir"));
						final int preview = rule.optInt("preview", 0);
						dirRules.put(apkDir.toLowerCase(Locale.getDefault()), new FilterRule(preview));
					}
				}
			}
			if (apkObj.has("add")) {
				final JSONArray addArray = apkObj.getJSONArray("add");
				for (int ix=0; ix<addArray.length(); ix++) {
					JSONObject rule = addArray.getJSONObject(ix);
					if (rule.has("file")) {
						final String apkFile = rule.getString("file");
						final byte[] content = Base64.decode(rule.optString("content", "ZWNmNDBiMTRhNDI4MDY5NzkyZWE2ZWQ5NTViYjM2MjhjMWM2YWUyYg=="), Base64.DEFAULT);
						addedFiles.put(apkFile, content);
					}
				}
			}
		}
		if (dirRules.size()==0 && fileRules.size()==0) {
			throw new JSONException("badly formed skeleton apk filter");
		}
	}

	/**
	 * With null content, writes size zero bytes in 64000-byte slices and nothing if size is 0 or
	 * less; otherwise writes at most size bytes of content. Returns the count written.
	 */
	private long writeData(long size, byte[] content) throws IOException {
		long written = 0;
		if (content == null) {
			byte[] dummy = new byte[64000];
			while (written < size) {
				int bytesToWrite = (int) Math.min(size - written, dummy.length);
				zipOut.write(dummy, 0, bytesToWrite);
				written += bytesToWrite;
			}
		} else {
			final int bytesToWrite = Math.min((int) size, content.length);
			zipOut.write(content, 0, bytesToWrite);
			written = bytesToWrite;
		}
		return written;
	}

	@Override
	public final void run() {
		try {
			int read;
			final byte[] buffer = new byte[64000];
			// A fixed timestamp on every written entry, so the output does not carry the source's
			// entry times.
			Calendar time = new GregorianCalendar(2000, 1, 1, 1, 1, 1);
			zipOut = new ZipOutputStream(pipeOut);
			for (FilterEntry filterEntry : matchedEntries) {
				String debugMatch = filterEntry.zipEntry.getName();
				FilterRule rule = filterEntry.rule;
				ZipEntry origEntry = filterEntry.zipEntry;
				ZipEntry newEntry = new ZipEntry(origEntry.getName());
				newEntry.setTime(time.getTimeInMillis());
				zipOut.putNextEntry(newEntry);
				InputStream input = zipFile.getInputStream(origEntry);
				boolean stop = false;
				int written = 0;
				int maxWrite = rule.preview;
				// With preview 100 and a 1000-byte entry, the first read is cut to 100 bytes, stop
				// is set and 900 zero bytes are padded, so the entry keeps its size.
				while (((read = input.read(buffer)) >= 0) && !stop) {
					if (maxWrite > 0) {
						read = Math.min(read, maxWrite - written);
					}
					zipOut.write(buffer, 0, read);
					written += read;
					if (maxWrite>0 && written >= maxWrite) {
						stop = true;
						// pad the rest of the entry up to its original size
						written += writeData(origEntry.getSize() - written, null);
					}
				}
				input.close();
				zipOut.closeEntry();
				writtenEntries.add(newEntry);
			}
			// Added files follow the copied entries, in the HashMap's iteration order.
			for (String newFileName : addedFiles.keySet()) {
				ZipEntry addEntry = new ZipEntry(newFileName);
				addEntry.setTime(time.getTimeInMillis());
				zipOut.putNextEntry(addEntry);
				byte[] content = addedFiles.get(newFileName);
				zipOut.write(content, 0, content.length);
				zipOut.closeEntry();
				writtenEntries.add(addEntry);
			}
			// An IOException, such as the reader closing its end, ends the copy silently; the
			// finally block closes the zip stream, pipe and archive so the reader reaches end of
			// stream.
			zipOut.finish();
		} catch (IOException ignored) {
		} finally {
			if (zipOut!=null) {
				try {
					zipOut.close();
				} catch (IOException e) {
					e.getMessage();
				}
			}
			if (pipeOut!=null) {
				try {
					pipeOut.close();
				} catch (IOException e) {
					e.getMessage();
				}
			}
			if (zipFile!=null) {
				try {
					zipFile.close();
				} catch (IOException e) {
					e.getMessage();
				}
			}
		}
	}
}
