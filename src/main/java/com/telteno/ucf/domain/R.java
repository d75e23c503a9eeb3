package com.telteno.ucf.domain;

public final class R {
    private R() {
    }

}
