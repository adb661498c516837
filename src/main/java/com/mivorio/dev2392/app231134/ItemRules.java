/*
 * Base for the per-format rule sets. A subclass supplies the item path and a map from field names
 * to element paths, and the shared methods build attribute and text rules under that item path.
 * Media rules look for thumbnails in Media RSS elements, enclosures and image elements. YouTube
 * rules read thumbnails, formats, upload time and description under the media group.
 */
package com.mivorio.dev2392.app231134;

import java.util.ArrayList;
import java.util.Map;

abstract class ItemRules {
	public abstract String getItemPath();

	public abstract Map<String,String> getFieldPaths();

	public void addExtraRules(ArrayList<XmlRule> rules) {}

	public void addMediaRules(ArrayList<XmlRule> rules, boolean parseGroup, boolean mediaContent) {
		rules.add(new MrssThumbHandler(this, XmlRuleType.ATTRIBUTE, getItemPath()+"/[http://search.yahoo.com/mrss/]thumbnail", "url"));
		// The same element with the namespace written without its trailing slash, so feeds using
		// either spelling match.
		rules.add(new MrssThumbAltHandler(this, XmlRuleType.ATTRIBUTE, getItemPath()+"/[http://search.yahoo.com/mrss]thumbnail", "url"));

		// this needs to retrieve the url of the image/thumb
		// Attributes arrive as type, url, length; the url becomes the thumb only for image types.
		rules.add(new EnclosureHandler(this, XmlRuleType.ATTRIBUTE, getItemPath()+"/enclosure", "type","url","length"));

		// The content rule is added only when mediaContent is set.
		if (mediaContent)
			rules.add(new MrssContentHandler(this,XmlRuleType.ATTRIBUTE, getItemPath()+"/[http://search.yahoo.com/mrss/]content","url","type"));

		// Both of these text rules write thumb: one for image/url and one for the image element's
		// own text.
		FeedRules.addTextRule(rules, "thumb", getItemPath()+"/image/url");
		FeedRules.addTextRule(rules, "thumb", getItemPath()+"/image");

		if ( parseGroup )
			rules.add(new GroupThumbHandler(this, XmlRuleType.ATTRIBUTE, getGroupPath()+"/[http://search.yahoo.com/mrss/]thumbnail", "url"));
	}

	public void addYoutubeRules(ArrayList<XmlRule> rules) {
		rules.add(new YoutubeThumbHandler(this, XmlRuleType.ATTRIBUTE, getGroupPath()+"/[http://search.yahoo.com/mrss/]thumbnail", "url"));
		rules.add(new YoutubeFormatHandler(this, XmlRuleType.ATTRIBUTE, getGroupPath()+"/[http://search.yahoo.com/mrss/]content", "url", "[http://gdata.youtube.com/schemas/2007]format"));
		FeedRules.addTextRule(rules, "updated", getGroupPath()+"/[http://gdata.youtube.com/schemas/2007]uploaded");
		FeedRules.addTextRule(rules, "description", getGroupPath()+"/[http://search.yahoo.com/mrss/]description");
	}

	/**
	 * Appends the Media RSS group element to the item path. The group thumbnail rule and every
	 * YouTube rule use it.
	 */
	public String getGroupPath() {
		return getItemPath()+"/[http://search.yahoo.com/mrss/]group";
	}
}
