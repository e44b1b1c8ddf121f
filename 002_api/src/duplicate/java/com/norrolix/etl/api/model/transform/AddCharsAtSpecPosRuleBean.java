package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 在制定位置加字符规则。
 *
 */
public class AddCharsAtSpecPosRuleBean extends TransformRuleBean {

	private static final long serialVersionUID = -8637586691962775368L;
	private String fieldName;
	/** 是否作用于所有字段，true表示作用于所有字段，false则不是 */
	private boolean isApplyToAllFields;
	/** 添加内容 */
	private String addContent;
	/** 添加位置类型，0：左侧第几个，1：右侧第几个 */
	private int addPosType;
	/** 指定添加的字符位于的处理范围。根据不同的添加位置类型，对应到不同类型的值。 */
	private int position;

	/**
	 * The Constructor.
	 * 
	 */
	public AddCharsAtSpecPosRuleBean() {
		super();
	}

	/**
	 * @param isApplyToAllFields
	 *            the isApplyToAllFields to set
	 */
	public void setIsApplyToAllFields(boolean isApplyToAllFields) {
		this.isApplyToAllFields = isApplyToAllFields;
	}

	/**
	 * @return the isApplyToAllFields
	 */
	public boolean getIsApplyToAllFields() {
		return isApplyToAllFields;
	}

	/**
	 * @param addContent
	 *            the addContent to set
	 */
	public void setAddContent(String addContent) {
		this.addContent = addContent;
	}

	/**
	 * @return the addContent
	 */
	public String getAddContent() {
		return addContent;
	}

	/**
	 * @param addPosType
	 *            the addPosType to set
	 */
	public void setAddPosType(int addPosType) {
		this.addPosType = addPosType;
	}

	/**
	 * @return the addPosType
	 */
	public int getAddPosType() {
		return addPosType;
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

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norrolix.etl.api.model.transform.TransformRuleBean#clone()
	 */
	@Override
	public AddCharsAtSpecPosRuleBean clone() {
		return (AddCharsAtSpecPosRuleBean) super.clone();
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
						errorList.add(Messages.ProcessAddCharsAtSpecPos_RuleColumn
								+ inputColumns[i].getName() + Messages.ProcessAddCharsAtSpecPos_DataTypeNotChar);
					}
				}
			}

			if (!found) {
				errorList.add(Messages.ProcessAddCharsAtSpecPos_ColumnInRule + this.fieldName
						+ Messages.ProcessAddCharsAtSpecPos_NotExistsInInputColumns);
			}
		}
		return errorList.toArray(new String[errorList.size()]);
	}

}
