package com.mivorio.dev2392.app231134;

final class ItemXmlBaseHandler extends com.a.a.a.a {
	final XmlBaseHost owner;

	ItemXmlBaseHandler(XmlBaseHost owner, com.a.a.a.c modelEventType, String xmlPath, String... namespaces) {
		super(modelEventType,xmlPath,namespaces);
		this.owner = owner;
	}

	@Override
	public void a(int index, String inText, Object buffer){
		RssEntry entry = ((RssEntry)buffer);

		// Only attribute index 0 is used; a null value leaves xmlbase unchanged.
		switch(index){
			case 0 :{
				if (inText != null)
					entry.setField("xmlbase", inText);
				break;
			}
		}
	}
}
