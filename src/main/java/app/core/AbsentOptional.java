package app.core;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Only INSTANCE exists because the constructor is private, so identity equality is enough.
 */
final class AbsentOptional<T> extends Optional<T> {
	static final AbsentOptional<Object> INSTANCE = new AbsentOptional<>();

	private AbsentOptional() {
	}

	@Override
	public final boolean isPresent() {
		return false;
	}

	@Override
	public final T get() {
		throw new IllegalStateException("Optional.get() cannot be called on an absent value");
	}

	@Override
	public final boolean equals(@NullableDecl Object obj) {
		return obj == this;
	}

	@Override
	public final int hashCode() {
		// A fixed hash is valid because all absent values are the same object.
		return 2040732332;
	}

	@Override
	public final String toString() {
		return "Optional.absent()";
	}
}
