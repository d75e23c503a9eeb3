/*
 * Lists the priority levels a prioritized value can carry.
 */
package app.core;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
