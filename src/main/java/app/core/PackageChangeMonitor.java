/*
 * Turns listening for package added, changed, removed and replaced broadcasts on and off, using
 * one receiver that is given the packageEvents subject when it is built. setEnabled is
 * synchronized and compares the wanted state with registered, so repeated calls do nothing, and
 * the receiver is first built when listening is first enabled. PackageInfo2 is a plain holder for
 * one package's name, flags and chunks.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.List;
import io.reactivex.subjects.PublishSubject;
import kotlin.Lazy;
import app.core.SynchronizedLazyImpl;
import kotlin.jvm.internal.Intrinsics;

/** Monitors package installation, change, removal and replacement. */
public final class PackageChangeMonitor {
  private final Context context;

  /**
   * The same lazily built instance serves register and unregister, as Android's unregisterReceiver
   * needs the instance that was registered.
   */
  private final Lazy<PackageChangeReceiver> receiver;

  /** Concurrency: MUST be synchronised before registering or unregistering. */
  private boolean registered;

  /** The observable sequence of package change results. */
  public final PublishSubject<Result<PackageEventInfo>> packageEvents;

  public PackageChangeMonitor(Context context) {
    Intrinsics.checkNotNull(context, "context");
    this.context = context;
    // A PublishSubject hands subscribers only events emitted after they subscribe.
    PublishSubject<Result<PackageEventInfo>> _packageEvents = PublishSubject.create();
    Intrinsics.checkNotNullExpressionValue(_packageEvents, "PublishSubject.create()");
    this.packageEvents = _packageEvents;
    // The receiver is created on first use
    kotlin.jvm.functions.Function0<PackageChangeReceiver> initializer = () -> new PackageChangeReceiver(packageEvents);
    Intrinsics.checkNotNullParameter(initializer, "initializer");
    this.receiver = new SynchronizedLazyImpl<>(initializer);
  }

  public synchronized void setEnabled(boolean enabled) {
    // Skipping here avoids registering twice and calling unregisterReceiver on a receiver never
    // registered, which Android rejects with IllegalArgumentException.
    if (registered == enabled) {
      return;
    }
    boolean nowRegistered = true;
    if (enabled) {
      IntentFilter intentFilter = new IntentFilter();
      // Package broadcasts carry package: data URIs, so without this scheme the filter would match
      // none of the actions.
      intentFilter.addDataScheme("package");
      intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
      intentFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
      intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
      intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
      context.registerReceiver(receiver.getValue(), intentFilter);
    } else {
      context.unregisterReceiver(receiver.getValue());
      nowRegistered = false;
    }
    // Set only after the Context call returns, so if that call throws the flag keeps its old
    // value.
    registered = nowRegistered;
  }

  public static final class PackageInfo2
  {
    public String packageName;
    public boolean system;
    public boolean enabled;

    public List<ProtectedAppFilter.Chunk> chunks;

    private PackageInfo2() {
    }

    public PackageInfo2(String pkgName, List<ProtectedAppFilter.Chunk> chunks, boolean system, boolean enabled) {
        this.packageName = pkgName;
        this.system= system;
        this.enabled = enabled;
        this.chunks = chunks;
    }
  }
}
