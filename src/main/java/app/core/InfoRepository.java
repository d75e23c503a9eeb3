package app.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.net.Uri;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.URLUtil;

import com.telteno.ucf.appcontrol.ResetWorker;
import com.telteno.ucf.interfaces.provisioning.ServiceState;
import com.telteno.upstream.PurchaseData;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Stores info XML and promotion messaging values in a database and caches
 * the info values.
 */
public class InfoRepository {
  /** Time span added to the parsed expiry date */
  private static final TimeSpan timeSpan = new TimeSpan((byte) 0);

  private final Context context;

  private static InfoRepository instance = null;

  private final InfoXmlStore xmlStore;

  private InfoDatabaseHelper databaseHelper = null;

  /** Cached service state */
  private ServiceState serviceState;

  /** Cached expiry date */
  private Date cachedDate;

  /** Promotion messaging keys and default values */
  private final PurchaseData purchaseData = new PurchaseData();

  /** Cached info values */
  private final SparseArray<String> cache;

  private InfoRepository(Context context) {
    decode(127 + KeyEvent.normalizeMetaState(0), null, new byte[] {  }, null).intern();

    cache = new SparseArray<String>(UpdateKeys.KeyCount.count);

    this.context = context;

    xmlStore = new InfoXmlStore(context, false, null);
    new UpdateKeys();
    // Initialize database helper
    databaseHelper = new InfoDatabaseHelper(context);
    // Reset state to initialize values
    resetState();
  }

  /**
   * Gets the instance.
   *
   * @param context
   *            Calling context.
   * @return Shared instance.
   */
  public static InfoRepository getInstance(Context context) {

    synchronized (InfoRepository.class) {
      if (instance == null) {
        Context appContext = context.getApplicationContext();

        if (appContext == null) {
          float length = PointF.length(0, 0);
          decode(127 + (length > 0 ? 1 : (length == 0 ? 0 : -1)), null, new byte[] {  }, null).intern();
        } else {
          context = appContext;
        }
        instance = new InfoRepository(context);
      }
      return instance;
    }
  }

  /**
   * Saves the given info values to the database. Only values with a known
   * key are kept; they are stored under the key's number in encoded form.
   *
   * @param storedResponse
   *            to store.
   * @return True if succeeded.
   */
  public final boolean saveInfoXml(Hashtable<String, String> storedResponse) throws java.io.IOException {
    synchronized (this) {
      decode(128 + TextUtils.indexOf("", '0'), null, new byte[] {  }, null).intern();
      if (storedResponse == null || storedResponse.isEmpty()) {
        return false;
      }
      resetState();

      Map<String, Integer> map = UpdateKeys.getKeyMap();
      InfoXmlStore store = xmlStore;

      Hashtable<String, String> filtered = new Hashtable<String, String>(storedResponse.size());
      Enumeration<String> keys = storedResponse.keys();
      while (keys.hasMoreElements()) {
        String key = keys.nextElement();
        String value = storedResponse.get(key);
        Integer number = map.get(key);
        if (number != null) {
          filtered.put(Integer.toString(number.intValue()), store.encode(value));
        }
      }

      return writeTable(filtered,
                        "infoxml",
                        "info_xml_keys",
                        "info_xml_values");
    }
  }

  public final boolean savePromotionMessaging(InputStream stream) {
    synchronized (this) {
      if (stream != null) {
        return writeTable(parseXml(stream),
                          "promotionmessaging",
                          "promotion_messaging_keys",
                          "promotion_messaging_values");
      }
      return false;
    }
  }

  public final boolean clearPromotionMessaging() {
    synchronized (this) {
      boolean cleared = false;
      if (databaseHelper != null) {
        cleared = InfoDatabaseHelper.clearTable(databaseHelper.getWritableDatabase(),
                                                "promotionmessaging");
      }
      return cleared;
    }
  }

