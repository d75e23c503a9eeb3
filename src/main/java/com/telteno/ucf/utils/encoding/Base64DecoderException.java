/*
 * Checked exception with no members, so only the implicit no-argument constructor exists.
 */
package com.telteno.ucf.utils.encoding;

public class Base64DecoderException extends Exception {
}
