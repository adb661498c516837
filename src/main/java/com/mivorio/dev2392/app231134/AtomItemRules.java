/*
 * Gives the item rules their Atom paths, each written as the bracketed namespace followed by the
 * local name. Field paths hang off the entry path from getItemPath, and "ITEM" maps to that path
 * itself. The extra rules read xml:base on the feed element and on each entry, and the rel, type
 * and href attributes of each entry's link.
 */
package com.mivorio.dev2392.app231134;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Item rules for Atom feeds: entries under /feed/entry, their links and the xml:base of the feed
 * and of each entry.
 */
public final class AtomItemRules extends ItemRules {
	private static final String ATOM = "[http://www.w3.org/2005/Atom]";
	private static final String XML_BASE = "[http://www.w3.org/XML/1998/namespace]base";

	@Override
	public final Map<String,String> getFieldPaths(){
		Map<String,String> paths = new HashMap<String, String>();
		paths.put("title", getItemPath()+"/"+ATOM+"title");
		paths.put("description", getItemPath()+"/"+ATOM+"summary");
		paths.put("content", getItemPath()+"/"+ATOM+"content");
		paths.put("pubdate", getItemPath()+"/"+ATOM+"published");
		paths.put("updated", getItemPath()+"/"+ATOM+"updated");
		// The "ITEM" key gives the entry element's own path, beside its fields.
		paths.put("ITEM", getItemPath());
		return paths;
	}

	@Override
	public final void addExtraRules(ArrayList<XmlRule> rules){
		rules.add(new FeedXmlBaseHandler(this, XmlRuleType.ATTRIBUTE, "/"+ATOM+"feed", XML_BASE));
		rules.add(new ItemXmlBaseHandler(this, XmlRuleType.ATTRIBUTE, getItemPath(), XML_BASE));
		rules.add(new AtomLinkHandler(this, XmlRuleType.ATTRIBUTE, getItemPath()+"/"+ATOM+"link", "rel", "type", "href"));
	}

	@Override
	public final String getItemPath(){
		return "/"+ATOM+"feed/"+ATOM+"entry";
	}
}