  /**
   * Clears the stored info values.
   */
  public final boolean clearInfoXml() {
    synchronized (this) {
      float closingWeight = TypedValue.complexToFraction(0, 0, 0);
      decode(127 + (closingWeight > 0 ? 1 : (closingWeight == 0 ? 0 : -1)), null, new byte[] {  }, null).intern();
      boolean deleted = false;
      if (databaseHelper != null) {
        deleted = InfoDatabaseHelper.clearTable(databaseHelper.getWritableDatabase(),
                                                "infoxml");

        // Reset state
        resetState();
      }
      return deleted;
    }
  }

  /**
   * Gets info value field 5.
   *
   * @return Field 5.
   */
  public final String getSubscriptionNumber() {
    synchronized (this) {
      return getInfoValue(5);
    }
  }

  /**
   * Gets info value field 12, the activation code the server confirmed (sent back as AVS_ID_CODE).
   *
   * @return Field 12.
   */
  public final String getAvsIdCode() {
    synchronized (this) {
      return getInfoValue(12);
    }
  }

  /**
   * Gets the expiry date.
   *
   * @return Expiry date.
   */
  public final Date getExpiryDate() {
    synchronized (this) {
      if (cachedDate == null) {
        String value = getInfoValue(19);

        Date result = null;
        if (value.length() > 0) {

          result = DateTimeUtils.parseDate(value, "dd.MM.yyyy");

          if (result == null) {
            // an unparsable expiry date falls back to the epoch
            result = new Date(0);
          } else {
            result = DateTimeUtils.addOffset(result, timeSpan);
          }
        } else {
          decode(127 - TextUtils.getCapsMode("", 0, 0), null, new byte[] {  }, null).intern();
        }

        // if result is still null, fall back to the epoch
        if (result == null) {
          result = new Date(0);
        }
        cachedDate = result;
      }

      return cachedDate;
    }
  }

  /**
   * Gets service state or ServiceState.Undefined if service state info cannot
   * be provided
   *
   * @return Service state.
   */
  public final ServiceState getServiceState() {
    synchronized (this) {
      if (serviceState == ServiceState.Undefined) {
        ServiceState cState = ServiceState.Undefined;
        try {
          cState = ServiceState.values()[parseIntField(0)];
        } catch (IndexOutOfBoundsException ile) {
          getInfoValue(0);
          decode(127 + (ViewConfiguration.getScrollBarFadeDuration() >> 16), null, new byte[] {  }, null).intern();
        } catch (NumberFormatException e) {
          decode(127 + View.MeasureSpec.getMode(0), null, new byte[] {  }, null).intern();
        }
        serviceState = cState;
      }
      return serviceState;
    }
  }

  /**
   * Gets integer field 1 from database.
   *
   * @return Field 1 as integer.
   */
  public final int getSoonDays() {
    synchronized (this) {
      return parseIntField(1);
    }
  }

  /**
   * Gets integer field 2 from database.
   *
   * @return Field 2 as integer.
   */
  public final int getVerySoonDays() {
    synchronized (this) {
      return parseIntField(2);
    }
  }

  /**
   * Gets info value field 13.
   *
   * @return Field 13.
   */
  public final String getKey() {
    synchronized (this) {
      return getInfoValue(13);
    }
  }

  /**
   * Gets info value field 27.
   *
   * @return Field 27.
   */
  public final String getRemoteSettingsDownloadUrl() {
    synchronized (this) {
      return getInfoValue(27);
    }
  }

  /**
   * Gets info value field 29.
   *
   * @return Field 29.
   */
  public final String getFileId() {
    synchronized (this) {
      return getInfoValue(29);
    }
  }

  /**
   * Gets info value field 28.
   *
   * @return Field 28.
   */
  public final String getRemoteSettingsResponseUrl() {
    synchronized (this) {
      return getInfoValue(28);
    }
  }

  /**
   * Gets info value field 30.
   *
   * @return Field 30.
   */
  public final String getCloudClientIdUrl() {
    synchronized (this) {
      return getInfoValue(30);
    }
  }

