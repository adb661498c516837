package com.mivorio.dev2392.app231134;

final class TextElementHandler extends com.a.a.a.a {
	final String text;

	TextElementHandler(com.a.a.a.c modelEventType, String xmlPath, String[] namespaces, String text) {
		super(modelEventType,xmlPath,namespaces);
		this.text = text;
	}

	@Override
	public void a(String inText, Object buffer){
		((RssEntry)buffer).setField(this.text, inText.replaceAll("^\\s+", ""));
	}
}
