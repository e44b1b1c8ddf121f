package com.norrolix.etl.api.model;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.util.TypeUtils;

/**
 * 流程中的一个活动：节点或节点之间的连接
 */
public class ActivityBean extends BaseBean {
	private static final long serialVersionUID = 6024180311907264128L;

	/**
	 * 连接类型的后缀，如SUCCESS_CONNECTION、FAILURE_CONNECTION
	 */
	public static final String CONNECTION_TYPE_SUFFIX = "_CONNECTION";

	private long flowId;

	private String name;

	private String type;

	private String description;

	private long version;

	private int x;

	private int y;

	private int width;

	private int height;

	/**
	 * 连接的起始节点ID
	 */
	private long sourceId;

	/**
	 * 连接的目标节点ID
	 */
	private long targetId;

	/**
	 * 连接所取的起始节点输出名
	 */
	private String sourceOutputName;

	/**
	 * 引用节点链接的流程ID
	 */
	private long linkFlowId;

	/**
	 * Both directions go through PropertiesCodec, so values that plain JSON would turn into
	 * another type come back as the Java type they had.
	 */
	@JSONField(serializeUsing = PropertiesCodec.class, deserializeUsing = PropertiesCodec.class)
	private Map<String, Object> properties;

	/**
	 * A new activity gets a generated id, and its property map starts empty rather than null.
	 */
	public ActivityBean() {
		super();
		initiateId();
		properties = new HashMap<String, Object>(0);
	}

	/**
	 * Takes the given id and skips initiateId, so no new id is generated.
	 */
	public ActivityBean(long id) {
		super();
		this.id = id;
		properties = new HashMap<String, Object>(0);
	}

	/**
	 * Chains to the no-arg constructor, so the activity still gets a generated id and an empty
	 * property map.
	 */
	public ActivityBean(String name, String type) {
		this();
		this.name = name;
		this.type = type;
	}

	public long getFlowId() {
		return flowId;
	}

