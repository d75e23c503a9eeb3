/*
 * Receives each PrivacyTrustedWifiStatus through TrustedWifiStateObserver and keeps the view
 * model's Wi-Fi state in step with it. The status is first published to wifiStatus. On the first
 * status, both selectedWifis and trustedWifis are seeded from the full network list. On later
 * ones, the previously connected network is dropped from the selection unless it is trusted. Only
 * then is currentSsid replaced with the new network and the flag recomputed. That order matters,
 * because the removal has to see the old SSID.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

final class WifiStatusHandler extends Lambda implements Function1 {
    /**
     * Gives access to the view model whose fields this handler reads and writes.
     */
    private TrustedWifiStateObserver observer;

    WifiStatusHandler(TrustedWifiStateObserver observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object o) {
        PrivacyTrustedWifiStatus status = (PrivacyTrustedWifiStatus) o;
        Checks.checkParameter(status, "wifiStatus");
        this.observer.viewModel.wifiStatus.setValue(status);
        update: {
            // Seeding happens only while both sets are null; if just one of them is null, the else
            // branch runs.
            if (TrustedWifiViewModel2.access$getSelectedWifis$p(observer.viewModel) == null
                    && TrustedWifiViewModel2.access$getTrustedWifis$p(observer.viewModel) == null) {
                // first status: every known network starts as selected and trusted
                Iterable<PrivacyTrustedWifiStatus.WifiStatus> allWifis = (Iterable) status.trustedWifiList;
                Checks.checkReceiver(allWifis, "$this$collectionSizeOrDefault");
                // Sizes the list from the collection when the list is one, and otherwise starts
                // with a capacity of 10.
                int capacity = allWifis instanceof Collection ? ((Collection) allWifis).size() : 10;
                Collection destination = (Collection) new ArrayList<>(capacity);
                for (PrivacyTrustedWifiStatus.WifiStatus wifi : allWifis) {
                    destination.add(wifi.displaySSID);
                }
                List allWifiSSIDs = (List) destination;
                TrustedWifiViewModel2 viewModel = observer.viewModel;
                Iterable ssids = (Iterable) allWifiSSIDs;
                Checks.checkReceiver(ssids, "$this$toMutableSet");
                Collection ssidCollection = (Collection) ssids;
                // The selection is a mutable LinkedHashSet copy, and the trusted set is a separate
                // set, so later removals from the selection leave trustedWifis unchanged;
                // duplicate SSIDs collapse to one entry.
                TrustedWifiViewModel2.access$setSelectedWifis$p(viewModel, (Set) new LinkedHashSet(ssidCollection));
                TrustedWifiViewModel2.access$setTrustedWifis$p(observer.viewModel, CollectionsKt.toSet(ssids));
            } else {
                // the previously connected network is dropped from the selection unless it is trusted
                Set trustedWifis = TrustedWifiViewModel2.access$getTrustedWifis$p(observer.viewModel);
                if (trustedWifis != null) {
                    Iterable trustedIterable = (Iterable) trustedWifis;
                    boolean isCollection = trustedIterable instanceof Collection;
                    boolean alreadyTrusted = false;
                    search: {
                        // An empty trusted set skips the search, so alreadyTrusted stays false and
                        // removal goes ahead.
                        if (!isCollection || !((Collection) trustedIterable).isEmpty()) {
                            Iterator iterator = trustedIterable.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break search;
                                }
                            } while (!Checks.areEqual((Object) (String) iterator.next(),
                                    (Object) observer.viewModel.currentSsid));
                            // Reached only when some trusted SSID equals the current one; the loop
                            // stops at the first match.
                            alreadyTrusted = true;
                        }
                    }
                    if (alreadyTrusted) {
                        // A trusted current network stays in the selection untouched.
                        break update;
                    }
                }
                Set selectedWifis = TrustedWifiViewModel2.access$getSelectedWifis$p(observer.viewModel);
                if (selectedWifis != null) {
                    // For example, with trusted {Home}, current "Cafe" and selection {Home, Cafe},
                    // the selection becomes {Home}.
                    selectedWifis.remove(observer.viewModel.currentSsid);
                }
            }
        }
        TrustedWifiViewModel2 viewModel = observer.viewModel;
        PrivacyTrustedWifiStatus.WifiStatus connectedWifi = status.currentWifi;
        String ssid;
        if (connectedWifi == null || (ssid = connectedWifi.displaySSID) == null) {
            // With no current network, or one without a displaySSID, currentSsid falls back to "".
            ssid = "";
        }
        Checks.checkParameter(ssid, "<set-?>");
        viewModel.currentSsid = ssid;
        // Runs after currentSsid is set, so the recomputed flag reflects the fully updated state.
        TrustedWifiViewModel2.access$refreshState(observer.viewModel);
        return Unit.INSTANCE;
    }
}
