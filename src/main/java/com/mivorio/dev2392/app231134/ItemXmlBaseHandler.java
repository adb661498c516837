/*
 * Stores the matched element's first attribute, when not null, in the entry's xmlbase field. Other
 * attribute indexes do nothing.
 */
package com.mivorio.dev2392.app231134;

final class ItemXmlBaseHandler extends XmlRule {
	final AtomItemRules owner;

	ItemXmlBaseHandler(AtomItemRules owner, XmlRuleType type, String path, String... attributes) {
		super(type, path, attributes);
		this.owner = owner;
	}

	@Override
	public void handleAttribute(int index, String inText, Object buffer){
		RssEntry entry = ((RssEntry)buffer);

		switch(index){
			case 0 :{
				if (inText != null)
					entry.setField("xmlbase", inText);
				break;
			}
		}
	}
}
