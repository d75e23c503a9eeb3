package app.core;

/**
 * Provides the means for {@link FlagGate} to determine if it is running in a
 * production or testing environment.
 */
public interface BuildInfo {

	/**
	 * Returns true if running under a production environment.
	 */
	boolean isProduction();
}
