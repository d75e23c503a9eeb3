package app.core;

/**
 * Declares no methods, so every Listener method must have a default.
 */
final class EmptyCallbacks implements SignInController.Listener {
}