  /**
   * Gets info value field 31.
   *
   * @return Field 31.
   */
  public final String getGoogleCloudSenderId() {
    synchronized (this) {
      return getInfoValue(31);
    }
  }

  /**
   * Gets enabled state from field 33.
   *
   * @return True if field 33 equals 1.
   */
  public final boolean isEnabled() {
    synchronized (this) {
      return parseIntField(33) == 1;
    }
  }

  /**
   * Parses field value from numeric to integer
   *
   * @param fieldId
   *            Field from which to parse value.
   * @return Parse value.
   */
  private int parseIntField(int fieldId) {
    int res = Integer.MIN_VALUE;
    String value = getInfoValue(fieldId);
    try {
      // Parse
      res = Integer.parseInt(value);
    } catch (NumberFormatException nfe) {
      decode(123 + AndroidCharacter.getEastAsianWidth('0'), null, new byte[] {  }, null).intern();

      // Default value
      String defaultStr = UpdateKeys.getValue(fieldId);

      // Parse default int
      res = Integer.parseInt(defaultStr);
    }
    return res;
  }

  /**
   * Gets stored information field.
   * Cache the values after getting.
   *
   * @param fieldId
   *            Field to query.
   * @return Field value.
   */
  public final String getInfoValue(int fieldId) {
    synchronized (this) {
      String cachedValue = cache.get(fieldId);
      // Return cache if it was found
      if (cachedValue != null) {
        return cachedValue;
      }

      // Returned if no result got
      String defaultStr = UpdateKeys.getValue(fieldId);
      // selects database values and tries to find a unique id.
      Cursor queryResult = queryRow("infoxml",
                                    "info_xml_keys",
                                    Integer.toString(fieldId));
      if (queryResult != null) {
        try {
          int columnIndex = queryResult.getColumnIndex("info_xml_values");

          if (columnIndex != -1) {
            defaultStr = queryResult.getString(columnIndex);

            InfoXmlStore store = xmlStore;
            if (!store.useDefaultKey) {
              // Decode with the cipher, if there is one
              TokenCipher cipher = store.tokenCipher;
              String decodedValue;
              if (cipher != null) {
                decodedValue = cipher.decryptString(defaultStr);
              } else {
                decodedValue = null;
              }

              // Replace
              if (decodedValue != null) {
                defaultStr = decodedValue;
              }
            } else {
              defaultStr = store.decode(defaultStr);
            }
          }
        } finally {
          queryResult.close();
        }
      }

      // Try to add cache
      cache.put(fieldId, defaultStr);

      return defaultStr;
    }
  }



  /**
   * Builds application control check needed reset information.
   * If no information available this can return null.
   *
   * @return Built reset information.
   */
  public final ResetWorker.ResetInfo getResetInfo() {
    synchronized (this) {
      String messageXml = getPromotionValue(0);
      // message is mandatory parameter
      if (messageXml == null || messageXml.length() == 0) {
        return null;
      }

      // parse message
      SubscriptionMessageFormatter formatter = new SubscriptionMessageFormatter(context);
      String message = formatter.decodeAndFill(messageXml);

      if (message == null || message.length() == 0) {
        return null;
      }

      Uri appUri = null;
      Date startDate = null;
      Date endDate = null;
      Time startTime = null;
      int randomLimit = 0;
      // get application URI
      String appUrl = formatter.fillPlaceholders(getPromotionValue(1));

      // check validity of application URI
      if (URLUtil.isValidUrl(appUrl)) {
        appUri = Uri.parse(appUrl);
      } else {
        return null;
      }

      // get start date
      String startDateString = getPromotionValue(2);

      startDate = DateTimeUtils.parseDate(startDateString, "dd.MM.yyyy");

      if (startDate == null) {
        return null;
      }

      // get end date
      String endDateString = getPromotionValue(3);

      endDate = DateTimeUtils.parseDate(endDateString, "dd.MM.yyyy");

      if (endDate == null) {
        return null;
      }

      // get start time
      String startTimeString = getPromotionValue(6);

      startTime = DateTimeUtils.parseTime(startTimeString);

      if (startTime == null) {
        return null;
      }

      // get randomization limit
      String randomLimitString = getPromotionValue(4);

      try {
        randomLimit = Integer.parseInt(randomLimitString);

        // get check interval
        String checkIntervalString = getPromotionValue(5);

        if (checkIntervalString == null || checkIntervalString.length() == 0) {
          // check interval is mandatory
          return null;
        }
        Integer.parseInt(checkIntervalString);

        // get retry interval
        String retryIntervalString = getPromotionValue(7);

        if (retryIntervalString == null || retryIntervalString.length() == 0) {
          // retry interval is mandatory
          return null;
        }

        Integer.parseInt(retryIntervalString);
      } catch (NumberFormatException e) {
        // a non-numeric value is missing information, as an empty one is
        return null;
      }

      return new ResetWorker.ResetInfo(message, appUri, startDate, endDate, startTime, randomLimit);
    }
  }

