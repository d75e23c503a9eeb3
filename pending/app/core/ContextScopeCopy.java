package app.core;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.KeyEvent;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

    public final class ContextScopeCopy implements CoroutineScope {
        private CoroutineContext coroutineContext;

        private ContextScopeCopy() {
        }

        public ContextScopeCopy(CoroutineContext coroutineContext) {
            this.coroutineContext = coroutineContext;
        }

        @Override
        public final CoroutineContext getCoroutineContext() {
            return coroutineContext;
        }

        @Override
        public final String toString() {
            return "CoroutineScope(coroutineContext=" + coroutineContext + ')';
        }
    }
