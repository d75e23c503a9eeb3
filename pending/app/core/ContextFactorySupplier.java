package app.core;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import androidx.lifecycle.MediatorLiveData;
import io.reactivex.Observer;
import kotlin.Unit;

    public final class ContextFactorySupplier implements ContextFactory {

        private Context context;

        private ContextFactorySupplier() {

        }

        public ContextFactorySupplier(Context context) {
            this.context = context;
        }

        @Override
        public final Object create() {
            return ContextUtils.create(context);
        }
    }
