/*
 * Maps a Result holding the client id to its string: a success yields the data, an error is logged
 * under the AboutViewModel tag and yields null, and any other result yields null silently.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ClientIdMapper extends Lambda implements Function1{
    public static final ClientIdMapper INSTANCE = new ClientIdMapper();

    ClientIdMapper() {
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
                Logger2.log("E", "AboutViewModel", "Client id " + result, true);
            }
            s = null;
        }
        return s;
    }
}
