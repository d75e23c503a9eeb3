/*
 * Runs the action listener given at construction once per execute call and returns Unit; the Unit
 * argument is only checked for null.
 */
package app.core;

import kotlin.Unit;

public final class FeedbackSendFunction
        extends LiveTaskRunner<Unit, Unit> {

    public FeedbackSendFunction(final ActionListener feedbackSender) {
        Preconditions2.requireParam(feedbackSender, "feedbackSender");
        this.feedbackSender = feedbackSender;
    }

    @Override
    public Unit execute(final Unit parameters) {
        Preconditions2.requireParam(parameters, "parameters");

        this.feedbackSender.onAction();
        return Unit.INSTANCE;
    }

    private final ActionListener feedbackSender;
}
