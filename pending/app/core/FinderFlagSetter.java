package app.core;

import android.content.Context;
import kotlin.Unit;
import kotlin.Unit;

// unused nested helper (was FinderRequestUseCase.FinderFlagSetter); FinderPreferences/PreferencesProvider exist nowhere

    public static final class FinderFlagSetter implements Runnable {
        private Context context;

        private FinderFlagSetter() {}

        FinderFlagSetter(Context context) {
            this.context = context;
        }

        @Override
        public final void run() {
            FinderPreferences finderPreferences = PreferencesProvider.get(this.context);
            synchronized (finderPreferences) {
                finderPreferences.enabled = true;
                finderPreferences.write();
            }
        }
    }
