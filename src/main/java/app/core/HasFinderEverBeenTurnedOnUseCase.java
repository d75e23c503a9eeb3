package app.core;

import kotlin.Unit;

/** The finder settings screen (FinderViewModel): whether the user has ever switched the finder on. */
public final class HasFinderEverBeenTurnedOnUseCase extends LiveTaskRunner<Unit, Boolean> {
    private final FinderController2 finder;

    public HasFinderEverBeenTurnedOnUseCase(FinderController2 finder) {
        Preconditions2.checkNotNullParameter(finder, "finder");
        this.finder = finder;
    }

    @Override
    public final Boolean execute(Unit parameters) {
        return this.finder.hasBeenTurnedOnBefore();
    }
}
