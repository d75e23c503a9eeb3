/*
 * Checked exception that carries only a message string.
 */
package com.telteno.ufo.util.skeletonapk;

public class SkeletonApkException extends Exception {
    public SkeletonApkException(String message) {
        super(message);
    }
}
