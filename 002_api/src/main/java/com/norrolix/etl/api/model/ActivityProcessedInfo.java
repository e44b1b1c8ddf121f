/*
 * Declares only a serialization id and no fields.
 */
package com.norrolix.etl.api.model;

import java.io.Serializable;

/**
 * 活动处理信息，由 RemoteActivityService 返回
 */
public class ActivityProcessedInfo implements Serializable {
	private static final long serialVersionUID = -4569948951639042950L;
}
