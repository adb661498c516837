package com.mivorio.dev2392.app231134;

import java.util.ArrayList;
import java.util.Map;

public final class FeedRules {

	/**
	 * Each text rule stores the element's character data into the named entry field.
	 */
	public static void addTextRule(ArrayList<com.a.a.a.a> holders, String elementName, String elementPath){
		holders.add(new TextElementHandler(com.a.a.a.c.CHARACTER,elementPath,new String[]{},elementName));
	}

	/*
	 * Adds common rules for all item types.
	 */
	public final void addItemRules(ArrayList<com.a.a.a.a> holders, ItemRules root, boolean parseMedia, boolean youtube, boolean mediaContent){
		// Only fields the root maps to a path get a rule; a missing key means that field is never
		// filled.
		Map<String, String> mappings = root.getFieldPaths();
		String path;
		// text fields
		if ((path = mappings.get("title"))!=null)
			addTextRule(holders, "title", path);

		if ((path = mappings.get("link"))!=null)
			addTextRule(holders, "link", path);

		if ((path = mappings.get("description"))!=null)
			addTextRule(holders, "description", path);
		if ((path = mappings.get("content"))!=null)
			addTextRule(holders, "content", path);

		if ((path = mappings.get("pubdate"))!=null)
			addTextRule(holders, "pubdate", path);

		if ((path = mappings.get("updated"))!=null)
			addTextRule(holders, "updated", path);

		if ((path = mappings.get("encoded"))!=null)
			addTextRule(holders, "encoded", path);

		// The save handler on the item tag resets the entry at the start tag and stores it at the
		// end tag, so it must match the item path itself.
		if ((path = mappings.get("ITEM"))!=null)
			holders.add(new EntrySaveHandler(this,com.a.a.a.c.TAG,path));

		// custom (root specific) rules
		root.addExtraRules(holders);
		// YouTube rules replace the generic media rules; with youtube set, parseMedia is ignored,
		// so the group flag passed below is always true.
		if (youtube)
			root.addYoutubeRules(holders);
		else if (parseMedia)
			root.addMediaRules(holders, !youtube, mediaContent);
	}
}
