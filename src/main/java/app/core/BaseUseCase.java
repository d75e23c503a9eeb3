package app.core;

/** Base of the use cases written against the BaseUseCase name: a LiveTaskRunner. */
public abstract class BaseUseCase<P, R> extends LiveTaskRunner<P, R> {
}
