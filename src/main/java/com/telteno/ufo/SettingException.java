package com.telteno.ufo;

/**
 * Thrown by the scanner settings store for an unknown key or a key read with the wrong type, and
 * by the string cipher behind it.
 */
public class SettingException extends RuntimeException {

	public SettingException(String message) {
		super(message);
		}

	}
