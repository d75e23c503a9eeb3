/*
 * Holds one shared ConstructorMarker, built once in the static initializer; the byte argument is
 * ignored.
 */
package app.core;

public final class MarkerHolder {
	public static final ConstructorMarker MARKER;

	static {
		MARKER = new ConstructorMarker((byte)0);
	}

	public final static class ConstructorMarker
	{
		private ConstructorMarker() {
			super();
		}

		public ConstructorMarker(byte b) {
			this();
		}
	}
}
