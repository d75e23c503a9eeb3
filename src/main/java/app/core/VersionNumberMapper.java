/*
 * Maps the version-number Result to the string shown by versionNumber. A success yields its data,
 * an error is logged under the AboutViewModel tag with the result's text, and any other result
 * maps to null silently.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class VersionNumberMapper extends Lambda implements Function1{
    public static final VersionNumberMapper INSTANCE = new VersionNumberMapper();

    VersionNumberMapper() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        final Result result = (Result) o;
        String s;
        if (result instanceof Result.SuccessResult) {
            s = (String)((Result.SuccessResult)result).data;
        } else {
            if (result instanceof Result.ErrorResult) {
                Logger2.log("E", "AboutViewModel", "version number " + result, true);
            }
            s = null;
        }
        return s;
    }
}
