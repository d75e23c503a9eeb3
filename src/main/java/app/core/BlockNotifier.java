package app.core;

/** Told when app control blocks the app in front (BaseAccessPolicy.check). */
public interface BlockNotifier {
    void notifyBlocked();
}
