/*
 * Sends requests to the ETL server with Apache HttpClient and returns response bodies as text.
 * get, post, delete and upload all go through send, which calls execute to add the Basic
 * authorization header and run the request on the one client this instance owns, then reads the
 * body and closes the response. Error responses are handled two ways: a body starting with
 * {"error": is returned as text whatever the status, while any other status of 400 or more becomes
 * an IOException. After close every call fails.
 */
package com.norrolix.etl.api.rest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.norrolix.etl.api.rest.bean.MessageBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHeaders;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * ETL服务器REST接口的客户端。
 * 每个请求都带上构造时给定的用户名和口令（抢先式HTTP Basic认证），应答体按UTF-8文本返回。
 */
public class RestClient
{
	/**
	 * Built once in the constructor and sent unchanged; for example, user a with password b gives
	 * "Basic YTpi".
	 */
	private final String	          authorization;
	/**
	 * Not final because close sets it to null, which execute checks before running any request.
	 */
	private CloseableHttpClient	httpClient;

	/**
	 * Runs once, when the class loads, and changes fastjson's process-wide parser configuration,
	 * so it also affects parsing done elsewhere in the same JVM.
	 */
	static
	{
		// 服务器按请求体的@type（本产品的类）应答，解析时接受这些类
		ParserConfig.getGlobalInstance().addAccept("com.norrolix.");
	}

	public RestClient(String user, String password)
	{
		String pair = user + ":" + password;
		this.authorization = "Basic " + Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.UTF_8));
		this.httpClient = HttpClients.createDefault();
	}

	public String get(String url) throws IOException
	{
		return send(new HttpGet(url));
	}

	/**
	 * 以JSON发送请求体：字符串原样发送，其余对象由fastjson写成带类名（@type）的JSON，
	 * 使ActivityBean属性中的Long、数组、Bean等取值能原样取回。
	 */
	public String post(String url, Object body) throws IOException
	{
		// A string is taken as finished JSON and sent as it is, so the serializer does not wrap it
		// in quotes; null is sent as a POST with no body.
		if (body instanceof String)
			return post(url, (String) body);
		// WriteClassName adds @type to each object, and DisableCircularReferenceDetect writes
		// repeated objects out in full rather than as $ref references.
		return post(url, body == null ? null : JSON.toJSONString(body, SerializerFeature.WriteClassName,
		        SerializerFeature.DisableCircularReferenceDetect));
	}

	public String post(String url, String json) throws IOException
	{
		HttpPost httpPost = new HttpPost(url);
		if (json != null)
			httpPost.setEntity(new StringEntity(json, ContentType.APPLICATION_JSON));
		return send(httpPost);
	}

	public String delete(String url) throws IOException
	{
		return send(new HttpDelete(url));
	}

	/**
	 * 以multipart上传文件（部件file）及其所属实体的类型（entityType）和Id（entityId），返回服务器的MessageBean。
	 */
	public MessageBean upload(String url, String filePath, String entityType, String entityId) throws IOException
	{
		File file = new File(filePath);
		// Checked before the multipart body is built, so a missing path or a directory fails with
		// FileNotFoundException and no request is sent.
		if (!file.isFile())
			throw new FileNotFoundException(filePath);

		// The text parts are sent as UTF-8 so that non-ASCII entity types and ids arrive intact;
		// the file part carries the file's own name.
		HttpEntity entity = MultipartEntityBuilder.create()
		        .addBinaryBody("file", file, ContentType.APPLICATION_OCTET_STREAM, file.getName())
		        .addTextBody("entityType", entityType, ContentType.TEXT_PLAIN.withCharset(StandardCharsets.UTF_8))
		        .addTextBody("entityId", entityId, ContentType.TEXT_PLAIN.withCharset(StandardCharsets.UTF_8))
		        .build();
		HttpPost httpPost = new HttpPost(url);
		httpPost.setEntity(entity);
		String json = send(httpPost);
		// send returns error bodies of this form instead of throwing, so they are turned into a
		// MessageBean here rather than parsed as a success message.
		if (json.startsWith("{\"error\":"))
			return MessageBean.error(json);
		return JSON.parseObject(json, MessageBean.class);
	}

	/**
	 * 执行准备好的请求（带认证头），应答由调用者读取并关闭。
	 */
	public CloseableHttpResponse execute(HttpUriRequest request) throws IOException
	{
		// The IOException makes calls after close fail with a clear message instead of a
		// NullPointerException.
		if (httpClient == null)
			throw new IOException("rest client closed");
		// setHeader replaces any Authorization header the caller had already put on the request.
		request.setHeader(HttpHeaders.AUTHORIZATION, authorization);
		return httpClient.execute(request);
	}

	public void close()
	{
		if (httpClient != null) {
			// A failure while closing is ignored and the field is cleared anyway, so calling close
			// a second time does nothing.
			try {
				httpClient.close();
			} catch (IOException e) {
			}
			httpClient = null;
		}
	}

	/**
	 * 发送请求并以UTF-8文本返回应答体；出错的应答若不是服务器的{"error":...}形式，则抛出IOException。
	 */
	private String send(HttpUriRequest request) throws IOException
	{
		// try-with-resources closes the response even when reading the body or the status check
		// throws.
		try (CloseableHttpResponse response = execute(request)) {
			int status = response.getStatusLine().getStatusCode();
			HttpEntity entity = response.getEntity();
			// A response with no entity yields an empty string, so the startsWith check below
			// never meets null.
			String body = entity == null ? "" : EntityUtils.toString(entity, StandardCharsets.UTF_8);
			// For example, status 500 with body {"error":"x"} is returned to the caller, while
			// status 404 with an HTML page throws an IOException that names the status, method,
			// URI and page text.
			if (status >= 400 && !body.startsWith("{\"error\":"))
				throw new IOException("HTTP " + status + " " + request.getMethod() + " " + request.getURI()
				        + (body.isEmpty() ? "" : ": " + body));
			return body;
		}
	}
}
