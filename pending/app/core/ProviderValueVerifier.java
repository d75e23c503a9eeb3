/*
 * Declares a package-private EnumVerifier typed to ProviderType, with only a constructor.
 */
package app.core;

import com.google.protobuf.Internal;

final class ProviderValueVerifier implements Internal.EnumVerifier<ProviderType> {
    ProviderValueVerifier() {
    }
}
