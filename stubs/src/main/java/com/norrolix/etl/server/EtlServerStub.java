// Stand-in for the ETL server (the host this client talks to; not rebuilt): a small HTTP server on 127.0.0.1
// answering the driver's REST paths (/api/..., see RestFace) and the remoting client's service calls
// (/rpc/<Service>/<method>, see RpcFace) from one in-memory store (Store). Flow runs are recorded as finished.
package com.norrolix.etl.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class EtlServerStub {

	final Store store = new Store();
	final String user;
	private final String password;
	private final int requestedPort;
	final long serverId = store.newId();
	final long startTime = System.currentTimeMillis();
	private final RestFace rest = new RestFace(this);
	private final RpcFace rpc = new RpcFace(this);
	private HttpServer server;

	/**
	 * @param port the port to listen on (0: any free port, see getPort())
	 * @param user the user name clients must log in with
	 * @param password its password
	 */
	public EtlServerStub(int port, String user, String password) {
		this.requestedPort = port;
		this.user = user;
		this.password = password;
	}

	public synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** The port it listens on (once started). */
	public synchronized int getPort() {
		return server == null ? requestedPort : server.getAddress().getPort();
	}

	public synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	/** Arguments: port user password. */
	public static void main(String[] args) throws IOException {
		if (args.length != 3) {
			System.err.println("usage: EtlServerStub <port (0 = any free port)> <user> <password>");
			System.exit(2);
		}
		EtlServerStub stub = new EtlServerStub(Integer.parseInt(args[0]), args[1], args[2]);
		stub.start();
		System.out.println("ETL server stand-in listening on 127.0.0.1:" + stub.getPort());
	}

	String serverName() {
		String name = System.getProperty("etl.server.name");
		if (name == null) {
			try {
				name = InetAddress.getLocalHost().getHostName();
			} catch (IOException e) {
				name = InetAddress.getLoopbackAddress().getHostName();
			}
		}
		return name;
	}

	boolean checkPassword(String user, String password) {
		return this.user.equals(user) && this.password.equals(password);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Reply reply;
		try {
			Request request = new Request(exchange);
			if (request.path.startsWith("/rpc/")) {
				reply = rpc.answer(request);
			} else if (!authorized(exchange)) {
				reply = Reply.error("authentication failed: no or wrong user name / password");
			} else {
				reply = rest.answer(request);
			}
		} catch (RuntimeException e) {
			reply = Reply.error(e.toString());
		}
		exchange.getResponseHeaders().set("Content-Type", reply.contentType);
		exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(reply.body);
		}
	}

	/** Preemptive HTTP Basic authentication with the user and password the stand-in was started with. */
	private boolean authorized(HttpExchange exchange) {
		String header = exchange.getRequestHeaders().getFirst("Authorization");
		if (header == null || !header.regionMatches(true, 0, "Basic ", 0, 6)) {
			return false;
		}
		String pair = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
		int colon = pair.indexOf(':');
		return colon >= 0 && checkPassword(pair.substring(0, colon), pair.substring(colon + 1));
	}

	/** One HTTP request: method, path, decoded query parameters (separated by one or more '&'), body. */
	static class Request {

		final String method;
		final String path;
		final Map<String, String> query = new LinkedHashMap<>();
		final byte[] body;
		final String contentType;
		final String data;

		Request(HttpExchange exchange) throws IOException {
			method = exchange.getRequestMethod();
			path = exchange.getRequestURI().getPath();
			String raw = exchange.getRequestURI().getRawQuery();
			for (String part : raw == null ? new String[0] : raw.split("&")) {
				if (!part.isEmpty()) {
					int eq = part.indexOf('=');
					String key = eq < 0 ? part : part.substring(0, eq);
					query.put(decode(key), eq < 0 ? "" : decode(part.substring(eq + 1)));
				}
			}
			try (InputStream in = exchange.getRequestBody()) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				in.transferTo(out);
				body = out.toByteArray();
			}
			contentType = exchange.getRequestHeaders().getFirst("Content-Type");
			data = exchange.getRequestHeaders().getFirst("X-Norrolix-Data");
		}

		private static String decode(String s) {
			return URLDecoder.decode(s, StandardCharsets.UTF_8);
		}

		String text() {
			return new String(body, StandardCharsets.UTF_8);
		}

		/** The multipart/form-data parts, by name (files keep their file name under "<name>.filename"). */
		Map<String, byte[]> parts() {
			Map<String, byte[]> parts = new LinkedHashMap<>();
			int b = contentType == null ? -1 : contentType.indexOf("boundary=");
			if (b < 0) {
				return parts;
			}
			String boundary = contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
			String all = new String(body, StandardCharsets.ISO_8859_1);
			for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
				int end = part.indexOf("\r\n\r\n");
				if (end < 0) {
					continue;
				}
				String headers = part.substring(0, end);
				String content = part.substring(end + 4);
				if (content.endsWith("\r\n")) {
					content = content.substring(0, content.length() - 2);
				}
				String name = attribute(headers, "name");
				if (name != null) {
					parts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
					String fileName = attribute(headers, "filename");
					if (fileName != null) {
						parts.put(name + ".filename", fileName.getBytes(StandardCharsets.ISO_8859_1));
					}
				}
			}
			return parts;
		}

		private static String attribute(String headers, String key) {
			java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
			return m.find() ? m.group(1) : null;
		}
	}

	/** An answer: status, content type and bytes. */
	static class Reply {

		final int status;
		final String contentType;
		final byte[] body;

		Reply(int status, String contentType, byte[] body) {
			this.status = status;
			this.contentType = contentType;
			this.body = body;
		}

		static Reply text(String s) {
			return new Reply(200, "application/json; charset=UTF-8", s.getBytes(StandardCharsets.UTF_8));
		}

		/** The failure answer the driver recognises: {"error":"..."}. */
		static Reply error(String message) {
			JSONObject o = new JSONObject();
			o.put("error", message);
			return text(o.toJSONString());
		}
	}
}
