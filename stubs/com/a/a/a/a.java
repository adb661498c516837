package com.a.a.a;

/**
 * Stand-in for the obfuscated XML rule parser library: one rule. Its path names an element as
 * "/rss/channel/item", a segment written "[namespace URI]name" when the element has a namespace;
 * attribute names are written the same way. Subclasses override the callback of their type.
 */
public abstract class a {
	final c type;
	final String path;
	final String[] attributes;

	public a(c type, String path, String... attributes) {
		this.type = type;
		this.path = path;
		this.attributes = attributes;
	}

	/** TAG: called at the element's start tag (true) and at its end tag (false). */
	public void a(boolean isStartTag, Object buffer) {
	}

	/** ATTRIBUTE: called for each named attribute the element has, by its index among the names. */
	public void a(int index, String value, Object buffer) {
	}

	/** CHARACTER: called at the end tag with the element's text, when it has any. */
	public void a(String text, Object buffer) {
	}
}
