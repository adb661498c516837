package com.mivorio.dev2392.app231134;

final class YoutubeThumbHandler extends com.a.a.a.a {
	final ItemRules owner;

	YoutubeThumbHandler(ItemRules owner, com.a.a.a.c modelEventType, String xmlPath, String... namespaces) {
		super(modelEventType,xmlPath,namespaces);
		this.owner = owner;
	}

	@Override
	public void a(int index, String inText, Object buffer){
		((RssEntry)buffer).setField("thumb", inText);
	}
}
