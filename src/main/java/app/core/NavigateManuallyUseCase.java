package app.core;

/**
 * Sends a navigation that the user started (a button, a row) to the Navigator, which the host
 * activity turns into a screen change. {@link #navigate} is the one method; the other names are
 * the ones some callers use for it.
 */
public final class NavigateManuallyUseCase {
    private final Navigator navigator;

    public NavigateManuallyUseCase(Navigator navigator) {
        Preconditions2.checkNotNullParameter(navigator, "navigator");
        this.navigator = navigator;
    }

    public final void navigate(NavigationParams params) {
        Preconditions2.checkNotNullParameter(params, "params");
        this.navigator.navigate(params.target, Navigator.NavigationType.MANUAL, params.params);
    }

    public final void invoke(NavigationParams params) {
        navigate(params);
    }

    public final void execute(NavigationParams params) {
        navigate(params);
    }

    public final void launch(NavigationParams params) {
        navigate(params);
    }

    public final void navigateTo(NavigationParams params) {
        navigate(params);
    }

    public final void setResult(NavigationParams params) {
        navigate(params);
    }
}
