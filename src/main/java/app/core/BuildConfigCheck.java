/*
 * Reports whether the build config has a non-empty version name; the Unit argument only has to be
 * non-null and carries no data.
 */
package app.core;

import kotlin.Unit;

public final class BuildConfigCheck
        extends LiveTaskRunner<Unit, Boolean> {

    public BuildConfigCheck(final ConfigSource buildConfig) {
        Preconditions2.requireParam(buildConfig, "buildConfig");
        this.buildConfig = buildConfig;
    }

    @Override
    public Boolean execute(final Unit parameters) {
        Preconditions2.requireParam(parameters, "parameters");

        return this.buildConfig.getVersionName().length() > 0;
    }

    private final ConfigSource buildConfig;
}
