package com.telteno.ucf.interfaces.ccr;

/**
 * A checked exception with a fixed message and no cause or extra state.
 */
public class CcrPausedException extends Exception
{
    public CcrPausedException()
    {
        super("Ccr is paused");
    }
}
