/*
 * An IOException that keeps the wrapped exception in a public field, leaving getCause() unset.
 */
package com.telteno.ucf.services.frea;

import java.io.IOException;

public final class BearerException extends IOException {

    public final Exception cause;

    public BearerException(Exception exception) {
        super();
        cause = exception;
    }
}
