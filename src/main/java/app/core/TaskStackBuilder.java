/*
 * Builds an ordered list of intents meant to be started as one back stack. Adding an intent first
 * inserts the chain of parent intents found for its component, so ancestors come before it.
 * startActivities then launches the whole list and falls back to only the last intent if that
 * fails.
 */
package app.core;

import androidx.core.content.ContextCompat;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.core.R;
import java.util.ArrayList;
import java.util.Iterator;

public final class TaskStackBuilder implements Iterable<Intent> {
    /**
     * mIntents points at this same list object, so additions through either name show in both.
     */
    public final ArrayList<Intent> intents = new ArrayList();
    public final Context context;
    // DeepLinkPendingIntents' names (the library's) for the list and the context.
    public final ArrayList<Intent> mIntents = this.intents;
    public final Context mSourceContext;

    public interface IntentProvider {
        Intent getIntent();
    }

    public TaskStackBuilder(Context context) {
        this.context = context;
        this.mSourceContext = context;
    }

    /** DeepLinkPendingIntents' name for addNextIntent. */
    public final TaskStackBuilder write(Intent nextIntent) {
        return addNextIntent(nextIntent);
    }

    public final TaskStackBuilder addNextIntent(Intent nextIntent) {
        ComponentName componentName = nextIntent.getComponent();
        // With no explicit component, the package manager resolves one; if nothing resolves, the
        // intent is added without parents.
        if (componentName == null) {
            componentName = nextIntent.resolveActivity(this.context.getPackageManager());
        }
        if (componentName != null) {
            addParentStack(componentName);
        }
        this.intents.add(nextIntent);
        return this;
    }

    public final TaskStackBuilder addParentStack(ComponentName sourceActivityName) {
        // Every parent goes in at the same index, so each newer ancestor pushes the previous one
        // right. For A with parent B and B with parent C, an empty list becomes [B], then [C, B],
        // and adding A gives [C, B, A].
        int insertAt = intents.size();
        try {
            Intent parent = R.If.write(context, sourceActivityName);
            while (parent != null) {
                intents.add(insertAt, parent);
                parent = R.If.write(context, parent.getComponent());
            }
            return this;
        } catch (PackageManager.NameNotFoundException e) {
            // The checked NameNotFoundException is rethrown as an unchecked
            // IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    @Deprecated
    public final Iterator<Intent> iterator() {
        return this.intents.iterator();
    }

    public final void startActivities(Bundle options) {
        if (intents.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
        }
        ArrayList arrayList = this.intents;
        Intent[] intentArr = (Intent[]) arrayList.toArray(new Intent[arrayList.size()]);
        // Only a copy of the first intent gets the extra flags, so the stored intent stays
        // unchanged.
        intentArr[0] = new Intent(intentArr[0]).addFlags(268484608);
        // If ContextCompat reports that the activities were not started, only a flagged copy of
        // the last intent is started.
        if (!ContextCompat.startActivities(context, intentArr, options)) {
            Intent intent = new Intent(intentArr[intentArr.length - 1]);
            intent.addFlags(268435456);
            context.startActivity(intent);
        }
    }
}
