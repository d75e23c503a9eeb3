/*
 * Three count formatting modes, indexed by ordinal in UnitSwitchMap.
 */
package app.core;

public enum CountFormat {
	FULL,
	AMOUNT,
	UNIT
}
