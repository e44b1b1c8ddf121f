package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.util.ArrayList;
import java.util.List;

/**
 * 字符串包含处理规则Bean。
 * 
 */
public class CharsContainRuleBean extends TransformRuleBean {

	private static final long serialVersionUID = -5338987789531397743L;
	private int containStyle;
	private String fieldName;
	private String chars;
	private int containPosType;
	private int position;

	/**
	 * The Constructor.
	 * 
	 */
	public CharsContainRuleBean() {
		super();
	}

	/**
	 * @return the fieldName
	 */
	public String getFieldName() {
		return fieldName;
	}

	/**
	 * @param fieldName
	 *            the fieldName to set
	 */
	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	/**
	 * @param containStyle
	 *            the containStyle to set
	 */
	public void setContainStyle(int containStyle) {
		this.containStyle = containStyle;
	}

	/**
	 * @return the containStyle
	 */
	public int getContainStyle() {
		return containStyle;
	}

	/**
	 * @param chars
	 *            the chars to set
	 */
	public void setChars(String chars) {
		this.chars = chars;
	}

	/**
	 * @return the chars
	 */
	public String getChars() {
		return chars;
	}

	/**
	 * @param containPosType
	 *            the containPosType to set
	 */
	public void setContainPosType(int containPosType) {
		this.containPosType = containPosType;
	}

	/**
	 * @return the containPosType
	 */
	public int getContainPosType() {
		return containPosType;
	}

	/**
	 * @param position
	 *            the position to set
	 */
	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * @return the position
	 */
	public int getPosition() {
		return position;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norrolix.etl.api.model.transform.TransformRuleBean#clone()
	 */
	@Override
	public CharsContainRuleBean clone() {
		return (CharsContainRuleBean) super.clone();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norrolix.etl.api.model.transform.TransformRuleBean#transferColumn(com
	 * .norrolix.etl.api.model.ColumnBean[])
	 */
	@Override
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		return inputColumns;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norrolix.etl.api.model.transform.TransformRuleBean#doValidate(com.norrolix
	 * .etl.api.model.ColumnBean[])
	 */
	@Override
	public String[] doValidate(ColumnBean[] inputColumns) {
		List<String> errorList = new ArrayList<String>();
		boolean found = false;
		for (int i = 0; i < inputColumns.length; i++) {
			if (inputColumns[i].getName().equals(this.fieldName)) {
				found = true;

				if (!inputColumns[i].getDataType().equals(DataType.String)) {
					errorList.add(Messages.ProcessCharsContain_DataTypeNotChar);
				}
				break;
			}
		}

		if (!found) {
			errorList.add(Messages.ProcessCharsContain_ColumnInRule + this.fieldName
					+ Messages.ProcessCharsContain_NotExistsInInputColumns);
		}
		return errorList.toArray(new String[errorList.size()]);
	}

}
