/*
 * Reads a media content element's url and then its type, and makes that url the entry's thumb when
 * the type mentions an image.
 */
package com.mivorio.dev2392.app231134;

final class MrssContentHandler extends XmlRule {
	final ItemRules owner;

	MrssContentHandler(ItemRules owner, XmlRuleType type, String path, String... attributes) {
		super(type, path, attributes);
		this.owner = owner;
	}
	private String contentUrl="";
	private String contentType="";

	@Override
	public void handleAttribute(int index, String inText, Object buffer){
		RssEntry entry = ((RssEntry)buffer);
		switch(index){
			case 0:
				contentUrl = inText;
				break;
			case 1:
				contentType = inText;
				// Uses contentUrl from case 0, so the url must be reported before the type.
				// Matching is by substring, as with "image/png".
				if (contentType!=null&&contentType.indexOf("image")!=-1) // is image
					entry.setField("thumb", contentUrl);
				break;
		}
	}
}
