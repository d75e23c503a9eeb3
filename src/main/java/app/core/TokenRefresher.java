package app.core;

import kotlin.Unit;

/** Has the finder check its status again (CheckFinderStatusUseCase). */
public final class TokenRefresher extends LiveTaskRunner<Unit, Unit> {
    private final FinderController2 finder;

    public TokenRefresher(FinderController2 finder) {
        Preconditions2.checkNotNullParameter(finder, "finder");
        this.finder = finder;
    }

    @Override
    public final Unit execute(Unit parameters) {
        this.finder.refresh();
        return Unit.INSTANCE;
    }
}
