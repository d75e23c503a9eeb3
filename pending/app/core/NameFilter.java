package app.core;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import java.io.File;
import java.io.FilenameFilter;

// copy of a Crashlytics report-file filter (was AppSettingsCheck.NameFilter)
public final class NameFilter implements FilenameFilter{
    private String name;

    private NameFilter() {}

    public  NameFilter(String str) {
        this.name=str;
    }

    @Override
    public final boolean accept(File file, String str) {
        return FileMatcher.matches(this.name, str);
    }
}
