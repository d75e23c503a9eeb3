package app.core;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public final class PostRequest {
	private static int stateA;
	private static int stateB;
	private static char[] table;
	private final Map<String, String> headers;
	private final String contentType;
	private HttpURLConnection activeConnection;
	private final int timeoutMs;
	private final URL url;
	public StringBuilder response;
	private final String userAgent;
	public int responseCode;

	public PostRequest(final URL url, final int timeoutMs, final String contentType, final Map<String,String> headers, final String userAgent) {
		super();
		this.headers = new HashMap<String, String>(3);
		this.timeoutMs = timeoutMs;
		this.url = url;
		this.contentType = contentType;
		this.userAgent = userAgent;
		if (headers != null) {
			this.headers.putAll(headers);
			int n = PostRequest.stateB + 47;
			PostRequest.stateA = n % 128;
			int n2 = n % 2;
		}
		int n = PostRequest.stateA + 41;
		PostRequest.stateB = n % 128;
		int n2 = n % 2;
	}

	// Result codes: 1 = HTTP 200, 4 = HTTP 401 or 412, 3 = any other status, 5 = socket failure.
	public int post(final String s, final int n) {
		try {
			decode(false, new int[0], new byte[0]).intern();
			try {
				final HttpURLConnection connection;
				synchronized (this) {
					connection = (HttpURLConnection)this.url.openConnection();
					connection.setConnectTimeout(this.timeoutMs);
					connection.setReadTimeout(this.timeoutMs);
					connection.setRequestMethod("POST");
					connection.setDoOutput(true);
					if (this.contentType != null) {
						connection.setRequestProperty("Content-Type", this.contentType);
					}
					if (!TextUtils.isEmpty(this.userAgent)) {
						connection.setRequestProperty("User-Agent", this.userAgent);
					}
					if (this.headers != null) {
						for (final String key : this.headers.keySet()) {
							connection.setRequestProperty(key, this.headers.get(key));
						}
					}
					this.activeConnection = connection;
				}
				connection.setFixedLengthStreamingMode(s.getBytes().length);
				OutputStreamWriter outputStreamWriter = null;
				try {
					outputStreamWriter = new OutputStreamWriter(connection.getOutputStream());
					outputStreamWriter.write(s);
					outputStreamWriter.flush();
				}
				finally {
					if (outputStreamWriter != null) {
						try {
							outputStreamWriter.close();
						}
						catch (IOException ex2) {
							decode(false, new int[0], new byte[0]).intern();
						}
					}
				}
				this.responseCode = this.activeConnection.getResponseCode();
				int result;
				switch (this.responseCode) {
					case 200: {
						result = 1;
						break;
					}
					case 401:
					case 412: {
						result = 4;
						break;
					}
					default: {
						result = 3;
						break;
					}
				}
				if (result == 1) {
					this.response = new StringBuilder(readStream(this.activeConnection.getInputStream()));
					Integer.valueOf(this.response.length());
				}
				return result;
			}
			catch (NullPointerException ex3) {
				throw ex3;
			}
			catch (SocketTimeoutException ex4) {
				return 5;
			}
			catch (SocketException ex5) {}
			catch (EOFException ex6) {
				if (Build.VERSION.SDK_INT > 13) {
					if (n > 0) {
						return this.post(s, n - 1);
					}
				}
				throw ex6;
			}
			finally {
				synchronized (this) {
					if (this.activeConnection != null) {
						this.activeConnection.disconnect();
						this.activeConnection = null;
					}
				}
			}
			return 5;
		}
		catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	private static String readStream(final InputStream inputStream) throws IOException {
		final StringBuilder sb = new StringBuilder(80);
		BufferedReader bufferedReader = null;
		try {
			bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				final int n2 = PostRequest.stateA + 5;
				PostRequest.stateB = n2 % 128;
				final int n3 = n2 % 2;
				sb.append(line);
			}
		}
		finally {
			if (bufferedReader != null) {
				try {
					bufferedReader.close();
				}
				catch (IOException ex) {
					decode(false, new int[0], new byte[0]).intern();
				}
			}
		}
		final String string = sb.toString();
		final int n2 = PostRequest.stateA + 95;
		PostRequest.stateB = n2 % 128;
		final int n3 = n2 % 2;
		return string;
	}

	private static String decode(final boolean b, final int[] array, final byte[] array2) {
		if (array.length == 0) return "";
		final int n = array[0];
		final int n2 = array[1];
		final int n3 = array[2];
		final int n4 = array[3];
		final char[] table = PostRequest.table;
		char[] array3 = new char[n2];
		System.arraycopy(table, n, array3, 0, n2);
		if (array2 != null) {
			final int n6 = PostRequest.stateA + 9;
			PostRequest.stateB = n6 % 128;
			final char[] array4 = new char[n2];
			char c;
			if (n6 % 2 == 0) {
				c = '\0';
			}
			else {
				c = '\u0001';
			}
			for (int n8 = 0; n8 < n2; ++n8) {
				if (array2[n8] == 1) {
					array4[n8] = (char)((array3[n8] << 1) + 1 - c);
				}
				else {
					array4[n8] = (char)((array3[n8] << 1) - c);
				}
				c = array4[n8];
			}
			final int n10 = PostRequest.stateB + 123;
			PostRequest.stateA = n10 % 128;
			final int n7 = n10 % 2;
			array3 = array4;
		}
		if (n4 > 0) {
			final int n11 = PostRequest.stateA + 105;
			PostRequest.stateB = n11 % 128;
			final int n12 = n11 % 2;
			final char[] array5 = new char[n2];
			System.arraycopy(array3, 0, array5, 0, n2);
			final int n6 = n2 - n4;
			System.arraycopy(array5, 0, array3, n6, n4);
			System.arraycopy(array5, n4, array3, 0, n6);
		}
		if (b) {
			final char[] array7 = new char[n2];
			final int n7 = PostRequest.stateA + 83;
			PostRequest.stateB = n7 % 128;
			final int n9 = n7 % 2;
			for (int i = 0; i < n2; ++i) {
				array7[i] = array3[n2 - i - 1];
			}
			array3 = array7;
		}
		if (n3 > 0) {
			for (int j = 0; j < n2; ++j) {
				array3[j] -= array[2];
			}
		}
		return new String(array3);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}

    static {
        PostRequest.stateA = 1;
        PostRequest.stateB = 0;
        PostRequest.table = new char[0];
    }
}
