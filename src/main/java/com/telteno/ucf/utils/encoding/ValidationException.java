/*
 * Checked exception built with or without a detail message, which is handed to Exception.
 */
package com.telteno.ucf.utils.encoding;

public class ValidationException extends Exception {
    public ValidationException() {
        super();
    }
    public ValidationException(String s) {
        super(s);
    }
}
