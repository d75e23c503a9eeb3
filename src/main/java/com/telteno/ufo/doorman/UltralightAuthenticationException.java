package com.telteno.ufo.doorman;

/**
 * The token service gave no usable token for a client and API: no credentials, no licence or a
 * refused request.
 */
public class UltralightAuthenticationException extends Exception {

	public UltralightAuthenticationException(String message) {
		super(message);
		}

	}
