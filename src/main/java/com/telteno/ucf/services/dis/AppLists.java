package com.telteno.ucf.services.dis;

import app.core.AppEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The three lists of one DIS app-list update; a list not given is empty.
 */
final class AppLists {
    final List<AppEntry> installedApps;
    final List<String> uninstalledPackages;
    final List<String> autoBlockedPackages;

    AppLists(List<AppEntry> installedApps, List<String> uninstalledPackages, List<String> autoBlockedPackages) {
        this.installedApps = installedApps != null ? installedApps : new ArrayList<AppEntry>();
        this.uninstalledPackages = uninstalledPackages != null ? uninstalledPackages : new ArrayList<String>();
        this.autoBlockedPackages = autoBlockedPackages != null ? autoBlockedPackages : new ArrayList<String>();
    }
}