  /**
   * Gets promoted information.
   *
   * @param fieldId
   *            Field from which to get the data from.
   * @return Got information.
   */
  public final String getPromotionValue(int fieldId) {
    synchronized (this) {
      String defaultStr;
      String[] defaultValues = purchaseData.defaults;
      if (fieldId >= 0 && fieldId < defaultValues.length) {
        defaultStr = defaultValues[fieldId];
      } else {
        defaultStr = "";
      }
      String uniqueId;
      String[] keys = purchaseData.keys;
      if (fieldId >= 0 && fieldId < keys.length) {
        uniqueId = keys[fieldId];
      } else {
        uniqueId = "";
      }
      // selects database values and tries to find a unique id.
      Cursor queryResult = queryRow("promotionmessaging",
                                    "promotion_messaging_keys",
                                    uniqueId);

      if (queryResult != null) {
        try {
          // Get value idx
          int resColumnIndex = queryResult.getColumnIndex("promotion_messaging_values");
          if (resColumnIndex != -1) {
            defaultStr = queryResult.getString(resColumnIndex);
          }
        } finally {
          queryResult.close();
        }
      }
      return defaultStr;
    }
  }

  /**
   * A helper method to query rows from database.
   *
   * @param table
   *            Table where records are queried
   * @param target
   *            Record unique key to query
   * @param uniqueID
   *            Value of record unique key
   * @return Cursor positioned on the first row, or null if there is none.
   */
  private Cursor queryRow(String table, String target, String uniqueID) {
    synchronized (this) {
      Cursor cursor = null;
      // Query database if available
      if (databaseHelper == null) {
        decode(127 - (ViewConfiguration.getEdgeSlop() >> 16), null, new byte[] {  }, null).intern();
      } else {
        try {
          String selection = target + "=?";
          // Query with selector
          cursor = databaseHelper.getReadableDatabase().query(table,
                                                              null,
                                                              selection,
                                                              new String[] {uniqueID },
                                                              null,
                                                              null,
                                                              null);
          if (!cursor.moveToFirst()) {
            // No matching row
            if (cursor != null) {
              cursor.close();
              cursor = null;
            }
          }
        } catch (SQLiteFullException e) {
          decode((byte) KeyEvent.getModifierMetaStateMask() + 128, null, new byte[] {  }, null).intern();
          if (cursor != null) {
            cursor.close();
            cursor = null;
          }
        } catch (SQLiteDiskIOException e) {
          decode(127 + Color.green(0), null, new byte[] {  }, null).intern();
          if (cursor != null) {
            cursor.close();
            cursor = null;
          }
        } catch (SQLiteException e) {
          decode(126 - ImageFormat.getBitsPerPixel(0), null, new byte[] {  }, null).intern();
          if (cursor != null) {
            cursor.close();
            cursor = null;
          }
        } catch (Throwable e) {
          if (cursor != null) {
            cursor.close();
          }
          throw e;
        }
      }
      return cursor;
    }
  }

  /**
   * Drops the cached values so that the next reads come from the database.
   */
  public final void refresh() {
    resetState();
  }

