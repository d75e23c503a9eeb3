package app.core;

public interface Transformer<I, O> {
    O transform(I input);
}
