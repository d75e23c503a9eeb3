package app.core;

final class ProviderValueVerifier implements clq<ProviderType> {
    ProviderValueVerifier() {
    }
}
