/*
 * Declares a package-private EnumVerifier typed to ScriptProtos.Expression.ValueKind, with only a
 * constructor.
 */
package app.core;

import com.google.protobuf.Internal;

final class ValueKindVerifier implements Internal.EnumVerifier<ScriptProtos.Expression.ValueKind> {
    ValueKindVerifier() {
    }
}
