/*
 * Tracks the licence state from an InfoRepository, judged against the clock of a ScheduleStatus.
 * When a message with what 101 arrives on the main-looper handler, it recomputes both the
 * ServiceState and an ExpirationInfo. It compares them with the snapshot held in currentState and
 * currentInfo. When something changed, it stores the new values and passes the snapshot to every
 * registered StateListener.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.core.ExpirationInfo.ActivationStatus;

import com.telteno.ucf.interfaces.provisioning.ServiceState;

import java.util.Date;
import java.util.LinkedList;

public final class LicenseMonitor implements Handler.Callback {
	private final ScheduleStatus scheduleStatus;
    public InfoRepository infoRepository = null;
    public static LicenseMonitor instance;
    private final LinkedList<StateListener> listeners;
    /**
     * Mutable snapshot that update overwrites in place; listeners receive this same object rather
     * than a copy.
     */
    private final ExpirationInfo currentInfo;
    private ServiceState currentState = com.telteno.ucf.interfaces.provisioning.ServiceState.Undefined;
    public final Handler handler;

	public LicenseMonitor(final ScheduleStatus scheduleStatus, final InfoRepository r) {
		super();
		this.scheduleStatus = scheduleStatus;
		this.currentInfo = new ExpirationInfo();
		this.infoRepository = r;
		this.listeners = new LinkedList<StateListener>();
        // Bound to the main looper, so update always runs on the main thread when it is triggered
        // by a message.
        this.handler = new Handler(Looper.getMainLooper(), this);
		// Listeners are still empty here, so this initial update only seeds the snapshot and
		// notifies nobody.
		if ((this.infoRepository.getServiceState() != ServiceState.Undefined) != (boolean)false) {
			this.update();
		}
	}
	
	/**
	 * Reports Expired when the repository state is neither Undefined nor Free, the schedule clock
	 * is past the expiry date and the clock is synced; otherwise it returns the repository state.
	 * For those states the repository must supply a non-null expiry date.
	 */
	public final ServiceState getCurrentState() {
        final InfoRepository r = this.infoRepository;
	    final Date d = r.getExpiryDate();
		final ServiceState m = r.getServiceState();
		final long t = this.scheduleStatus.getDate().getTime();
        return m != ServiceState.Undefined && (m != ServiceState.Free && t > d.getTime() && this.scheduleStatus.isSynced()) ? ServiceState.Expired : m;
	}


    public final ExpirationInfo getExpirationInfo() {
        final InfoRepository i = this.infoRepository;
        final ServiceState s = i.getServiceState();
        final Date d = i.getExpiryDate();
        final int sd = i.getSoonDays();
        final int vd = i.getVerySoonDays();
        final ExpirationInfo info = new ExpirationInfo(ActivationStatus.Undefined, d);
        if (s == ServiceState.Undefined) {
            info.status = ActivationStatus.NotActivated;
        } else if (s == ServiceState.Free) {
            info.status = ActivationStatus.Free;
        } else {
            final Date n = this.scheduleStatus.getDate();
            final boolean after = n.after(info.expirationDate);
            // A Subscribed state never reaches Expired here. An unsynced clock past the expiry
            // date also falls to the Valid branch unless the stored state is already Expired.
            if ((s == ServiceState.Subscribed) == (boolean)false && (s == ServiceState.Expired || (after && this.scheduleStatus.isSynced()))) {
                // otherwise the status stays Undefined
                if (after || s == ServiceState.Expired) {
                    info.status = ActivationStatus.Expired;
                }
            } else {
                info.status = ActivationStatus.Valid;
                final TimeSpan left = DateTimeUtils.differenceOf(info.expirationDate, n);
                // Whole days are counted by truncating division; for example, 2.5 days left gives
                // 2, which is ExpiresVerySoon when vd is 3. Trial is only reported when neither
                // threshold applies.
                if (left.milliseconds * 1L / 86400000L <= vd) {
                    info.status = ActivationStatus.ExpiresVerySoon;
                } else if (left.milliseconds * 1L / 86400000L <= sd) {
                    info.status = ActivationStatus.ExpiresSoon;
                } else if (s == ServiceState.Trial)
                    info.status = ActivationStatus.Trial;
            }
        }
        return info;
    }
	
	private void update() {
		boolean changed = false;
		final ServiceState c = this.getCurrentState();
		final ExpirationInfo expirationInfo = this.getExpirationInfo();
		if (c != this.currentState) {
			this.currentState = c;
			changed = true;
		}
		// A status change copies both the status and the date. Inside the soon statuses only a
		// change in remaining days counts, and then only the date is copied. The date is cloned so
		// that later changes to the computed info cannot alter the snapshot.
		if (expirationInfo.status != this.currentInfo.status) {
		    final ExpirationInfo i = this.currentInfo;
		    final Date expiryDate = expirationInfo.expirationDate;
			i.status = expirationInfo.status;
            if (expiryDate == null) {
                i.expirationDate = expiryDate;
            } else {
                i.expirationDate = (Date) expiryDate.clone();
            }
			changed = true;
		} else if (expirationInfo.status == ActivationStatus.ExpiresSoon || expirationInfo.status == ActivationStatus.ExpiresVerySoon) {
			if (expirationInfo.remainingDays() != this.currentInfo.remainingDays()) {
                final ExpirationInfo i = this.currentInfo;
                final Date expiryDate = expirationInfo.expirationDate;
				if (expiryDate == null) {
                    i.expirationDate = expiryDate;
                } else {
                    i.expirationDate = (Date) expiryDate.clone();
                }
				changed = true;
			}
		}
		if (changed) {
			this.notifyListeners(this.currentState, this.currentInfo);
		}
	}

	/**
	 * Rejects a listener that is already registered by equals and returns false. A null listener
	 * can be added, but it is skipped when notifying.
	 */
	public final boolean addListener(StateListener listener) {
		synchronized (this) {
			if (this.listeners != null && !this.listeners.contains(listener)) {
				return this.listeners.add(listener);
			}
			return (boolean)false;
		}
	}
	
	/**
	 * Callbacks run while holding the monitor's lock, so a listener must not call addListener from
	 * inside onStateChanged, since that would change the list during iteration.
	 */
	private void notifyListeners(ServiceState currentState, ExpirationInfo expirationInfo) {
		synchronized (this) {
			if (this.listeners != null) {
				for (final StateListener stateListener : this.listeners) {
					if (stateListener != null) {
						stateListener.onStateChanged(currentState, expirationInfo);
					}
				}
			}
		}
	}
	
	@Override
	public final boolean handleMessage(final Message msg) {
		// Returning false for any other what lets the Handler fall back to its own handleMessage.
		switch (msg.what) {
		case 101:
			this.update();
			return (boolean)(1 != 0);
		default:
			return (boolean)false;
		}
	}
	
	public interface StateListener
	{
		void onStateChanged(final ServiceState state, final ExpirationInfo info);
	}
}
