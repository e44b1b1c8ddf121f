package com.norrolix.etl.api.util;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import javax.xml.parsers.DocumentBuilderFactory;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * 对象的XML序列化：用 JDK 的 java.beans 长期持久化格式（XMLEncoder/XMLDecoder）
 * 把 bean（及 bean 数组）写成 XML，并读回。
 * 读回前先检查文档：只允许 bean 持久化格式的元素、com.norrolix.etl.api.model 下的类和常用的 JDK 值类型，
 * 方法只允许 put/add/valueOf，以免导入文件借 XMLDecoder 执行任意代码。
 */
public class XMLSerializer {

	private static final XMLSerializer instance = new XMLSerializer();

	private static final Set<String> ELEMENTS = new HashSet<String>(Arrays.asList("java", "object", "void", "array",
			"null", "string", "char", "byte", "short", "int", "long", "float", "double", "boolean", "class"));

	private static final Set<String> METHODS = new HashSet<String>(Arrays.asList("put", "add", "valueOf"));

	private static final Set<String> CLASSES = new HashSet<String>(Arrays.asList("java.lang.String",
			"java.lang.Boolean", "java.lang.Character", "java.lang.Byte", "java.lang.Short", "java.lang.Integer",
			"java.lang.Long", "java.lang.Float", "java.lang.Double", "java.lang.Enum", "java.lang.Object",
			"java.math.BigDecimal", "java.math.BigInteger", "java.util.Date", "java.sql.Date", "java.sql.Time",
			"java.sql.Timestamp", "java.util.ArrayList", "java.util.LinkedList", "java.util.HashMap",
			"java.util.LinkedHashMap", "java.util.TreeMap", "java.util.HashSet", "java.util.LinkedHashSet",
			"boolean", "char", "byte", "short", "int", "long", "float", "double"));

	public static XMLSerializer getInstance() {
		return instance;
	}

	/**
	 * 序列化为XML字符串
	 */
	public String toXML(Object object) {
		return new String(encode(object), StandardCharsets.UTF_8);
	}

	/**
	 * 序列化为XML，写入 out（UTF-8 文本）
	 */
	public void toXML(Object object, Writer out) {
		try {
			out.write(toXML(object));
			out.flush();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 从XML读回对象
	 */
	public Object fromXMl(Reader reader) {
		StringBuilder xml = new StringBuilder();
		char[] buf = new char[8192];
		try {
			for (int n; (n = reader.read(buf)) > 0;) {
				xml.append(buf, 0, n);
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		check(xml.toString());
		final Exception[] error = new Exception[1];
		XMLDecoder decoder = new XMLDecoder(new InputSource(new StringReader(xml.toString())));
		decoder.setExceptionListener(e -> { if (error[0] == null) error[0] = e; });
		try {
			Object object = decoder.readObject();
			if (error[0] != null) {
				throw new IllegalArgumentException("XML反序列化失败: " + error[0], error[0]);
			}
			return object;
		} finally {
			decoder.close();
		}
	}

	private byte[] encode(Object object) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		final Exception[] error = new Exception[1];
		XMLEncoder encoder = new XMLEncoder(out, "UTF-8", true, 0);
		encoder.setExceptionListener(e -> { if (error[0] == null) error[0] = e; });
		try {
			encoder.writeObject(object);
		} finally {
			encoder.close();
		}
		if (error[0] != null) {
			throw new IllegalArgumentException("XML序列化失败: " + error[0], error[0]);
		}
		return out.toByteArray();
	}

	private void check(String xml) {
		Element root;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			root = factory.newDocumentBuilder()
					.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
		} catch (Exception e) {
			throw new IllegalArgumentException("XML格式错误: " + e.getMessage(), e);
		}
		if (!"java".equals(root.getTagName())) {
			throw new IllegalArgumentException("不是对象序列化文档: " + root.getTagName());
		}
		NodeList nodes = root.getElementsByTagName("*");
		for (int i = 0; i < nodes.getLength(); i++) {
			Element e = (Element) nodes.item(i);
			String tag = e.getTagName();
			if (!ELEMENTS.contains(tag)) {
				throw new IllegalArgumentException("不允许的元素: " + tag);
			}
			if (e.hasAttribute("method") && !METHODS.contains(e.getAttribute("method"))) {
				throw new IllegalArgumentException("不允许的方法: " + e.getAttribute("method"));
			}
			if (e.hasAttribute("field")) {
				throw new IllegalArgumentException("不允许的属性: field");
			}
			checkClass(e.getAttribute("class"));
			if ("class".equals(tag)) {
				checkClass(e.getTextContent().trim());
			}
		}
	}

	private void checkClass(String name) {
		if (name.isEmpty() || CLASSES.contains(name) || name.startsWith("com.norrolix.etl.api.model.")) {
			return;
		}
		throw new IllegalArgumentException("不允许的类: " + name);
	}
}
