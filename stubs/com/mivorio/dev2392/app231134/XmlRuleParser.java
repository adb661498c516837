/*
 * Walks an XML stream with a namespace-aware pull parser, stacking element paths and their text.
 * Matching TAG and ATTRIBUTE rules fire at start tags, then CHARACTER and TAG rules fire at end
 * tags.
 */
package com.mivorio.dev2392.app231134;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the XML rule parser library, which is not part of this project: runs its rules
 * over one XML stream, in the order they were given, handing each the same buffer object.
 */
public final class XmlRuleParser {
	private final List<XmlRule> rules;

	public XmlRuleParser(List<XmlRule> rules) {
		this.rules = rules;
	}

	static String name(String namespace, String name) {
		return namespace == null || namespace.length() == 0 ? name : "[" + namespace + "]" + name;
	}

	/** Parses the stream, calling the rules whose path matches each element. */
	public void parse(InputStream in, Object buffer) throws Exception {
		XmlPullParser parser = Xml.newPullParser();
		parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
		parser.setInput(in, null);
		ArrayList<String> paths = new ArrayList<String>();
		ArrayList<StringBuilder> texts = new ArrayList<StringBuilder>();
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			if (event == XmlPullParser.START_TAG) {
				String path = (paths.isEmpty() ? "" : paths.get(paths.size() - 1)) + "/"
						+ name(parser.getNamespace(), parser.getName());
				paths.add(path);
				texts.add(new StringBuilder());
				for (XmlRule rule : rules) {
					if (!rule.path.equals(path))
						continue;
					if (rule.type == XmlRuleType.TAG)
						rule.handleTag(true, buffer);
					else if (rule.type == XmlRuleType.ATTRIBUTE)
						for (int i = 0; i < rule.attributes.length; i++) {
							String value = attribute(parser, rule.attributes[i]);
							if (value != null)
								rule.handleAttribute(i, value, buffer);
						}
				}
			} else if (event == XmlPullParser.TEXT && !texts.isEmpty()) {
				texts.get(texts.size() - 1).append(parser.getText());
			} else if (event == XmlPullParser.END_TAG) {
				String path = paths.remove(paths.size() - 1);
				String text = texts.remove(texts.size() - 1).toString();
				for (XmlRule rule : rules)
					if (rule.path.equals(path) && rule.type == XmlRuleType.CHARACTER && text.trim().length() > 0)
						rule.handleText(text, buffer);
				for (XmlRule rule : rules)
					if (rule.path.equals(path) && rule.type == XmlRuleType.TAG)
						rule.handleTag(false, buffer);
			}
		}
	}

	private static String attribute(XmlPullParser parser, String wanted) {
		for (int i = 0; i < parser.getAttributeCount(); i++)
			if (name(parser.getAttributeNamespace(i), parser.getAttributeName(i)).equals(wanted))
				return parser.getAttributeValue(i);
		return null;
	}
}
