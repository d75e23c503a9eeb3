/*
 * Declares a final class in app.core that has no members at all.
 */
package app.core;

public final class InstructionKindSwitchMap {
}
