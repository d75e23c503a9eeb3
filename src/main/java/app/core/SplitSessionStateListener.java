/*
 * Listener for session-state updates; it declares nothing beyond the listener type it extends.
 */
package app.core;

public interface SplitSessionStateListener extends com.google.android.play.core.listener.StateUpdatedListener<ProfileConfig> {
}
