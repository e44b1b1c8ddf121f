// Stand-in for the maker's common library (com.norrolix.common), not served by any registry: only the members this project calls.
package com.norrolix.common.xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * 读 XML，基于 JDK 的 DOM（org.w3c.dom）；文档、元素都以 Object 传递
 */
public class XMLReader {

	XMLReader() {
	}

	/**
	 * 解析输入流，返回文档（org.w3c.dom.Document）
	 */
	public Object parse(InputStream in) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			factory.setIgnoringComments(true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			return builder.parse(in);
		} catch (ParserConfigurationException | SAXException | IOException e) {
			throw new IllegalArgumentException("parse xml failed: " + e.getMessage(), e);
		}
	}

	public Object getRootElement(Object doc) {
		return ((Document) doc).getDocumentElement();
	}

	/**
	 * 元素的直接子元素（不含文本、注释节点）
	 */
	public List<Object> getChildNodes(Object element) {
		List<Object> list = new ArrayList<Object>();
		for (Node child = ((Node) element).getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				list.add(child);
			}
		}
		return list;
	}

	public String getElementName(Object element) {
		return ((Element) element).getTagName();
	}

	/**
	 * 属性值，没有该属性时返回 null
	 */
	public String getAttributeValue(Object element, String name) {
		Element e = (Element) element;
		return e.hasAttribute(name) ? e.getAttribute(name) : null;
	}

	/**
	 * 按相对路径（如 "errorTypes/errorType"）找出元素下的所有匹配元素，没有时返回空列表
	 */
	public List<Object> getNodeList(Object element, String path) {
		List<Object> current = new ArrayList<Object>();
		current.add(element);
		for (String step : path.split("/")) {
			if (step.isEmpty() || ".".equals(step)) {
				continue;
			}
			List<Object> next = new ArrayList<Object>();
			for (Object node : current) {
				for (Object child : getChildNodes(node)) {
					if ("*".equals(step) || step.equals(getElementName(child))) {
						next.add(child);
					}
				}
			}
			current = next;
		}
		return current;
	}
}
