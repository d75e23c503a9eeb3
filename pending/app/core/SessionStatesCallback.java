/*
 * Turns the service's list of session-state bundles into a list of pack names and completes the
 * task with it. Each bundle is parsed by BundleParser against the session's pack store, with the
 * identity id mapper and a fresh list. One pack per bundle is then kept or dropped by its type.
 */
package app.core;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.assetpacks.AssetPackState;

final class SessionStatesCallback extends ResultCallback3<List<String>> {
	private ServiceBridge.SessionContext sessionContext;

	SessionStatesCallback(ServiceBridge.SessionContext sessionContext, TaskCompletionSource bytecompleter) {
		super(sessionContext, bytecompleter);
		this.sessionContext = sessionContext;
	}

	@Override
	public final void onSuccess(List<Bundle> bundles) {
		super.onSuccess(bundles);
		ServiceBridge.SessionContext sessionContext = this.sessionContext;

		List<String> packState = new ArrayList<>();
		for(int index = 0, count = bundles.size(); index < count; ++index) {
			Bundle bundle = bundles.get(index);
			Map<String, AssetPackState> packs = BundleParser.parse(bundle, sessionContext.packStore, new ArrayList<>(),
					IdentityIntMapper.INSTANCE).packs;

			// Only the first entry of each parsed pack map is examined.
			AssetPackState state = packs.values().iterator().next();
			if (state == null) {
				Logging.LogTag logTag = ServiceBridge.SessionContext.logTag;
				Object[] args = new Object[0];
				if (Log.isLoggable("PlayCore", Log.ERROR)) {
					Logging.LogTag.log(logTag.tag, "onGetSessionStates: Bundle contained no pack.", args);
				}
			}

			boolean shouldInclude;
			// Only pack types 1, 2, 3 and 7 are kept. For example, bundles whose packs have types
			// 2 and 5 yield a one-name list.
			switch (state.packType) {
			case 1:
			case 2:
			case 3:
			case 7:
				shouldInclude = true;
				break;
			default:
				shouldInclude = false;
			}
			if (shouldInclude) {
				packState.add(state.packName);
			}
		}
		// Names keep the order of the bundles, and the list is empty when no pack qualifies.
		completer.task.setResult(packState);
	}
}