	public void setFlowId(long flowId) {
		this.flowId = flowId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long version) {
		this.version = version;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public long getSourceId() {
		return sourceId;
	}

	public void setSourceId(long sourceId) {
		this.sourceId = sourceId;
	}

	public long getTargetId() {
		return targetId;
	}

	public void setTargetId(long targetId) {
		this.targetId = targetId;
	}

	public String getSourceOutputName() {
		return sourceOutputName;
	}

	public void setSourceOutputName(String sourceOutputName) {
		this.sourceOutputName = sourceOutputName;
	}

	public long getLinkFlowId() {
		return linkFlowId;
	}

	public void setLinkFlowId(long linkFlowId) {
		this.linkFlowId = linkFlowId;
	}

	/**
	 * 是否为节点之间的连接
	 */
	public boolean isConnection() {
		// A null type counts as a node. A connection is any type ending in "_CONNECTION", for
		// example "SUCCESS_CONNECTION".
		return type != null && type.endsWith(CONNECTION_TYPE_SUFFIX);
	}

	/**
	 * 是否为节点
	 */
	public boolean isNode() {
		return !isConnection();
	}

	public Map<String, Object> getProperties() {
		return properties;
	}

	public void setProperties(Map<String, Object> properties) {
		this.properties = properties;
	}

	@SuppressWarnings("unchecked")
	public <T> T getProperty(String key) {
		// The cast is unchecked, so a wrong T only fails with ClassCastException where the caller
		// assigns the result.
		return (T) properties.get(key);
	}

	@SuppressWarnings("unchecked")
	public <T> T getProperty(String key, Object defaultValue) {
		Object value = properties.get(key);
		// The default replaces only a missing or null value. An empty string is returned as it is.
		return (T) (value != null ? value : defaultValue);
	}

	public void setProperty(String key, Object value) {
		this.properties.put(key, value);
	}

	public final Integer getIntValue(String key) {
		Object value = properties.get(key);
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		// Any value that is not a Number must be a String. A Long above the int range is cut down
		// by intValue.
		return Integer.parseInt((String) value);
	}

	public final Integer getIntValue(String key, int defaultValue) {
		Object value = properties.get(key);
		// Null and "" both give the default. Other values go through toString, so "12" gives 12
		// and a Long 5 gives 5.
		if (value == null || "".equals(value)) {
			return defaultValue;
		}
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		return Integer.parseInt(value.toString());
	}

	public final Long getLongValue(String key) {
		Object value = properties.get(key);
		// Unlike getIntValue(key), a missing value gives null here instead of failing.
		if (value == null) {
			return null;
		}
		if (value instanceof Number) {
			return ((Number) value).longValue();
		}
		return Long.parseLong((String) value);
	}

	public final Long getLongValue(String key, long defaultValue) {
		Object value = properties.get(key);
		if (value == null || "".equals(value)) {
			return defaultValue;
		}
		if (value instanceof Number) {
			return ((Number) value).longValue();
		}
		return Long.parseLong(value.toString());
	}

	public final Boolean getBooleanValue(String key) {
		// A missing value reads as false.
		return getBooleanValue(key, Boolean.FALSE);
	}

	public final Boolean getBooleanValue(String key, Boolean defaultValue) {
		Object value = properties.get(key);
		if (value == null) {
			return defaultValue;
		}
		if (value instanceof Boolean) {
			return (Boolean) value;
		}
		// Any value that is not a Boolean goes through toString. Only "true", ignoring case, gives
		// true, so "yes" or 1 gives false.
		return Boolean.valueOf(value.toString());
	}

	@Override
	public ActivityBean clone() {
		// super.clone shares the map, so the clone gets its own map. Otherwise setProperty on the
		// clone would change the original.
		ActivityBean activity = (ActivityBean) super.clone();
		if (this.properties != null) {
			activity.properties = new HashMap<String, Object>(this.properties.size());
			for (Map.Entry<String, Object> entry : this.properties.entrySet()) {
				activity.properties.put(entry.getKey(), copyValue(entry.getValue()));
			}
		}
		return activity;
	}

	/**
	 * properties的JSON读写。JSON不记下取值的Java类型（Long读回成Integer，数组读回成JSONArray，节点强转时出错），
	 * 故字符串、Integer、Boolean、Map、集合以外的取值写成{"@class":类名,"value":取值}，读回时还原为该类型。
	 */
	public static class PropertiesCodec implements ObjectSerializer, ObjectDeserializer {
		private static final String CLASS = "@class";
		private static final String VALUE = "value";

		public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features)
				throws IOException {
			if (object == null) {
				serializer.writeNull();
				return;
			}
			// An ordered JSONObject keeps the entries in the map's iteration order.
			JSONObject map = new JSONObject(true);
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
				Object value = entry.getValue();
				// Only types that JSON cannot carry are wrapped. For example, 5L becomes
				// {"@class":"java.lang.Long","value":5}.
				if (value != null && !(value instanceof String || value instanceof Integer || value instanceof Boolean
						|| value instanceof Map || value instanceof Collection)) {
					JSONObject typed = new JSONObject(true);
					typed.put(CLASS, value.getClass().getName());
					typed.put(VALUE, value);
					value = typed;
				}
				map.put(String.valueOf(entry.getKey()), value);
			}
			serializer.write(map);
		}

		@SuppressWarnings("unchecked")
		public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
			JSONObject raw = parser.parseObject();
			if (raw == null) {
				return null;
			}
			Map<String, Object> map = new HashMap<String, Object>(raw.size());
			for (Map.Entry<String, Object> entry : raw.entrySet()) {
				Object value = entry.getValue();
				// Only maps whose "@class" is a String are unwrapped. Other nested maps stay as
				// JSONObjects.
				if (value instanceof Map && ((Map<?, ?>) value).get(CLASS) instanceof String) {
					String className = (String) ((Map<?, ?>) value).get(CLASS);
					value = TypeUtils.cast(((Map<?, ?>) value).get(VALUE), resolveClass(parser.getConfig(), className), parser.getConfig());
				}
				// A top-level "@type" entry is dropped and never reaches the properties.
				if (!"@type".equals(entry.getKey())) {
					map.put(entry.getKey(), value);
				}
			}
			return (T) map;
		}

		public int getFastMatchToken() {
			return JSONToken.LBRACE;
		}

		private static Class<?> resolveClass(ParserConfig config, String className) {
			// A plain class name is resolved only through the parser config's autoType check.
			if (!className.startsWith("[")) {
				return config.checkAutoType(className, null);
			}
			String name = className;
			// A descriptor such as "[[Ljava.lang.Long;" is reduced to "java.lang.Long". A single
			// letter is a primitive code such as "I" and skips the check.
			while (name.startsWith("[")) {
				name = name.substring(1);
			}
			if (name.startsWith("L") && name.endsWith(";")) {
				name = name.substring(1, name.length() - 1);
			}
			if (name.length() != 1 && config.checkAutoType(name, null) == null) {
				throw new JSONException("unsupported property type: " + className);
			}
			// The full descriptor is loaded, so the result is the array class, not the element
			// class.
			return TypeUtils.loadClass(className);
		}
	}
}
