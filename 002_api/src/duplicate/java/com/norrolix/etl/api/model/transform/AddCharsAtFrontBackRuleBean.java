package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.util.ArrayList;
import java.util.List;

/**
 * 前（后）加字符规则
 * 
 */
public class AddCharsAtFrontBackRuleBean extends TransformRuleBean {

	private static final long serialVersionUID = -2880930442288950741L;
	private String fieldName;
	/** 是否作用于所有字段，true表示作用于所有字段，false则不是 */
	private boolean isApplyToAllFields;
	/** 添加内容 */
	private String addContent;
	/** 添加位置类型，0：字符串前，1：字符串后 */
	private int addPosType;
	/** 指定添加的字符位于的处理范围。根据不同的添加位置类型，对应到不同类型的值。 */
	private String searchedChars;
	/** 指定跳过的字符数，将其后的每个字符添加到指定的处理范围 */
	private int skippedCharCount;

	/**
	 * The Constructor.
	 * 
	 */
	public AddCharsAtFrontBackRuleBean() {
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
	 * @return the isApplyToAllFields
	 */
	public boolean getIsApplyToAllFields() {
		return isApplyToAllFields;
	}

	/**
	 * @param isApplyToAllFields
	 *            the isApplyToAllFields to set
	 */
	public void setIsApplyToAllFields(boolean isApplyToAllFields) {
		this.isApplyToAllFields = isApplyToAllFields;
	}

	/**
	 * @return the addContent
	 */
	public String getAddContent() {
		return addContent;
	}

	/**
	 * @param addContent
	 *            the addContent to set
	 */
	public void setAddContent(String addContent) {
		this.addContent = addContent;
	}

	/**
	 * @return the addPosType
	 */
	public int getAddPosType() {
		return addPosType;
	}

	/**
	 * @param addPosType
	 *            the addPosType to set
	 */
	public void setAddPosType(int addPosType) {
		this.addPosType = addPosType;
	}

	/**
	 * @return the searchedChars
	 */
	public String getSearchedChars() {
		return searchedChars;
	}

	/**
	 * @param searchedChars
	 *            the searchedChars to set
	 */
	public void setSearchedChars(String searchedChars) {
		this.searchedChars = searchedChars;
	}

	/**
	 * @return the skippedCharCount
	 */
	public int getSkippedCharCount() {
		return skippedCharCount;
	}

	/**
	 * @param skippedCharCount
	 *            the skippedCharCount to set
	 */
	public void setSkippedCharCount(int skippedCharCount) {
		this.skippedCharCount = skippedCharCount;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norrolix.etl.api.model.transform.TransformRuleBean#clone()
	 */
	@Override
	public AddCharsAtFrontBackRuleBean clone() {
		return (AddCharsAtFrontBackRuleBean) super.clone();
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
		if (!this.isApplyToAllFields) {
			boolean found = false;
			for (int i = 0; i < inputColumns.length; i++) {
				if (inputColumns[i].getName().equals(this.fieldName)) {
					found = true;

					if (!inputColumns[i].getDataType().equals(DataType.String)) {
						errorList.add(Messages.ProcessAddCharsAtFrontBack_RuleColumn
								+ inputColumns[i].getName() + Messages.ProcessAddCharsAtFrontBack_DataTypeNotChar);
					}
				}
			}

			if (!found) {
				errorList.add(Messages.ProcessAddCharsAtFrontBack_ColumnInRule + this.fieldName
						+ Messages.ProcessAddCharsAtFrontBack_NotExistsInInputColumns);
			}
		}
		return errorList.toArray(new String[errorList.size()]);
	}
}
