// Stand-in for the maker's common library (com.norrolix.common) remoting client, not served by any registry:
// answers proxies of the ETL server's service interfaces; each call runs the registered interceptors and is
// then sent to the server as JSON over HTTP (POST /rpc/<Service>/<method>, see the server stand-in).
package com.norrolix.common.service.locator;

import java.io.IOException;
import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.util.ParameterizedTypeImpl;
import com.norrolix.common.aop.Interceptor;
import com.norrolix.common.aop.MethodInterceptor;
import com.norrolix.common.aop.MethodInvocation;
import com.norrolix.common.service.ServiceException;

public class ServiceLocator {

	static final String HOST = "com.norrolix.service.listener.host";

	static final String PORT = "com.norrolix.service.listener.port";

	static {
		ParserConfig.getGlobalInstance().addAccept("com.norrolix.");
	}

	/** Arguments are encoded field by field: a bean's whole state goes, also a flag read by hasX(). */
	private static final SerializeConfig BY_FIELDS = new SerializeConfig(true);

	private final Properties properties = new Properties();

	private final Map<Class<?>, List<Interceptor>> interceptors = new LinkedHashMap<>();

	private final HttpClient http = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();

	ServiceLocator() {
	}

	/**
	 * The service named name through the locator bound as "default".
	 */
	public static Object getService(String name) {
		return ServiceLocatorFactory.get("default").lookup(name);
	}

	public void setProperty(String key, String value) {
		properties.setProperty(key, value);
	}

	/**
	 * The interceptors run, in order, on each call of a service whose interface is assignable to type.
	 */
	public synchronized void registerInterceptors(Class<?> type, Interceptor[] list) {
		interceptors.computeIfAbsent(type, t -> new ArrayList<>()).addAll(Arrays.asList(list));
	}

	/**
	 * A proxy of the interface com.norrolix.etl.api.&lt;name&gt;.
	 */
	public Object lookup(String name) {
		try {
			return lookup(Class.forName("com.norrolix.etl.api." + name));
		} catch (ClassNotFoundException e) {
			throw new ServiceException("no such service: " + name);
		}
	}

	/**
	 * A proxy of the service interface type; calls are sent under its simple name.
	 */
	public <T> T lookup(Class<T> type) {
		InvocationHandler handler = (proxy, method, args) -> {
			if (method.getDeclaringClass() == Object.class) {
				switch (method.getName()) {
				case "equals":
					return proxy == args[0];
				case "hashCode":
					return System.identityHashCode(proxy);
				default:
					return "proxy of remote " + type.getName();
				}
			}
			return new Call(type, method, args == null ? new Object[0] : args).proceed();
		};
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler));
	}

	private synchronized List<Interceptor> chain(Class<?> service, Method method) {
		List<Interceptor> chain = new ArrayList<>();
		for (Map.Entry<Class<?>, List<Interceptor>> e : interceptors.entrySet()) {
			if (guards(e.getKey(), service, method)) {
				chain.addAll(e.getValue());
			}
		}
		return chain;
	}

	private static boolean guards(Class<?> type, Class<?> service, Method method) {
		if (type.isAssignableFrom(service)) {
			return true;
		}
		// The client's authentication interceptors are registered under AuthService, which no service
		// interface extends: they guard every service, all but LoginService.login, the call that opens
		// the session (the server lets only that call through without one).
		return type.getSimpleName().equals("AuthService")
				&& !(service.getSimpleName().equals("LoginService") && method.getName().equals("login"));
	}

	/**
	 * Sends the call and decodes the answer to the method's generic return type.
	 */
	private Object send(Class<?> service, Method method, Object[] args, Object data) {
		String host = properties.getProperty(HOST);
		String port = properties.getProperty(PORT);
		if (host == null || port == null) {
			throw new ServiceException("service locator has no " + HOST + " / " + PORT);
		}
		URI uri = URI.create("http://" + host + ":" + port + "/rpc/" + service.getSimpleName() + "/" + method.getName());
		String body = JSON.toJSONString(args, BY_FIELDS, SerializerFeature.WriteClassName,
				SerializerFeature.DisableCircularReferenceDetect);
		HttpRequest.Builder request = HttpRequest.newBuilder(uri)
				.header("Content-Type", "application/json; charset=UTF-8")
				.POST(HttpRequest.BodyPublishers.ofString(body, StandardCharsets.UTF_8));
		if (data != null) {
			request.header("X-Norrolix-Data", JSON.toJSONString(data));
		}
		HttpResponse<String> response;
		try {
			response = http.send(request.build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new ServiceException("cannot reach the server at " + uri + ": " + e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new ServiceException("interrupted while calling " + uri);
		}
		Type type = method.getGenericReturnType();
		if (type instanceof Class && ((Class<?>) type).isPrimitive()) {
			type = type == void.class ? Object.class : MethodType.methodType((Class<?>) type).wrap().returnType();
		}
		Answer<?> answer;
		try {
			answer = JSON.parseObject(response.body(), new ParameterizedTypeImpl(new Type[] { type }, null, Answer.class));
		} catch (RuntimeException e) {
			throw new ServiceException("bad answer from " + uri + " (HTTP " + response.statusCode() + "): " + e.getMessage());
		}
		if (answer == null) {
			throw new ServiceException("empty answer from " + uri + " (HTTP " + response.statusCode() + ")");
		}
		if (answer.error != null || answer.code != null) {
			throw new ServiceException(answer.error, answer.code == null ? 0 : answer.code);
		}
		if (answer.result == null && method.getReturnType().isPrimitive() && method.getReturnType() != void.class) {
			throw new ServiceException("no result from " + uri + " for a " + method.getReturnType() + " method");
		}
		return method.getReturnType() == void.class ? null : answer.result;
	}

	/**
	 * One call passing through the interceptor chain; after the last interceptor it is sent.
	 */
	private class Call implements MethodInvocation {

		private final Class<?> service;

		private final Method method;

		private final Object[] args;

		private final List<Interceptor> chain;

		private int next;

		private Object data;

		Call(Class<?> service, Method method, Object[] args) {
			this.service = service;
			this.method = method;
			this.args = args;
			this.chain = chain(service, method);
		}

		public void setData(Object data) {
			this.data = data;
		}

		public Object proceed() throws Throwable {
			while (next < chain.size()) {
				Interceptor interceptor = chain.get(next++);
				if (interceptor instanceof MethodInterceptor) {
					return ((MethodInterceptor) interceptor).invoke(this);
				}
			}
			return send(service, method, args, data);
		}
	}

	/**
	 * The server's answer: {"result": ...} or {"error": "...", "code": n}.
	 */
	public static class Answer<T> {

		public T result;

		public String error;

		public Integer code;
	}
}
