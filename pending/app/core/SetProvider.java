package app.core;

import android.graphics.ImageFormat;
import android.view.View;
import android.view.ViewConfiguration;
import androidx.lifecycle.LiveData;
import java.util.Set;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// library copy (set-backed context factory; was AppControlViewModel2.SetProvider); no app caller

    public static final class SetProvider implements ContextFactory {
        private Set set;

        private SetProvider() {
        }

        public SetProvider(Set set) {
            this.set = set;
        }

        @Override
        public final Object create() {
            return ResultSource.fromSet(this.set);
        }
    }
