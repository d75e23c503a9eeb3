/*
 * Value object pairing a configuration Bundle with an ActivationSource. Equality, hashing and the
 * text form all cover both fields, so two instances with equal contents compare and hash alike.
 */
package app.core;

import android.os.Bundle;
import app.core.ActivationUseCase.ActivationSource;

public final class ActivationParams {
    final Bundle config;
    final ActivationSource source;

    public ActivationParams(Bundle config, ActivationSource source) {
        Preconditions2.checkNotNullParameter(config, "config");
        Preconditions2.checkNotNullParameter(source, "source");

        this.config = config;
        this.source = source;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once and any other type returns false; otherwise both
        // fields must match under Preconditions2.areEqual.
        if (this != obj) {
            if (obj instanceof ActivationParams) {
                ActivationParams other = (ActivationParams) obj;
                if (!Preconditions2.areEqual(this.config, other.config) || !Preconditions2.areEqual(this.source, other.source)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the config hash times 31 plus the source hash, with 0 for a null field;
        // config hash 2 and source hash 5 give 2*31+5 = 67, and int overflow simply wraps.
        Bundle bundle = this.config;
        int hash = 0;
        if (bundle != null) {
            hash = bundle.hashCode();
        }

        hash *= 31;
        ActivationSource activationSource = this.source;
        int sourceHash = 0;
        if (activationSource != null) {
            sourceHash = activationSource.hashCode();
        }

        return hash + sourceHash;
    }

    @Override
    public final String toString() {
        // The text form uses the label ActivationUseCaseParams rather than the class name.
        return "ActivationUseCaseParams(config=" + this.config + ", source=" + this.source + ")";
    }
}
