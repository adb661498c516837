/*
 * Sends every attribute value it receives, whatever its index, to the entry's thumb field.
 */
package com.mivorio.dev2392.app231134;

final class MrssThumbAltHandler extends XmlRule {
	final ItemRules owner;

	MrssThumbAltHandler(ItemRules owner, XmlRuleType type, String path, String... attributes) {
		super(type, path, attributes);
		this.owner = owner;
	}

	@Override
	public void handleAttribute(int index, String inText, Object buffer){
		((RssEntry)buffer).setField("thumb", inText);
	}
}
