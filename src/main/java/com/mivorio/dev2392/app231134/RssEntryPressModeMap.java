/*
 * Builds a table turning a mode's ordinal into a case label; OPEN_LINK_IN_APP, ordinal 1, maps to
 * 2.
 */
package com.mivorio.dev2392.app231134;

// Maps each mode's ordinal to its switch case label.
final class RssEntryPressModeMap {

	static final int[] $SwitchMap$com$mivorio$dev2392$app231134$RssEntryPressMode = new int[RssEntryPressMode.values().length];

	static {
		// If a constant is missing at run time, NoSuchFieldError is caught, its slot keeps 0 and
		// later slots still fill.
		try {
			$SwitchMap$com$mivorio$dev2392$app231134$RssEntryPressMode[RssEntryPressMode.SHOW_RSS_CONTENT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$mivorio$dev2392$app231134$RssEntryPressMode[RssEntryPressMode.OPEN_LINK_IN_APP.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$mivorio$dev2392$app231134$RssEntryPressMode[RssEntryPressMode.OPEN_LINK_IN_BROWSER.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
	}
}
