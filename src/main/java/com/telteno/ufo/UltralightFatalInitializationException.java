package com.telteno.ufo;

/**
 * Thrown from UltralightService.onCreate when the scanner cannot be set up (certificate or
 * endpoint configuration).
 */
public class UltralightFatalInitializationException extends RuntimeException {

	public UltralightFatalInitializationException(String message, Throwable cause) {
		super(message, cause);
		}

	}
