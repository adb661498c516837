/*
 * Writes an element's text into one named entry field, stripping only leading whitespace: "\n
 * Title " becomes "Title ".
 */
package com.mivorio.dev2392.app231134;

final class TextElementHandler extends XmlRule {
	final String field;

	TextElementHandler(XmlRuleType type, String path, String[] attributes, String field) {
		super(type, path, attributes);
		this.field = field;
	}

	@Override
	public void handleText(String inText, Object buffer){
		((RssEntry)buffer).setField(this.field, inText.replaceAll("^\\s+", ""));
	}
}
