/*
 * Declares a package-private EnumVerifier typed to SharedProtos.ActionEntry.Action, with only a
 * constructor.
 */
package app.core;

import com.google.protobuf.Internal;

final class ActionValueVerifier implements Internal.EnumVerifier<SharedProtos.ActionEntry.Action> {
    ActionValueVerifier() {
    }
}
