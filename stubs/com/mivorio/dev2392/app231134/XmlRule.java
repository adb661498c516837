package com.mivorio.dev2392.app231134;

/**
 * Stand-in for the XML rule parser library, which is not part of this project: one rule. Its path
 * names an element as "/rss/channel/item", a segment written "[namespace URI]name" when the
 * element has a namespace; attribute names are written the same way. Subclasses override the
 * callback of their type.
 */
public abstract class XmlRule {
	final XmlRuleType type;
	final String path;
	final String[] attributes;

	public XmlRule(XmlRuleType type, String path, String... attributes) {
		this.type = type;
		this.path = path;
		this.attributes = attributes;
	}

	/** TAG: called at the element's start tag (true) and at its end tag (false). */
	public void handleTag(boolean isStartTag, Object buffer) {
	}

	/** ATTRIBUTE: called for each named attribute the element has, by its index among the names. */
	public void handleAttribute(int index, String value, Object buffer) {
	}

	/** CHARACTER: called at the end tag with the element's text, when it has any. */
	public void handleText(String text, Object buffer) {
	}
}
