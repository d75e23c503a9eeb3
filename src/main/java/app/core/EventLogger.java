package app.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * The app-link activation (handleDeepLinkUseCase): an ACTION_VIEW link whose path starts with the
 * given path carries the activation data in its query parameters; they are handed to the
 * activation as a DeepLink. The result tells whether the link was one of these.
 */
public final class EventLogger extends LiveTaskRunner<HandleDeepLinkParams, Boolean> {
    private final ActivationUseCase activationUseCase;
    private final String path;

    public EventLogger(ActivationUseCase activationUseCase, String path) {
        Preconditions2.checkNotNullParameter(activationUseCase, "activationUseCase");
        Preconditions2.checkNotNullParameter(path, "path");
        this.activationUseCase = activationUseCase;
        this.path = path;
    }

    @Override
    public final Boolean execute(HandleDeepLinkParams parameters) {
        Preconditions2.checkNotNullParameter(parameters, "parameters");
        Uri data = parameters.data;
        if (!Intent.ACTION_VIEW.equals(parameters.action) || data == null || data.isOpaque()) {
            return Boolean.FALSE;
        }
        String linkPath = data.getPath();
        if (linkPath == null || !linkPath.startsWith(this.path) || data.getQueryParameterNames().isEmpty()) {
            return Boolean.FALSE;
        }
        Bundle config = new Bundle();
        for (String name : data.getQueryParameterNames()) {
            config.putString(name, data.getQueryParameter(name));
        }
        this.activationUseCase.activate(new ActivationParams(config, ActivationUseCase.ActivationSource.DeepLink));
        return Boolean.TRUE;
    }
}
