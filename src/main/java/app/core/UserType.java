/*
 * Three user categories, SUB_USER, USER and UNKNOWN, carrying no extra data.
 */
package app.core;

public enum UserType {
    SUB_USER,

    USER,

    UNKNOWN,
}
