/*
 * Configures a quality check as one column name plus an array of rule ids. The static
 * createQualityOutputColumnBeans builds the result schema: the input columns come first, followed
 * by six rule-result columns named by the COLUMN_ constants. Those six columns carry the rule id,
 * name, type, type label, violating column and message.
 */
package com.norrolix.etl.api.model;

import java.sql.Types;

/**
 * Class QualityCheckConfigBean
 */
public class QualityCheckConfigBean extends SimpleBean {
	private static final long serialVersionUID = -826356194136882988L;
	public static final String COLUMN_QUALITY_RULE_ID = "QUALITY_RULE_ID";
	public static final String COLUMN_QUALITY_RULE_NAME = "QUALITY_RULE_NAME";
	public static final String COLUMN_QUALITY_RULE_TYPE = "QUALITY_RULE_TYPE";
	public static final String COLUMN_QUALITY_RULE_TYPE_LABEL = "QUALITY_RULE_TYPE_LABEL";
	public static final String COLUMN_QUALITY_RULE_VIOLATE_COLUMN = "QUALITY_RULE_VIOLATE_COLUMN";
	public static final String COLUMN_QUALITY_RULE_MESSAGE = "QUALITY_RULE_MESSAGE";

	public QualityCheckConfigBean() {
	}

	/**
	 * 检查列
	 */
	private String columnName;

	/**
	 * 质检规则id
	 */
	private long[] qualityRuleIds;

	/**
	 * 获取检查列
	 *
	 * @return String
	 */
	public String getColumnName() {
		return this.columnName;
	}

	/**
	 * 设置检查列
	 *
	 * @param columnName String
	 */
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	/**
	 * 获取质检规则id
	 *
	 * @return long[]
	 */
	public long[] getQualityRuleIds() {
		// Returns the stored array itself rather than a copy, so changes the caller makes to it
		// also change this bean.
		return this.qualityRuleIds;
	}

	/**
	 * 设置质检规则id
	 *
	 * @param qualityRuleIds long[]
	 */
	public void setQualityRuleIds(long[] qualityRuleIds) {
		this.qualityRuleIds = qualityRuleIds;
	}

    /**
     * 生成质检输出的列
     * @param inputColumnBean
     * @return
     */
    public static ColumnBean[] createQualityOutputColumnBeans(ColumnBean[] inputColumnBean){
        // The output is always six columns longer than the input. A null input throws
        // NullPointerException here.
        ColumnBean[] outputColumnBean = new ColumnBean[inputColumnBean.length + 6];
        int i = 0;
        for(i = 0; i< inputColumnBean.length; i++){
            // Input entries are copied by reference, so the output shares the same ColumnBean
            // objects as the input.
            outputColumnBean[i] = inputColumnBean[i];
        }
        ColumnBean columnBean = new ColumnBean();
        // New columns take 1-based ids from their array position and assume the input columns
        // already occupy ids 1..n. For example, with 3 input columns i is 3 here, so
        // QUALITY_RULE_ID gets id 4 at index 3 and QUALITY_RULE_MESSAGE ends up with id 9 at index
        // 8.
        columnBean.setColumnId(i+1);
        columnBean.setName(COLUMN_QUALITY_RULE_ID);
        columnBean.setDataType(DataType.Long);
        columnBean.setType(Types.BIGINT);
        outputColumnBean[i++] = columnBean;

        columnBean = new ColumnBean();
        columnBean.setColumnId(i+1);
        columnBean.setName(COLUMN_QUALITY_RULE_NAME);
        columnBean.setDataType(DataType.String);
        columnBean.setType(Types.VARCHAR);
        // The name, type, type-label and violating-column columns are all VARCHAR with precision
        // 128.
        columnBean.setPrecision(128);
        outputColumnBean[i++] = columnBean;

        columnBean = new ColumnBean();
        columnBean.setColumnId(i+1);
        columnBean.setName(COLUMN_QUALITY_RULE_TYPE);
        columnBean.setDataType(DataType.String);
        columnBean.setType(Types.VARCHAR);
        columnBean.setPrecision(128);
        outputColumnBean[i++] = columnBean;

        columnBean = new ColumnBean();
        columnBean.setColumnId(i+1);
        columnBean.setName(COLUMN_QUALITY_RULE_TYPE_LABEL);
        columnBean.setDataType(DataType.String);
        columnBean.setType(Types.VARCHAR);
        columnBean.setPrecision(128);
        outputColumnBean[i++] = columnBean;

        columnBean = new ColumnBean();
        columnBean.setColumnId(i+1);
        columnBean.setName(COLUMN_QUALITY_RULE_VIOLATE_COLUMN);
        columnBean.setDataType(DataType.String);
        columnBean.setType(Types.VARCHAR);
        columnBean.setPrecision(128);
        outputColumnBean[i++] = columnBean;

        columnBean = new ColumnBean();
        columnBean.setColumnId(i+1);
        columnBean.setName(COLUMN_QUALITY_RULE_MESSAGE);
        columnBean.setDataType(DataType.String);
        columnBean.setType(Types.VARCHAR);
        // The message column gets precision 500, wider than the other five.
        columnBean.setPrecision(500);
        // There is no post-increment here because this fills the last slot, index input.length +
        // 5.
        outputColumnBean[i] = columnBean;
        return outputColumnBean;
    }
}
