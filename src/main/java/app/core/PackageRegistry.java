package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** The installed packages the web UI's app list shows, by package name. */
public final class PackageRegistry {
  public Context context;
  public Map<String, AppEntry> apps;

  private PackageRegistry() {}

  public PackageRegistry(Context context, List<PackageInfo> packageInfoList) {
    this.context = context;
    this.apps = new HashMap<String, AppEntry>();

    Iterator<PackageInfo> iterator = packageInfoList.iterator();
    while (iterator.hasNext()) {
      PackageInfo packageInfo = iterator.next();
      this.apps.put(packageInfo.packageName, new AppEntry(packageInfo.packageName, this.context));
    }
  }
}
