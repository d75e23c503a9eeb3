package com.telteno.ms.telteno_pc;

public final class R {

    private R() {

    }
}
