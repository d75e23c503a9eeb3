package app.core;

import android.content.Context;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.ViewConfiguration;

public abstract class BaseAccessPolicy implements AccessRule {
    private static int counter = 1;
    private static int index;
    private static char[] alphabet = {};
    private static char key = '\u0004';
    protected final Context context;
    protected final BlockNotifier notifier;

    protected abstract boolean shouldSkip(TaskInfo taskInfo);

    public BaseAccessPolicy(Context context, BlockNotifier notifier) {
        this.context = context;
        this.notifier = notifier;
    }

    @Override
    public TaskInfo getTaskInfo(boolean flag) {
        int odd;
        try {
            int intIndex = index + 121;
            counter = intIndex % 128;
            odd = intIndex % 2 == 0 ? 1 : 0;
        } catch (Exception e) {
            throw e;
        }
        if (odd != 0) {
        }
        return null;
    }

    @Override
    public boolean check(TaskInfo taskInfo) {
        int intIndex = counter + 51;
        index = intIndex % 128;
        if ((intIndex % 2 != 0 ? 0 : 1) != 0) {
            if (shouldSkip(taskInfo)) {
                return false;
            }
        } else {
            boolean skip = shouldSkip(taskInfo);
            int marker;
            try {
                marker = !skip ? 11 : 29;
            } catch (Throwable th) {
                throw th;
            }
            if (marker != 11) {
                return false;
            }
        }
        if ((taskInfo.forceBlock ? 83 : 68) != 68) {
            taskInfo.component.getPackageName();
            long localTime = SystemClock.currentThreadTimeMillis();
            decodeString((byte) ((localTime < -1L ? -1 : localTime == -1L ? 0 : 1) + 22),
                    new char[]{},
                    19 - (android.os.Process.myPid() >> 22)).intern();
            taskInfo.blocked = true;
            this.notifier.notifyBlocked();
        } else if (ComponentHelper.declaresPermission(this.context,
                taskInfo.component.getPackageName(), "android.permission.SYSTEM_ALERT_WINDOW")) {
            int nextIndex = counter + 33;
            index = nextIndex % 128;
            int parity = nextIndex % 2;
            taskInfo.component.getPackageName();
            float length = PointF.length(0.0F, 0.0F);
            decodeString((byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 23),
                    new char[]{},
                    (ViewConfiguration.getTapTimeout() >> 16) + 19).intern();
            taskInfo.blocked = true;
            this.notifier.notifyBlocked();
        }
        return true;
    }

    // Decodes an obfuscated string by pairs of characters against the static alphabet.
    private static String decodeString(byte offset, char[] cArr, int length) {
        int intIndex = counter + 49;
        index = intIndex % 128;
        int parity = intIndex % 2;
        char[] cArr2 = alphabet;
        char localKey = key;
        if (cArr.length == 0) {
            return "";
        }
        char[] cArr3 = new char[length];
        if ((length % 2 != 0 ? 1 : 0) != 0) {
            length--;
            cArr3[length] = (char) (cArr[length] - offset);
            int oddIndex = index + 95;
            counter = oddIndex % 128;
            int oddParity = oddIndex % 2;
        }
        if ((length > 1 ? 0 : 1) == 0) {
            int loopIndex = counter + 85;
            index = loopIndex % 128;
            int loopParity = loopIndex % 2;
            for (int pos = 0; (pos < length ? 0 : 1) != 1; pos += 2) {
                char c4 = cArr[pos];
                int next = pos + 1;
                char c5 = cArr[next];
                if (c4 == c5) {
                    cArr3[pos] = (char) (c4 - offset);
                    cArr3[next] = (char) (c5 - offset);
                } else {
                    int indexOf = Streams.indexOf(c4, localKey);
                    int rowOf = Streams.rowOf(c4, localKey);
                    int indexOf2 = Streams.indexOf(c5, localKey);
                    int rowOf2 = Streams.rowOf(c5, localKey);
                    if ((rowOf == rowOf2 ? 0 : 1) != 1) {
                        int shifted = Streams.shiftIndex(indexOf, localKey);
                        int shifted2 = Streams.shiftIndex(indexOf2, localKey);
                        int mapIndex = Streams.mapIndex(shifted, rowOf, localKey);
                        int mapIndex2 = Streams.mapIndex(shifted2, rowOf2, localKey);
                        cArr3[pos] = cArr2[mapIndex];
                        cArr3[next] = cArr2[mapIndex2];
                    } else if (indexOf == indexOf2) {
                        int shifted = Streams.shiftIndex(rowOf, localKey);
                        int shifted2 = Streams.shiftIndex(rowOf2, localKey);
                        int mapIndex = Streams.mapIndex(indexOf, shifted, localKey);
                        int mapIndex2 = Streams.mapIndex(indexOf2, shifted2, localKey);
                        cArr3[pos] = cArr2[mapIndex];
                        cArr3[next] = cArr2[mapIndex2];
                    } else {
                        int mapIndex = Streams.mapIndex(indexOf, rowOf2, localKey);
                        int mapIndex2 = Streams.mapIndex(indexOf2, rowOf, localKey);
                        cArr3[pos] = cArr2[mapIndex];
                        cArr3[next] = cArr2[mapIndex2];
                    }
                }
            }
        }
        return new String(cArr3);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
