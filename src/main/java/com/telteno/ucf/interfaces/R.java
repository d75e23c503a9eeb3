package com.telteno.ucf.interfaces;

@SuppressWarnings({"unused", "Candidate for deletion"})
public final class R
{
    private R()
    {
    }
}
