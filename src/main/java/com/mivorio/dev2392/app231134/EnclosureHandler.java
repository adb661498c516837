/*
 * Reads an enclosure element's type and then its url, and makes that url the entry's thumb when
 * the type mentions an image.
 */
package com.mivorio.dev2392.app231134;

final class EnclosureHandler extends XmlRule {
	final ItemRules owner;

	EnclosureHandler(ItemRules owner, XmlRuleType type, String path, String... attributes) {
		super(type, path, attributes);
		this.owner = owner;
	}
	private String linkType = "";
	private String enclosureUrl = "";

	@Override
	public void handleAttribute(int index, String inputValue, Object buffer) {
		RssEntry entry = (RssEntry) buffer;
		switch (index) {
		case 0:
			linkType = inputValue;
			break;
		case 1:
			enclosureUrl = inputValue;
			// Matches by substring, so "image/jpeg" and "image/png" both qualify and "audio/mpeg"
			// does not. The type must be reported before the url.
			if (linkType != null && linkType.indexOf("image") != -1) {
				entry.setField("thumb", enclosureUrl);
			}
			break;
		default:
			break;
		}
	}
}
