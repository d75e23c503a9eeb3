package com.telteno.ucf.utils;

public final class R {
    private R() {}
}
