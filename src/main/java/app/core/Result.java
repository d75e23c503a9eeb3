/*
 * Models a value that is loading, loaded or failed. SuccessResult carries data, which may be null.
 * ErrorResult carries an exception that is null-checked on construction. LoadingResult is one
 * shared instance. Callers tell the cases apart with instanceof checks, as the base toString does.
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;

public abstract class Result<R> {

    private Result() {
    }

    public Result(byte unused) {
        this();
    }

    /**
     * SuccessResult and ErrorResult override this method, so here it is reached by LoadingResult,
     * which yields "Loading". Any other subclass that does not override it makes this throw
     * NoWhenBranchMatchedException.
     */
    @Override
    public String toString() {
        String description;
        if (this instanceof SuccessResult) {
            description = "Success[data=" + ((SuccessResult) this).data + ']';
        } else if (this instanceof ErrorResult) {
            description = "Error[exception=" + ((ErrorResult) this).exception + ']';
        } else {
            if (!Preconditions2.areEqual(this, LoadingResult.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }

            description = "Loading";
        }

        return description;
    }

    public static final class ErrorResult<T> extends Result<T> {
        public final Exception exception;

        public ErrorResult(Exception exception) {
            super((byte) 0);
            // The exception is passed to Preconditions2.checkParameterIsNotNull before it is
            // stored.
            Preconditions2.checkParameterIsNotNull(exception, "exception");
            this.exception = exception;
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ErrorResult) {
                    ErrorResult that = (ErrorResult) other;
                    if (Preconditions2.areEqual(this.exception, that.exception)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
            Exception exception = this.exception;
            return exception != null ? exception.hashCode() : 0;
        }

        @Override
        public final String toString() {
            return "Error(exception=" + this.exception + ")";
        }

    }

    public static final class LoadingResult extends Result {
        /**
         * The static initializer creates this once, and the constructor is private, so INSTANCE is
         * the only LoadingResult. It keeps Object's identity equals.
         */
        public static final LoadingResult INSTANCE;

        static {
            INSTANCE = new LoadingResult();
        }

        private LoadingResult() {
            super((byte) 0);
        }

    }

    public static final class SuccessResult<T> extends Result<T> {

        public final T data;

        public SuccessResult(T data) {
            super((byte) 0);
            this.data = data;
        }

        /**
         * Two successes are equal when Preconditions2.areEqual matches their data. Null data is
         * accepted and hashes to 0.
         */
        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof SuccessResult) {
                    SuccessResult that = (SuccessResult) other;
                    if (Preconditions2.areEqual(this.data, that.data)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
            Object data = this.data;
            return data != null ? data.hashCode() : 0;
        }

        @Override
        public final String toString() {
            return "Success(data=" + this.data + ")";
        }

    }
}
