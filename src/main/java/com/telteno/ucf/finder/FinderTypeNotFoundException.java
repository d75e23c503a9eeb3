package com.telteno.ucf.finder;

public final class FinderTypeNotFoundException extends Exception {

    public FinderTypeNotFoundException(String messageName) {
        super("Message command not identified: " + messageName);
    }
}
