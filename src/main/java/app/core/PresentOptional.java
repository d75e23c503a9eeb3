package app.core;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

final class PresentOptional<T> extends Optional<T> {
	private final T reference;

	PresentOptional(T reference) {
		this.reference = reference;
	}

	@Override
	public final boolean isPresent() {
		return true;
	}

	@Override
	public final T get() {
		return this.reference;
	}

	@Override
	public final boolean equals(@NullableDecl Object object) {
		// Two present values are equal when their contents are equal, whatever their wrapper
		// identity.
		if (object instanceof PresentOptional) {
			PresentOptional<?> that = (PresentOptional<?>) object;
			// Assumes a non-null reference; Optional.of supplies one, but direct construction in
			// this package can pass null and then equals and hashCode throw.
			return this.reference.equals(that.reference);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return this.reference.hashCode() + 1502476572;
	}

	@Override
	public final String toString() {
		String str = String.valueOf(this.reference);
		// Capacity 13 covers "Optional.of(" (12) plus ")" (1).
		return new StringBuilder(str.length() + 13).append("Optional.of(").append(str).append(")").toString();
	}
}