  /**
   * Resets service state instance. This is called before analyzing most
   * important fields from database.
   */
  private void resetState() {
    synchronized (this) {
      decode(127 + (ViewConfiguration.getEdgeSlop() >> 16), null, new byte[] {  }, null).intern();
      cache.clear();

      serviceState = ServiceState.Undefined;
      cachedDate = null;
    }
  }

  /**
   * Writes table to database.
   *
   * @param table
   *            Data to write
   * @param tableName
   *            Table name
   * @param column1
   *            Key column
   * @param column2
   *            Value column
   * @return True if succeeded
   */
  private boolean writeTable(Hashtable<String, String> table,
                             String tableName,
                             String column1,
                             String column2) {
    synchronized (this) {
      SQLiteDatabase db = null;
      boolean result = false;
      try {
        // Write database
        if (databaseHelper != null) {
          db = databaseHelper.getWritableDatabase();
          result = InfoDatabaseHelper.replaceTable(db, table, tableName, column1, column2);
        }
      } finally {
        if (db != null) {
          db.close();
        }
      }
      return result;
    }
  }

  /**
   * Parses promotion messaging XML into key/value pairs.
   *
   * @param is
   *            To parse from.
   * @return Parsed XML information, or null if parsing failed.
   */
  private static Hashtable<String, String> parseXml(InputStream is) {
    Hashtable<String, String> result = null;
    try {
      result = new XmlStringParser(is).values;
    } catch (IOException ioe) {
      return null;
    } catch (XmlPullParserException xppe) {
      return null;
    }
    stateB=(stateA+19)%128;
    return result;
  }

  private static char[] decodeChars;
  private static int decodeShift;
  private static boolean decodeFlag;
  private static boolean decodeFlagAlt;

  /**
   * Decodes a string from the decode table.
   *
   * @param offset Offset into the decode table
   * @param chars Character indices
   * @param bytes Byte indices
   * @param indices Integer indices
   * @return Decoded String
   */
  private static String decode(int offset, char[] chars, byte[] bytes, int[] indices) {
    // The text is blank in this build.
    if ((chars == null || chars.length == 0) && (bytes == null || bytes.length == 0) && (indices == null || indices.length == 0)) {
        return "";
    }
    try {
      char[] mValues = decodeChars;
      int origin = decodeShift;
      boolean useBytes = decodeFlag;
      String mDecoded;

      if (useBytes) {
        // Use byte array
        stateB=(stateA+65)%128;
        byte[] byteBuf = bytes;
        int len = byteBuf.length;
        char[] outmValue = new char[len];

        for (int i = 0; i < len; i++) {
          outmValue[i] = (char)(mValues[byteBuf[len - 1 - i] + offset] - origin);
        }
        mDecoded = new String(outmValue);
      } else {
        if (!decodeFlagAlt) {
          // Use integer array
          int[] intBuf = indices;
          int len = intBuf.length;
          char[] outmValue = new char[len];
          stateB=(stateA+13)%128;

          for (int i = 0; i < len; i++) {
            outmValue[i] = (char)(mValues[intBuf[len - 1 - i] - offset] - origin);
          }
          mDecoded = new String(outmValue);
        } else {
          // Use character array
          stateB=(stateA+55)%128;
          char[] buf = chars;
          int len = buf.length;
          char[] outmValue = new char[len];

          for (int i = 0; i < len; i++) {
            stateA=(stateB+97)%128;
            outmValue[i] = (char)(mValues[buf[len - 1 - i] - offset] - origin);
          }
          mDecoded = new String(outmValue);
        }
      }

      return mDecoded;
    } catch (Exception e) {
      throw e;
    }
  }

  static void initDecodeTables() {
    decodeShift = 183;
    decodeChars = new char[] {  };
    decodeFlagAlt = true;
    decodeFlag = true;
  }

  private static int stateB;
  private static int stateA;
  static {
    stateA=1;
    initDecodeTables();
    stateA=(stateB+75)%128;
  }
}
