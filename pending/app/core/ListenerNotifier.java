package app.core;

import java.util.Iterator;

/** Moved unchanged out of HuaweiIntroductionCheckUseCase (Play Core listener-registry notifier copy; nobody uses it). */
public final static class ListenerNotifier implements Runnable {
        private PermissionGate.iF manager;
        private ProfileConfig sessionState;

        private ListenerNotifier() {
        }

        ListenerNotifier(PermissionGate.iF manager, ProfileConfig sessionState) {
            this.manager = manager;
            this.sessionState = sessionState;
        }

        @Override
        public final void run() {
            ListenerHolder listenerHolder = this.manager.listenerHolder;
            ProfileConfig state = this.sessionState;
            synchronized (listenerHolder) {
                for (Iterator iterator = listenerHolder.listeners.iterator(); iterator.hasNext();) {
                    ListenerTask listener = (ListenerTask) iterator.next();
                    listener.deliver(state);
                }
            }
        }
}
