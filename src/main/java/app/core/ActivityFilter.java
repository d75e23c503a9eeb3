package app.core;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Activities ("package/.Class") AccessMonitor lets through without checking any rule. */
final class ActivityFilter {
    final Set<String> allowedActivities = Collections.synchronizedSet(new HashSet<String>());
}
