package app.core;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.NotImplementedError;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class UpgradeViewModel implements BankingProtection {
    private static long decodeKey;
    // Flow counters; each parity check picks the normal path or a trap that throws.
    private static int counterA = 0;
    private static char[] encodedChars;
    private static int counterB = 1;
    private final MutableLiveData<Boolean> upgradeNeeded;
    private final MutableLiveData<Boolean> forceUpgrade;
    private boolean enabled;
    private final LiveData<Boolean> enabledState;

    static {
        initDecoder();
        int step = counterA + 121;
        counterB = step % 128;
        if (step % 2 == 0) {
            ((UpgradeViewModel) null).hashCode();
        }
    }

    public static final class DoormanEvent {

        public long secondTotal;

        public long fourthTotal;

        public long eleventhTotal;

        public long ninthTotal;

        public long seventhTotal;

        public long tenthTotal;

        public long firstTotal;

        public long eighthTotal;

        public long sixthTotal;

        public long twelfthTotal;

        public long fifthTotal;

        public long thirdTotal;

        public List<Integer> items;

        private DoormanEvent() {
        }

        public final void update(final List<Integer> items, final long firstTotal, final long secondTotal, final long thirdTotal,
                                 final long fourthTotal, final long fifthTotal, final long sixthTotal, final long seventhTotal,
                                 final long eighthTotal, final long ninthTotal, final long tenthTotal, final long eleventhTotal,
                                 final long twelfthTotal) {
            if (items != null) this.items.addAll(items);
            this.firstTotal = this.firstTotal + firstTotal;
            this.secondTotal = this.secondTotal + secondTotal;
            this.thirdTotal = this.thirdTotal + thirdTotal;
            this.fourthTotal = this.fourthTotal + fourthTotal;
            this.fifthTotal = this.fifthTotal + fifthTotal;
            this.sixthTotal = this.sixthTotal + sixthTotal;
            this.seventhTotal = this.seventhTotal + seventhTotal;
            this.eighthTotal = this.eighthTotal + eighthTotal;
            this.ninthTotal = this.ninthTotal + ninthTotal;
            this.tenthTotal = this.tenthTotal + tenthTotal;
            this.eleventhTotal = this.eleventhTotal + eleventhTotal;
            this.twelfthTotal = this.twelfthTotal + twelfthTotal;
        }

        public DoormanEvent(List<Integer> items, long firstTotal, long secondTotal, long thirdTotal, long fourthTotal,
                            long fifthTotal, long sixthTotal, long seventhTotal, long eighthTotal, long ninthTotal,
                            long tenthTotal, long eleventhTotal, long twelfthTotal) {
            this();
            this.items = new ArrayList<>();
            update(items, firstTotal, secondTotal, thirdTotal, fourthTotal, fifthTotal, sixthTotal, seventhTotal,
                    eighthTotal, ninthTotal, tenthTotal, eleventhTotal, twelfthTotal);
        }
    }

    public UpgradeViewModel() {
        this.upgradeNeeded = new MutableLiveData();
        this.upgradeNeeded.setValue(false);
        this.forceUpgrade = new MutableLiveData();
        this.forceUpgrade.setValue(false);
        this.enabledState = (LiveData) new MutableLiveData();
        ((MutableLiveData) this.enabledState).setValue(false);
        this.upgradeNeeded.observeForever((Observer<? super Boolean>) new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                UpgradeViewModel.this.setForceUpgrade(it);
            }
        });
    }

    public final LiveData getForceUpgrade() {
        int step = counterA + 59;
        counterB = step % 128;
        LiveData<Boolean> data = (LiveData) this.forceUpgrade;
        int next = counterA + 45;
        counterB = next % 128;
        if (next % 2 == 0) {
            int trap = 10 / 0;
        }
        return data;
    }

    public final LiveData getUpgradeNeeded() {
        int step = counterA + 91;
        counterB = step % 128;
        LiveData<Boolean> data = (LiveData) this.upgradeNeeded;
        int next = counterA + 3;
        counterB = next % 128;
        if (next % 2 == 0) {
            int trap = 86 / 0;
        }
        return data;
    }

    public final boolean isEnabled() {
        int step = counterB + 71;
        counterA = step % 128;
        boolean value = this.enabled;
        int next = counterB + 19;
        counterA = next % 128;
        return value;
    }

    @Override
    public final void setEnabled(boolean value) {
        int step = counterA + 103;
        counterB = step % 128;
        if (step % 2 == 0) {
            boolean current = this.enabled;
            if (current == value) {
                decode(ExpandableListView.getPackedPositionType(0L) + 24,
                        ViewConfiguration.getDoubleTapTimeout() >> 16,
                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1)).intern();
                return;
            }
        } else if (this.enabled == value) {
            decode(ExpandableListView.getPackedPositionType(0L) + 24,
                    ViewConfiguration.getDoubleTapTimeout() >> 16,
                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1)).intern();
            return;
        }
        this.enabled = value;
        this.upgradeNeeded.postValue(Boolean.valueOf(value));
        int next = counterA + 89;
        counterB = next % 128;
    }

    public final void setForceUpgrade(boolean value) {
        int step = counterB + 111;
        counterA = step % 128;
        if (step % 2 == 0) {
            decode(24 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                    ExpandableListView.getPackedPositionType(0L),
                    (char) (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern();
            this.forceUpgrade.postValue(Boolean.valueOf(value));
        } else {
            decode((ViewConfiguration.getMinimumFlingVelocity() >> 20) + 32,
                    ExpandableListView.getPackedPositionType(1L),
                    (char) (android.os.Process.getThreadPriority(0) * 85 >>> 91)).intern();
            this.forceUpgrade.postValue(Boolean.valueOf(value));
        }
    }

    public final void throwNotImplemented() {
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    public final void setUpgradeInfo(VpnSession upgradeInfo) {
        int step = counterA + 113;
        counterB = step % 128;
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        float value = TypedValue.complexToFloat(0);
        decode(24 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                value > 0.0F ? 1 : value == 0.0F ? 0 : -1,
                (char) ExpandableListView.getPackedPositionGroup(0L)).intern();
        int next = counterA + 43;
        counterB = next % 128;
        if (next % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
    }

    public final LiveData<Boolean> getEnabledState() {
        int step = counterB + 41;
        counterA = step % 128;
        if (step % 2 == 0) {
            return this.enabledState;
        }
        LiveData<Boolean> state = this.enabledState;
        ((UpgradeViewModel) null).hashCode();
        return state;
    }

    static void initDecoder() {
        encodedChars = new char[]{};
        decodeKey = 1002040905892075781L;
    }

    private static String decode(int length, int offset, char mask) {
        if (encodedChars.length == 0) return ""; // the text is blank in this build
        StringBuilder sb = new StringBuilder(length);
        for (int index = 0; index < length; index++) {
            int step = counterA + 125;
            counterB = step % 128;
            sb.append((char) (encodedChars[offset + index] ^ (((char) ((((char) index) * decodeKey) & 65535)) ^ mask)));
            int next = counterA + 9;
            counterB = next % 128;
        }
        return sb.toString();
    }

    public final void notifyChanged(boolean forceUpgrade) {
        int step = counterA + 85;
        counterB = step % 128;
    }

    // The banking protection feature's flags (FeatureStatusSource). Enabled is what setEnabled posts.
    private final MutableLiveData<Boolean> available = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> visible = new MutableLiveData<>(false);
    private volatile boolean availableFlag;

    @Override
    public final LiveData<Boolean> enabledState() {
        return this.upgradeNeeded;
    }

    @Override
    public final LiveData<Boolean> availableState() {
        return this.available;
    }

    @Override
    public final LiveData<Boolean> visibleState() {
        return this.visible;
    }

    @Override
    public final boolean isAvailable() {
        return this.availableFlag;
    }

    @Override
    public final void setAvailable(boolean isAvailable) {
        this.availableFlag = isAvailable;
        this.available.postValue(isAvailable);
    }

    @Override
    public final void setVisible(boolean isVisible) {
        this.visible.postValue(isVisible);
    }

    @Override
    public final void reset() {
        setEnabled(false);
        setAvailable(false);
        setVisible(false);
    }

    @Override
    public final void onStateChanged(VpnSession session) {
    }
}
