package app.core;

import android.widget.ExpandableListView;
import java.util.Set;
import kotlin.Unit;
import kotlin.Unit;

// copy of a library string-set supplier (was XiaomiFinderInstructionsUseCase.StringSetProvider)
public final class StringSetProvider implements StringSetSupplier {
    private Configuration2.InstallSource installSource;

    private StringSetProvider() {}

    StringSetProvider(Configuration2.InstallSource installSource) {
        this.installSource = installSource;
    }

    @Override
    public final Set<String> read() {
        return this.installSource.values();
    }
}
