package app.core;

import android.text.TextUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

    /**
     * Constant value provider
     */
    public final class ConstantValueSource implements ValueSource {

        private Object value;

        private ConstantValueSource() {
        }

        public ConstantValueSource(Object initValue) {
            // Store provided initial value
            this.value = initValue;
        }

        @Override
        public final Object getValue(ValueContext context) {
            return value;
        }

    }
