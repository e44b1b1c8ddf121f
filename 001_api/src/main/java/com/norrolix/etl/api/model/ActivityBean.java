package com.norrolix.etl.api.model;

import java.util.HashMap;
import java.util.Map;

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

	private Map<String, Object> properties;

	public ActivityBean() {
		super();
		initiateId();
		properties = new HashMap<String, Object>(0);
	}

	public ActivityBean(long id) {
		super();
		this.id = id;
		properties = new HashMap<String, Object>(0);
	}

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
		return (T) properties.get(key);
	}

	@SuppressWarnings("unchecked")
	public <T> T getProperty(String key, Object defaultValue) {
		Object value = properties.get(key);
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
		return Integer.parseInt((String) value);
	}

	public final Integer getIntValue(String key, int defaultValue) {
		Object value = properties.get(key);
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
		return Boolean.valueOf(value.toString());
	}

	@Override
	public ActivityBean clone() {
		ActivityBean activity = (ActivityBean) super.clone();
		if (this.properties != null) {
			activity.properties = new HashMap<String, Object>(this.properties.size());
			for (Map.Entry<String, Object> entry : this.properties.entrySet()) {
				activity.properties.put(entry.getKey(), copyValue(entry.getValue()));
			}
		}
		return activity;
	}
}
