package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.model.ColumnBean;

/**
 * 日期舍入规则
 */
public class DateRoundRuleBean extends NullificationRuleBean{

	private static final long serialVersionUID = 1987142105192317343L;
	
	/**
	 * 舍入类型枚举
	 */
	public static enum DateRoundType{
		/** 年 */
		Year,
		/** 月 */
		Month,
		/** 日 */
		Day,
		/** 时 */
		Hour,
		/** 分 */
		Minute,
		/** 秒 */
		Second
	}
	//日期舍入类型
	protected DateRoundType type;

	/**
	 * 获取日期舍入类型
	 * @return 日期舍入类型
	 */
	public DateRoundType getDateRoundType() {
		return type;
	}

	/**
	 * 设置日期舍入类型
	 * @param type 日期舍入类型
	 */
	public void setDateRoundType(DateRoundType type) {
		this.type = type;
	}
	
	@Override
	public String[] doValidate(ColumnBean[] inputColumns) {
		return doValidateWithDateType(inputColumns);
	}
	
}
