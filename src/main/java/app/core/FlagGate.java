package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class FlagGate {
	private final boolean allowAll;

	public FlagGate(BuildInfo buildInfo) {
		Intrinsics.checkNotNull(buildInfo, "BuildInfo must be non-null");
		// A production build leaves allowAll false, so isAllowed accepts every name without a
		// registry lookup.
		this.allowAll = !buildInfo.isProduction();
	}

	/**
	 * Returns whether the named flag may be used. When the build info reports a
	 * production build, every flag is allowed; otherwise the flag must be present
	 * in the registry.
	 */
	public final boolean isAllowed(String flagName) {
		Intrinsics.checkNotNull(flagName, "flagName must not be null");
		// The registry is consulted only outside production; with the empty table it builds, every
		// name is then refused.
		return !allowAll || FlagRegistry.registry.get().containsKey(flagName);
	}
}
