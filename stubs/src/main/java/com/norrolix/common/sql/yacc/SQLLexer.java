// Stand-in for the maker's common library (com.norrolix.common), not served by any registry: only the members this project calls.
package com.norrolix.common.sql.yacc;

import java.io.IOException;
import java.io.Reader;
import java.util.Vector;

/**
 * 把 SQL 脚本切分为语句：以引号、注释之外的分号结束一条语句；注释（-- 行注释、块注释）不进入语句，
 * 引号（'...'、"..."）内的内容原样保留。得到的语句去掉首尾空白，不含结尾的分号。
 */
public class SQLLexer {

	private final Vector<String> sqls = new Vector<String>();

	public SQLLexer() {
	}

	public void parse(Reader reader) throws IOException {
		StringBuilder script = new StringBuilder();
		char[] buf = new char[8192];
		int n;
		while ((n = reader.read(buf)) != -1) {
			script.append(buf, 0, n);
		}
		split(script);
	}

	public Vector<String> getSqls() {
		return sqls;
	}

	private void split(CharSequence s) {
		StringBuilder sql = new StringBuilder();
		int len = s.length();
		int i = 0;
		while (i < len) {
			char c = s.charAt(i);
			if (c == '\'' || c == '"') {
				// 引号内原样保留，双写的引号表示引号本身
				sql.append(c);
				i++;
				while (i < len) {
					char d = s.charAt(i);
					sql.append(d);
					i++;
					if (d == c) {
						if (i < len && s.charAt(i) == c) {
							sql.append(c);
							i++;
						} else {
							break;
						}
					}
				}
			} else if (c == '-' && i + 1 < len && s.charAt(i + 1) == '-') {
				while (i < len && s.charAt(i) != '\n') {
					i++;
				}
			} else if (c == '/' && i + 1 < len && s.charAt(i + 1) == '*') {
				int end = indexOf(s, "*/", i + 2);
				i = end < 0 ? len : end + 2;
				sql.append(' ');
			} else if (c == ';') {
				add(sql);
				sql.setLength(0);
				i++;
			} else {
				sql.append(c);
				i++;
			}
		}
		add(sql);
	}

	private void add(StringBuilder sql) {
		String statement = sql.toString().trim();
		if (statement.length() > 0) {
			sqls.add(statement);
		}
	}

	private static int indexOf(CharSequence s, String target, int from) {
		for (int i = from; i + target.length() <= s.length(); i++) {
			if (s.charAt(i) == target.charAt(0) && s.charAt(i + 1) == target.charAt(1)) {
				return i;
			}
		}
		return -1;
	}
}
