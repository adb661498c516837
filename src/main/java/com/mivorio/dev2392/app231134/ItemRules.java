package com.mivorio.dev2392.app231134;

import java.util.ArrayList;
import java.util.Map;

abstract class ItemRules {
	public abstract String getItemPath();

	public abstract Map<String,String> getFieldPaths();

	public void addExtraRules(ArrayList<com.a.a.a.a> holders) {}

	public void addMediaRules(ArrayList<com.a.a.a.a> holders, boolean parseGroup, boolean mediaContent) {
		// Two thumbnail rules cover the MRSS namespace written with and without the trailing
		// slash.
		holders.add(new MrssThumbHandler(this, com.a.a.a.c.ATTRIBUTE, getItemPath()+"/[http://search.yahoo.com/mrss/]thumbnail", "url"));
		holders.add(new MrssThumbAltHandler(this, com.a.a.a.c.ATTRIBUTE, getItemPath()+"/[http://search.yahoo.com/mrss]thumbnail", "url"));

		// this needs to retrieve the url of the image/thumb
		String enclosure = "Enclosure rule: " + getItemPath()+"/enclosure ";
		// Attributes arrive as type, url, length; the url becomes the thumb only for image types.
		holders.add(new EnclosureHandler(this, com.a.a.a.c.ATTRIBUTE, getItemPath()+"/enclosure", "type","url","length"));

		if (mediaContent)
			holders.add(new MrssContentHandler(this,com.a.a.a.c.ATTRIBUTE, getItemPath()+"/[http://search.yahoo.com/mrss/]content","url","type"));

		// Later rules that match overwrite earlier ones, so the last thumb found in the item wins.
		FeedRules.addTextRule(holders, "thumb", getItemPath()+"/image/url");
		FeedRules.addTextRule(holders, "thumb", getItemPath()+"/image");

		if ( parseGroup )
			holders.add(new GroupThumbHandler(this, com.a.a.a.c.ATTRIBUTE, getGroupPath()+"/[http://search.yahoo.com/mrss/]thumbnail", "url"));
	}

	public void addYoutubeRules(ArrayList<com.a.a.a.a> holders) {
		holders.add(new YoutubeThumbHandler(this, com.a.a.a.c.ATTRIBUTE, getGroupPath()+"/[http://search.yahoo.com/mrss/]thumbnail", "url"));
		// Index 0 is the url and index 1 the YouTube format attribute.
		holders.add(new YoutubeFormatHandler(this, com.a.a.a.c.ATTRIBUTE, getGroupPath()+"/[http://search.yahoo.com/mrss/]content", "url", "[http://gdata.youtube.com/schemas/2007]format"));
		FeedRules.addTextRule(holders, "updated", getGroupPath()+"/[http://gdata.youtube.com/schemas/2007]uploaded");
		FeedRules.addTextRule(holders, "description", getGroupPath()+"/[http://search.yahoo.com/mrss/]description");
	}

	public String getGroupPath() {
		return getItemPath()+"/[http://search.yahoo.com/mrss/]group";
	}
}
