/*
 * Builds an entry's link from an Atom link element's attributes. The rel and type values are kept
 * in fields, and when the href arrives it becomes the link if both allow it.
 */
package com.mivorio.dev2392.app231134;

final class AtomLinkHandler extends XmlRule {
	final AtomItemRules owner;

	AtomLinkHandler(AtomItemRules owner, XmlRuleType type, String path, String... attributes) {
		super(type, path, attributes);
		this.owner = owner;
	}

	private String href = "";
	private String rel = "";
	private String mediaType = "";

	@Override
	public void handleAttribute(int index, String inText, Object buffer){
		RssEntry entry = ((RssEntry)buffer);
		switch(index){
			case 0:
				rel = inText;
				break;
			case 1:
				mediaType = inText;
				break;
			case 2:
				// Relies on attributes arriving in the order rel, type, href. A null rel or type
				// counts as a match, so only another type or rel blocks the link.
				href = inText;

				// "alternate" and "self" are preferred source of text/html
				if ( (mediaType == null || mediaType.equals("text/html")) &&
				     (rel == null || rel.equals("self") || rel.equals("alternate")) ) {
					entry.setField("link", inText);
				}
				break;
		}
	}
}
