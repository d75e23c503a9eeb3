package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/** The installed browsers (apps that open http links), read again by getBrowserPackages(). */
final class BrowserRegistry {
    private final Context context;
    /** The browsers' activities as of the last getBrowserPackages(). */
    final List<ComponentName> activities = new CopyOnWriteArrayList<>();

    BrowserRegistry(Context context) {
        this.context = context;
    }

    final List<String> getBrowserPackages() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        List<ResolveInfo> infos = ComponentHelper.queryActivities(this.context.getPackageManager(), intent);
        Set<String> packages = new LinkedHashSet<>();
        List<ComponentName> found = new ArrayList<>();
        if (infos != null) {
            for (ResolveInfo info : infos) {
                packages.add(info.activityInfo.packageName);
                found.add(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            }
        }
        this.activities.clear();
        this.activities.addAll(found);
        return new ArrayList<>(packages);
    }
}
