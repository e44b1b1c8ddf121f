/*
 * Declares an empty Serializable type whose only member is a fixed serialVersionUID.
 */
package com.norrolix.etl.api.model;

import java.io.Serializable;

/**
 * 节点运行统计，由 RunLogService.getRunStat 返回
 */
public class NodeStat implements Serializable {
	private static final long serialVersionUID = 3252170160067444256L;
}
