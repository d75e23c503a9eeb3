package com.telteno.ufo.doorman;

/**
 * The token service could not be reached, so no token could be fetched.
 */
public class UltralightAuthNetworkException extends Exception {

	public UltralightAuthNetworkException(String message) {
		super(message);
		}

	}
