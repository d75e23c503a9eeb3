/*
 * A named tunnel task that runs the base execute and then sends each entry of the inherited hosts
 * collection to the session's target queue, in iteration order; it always returns false.
 */
package app.core;

final class ManagementSession$6 extends ManagementSession.TunnelTask {
    private ManagementSession manager;

    ManagementSession$6(ManagementSession session, String name) {
        session.super(name);
        this.manager = session;
    }

    @Override
    public final boolean execute() {
        // The base execute runs first, so whatever it does completes before any host is queued.
        super.execute();
        for (String host : hosts) {
            ManagementSession.getTargetQueue(manager).send(host);
        }
        return false;
    }
}
