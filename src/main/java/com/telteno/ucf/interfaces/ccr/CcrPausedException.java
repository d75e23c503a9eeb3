package com.telteno.ucf.interfaces.ccr;

/**
 * Thrown while the CCR account is paused; a fixed message and no cause or extra state.
 * Unchecked, as thrown from Kotlin: token sources throw it without declaring it.
 */
public class CcrPausedException extends RuntimeException
{
    public CcrPausedException()
    {
        super("Ccr is paused");
    }
}
