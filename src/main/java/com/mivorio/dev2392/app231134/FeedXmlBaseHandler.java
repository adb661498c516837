/*
 * Stores the matched element's first attribute, when not null, in the entry's feed_xmlbase field.
 * Other attribute indexes are ignored.
 */
package com.mivorio.dev2392.app231134;

final class FeedXmlBaseHandler extends XmlRule {
	final AtomItemRules owner;

	FeedXmlBaseHandler(AtomItemRules owner, XmlRuleType type, String path, String... attributes) {
		super(type, path, attributes);
		this.owner = owner;
	}

	@Override
	public void handleAttribute(int index, String inText, Object buffer){
		RssEntry entry = ((RssEntry)buffer);

		switch(index){
			case 0 :{
				if (inText != null)
					entry.setField("feed_xmlbase", inText);
				break;
			}
		}
	}
}
