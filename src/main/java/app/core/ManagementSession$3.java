package app.core;

import java.net.InetAddress;
import java.util.Locale;

final class ManagementSession$3 implements DnsResolver.ResolveCallback {
    private ManagementSession manager;
    private ManagementSession.TunnelTarget target;
    private boolean ipv6;
    private Object pending;

    ManagementSession$3(ManagementSession managementSession, ManagementSession.TunnelTarget tunnelTarget, boolean z, Object obj) {
        this.manager = managementSession;
        this.target = tunnelTarget;
        this.ipv6 = z;
        this.pending = obj;
    }

    @Override
    public final void onResolved(DnsResolver.AddressList addressList, boolean success) {
        String port;
        String address;
        ManagementSession.TunnelTarget oldTarget;
        InetAddress resolved;
        String cmd;
        // The last-update time is stamped before the success check, so a failed lookup still
        // counts as activity.
        ManagementSession.setLastUpdate(this.manager, ElapsedTime.now());

        if (success) {
            port = this.target.port;
            // The ipv6 flag given at construction decides which address family select prefers; a
            // null result falls through to the failure command below.
            resolved = addressList.select(port, this.ipv6);
            if (resolved != null) {
                address = resolved.getHostAddress();
                cmd = String.format(Locale.US, "remote MOD %s %s", address, port);
                ManagementSession.getCommandQueue(this.manager).send(cmd);
                oldTarget = this.target;
                // The shared target object is changed in place, so anything holding the same
                // reference sees the resolved address.
                oldTarget.address = address;
                ManagementSession.addResolved(this.manager, oldTarget);
                // This is an identity comparison: the head is removed only when it is the exact
                // object this lookup was created with, so another queued entry is never dropped by
                // mistake.
                if (this.pending == ManagementSession.getPending(this.manager).peek()) {
                    ManagementSession.getPending(this.manager).poll();
                }
                return;
            }
        }

        // This runs both when the lookup failed and when it succeeded but yielded no usable
        // address.
        ManagementSession.getCommandQueue(this.manager).send("remote MOD 0.0.0.0 0");
    }
}
