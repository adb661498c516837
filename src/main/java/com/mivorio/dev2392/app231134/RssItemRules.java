/*
 * Supplies the RSS paths. Item fields sit under /rss/channel/item, and extra rules read the
 * channel image URL and, when enabled, the media content url as the item's media link.
 */
package com.mivorio.dev2392.app231134;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class RssItemRules extends ItemRules{
	private boolean mediaContent = false;

	public RssItemRules(boolean mediaContent){
		this.mediaContent = mediaContent;
	}

	@Override
	public final Map<String,String> getFieldPaths(){
		// A new map is built on each call. No content or updated path is mapped, so FeedRules adds
		// no text rule for those fields here.
		Map<String,String> paths = new HashMap<String, String>();
		paths.put("title", "/rss/channel/item/title");
		paths.put("link", "/rss/channel/item/link");
		paths.put("description", "/rss/channel/item/description");
		paths.put("pubdate", "/rss/channel/item/pubDate");
		paths.put("encoded", "/rss/channel/item/[http://purl.org/rss/1.0/modules/content/]encoded");

		paths.put("ITEM", "/rss/channel/item");

		return paths;
	}

	@Override
	public final void addExtraRules(ArrayList<XmlRule> rules){
		FeedRules.addTextRule(rules, "channel_image", "/rss/channel/image/url");
		if (mediaContent)
			rules.add(new MediaLinkHandler(this, XmlRuleType.ATTRIBUTE, "/rss/channel/item/[http://search.yahoo.com/mrss/]content", "url"));
	}

	@Override
	public final String getItemPath(){
		return "/rss/channel/item";
	}
}
