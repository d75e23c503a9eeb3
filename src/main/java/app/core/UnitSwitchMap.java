/*
 * Two identical lookup tables translating a CountFormat's ordinal into a fixed case number 1 to 3
 * for switch statements, so each case keeps its number even if the enum's constants are reordered.
 */
package app.core;

public final class UnitSwitchMap {
	public static final int[] $SwitchMap$app$core$CountFormat = new int[CountFormat.values().length];
	public static final int[] $SwitchMap$app$core$CountFormat$;

	static {
		$SwitchMap$app$core$CountFormat[CountFormat.FULL.ordinal()] = 1;
		$SwitchMap$app$core$CountFormat[CountFormat.AMOUNT.ordinal()] = 2;
		$SwitchMap$app$core$CountFormat[CountFormat.UNIT.ordinal()] = 3;
		$SwitchMap$app$core$CountFormat$ = new int[CountFormat.values().length];
		$SwitchMap$app$core$CountFormat$[CountFormat.FULL.ordinal()] = 1;
		$SwitchMap$app$core$CountFormat$[CountFormat.AMOUNT.ordinal()] = 2;
		$SwitchMap$app$core$CountFormat$[CountFormat.UNIT.ordinal()] = 3;
	}
}
