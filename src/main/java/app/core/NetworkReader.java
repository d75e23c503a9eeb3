/*
 * Holds two separate helpers. Static methods map the device's mobile network type to a label. The
 * instance reads header lines from an okio BufferedSource into okhttp3 Headers under a shared byte
 * budget. The no-argument constructor leaves source null, so readHeaderLines needs the
 * one-argument constructor, or source set by hand, first.
 */
package app.core;

import android.content.Context;
import android.telephony.TelephonyManager;
import okhttp3.Headers;
import okio.BufferedSource;

public class NetworkReader {
  public long budget;
  public BufferedSource source;

  public NetworkReader() {
  }

  public NetworkReader(BufferedSource source1) {
    Preconditions2.checkNotNull(source1, "source");
    this.source = source1;
    // 1 << 18 = 262144 chars, shared by every line this instance reads.
    this.budget = 1L << 18;
  }

  /**
   * UNKNOWN and any other value map to "Unknown"; the other three types each have their own label.
   */
  public static String getNetworkName(Context context) {
    switch (detectNetworkType(context)) {
      case UNKNOWN:
        return "Unknown";

      case _2G:
        return "";

      case _3G:
        return "";
      case _4G:
        return "";

      default:
        return "Unknown";
    }
  }

  /**
   * A missing TelephonyManager or any exception gives UNKNOWN. Only LTE counts as 4G, and codes
   * not listed, such as NR, fall to the default case.
   */
  private static NetworkType detectNetworkType(Context context) {
    try {
      TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      if (tm != null) {
        switch (tm.getNetworkType()) {
          case TelephonyManager.NETWORK_TYPE_1xRTT:
          case TelephonyManager.NETWORK_TYPE_CDMA:
          case TelephonyManager.NETWORK_TYPE_EDGE:
          case TelephonyManager.NETWORK_TYPE_GPRS:
          case TelephonyManager.NETWORK_TYPE_IDEN:
            return NetworkType._2G;
          case TelephonyManager.NETWORK_TYPE_EVDO_0:
          case TelephonyManager.NETWORK_TYPE_EVDO_A:
          case TelephonyManager.NETWORK_TYPE_EVDO_B:
          case TelephonyManager.NETWORK_TYPE_HSDPA:
          case TelephonyManager.NETWORK_TYPE_HSPA:
          case TelephonyManager.NETWORK_TYPE_HSUPA:
          case TelephonyManager.NETWORK_TYPE_UMTS:
          case TelephonyManager.NETWORK_TYPE_EHRPD:
          case TelephonyManager.NETWORK_TYPE_HSPAP:
            return NetworkType._3G;
          case TelephonyManager.NETWORK_TYPE_LTE:
            return NetworkType._4G;
          case TelephonyManager.NETWORK_TYPE_UNKNOWN:
          default:
            return NetworkType.UNKNOWN;
        }
      } else {
        return NetworkType.UNKNOWN;
      }
    } catch (Exception ex) {
      return NetworkType.UNKNOWN;
    }
  }

  public Headers readHeaderLines() throws Throwable {
    Headers.Builder sink1 = new Headers.Builder();
    while (true) {
      // readUtf8LineStrict throws EOFException when no newline comes within budget bytes.
      // Shrinking the budget caps the whole header block: two 100-char lines leave 261944.
      String s = source.readUtf8LineStrict(budget);
      this.budget -= s.length();
      // An empty line ends the header block, as it does in HTTP.
      boolean isEmpty = s.length() == 0;
      if (isEmpty) {
        return sink1.build();
      }
      // Headers.Builder.add parses the text as "name: value" and throws IllegalArgumentException
      // when the colon is missing.
      sink1.add(s);

    }
  }

  enum NetworkType {
    UNKNOWN,
    _2G,
    _3G,
    _4G
  }
}
