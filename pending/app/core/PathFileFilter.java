package app.core;

import android.os.SystemClock;
import android.view.ViewConfiguration;
import java.io.File;
import java.io.FileFilter;
import kotlin.Unit;

// copy of a Crashlytics report-file filter (was ContextCheckAction.PathFileFilter)
public final class PathFileFilter implements FileFilter {
  private String path;

  @Override
  public final boolean accept(File file) {
    return FileMatcher.matches(this.path, file);
  }

  private PathFileFilter() {
  }

  public PathFileFilter(String path) {
    this.path = path;
  }
}
