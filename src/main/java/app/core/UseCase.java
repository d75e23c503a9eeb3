package app.core;

/**
 * Base of the use cases written against the UseCase name: the same task runner as LiveTaskRunner
 * (subclasses override execute(P); callers use invoke(P), execute(P, result) or launch(P)).
 */
public abstract class UseCase<P, R> extends LiveTaskRunner<P, R> {
}
