/*
 * Exposes the privacy repository's current site as a LiveTaskRunner task: execute checks that its
 * argument is a Unit and returns getCurrentSite's result unchanged.
 */
package app.core;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Request;

public final class CrashReportSender extends LiveTaskRunner {
    private final PrivacyRepository privacy;

    public CrashReportSender(PrivacyRepository privacy) {
        super();
        // Kotlin's null check throws at construction when privacy is null, so execute can use it
        // without a check.
        Intrinsics.checkNotNullParameter(privacy, "privacy");
        this.privacy = privacy;
    }

    @Override
    public final Object execute(Object unit) {
        // The cast runs first, so a non-Unit argument throws ClassCastException, and a null passes
        // the cast but fails this check.
        Intrinsics.checkNotNullParameter((Unit) unit, "parameters");
        return this.privacy.getCurrentSite();
    }
}
