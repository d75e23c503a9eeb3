package app.core;

import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import androidx.lifecycle.Observer;
import kotlin.Unit;

// library copy (stack-trace filter; was AppControlViewModel3.StackTraceTrimmer); no app caller

    public final class StackTraceTrimmer implements StackTraceFilter {
        private int maxDepth;

        private StackTraceTrimmer() {
        }

        public StackTraceTrimmer(int maxDepth) {
            this.maxDepth = 1024;
        }

        @Override
        public final StackTraceElement[] trim(StackTraceElement[] stackTrace) {
            if (stackTrace.length <= maxDepth) {
                return stackTrace;
            }

            int lastPartLength = maxDepth / 2;
            int firstPartLength = maxDepth - lastPartLength;

            StackTraceElement[] trimmedStackTrace = new StackTraceElement[maxDepth];
            System.arraycopy(stackTrace, 0, trimmedStackTrace, 0, firstPartLength);
            System.arraycopy(stackTrace, stackTrace.length - lastPartLength, trimmedStackTrace, firstPartLength, lastPartLength);
            return trimmedStackTrace;
        }
    }
