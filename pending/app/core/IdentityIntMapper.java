/*
 * Int mapper that returns every id unchanged, shared through one static instance.
 */
package app.core;

public final class IdentityIntMapper implements IntMapper {
	public static final IntMapper INSTANCE = new IdentityIntMapper();

	private IdentityIntMapper() {
		/* empty */
	}

	@Override
	public final int map(int id) {
		return id;
	}
}
