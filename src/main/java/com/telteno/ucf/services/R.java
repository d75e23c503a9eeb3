package com.telteno.ucf.services;

public final class R {

	private R() { }
}
