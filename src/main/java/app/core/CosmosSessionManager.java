/*
 * Keeps the client credentials and lazily builds a cached `StatusSource` (an `AuthTokenClient`)
 * from the base URL, tenant id and stored credentials. `setCredentials` and `setTenantId` drop the
 * cached source when the new value differs from the stored one, so the next `getStatusSource` call
 * rebuilds it. Both setters then push TRUE to observers registered through `observeBoolean`. The
 * source's auth errors reach observers registered through `observeInt` as integer status results.
 * `onStateChanged` copies credentials over from legacy session settings. Only `getStatusSource`
 * synchronizes on the instance.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import java.util.AbstractMap;
import java.util.HashMap;
import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;

public final class CosmosSessionManager
  implements SettingsController
{
  // Control-flow state shared by all members; only changed, never used for results.
  private static int flowCounter;
  /**
   * Key passed to `StringDecoder` and mixed into each character by `decodeString`.
   */
  private static long decodeKey = 2670087733527383692L;
  private static int flowRemainder = 1;
  /**
   * Null means "rebuild on next `getStatusSource`"; setters reset it rather than rebuilding it
   * themselves.
   */
  private StatusSource statusSource;
  private final Context context;
  private String baseUrl;
  private String tenantId;
  private final PublishSubject<Result<Integer>> statusSubject;
  private final PublishSubject<Result<Boolean>> settingsSubject;
  private final LiveDataExtensionsKt dataExtensions;
  private final ClientCredentials credentials;
  private final UserAgentBuilder userAgentBuilder;
  /**
   * True uses `baseUrl` as the full URL; false treats it as a format filled with `tenantId` and
   * pauses the source when there is no tenant.
   */
  private Boolean fixedBaseUrl;
  
  /**
   * Static accessor that lets the anonymous `Sink` built in `getStatusSource` reach
   * `statusSubject`.
   */
  static PublishSubject access$2000(CosmosSessionManager manager)
  {
    int i = flowCounter + 47;
    flowRemainder = i % 128;
    PublishSubject<Result<Integer>> subject = manager.statusSubject;
    int j = flowCounter + 115;
    flowRemainder = j % 128;
    return subject;
  }
  
  public CosmosSessionManager(Context context, String baseUrl, String tenantId, LiveDataExtensionsKt dataExtensions, UserAgentBuilder userAgentBuilder, Boolean fixedBaseUrl)
  {
    this.context = context;
    this.baseUrl = baseUrl;
    this.tenantId = tenantId;
    this.statusSubject = PublishSubject.create();
    this.settingsSubject = PublishSubject.create();
    this.dataExtensions = dataExtensions;
    this.credentials = new ClientCredentials(this.context);
    this.userAgentBuilder = userAgentBuilder;
    this.fixedBaseUrl = fixedBaseUrl;
  }
  
  @Override
  public final void setCredentials(String uuid, String password)
  {
    // With a cached source, keeping it needs both the uuid and the password to equal the stored
    // ones; a mismatch in either clears it.
    if (this.statusSource != null)
    {
      if (this.credentials.get(ClientCredentials.CredentialKey.CLIENT_UUID).equals(uuid))
      {
        int i = flowCounter + 79;
        flowRemainder = i % 128;
        // Both branches make the same password comparison, so the counter's parity does not change
        // the outcome.
        if (i % 2 == 0)
        {
          boolean passwordEquals = this.credentials.get(ClientCredentials.CredentialKey.CLIENT_PASSWORD).equals(password);
          if (!passwordEquals) {
            this.statusSource = null;
          }
        }
        else if (!this.credentials.get(ClientCredentials.CredentialKey.CLIENT_PASSWORD).equals(password))
        {
          this.statusSource = null;
        }
      }
      else {
        this.statusSource = null;
      }
    }
    this.credentials.put(ClientCredentials.CredentialKey.CLIENT_UUID, uuid);
    this.credentials.put(ClientCredentials.CredentialKey.CLIENT_PASSWORD, password);
    // The event is sent even if the credentials did not change.
    Observer observer = this.settingsSubject;
    Boolean value = Boolean.TRUE;
    Preconditions2.checkNotNullParameter(observer, "$this$onNextSuccess");
    observer.onNext(new Result.SuccessResult<>(value));
    int i = flowCounter + 67;
    flowRemainder = i % 128;
  }
  
  @Override
  public final StatusSource getStatusSource()
  {
    StatusSource result;
    synchronized (this)
    {
      // Also rebuilds when the stored uuid changed without a setter, for example after
      // `onStateChanged` writes migrated credentials.
      if ((this.statusSource == null) || (!this.statusSource.getClientUuid().equals(this.credentials.get(ClientCredentials.CredentialKey.CLIENT_UUID))))
      {
        String url;
        if (this.fixedBaseUrl)
        {
          url = this.baseUrl;
          decodeString(new char[] {}).intern();
        }
        else
        {
          // Here the tenant id fills the base URL format, like the factory does.
          url = String.format(this.baseUrl, this.tenantId);
        }
        CosmosSessionManager manager = this;
        this.statusSource = new AuthTokenClient(this.context, url,
            this.credentials.get(ClientCredentials.CredentialKey.CLIENT_UUID),
            this.credentials.get(ClientCredentials.CredentialKey.CLIENT_PASSWORD),
            ConnectionFactory.getDefault(), this.userAgentBuilder.userAgent("", null),
            this.dataExtensions, new StatusSource.Sink()
        {
          @Override
          public final void onAuthError(int status)
          {
            Observer observer = CosmosSessionManager.access$2000(manager);
            Integer value = status;
            Preconditions2.checkNotNullParameter(observer, "$this$onNextSuccess");
            observer.onNext(new Result.SuccessResult<>(value));
          }
        });
        if (!this.fixedBaseUrl)
        {
          // A null or empty tenant id pauses the new source; this applies only in tenant-format
          // mode.
          boolean refresh = (this.tenantId == null) || (this.tenantId.isEmpty());
          decodeString(new char[] {}).intern();
          StatusSource current = this.statusSource;
          if (current != null) {
            current.setPaused(refresh);
          }
        }
      }
      result = this.statusSource;
    }
    return result;
  }
  
  @Override
  public final String getUuid()
  {
    int i = flowRemainder + 77;
    flowCounter = i % 128;
    String uuid = this.credentials.get(ClientCredentials.CredentialKey.CLIENT_UUID);
    int j = flowCounter + 103;
    flowRemainder = j % 128;
    if (j % 2 == 0) {
    }
    return uuid;
  }
  
  @Override
  public final boolean hasCredentials()
  {
    int i = flowCounter + 45;
    flowRemainder = i % 128;
    boolean hasBoth = true;
    // Both stored values must be non-null and non-empty; either one missing gives false.
    if ((!TextUtils.isEmpty(this.credentials.get(ClientCredentials.CredentialKey.CLIENT_UUID)))
        && (!TextUtils.isEmpty(this.credentials.get(ClientCredentials.CredentialKey.CLIENT_PASSWORD))))
    {
      int j = flowRemainder + 35;
      flowCounter = j % 128;
    }
    else
    {
      hasBoth = false;
    }
    int k = flowRemainder + 125;
    flowCounter = k % 128;
    return hasBoth;
  }
  
  @Override
  public final void observeInt(Observer<Result<Integer>> observer)
  {
    int i = flowRemainder + 3;
    flowCounter = i % 128;
    // Both branches subscribe the same way.
    if (i % 2 != 0)
    {
      this.statusSubject.subscribe(observer);
    }
    else
    {
      this.statusSubject.subscribe(observer);
    }
  }
  
  @Override
  public final void observeBoolean(Observer<Result<Boolean>> observer)
  {
    int i = flowCounter + 77;
    flowRemainder = i % 128;
    this.settingsSubject.subscribe(observer);
    int j = flowCounter + 27;
    flowRemainder = j % 128;
  }
  
  @Override
  public final void refresh(boolean refresh)
  {
    int i = flowCounter + 91;
    flowRemainder = i % 128;
    decodeString(new char[] {}).intern();
    // Affects only the source that is currently cached; if none exists the call does nothing, and
    // a later rebuilt source is not paused by it.
    StatusSource current = this.statusSource;
    if (current != null)
    {
      current.setPaused(refresh);
      int j = flowCounter + 7;
      flowRemainder = j % 128;
    }
  }
  
  @Override
  public final void setTenantId(String tenantId)
  {
    int i = flowRemainder + 97;
    flowCounter = i % 128;
    if (this.statusSource != null)
    {
      int j = flowRemainder + 39;
      flowCounter = j % 128;
      String current = this.tenantId;
      // A null stored tenant counts as different, so the first tenant set always drops an existing
      // source.
      if ((current == null) || (!current.equals(tenantId)))
      {
        this.statusSource = null;
        int k = flowCounter + 71;
        flowRemainder = k % 128;
      }
    }
    this.tenantId = tenantId;
    Observer observer = this.settingsSubject;
    Boolean value = Boolean.TRUE;
    Preconditions2.checkNotNullParameter(observer, "$this$onNextSuccess");
    observer.onNext(new Result.SuccessResult<>(value));
  }
  
  @Override
  public final void setBaseUrl(String baseUrl)
  {
    int i = flowCounter + 61;
    flowRemainder = i % 128;
    // The new value is kept only in fixed-URL mode. The cached source is not cleared, so the URL
    // takes effect at the next rebuild.
    if (this.fixedBaseUrl.booleanValue())
    {
      int j = flowCounter + 73;
      flowRemainder = j % 128;
      this.baseUrl = baseUrl;
    }
    int k = flowRemainder + 91;
    flowCounter = k % 128;
    if (k % 2 != 0) {
    }
  }
  
  @Override
  public final void onStateChanged(VpnSession session)
  {
    decodeString(new char[] {}).intern();
    LegacySettingsData sessionCredentials = session.getSettings();
    // Migration runs only for sessions that report needing an upgrade and that carry settings.
    if (session.needsUpgrade())
    {
      int i = flowRemainder + 115;
      flowCounter = i % 128;
      if (sessionCredentials != null)
      {
        // Only non-null legacy fields are copied, so a missing password leaves the stored one in
        // place.
        AbstractMap<ClientCredentials.CredentialKey, Object> map = new HashMap<>();
        if (sessionCredentials.ccrClientUuid != null)
        {
          int j = flowRemainder + 115;
          flowCounter = j % 128;
          map.put(ClientCredentials.CredentialKey.CLIENT_UUID, sessionCredentials.ccrClientUuid);
        }
        if (sessionCredentials.ccrClientPassword != null)
        {
          int j = flowCounter + 27;
          flowRemainder = j % 128;
          if (j % 2 != 0)
          {
            map.put(ClientCredentials.CredentialKey.CLIENT_PASSWORD, sessionCredentials.ccrClientPassword);
          }
          else
          {
            map.put(ClientCredentials.CredentialKey.CLIENT_PASSWORD, sessionCredentials.ccrClientPassword);
          }
        }
        // Skips the store write when neither field was present.
        if (!map.isEmpty())
        {
          int j = flowCounter + 33;
          flowRemainder = j % 128;
          this.credentials.putAll(map);
        }
      }
    }
  }
  
  // Decodes an encoded string; the first four characters are the key block.
  private static String decodeString(char[] encoded)
  {
    int i = flowCounter + 95;
    flowRemainder = i % 128;
    // the tables were blanked: nothing to decode
    if (encoded.length == 0) return "";
    // After decoding, each character from index 4 on is XORed with one of the first four and with
    // `(k - 4)` times the key. The cast to `char` keeps the low 16 bits. The result leaves out
    // those four key characters.
    char[] chars = StringDecoder.decode(decodeKey, encoded);
    int j = flowRemainder + 117;
    flowCounter = j % 128;
    for (int k = 4; k < chars.length; k++)
    {
      int m = flowCounter + 105;
      flowRemainder = m % 128;
      chars[k] = (char) (int) (chars[k] ^ chars[k % 4] ^ (k - 4) * decodeKey);
    }
    return new String(chars, 4, chars.length - 4);
  }
  
  private int superHashCode()
  {
    // Returns the inherited `Object` hash code.
    return super.hashCode();
  }
}
