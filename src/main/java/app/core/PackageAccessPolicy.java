package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

import java.util.HashSet;
import java.util.Set;
import io.reactivex.subjects.PublishSubject;

public class PackageAccessPolicy extends BaseAccessPolicy {
    private static int tempIndex;
    private static int counter = 1;
    private static char[] alphabet = {};
    private static char key = '\u0004';
    private Set<String> packageNames = null;
    protected BlockReason blockReason = null;
    public final PublishSubject<Result<AppBlockInfo>> subject = PublishSubject.create();
    protected final AppTimeLimiter timeLimiter;
    protected final PackageAccessController controller;
    protected final AppControlSettings settings;

    PackageAccessPolicy(Context context, AppTimeLimiter appTimeLimiter, BlockNotifier notifier, PackageAccessController packageAccessController, AppControlSettings appControlSettings) {
        super(context, notifier);
        this.timeLimiter = appTimeLimiter;
        this.controller = packageAccessController;
        this.settings = appControlSettings;
    }

    @Override
    public final void onBlocked(TaskInfo taskInfo) {
        String packageName = taskInfo.component.getPackageName();
        try {
            ComponentHelper.launchDefault(this.context);
        } catch (SecurityException | ActivityNotFoundException e) {
            this.notifier.notifyBlocked();
            taskInfo.blocked = true;
        }
        PublishSubject<Result<AppBlockInfo>> observer = this.subject;
        BlockReason reason = this.blockReason;
        BlockReason effectiveReason = reason == null ? BlockReason.ALWAYS_BLOCKED : reason;
        AppBlockInfo blockInfo = new AppBlockInfo(effectiveReason, taskInfo.blocked);
        observer.onNext(new Result.SuccessResult<>(blockInfo));
        synchronized (this) {
            if (this.packageNames == null) {
                this.packageNames = new HashSet<>();
            }
            this.packageNames.add(packageName);
            for (String packageName2 : this.packageNames) {
                ComponentHelper.killProcess(this.context, packageName2);
            }
        }
    }

    @Override
    protected boolean shouldSkip(TaskInfo taskInfo) {
        boolean isEnabled = this.settings.isEnabled(AppControlKey.APPLICATION_CONTROL_ENABLED);
        boolean allowed = true;
        if (isEnabled) {
            int intIndex = counter + 97;
            tempIndex = intIndex % 128;
            int nextIndex;
            if ((intIndex % 2 != 0 ? 46 : 88) != 46) {
                String packageName = taskInfo.component.getPackageName();
                decodeString((byte) (MotionEvent.axisFromString("") + 77),
                        new char[]{},
                        ExpandableListView.getPackedPositionChild(0L) + 19).intern();
                if (this.controller.getAccessMode(packageName, null) == AccessPolicy.AllowAlways) {
                    nextIndex = tempIndex + 5;
                    counter = nextIndex % 128;
                    int parity = nextIndex % 2;
                    return allowed;
                }
            } else {
                String packageName = taskInfo.component.getPackageName();
                decodeString((byte) (109 / MotionEvent.axisFromString("")),
                        new char[]{},
                        82 / ExpandableListView.getPackedPositionChild(0L)).intern();
                if ((this.controller.getAccessMode(packageName, null) == AccessPolicy.AllowAlways ? 38 : 23)
                        != 23) {
                    nextIndex = tempIndex + 5;
                    counter = nextIndex % 128;
                    int parity = nextIndex % 2;
                    return allowed;
                }
            }
            allowed = false;
        }
        return allowed;
    }

    // Decodes an obfuscated string by pairs of characters against the static alphabet.
    private static String decodeString(byte offset, char[] cArr, int length) {
        if (cArr.length == 0) return ""; // blank table: nothing to decode
        try {
            char[] cArr2 = alphabet;
            char localKey = key;
            char[] cArr3 = new char[length];
            if (length % 2 != 0) {
                int intIndex = tempIndex + 59;
                counter = intIndex % 128;
                if (intIndex % 2 == 0) {
                    length += 32;
                    cArr3[length] = (char) (cArr[length] >> offset);
                } else {
                    length--;
                    cArr3[length] = (char) (cArr[length] - offset);
                }
            }
            if ((length > 1 ? 84 : 47) != 47) {
                for (int pos = 0; (pos < length ? 0 : 1) == 0; pos += 2) {
                    int loopIndex = counter + 123;
                    tempIndex = loopIndex % 128;
                    int loopParity = loopIndex % 2;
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
                        if (rowOf == rowOf2) {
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
                            int nextIndex = tempIndex + 103;
                            counter = nextIndex % 128;
                            int parity = nextIndex % 2;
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
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
