package app.core;

/**
 * An empty statistics result leaves privacyStatistics unchanged.
 */
final class StatisticsDoneHandler extends LambdaBase implements Function0 {
    public static final StatisticsDoneHandler INSTANCE = new StatisticsDoneHandler();

    StatisticsDoneHandler() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
