/*
 * Runs the captive portal probe for one checker and hands the answer back through a Handler. It
 * takes the first network of owner, blocks in checkCaptive, then posts a CaptiveStateRunnable
 * bound to owner, which applies the result to checker and calls callback.
 */
package app.core;

import android.net.Network;
import android.os.Handler;

import java.util.List;

final class NetworkCheckTask implements Runnable {

	private CaptivePortalChecker owner;
	private Handler handler;
	private CaptivePortalChecker checker;
	private CaptivePortalChecker.CheckCallback callback;

	NetworkCheckTask(CaptivePortalChecker owner_, Handler handler_,
			CaptivePortalChecker checker_, CaptivePortalChecker.CheckCallback callback_) {
		super();
		owner = owner_;
		handler = handler_;
		checker = checker_;
		callback = callback_;
	}

	@Override
	public final void run() {
		int i = CaptivePortalChecker.flowIndex;
		CaptivePortalChecker.flowCounter = (i + 69) % 128;
        List<Network> networks = owner.networks;
		CaptivePortalChecker.flowCounter = (i + 61) % 128;
		// An empty network list makes get(0) throw IndexOutOfBoundsException before any request is
		// sent.
		Network network = networks.get(0);
		CaptivePortalChecker.flowCounter = (CaptivePortalChecker.flowIndex + 17) % 128;
		boolean flag = CaptivePortalChecker.checkCaptive(network);
		CaptivePortalChecker.flowCounter = (CaptivePortalChecker.flowIndex + 123) % 128;
        // Posting instead of running inline moves the state change and the callback onto the
        // handler's looper thread.
        handler.post(owner.new CaptiveStateRunnable(flag, checker, callback));
	}
}
