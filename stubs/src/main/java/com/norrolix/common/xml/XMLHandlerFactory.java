// Stand-in for the maker's common library (com.norrolix.common), not served by any registry: only the members this project calls.
package com.norrolix.common.xml;

public final class XMLHandlerFactory {

	private XMLHandlerFactory() {
	}

	public static XMLReader getXMLReader() {
		return new XMLReader();
	}
}
