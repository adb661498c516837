package com.mivorio.dev2392.app231134;

final class MrssContentHandler extends com.a.a.a.a {
	final ItemRules owner;

	MrssContentHandler(ItemRules owner, com.a.a.a.c modelEventType, String xmlPath, String... namespaces) {
		super(modelEventType,xmlPath,namespaces);
		this.owner = owner;
	}
	private String contentUrl="";
	private String contentType="";

	@Override
	public void a(int index, String inText, Object buffer){
		RssEntry entry = ((RssEntry)buffer);
		switch(index){
			case 0:
				contentUrl = inText;
				break;
			case 1:
				contentType = inText;
				// url arrives first and is used once the type says it is an image.
				if (contentType!=null&&contentType.indexOf("image")!=-1) // is image
					entry.setField("thumb", contentUrl);
				break;
		}
	}
}
