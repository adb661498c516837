/*
 * Keeps a media content element's url and stores it as the entry's media_link when the format
 * attribute equals "5".
 */
package com.mivorio.dev2392.app231134;

final class YoutubeFormatHandler extends XmlRule {
	final ItemRules owner;

	YoutubeFormatHandler(ItemRules owner, XmlRuleType type, String path, String... attributes) {
		super(type, path, attributes);
		this.owner = owner;
	}
	private String mediaUrl="";
	private String format="";

	@Override
	public void handleAttribute(int index, String inText, Object buffer){
		RssEntry entry = ((RssEntry)buffer);
		switch(index){
			case 0:
				mediaUrl = inText;
				break;
			case 1:
				format = inText;
				// Uses mediaUrl from case 0, so the url must be reported before the format.
				if (format!=null&&format.equals("5"))
					entry.setField("media_link", mediaUrl);
				break;
		}
	}
}
