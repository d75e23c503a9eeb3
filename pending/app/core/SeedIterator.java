/*
 * Iterator that walks a chain of values starting from a seed. Each next returns the current value
 * and asks computeNext for the following one. A null value ends iteration, so a null seed gives an
 * empty iterator.
 */
package app.core;

import java.util.NoSuchElementException;

public abstract class SeedIterator<T> extends BaseIterator<T> {
    private T nextValue;

    protected SeedIterator(T seed) {
        this.nextValue = seed;
    }

    @Override
    public final boolean hasNext() {
        return this.nextValue != null;
    }

    @Override
    public final T next() {
        if(!!this.hasNext()) {
            try {
                return this.nextValue;
            }
            finally {
                // Runs after the return value is taken, so the caller gets the old value. For
                // example, seed 1 with computeNext returning x+1 up to 3 and then null yields 1,
                // 2, 3.
                this.nextValue = this.computeNext(this.nextValue);
            }
        }

        throw new NoSuchElementException();
    }

    protected abstract T computeNext(T previous);
}
