/*
 * Turns objects into XML and back with the JDK's XMLEncoder and XMLDecoder, through one shared
 * instance. Both toXML overloads go through encode, which buffers the whole document as UTF-8
 * bytes in memory. Reading decodes a single object from a Reader. Problems the encoder or decoder
 * hand only to an exception listener are captured and rethrown as IllegalArgumentException, so
 * callers see failures instead of partial output.
 */
package com.norrolix.etl.api.util;

import org.xml.sax.InputSource;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * 对象的XML序列化：用 JDK 的 java.beans 长期持久化格式（XMLEncoder/XMLDecoder）
 * 把 bean（及 bean 数组）写成 XML，并读回。
 */
public class XMLSerializer {

	private static final XMLSerializer instance = new XMLSerializer();


	public static XMLSerializer getInstance() {
		return instance;
	}

	/**
	 * 序列化为XML字符串
	 */
	public String toXML(Object object) {
		// Decodes with UTF-8 because encode writes with that charset.
		return new String(encode(object), StandardCharsets.UTF_8);
	}

	/**
	 * 序列化为XML，写入 out（UTF-8 文本）
	 */
	public void toXML(Object object, Writer out) {
		try {
			// The full XML string is built before anything is written, so a serialization failure
			// leaves the writer untouched.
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
		final Exception[] error = new Exception[1];
		XMLDecoder decoder = new XMLDecoder(new InputSource(reader));
		// XMLDecoder reports many problems to this listener instead of throwing; only the first
		// one is kept.
		decoder.setExceptionListener(e -> { if (error[0] == null) error[0] = e; });
		try {
			Object object = decoder.readObject();
			// Checked after readObject returns, because listener errors do not stop it from
			// returning an object.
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
		// Arguments are charset UTF-8, an XML declaration, and indentation 0.
		XMLEncoder encoder = new XMLEncoder(out, "UTF-8", true, 0);
		encoder.setExceptionListener(e -> { if (error[0] == null) error[0] = e; });
		try {
			encoder.writeObject(object);
		} finally {
			// close flushes the pending XML, and errors may only surface then, which is why the
			// error check comes after this block.
			encoder.close();
		}
		if (error[0] != null) {
			throw new IllegalArgumentException("XML序列化失败: " + error[0], error[0]);
		}
		return out.toByteArray();
	}
}
