/*
 * Builds the XML rule list for feed items. Each field path from an ItemRules object becomes a text
 * rule, and the item path becomes a save rule. The ItemRules object then adds its own extra rules
 * and its media or YouTube rules.
 */
package com.mivorio.dev2392.app231134;

import java.util.ArrayList;
import java.util.Map;

public final class FeedRules {

	/**
	 * Each text rule copies an element's text into the named entry field and reads no attributes.
	 */
	public static void addTextRule(ArrayList<XmlRule> rules, String field, String elementPath){
		rules.add(new TextElementHandler(XmlRuleType.CHARACTER,elementPath,new String[]{},field));
	}

	/*
	 * Adds common rules for all item types.
	 */
	public final void addItemRules(ArrayList<XmlRule> rules, ItemRules root, boolean parseMedia, boolean youtube, boolean mediaContent){
		Map<String, String> mappings = root.getFieldPaths();
		String path;
		// text fields
		if ((path = mappings.get("title"))!=null)
			addTextRule(rules, "title", path);

		if ((path = mappings.get("link"))!=null)
			addTextRule(rules, "link", path);

		if ((path = mappings.get("description"))!=null)
			addTextRule(rules, "description", path);
		if ((path = mappings.get("content"))!=null)
			addTextRule(rules, "content", path);

		if ((path = mappings.get("pubdate"))!=null)
			addTextRule(rules, "pubdate", path);

		if ((path = mappings.get("updated"))!=null)
			addTextRule(rules, "updated", path);

		if ((path = mappings.get("encoded"))!=null)
			addTextRule(rules, "encoded", path);

		// Without an ITEM path no save rule is added, so parsed items are never stored.
		if ((path = mappings.get("ITEM"))!=null)
			rules.add(new EntrySaveHandler(this,XmlRuleType.TAG,path));

		// custom (root specific) rules
		root.addExtraRules(rules);
		// YouTube rules take the place of media rules. Whenever the media branch runs, !youtube is
		// true, so group thumbnails are always parsed.
		if (youtube)
			root.addYoutubeRules(rules);
		else if (parseMedia)
			root.addMediaRules(rules, !youtube, mediaContent);
	}
}
