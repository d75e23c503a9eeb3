package app.core;

/** A NavigationParams under the name the Xiaomi instructions guard uses. */
public final class ManualNavigationParams extends NavigationParams {
    public ManualNavigationParams(ScreenView target) {
        super(target, null);
    }
}
