/*
 * Holds the immutable inputs that PreInitUseCase reads at start-up, as package-visible final
 * fields with value semantics. The constructor checks each String argument for null, and the two
 * boolean flags are fixed at true. equals, hashCode and toString walk the fields in declared
 * order: equals skips the two flags, while hashCode and toString include them.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class PreInitUseCaseParams {
    /**
     * currentAppVersion is a primitive int, so it is the one argument with no null check and it
     * accepts any value, including zero or negative.
     */
    public PreInitUseCaseParams(String logTag, String buildType, String buildVersion, String customizationName, String logDumpTypes, String logDumpEmail, int currentAppVersion, String externalFilesDir, String internalFilesDir) {
        Intrinsics.checkNotNullParameter(logTag, "logTag");
        Intrinsics.checkNotNullParameter(buildType, "buildType");
        Intrinsics.checkNotNullParameter(buildVersion, "buildVersion");
        Intrinsics.checkNotNullParameter(customizationName, "customizationName");
        Intrinsics.checkNotNullParameter(logDumpTypes, "logDumpTypes");
        Intrinsics.checkNotNullParameter(logDumpEmail, "logDumpEmail");
        Intrinsics.checkNotNullParameter(externalFilesDir, "externalFilesDir");
        Intrinsics.checkNotNullParameter(internalFilesDir, "internalFilesDir");
        this.logTag = logTag;
        this.buildType = buildType;
        this.buildVersion = buildVersion;
        this.customizationName = customizationName;
        this.logDumpTypes = logDumpTypes;
        this.logDumpEmail = logDumpEmail;
        this.currentAppVersion = currentAppVersion;
        this.externalFilesDir = externalFilesDir;
        this.internalFilesDir = internalFilesDir;
    }

    final String logTag;
    /**
     * A constant that every instance shares, so equals does not compare it; hashCode and toString
     * still include it.
     */
    final boolean loggingEnabled = true;
    final String buildType;
    final String buildVersion;
    final String customizationName;
    final boolean logDumpEnabled = true;
    final String logDumpTypes;
    final String logDumpEmail;
    final int currentAppVersion;
    final String externalFilesDir;
    final String internalFilesDir;

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once; instanceof is false for null, so a null argument
        // returns false.
        if (this != other) {
            if (!(other instanceof PreInitUseCaseParams))
                return false;
            PreInitUseCaseParams parameters = (PreInitUseCaseParams) other;
            // Intrinsics.areEqual tolerates null on either side. This chain covers eight fields in
            // declared order, and internalFilesDir is checked separately below.
            if (!(Intrinsics.areEqual(this.logTag, parameters.logTag) &&
                    Intrinsics.areEqual(this.buildType, parameters.buildType) &&
                    Intrinsics.areEqual(this.buildVersion, parameters.buildVersion) &&
                    (Intrinsics.areEqual(this.customizationName, parameters.customizationName)) &&
                    (Intrinsics.areEqual(this.logDumpTypes, parameters.logDumpTypes)) &&
                    (Intrinsics.areEqual(this.logDumpEmail, parameters.logDumpEmail)) &&
                    (currentAppVersion == parameters.currentAppVersion) && (Intrinsics.areEqual(this.externalFilesDir, parameters.externalFilesDir)))) {
                return false;
            }
            if (!Intrinsics.areEqual(this.internalFilesDir, parameters.internalFilesDir)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The null branches give 0 for a null field. The only constructor rejects null strings, so
        // for built objects each of these is the String's own hashCode.
        String logTag = this.logTag;
        int logTagHash = 0;
        logTagHash = logTag != null ?
                logTag.hashCode() :
                0;
        String buildType = this.buildType;
        int buildTypeHash;
        buildTypeHash = buildType != null ?
                buildType.hashCode() :
                0;
        String buildVersion = this.buildVersion;
        int buildVersionHash;
        buildVersionHash = buildVersion != null ?
                buildVersion.hashCode() :
                0;
        String customizationName = this.customizationName;
        int customizationNameHash;
        customizationNameHash = customizationName != null ?
                customizationName.hashCode() :
                0;
        String logDumpTypes = this.logDumpTypes;
        int logDumpTypesHash;
        logDumpTypesHash = logDumpTypes != null ?
                logDumpTypes.hashCode() :
                0;
        String logDumpEmail = this.logDumpEmail;
        int logDumpEmailHash;
        logDumpEmailHash = logDumpEmail != null ?
                logDumpEmail.hashCode() :
                0;
        int currentAppVersion = this.currentAppVersion;
        String externalFilesDir = this.externalFilesDir;
        int externalFileDirHash = 0;
        externalFileDirHash = externalFilesDir != null ?
                externalFilesDir.hashCode() : externalFileDirHash;
        String internalFilesDir = this.internalFilesDir;
        int internalFilesDirHash = 0;
        internalFilesDirHash = (internalFilesDir != null ?
                internalFilesDir.hashCode() : internalFilesDirHash);
        // loggingEnabled and logDumpEnabled are always true and each count as 1.
        logTagHash += 31;
        // Each step multiplies by 31 and adds the next field in declared order, and the literal 1
        // after customizationNameHash is logDumpEnabled. With logTag hash h, the first term is 31
        // + h, which equals 1*31 + h for loggingEnabled. int overflow wraps silently, and equal
        // objects still get equal hashes because the same fields feed both equals and this method.
        return ((((((((logTagHash * 31 + buildTypeHash) * 31 + buildVersionHash) * 31 + customizationNameHash) * 31 + 1)
                * 31 + logDumpTypesHash) * 31 + logDumpEmailHash) * 31 + currentAppVersion) * 31 + externalFileDirHash)
                * 31 + internalFilesDirHash;
    }

    @Override
    public final String toString() {
        // Fields appear in declared order with loggingEnabled first. The output contains
        // logDumpEmail and both directory paths in plain text.
        StringBuilder stringBuilder = new StringBuilder("PreInitUseCaseParams(").append("loggingEnabled=").append(loggingEnabled).append(", ");
        stringBuilder.append("logTag=").append(logTag).append(", ");
        stringBuilder.append("buildType=")
                .append(buildType).append(", ");
        stringBuilder.append("buildVersion=").append(buildVersion).append(", ");
        stringBuilder.append("customizationName=")
                .append(customizationName).append(", ");
        stringBuilder.append("logDumpEnabled=").append(logDumpEnabled).append(", ");
        stringBuilder.append("logDumpTypes=").append(logDumpTypes).append(", ");
        stringBuilder.append("logDumpEmail=")
                .append(logDumpEmail).append(", ");
        stringBuilder.append("currentAppVersion=").append(currentAppVersion).append(", ");
        stringBuilder.append("externalFilesDir=").append(externalFilesDir).append(", ");
        stringBuilder.append("internalFilesDir=").append(internalFilesDir).append(")");
        return stringBuilder.toString();
    }
}
