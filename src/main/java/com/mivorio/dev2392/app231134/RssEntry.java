/*
 * Collects one feed item as a parser passes fields to setField by name, and reset clears the
 * per-item values before the next item. Field names are compared with ==, so a name matches only
 * when it is the same String instance as the literal, such as another compile-time literal.
 * Relative link and media_link values are joined to an xmlBase that nests under the feed-level
 * base from feed_xmlbase, which survives reset. findThumb fills an empty thumb from the first img
 * in some HTML.
 */
package com.mivorio.dev2392.app231134;

import android.content.ContentResolver;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public final class RssEntry {

	/**
	 * These three constructor values are stored for callers; nothing in this class reads
	 * cacheEnabled, resolver or feedId.
	 */
	boolean cacheEnabled;
	ContentResolver resolver;
	long feedId;
	/**
	 * Captured once at construction and copied into pubDate by every reset, so an item without a
	 * date gets the entry object's creation time.
	 */
	String defaultDate;
	
	String title;
	String link;
	String mediaLink;
	String thumb;
	String description;
	String content;
	String pubDate;
	String updated;
	String encoded;
	/**
	 * Base for relative URLs within the current item only; reset clears it.
	 */
	private String xmlBase;
	/**
	 * Feed-level base, set only through feed_xmlbase and left untouched by reset, so each new
	 * item's xmlbase nests under it.
	 */
	private String feedXmlBase;
	
	/**
	 * reset sets unread back to true; hasDate becomes true once a pubdate or updated field
	 * arrives.
	 */
	boolean unread;
	boolean hasDate;
	
	String channelImage;
		
	RssEntry(ContentResolver resolver, long feedId, boolean cacheEnabled) {
		super();
		this.cacheEnabled = cacheEnabled;
		this.resolver = resolver;
		this.feedId = feedId;
		// Must be assigned before reset, which copies it into pubDate.
		defaultDate = DateHelper.currentDate();
		reset();
		// Assigned after reset because reset does not touch these two feed-wide values.
		this.feedXmlBase = "";
		this.channelImage = "";
	}
	
	public final void reset()
	{
		this.title = "";
		this.link = "";
		this.mediaLink = "";
		this.thumb = "";
		this.description = "";
		this.content = "";
		this.pubDate = defaultDate;
		this.updated = "";
		this.encoded = "";
		this.xmlBase = "";
		
		this.unread = true;
		this.hasDate = false;
	}
	
	public final void setField(String field, String value)
	{
		if (field == "title")
			this.title = value;
		else if (field == "link")
		{
			// Dropping one leading slash makes the join add exactly one: base "h.com/news" with
			// "/x.html" gives "h.com/news/x.html".
			if(value.startsWith("/")) 
				value = value.substring(1);					
			if(value != null)
			{
				if (!xmlBase.equals("") && value.indexOf("http://") == -1 && value.indexOf("https://") == -1)
					link = xmlBase + "/" + value;
				else
					link = value;
				
			}
			link = link.replaceAll( "\0", ""); // remove embedded null characters
			link = link.trim();
		}
		else if (field == "media_link")
		{
			if(value.startsWith("/")) 
				value = value.substring(1);					
			if(value != null)
			{
				if (!xmlBase.equals("") && value.indexOf("http://") == -1 && value.indexOf("https://") == -1)
					mediaLink = xmlBase + "/" + value;
				else
					mediaLink = value;
			}
			mediaLink = mediaLink.replaceAll( "\0", ""); // remove embedded null characters
		}
		else if (field == "description")
		{
			// Repeated description pieces are joined with one space, so "a" then "b" gives "a b".
			if (!description.equals(""))
				description += " ";
			description += value;
		}
		else if (field == "content")
		{
			if (!content.equals(""))
				content += " ";
			content += value;
		}
		else if (field == "pubdate")
		{
			// Either date field sets hasDate; DateHelper parses the raw text and reformats it.
			hasDate = true;
			pubDate = DateHelper.formatDate(DateHelper.parseDate(value));
		}
		else if (field == "updated")
		{
			hasDate = true;
			updated = DateHelper.formatDate(DateHelper.parseDate(value));
		}
		else if (field == "thumb")
			thumb = value;
		else if (field == "encoded")
			encoded = value;
		else if (field == "xmlbase")
		{
			// Each xmlbase nests under the previous one. With feed base "h.com/f", the values
			// "/a/" then "b" give "h.com/f/a" and then "h.com/f/a/b".
			if(value.startsWith("/")) 
				value = value.substring(1);					
			if(value.endsWith("/")) 
				value = value.substring(0, value.length()-1);					
			if (xmlBase.equals(""))
				if (!feedXmlBase.equals(""))
					xmlBase = feedXmlBase + "/" + value;
				else
					xmlBase = value;
			else 
				xmlBase += "/" + value;
		}
		else if (field == "feed_xmlbase")
		{
			// drop a trailing file name so only the directory part remains; a host after "//"
			// stays
			int pos = value.lastIndexOf("/");
			if (pos != -1 && value.indexOf(".", pos) != -1 && !value.startsWith("//", pos - 1))
				value = value.substring(0, pos);
			if(value.endsWith("/")) 
				value = value.substring(0, value.length()-1);					
			feedXmlBase = value;
		} 
		else if (field == "channel_image")
			this.channelImage = value;
	}

	/**
	 * Returns true only when this call filled an empty thumb. An already-set thumb returns false
	 * without any parsing.
	 */
	final boolean findThumb(String html)
	{
		if (this.thumb == null || this.thumb.equals(""))
		{
			Document doc = Jsoup.parse(html);
			if (doc == null)
				doc = Jsoup.parseBodyFragment(html);
			if (doc != null)
			{
				Element image = doc.select("img").first();
				if (image != null)
				{
					// Jsoup's attr gives an empty string when src is absent; thumb then stays
					// empty and the method returns false.
					this.thumb = image.attr("src");
				}
			}
			if (this.thumb != null && !this.thumb.equals(""))
				return true;
		}
		return false;			
	}
}
