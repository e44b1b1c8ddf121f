/*
 * Configures deleting a number of characters from one String column, starting at a chosen position
 * or position mode. transferColumn keeps the column layout. doValidate checks only that the named
 * column exists and is of String type, and returns localized messages.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.common.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.util.ArrayList;
import java.util.List;

/**
 * 指定位置，根据指定长度，进行字符串截取
 */
public class DeleteCharsByCountRuleBean extends TransformRuleBean {

	private static final long serialVersionUID = 4594478395737450999L;

	/*
	 * 处理字段名
	 */
	private String fieldName;
	/**
	 * 删除字符数
	 */
	private int deletedCharCount;
	/**
	 * 起始方式
	 */
	private int deletePosType;
	/**
	 * 指定起始位置
	 */
	private int position;

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setDeletedCharCount(int deletedCharCount) {
		this.deletedCharCount = deletedCharCount;
	}

	public int getDeletedCharCount() {
		return deletedCharCount;
	}

	public void setDeletePosType(int deletePosType) {
		this.deletePosType = deletePosType;
	}

	public int getDeletePosType() {
		return deletePosType;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getPosition() {
		return position;
	}

	/**
	 * Narrows the result of super.clone() to this type so that callers need no cast.
	 */
	@Override
	public DeleteCharsByCountRuleBean clone() {
		return (DeleteCharsByCountRuleBean) super.clone();
	}

	@Override
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		return inputColumns;
	}

	/**
	 * deletedCharCount, deletePosType and position are not checked here, so zero or negative
	 * values still pass. For example, fieldName "a" with a single input column "a" of a non-String
	 * type yields exactly one message.
	 */
	@Override
	public String[] doValidate(ColumnBean[] inputColumns) {
		List<String> errorList = new ArrayList<String>();
		boolean found = false;
		// There is no break here, so duplicate input names each get their own type check and
		// message.
		for (int i = 0; i < inputColumns.length; i++) {
			if (inputColumns[i].getName().equals(fieldName)) {
				found = true;
				if (!inputColumns[i].getDataType().equals(DataType.String)) {
					String errorStr = Messages.getMessage("ProcessDeleteCharsByCount_RuleColumn")
							+ inputColumns[i].getName()
							+ Messages.getMessage("ProcessDeleteCharsByCount_DataTypeNotChar");
					errorList.add(errorStr);
				}
			}
		}
		// found stays false only when no input column has this exact name, including the case
		// where fieldName is null.
		if (!found) {
			String errorStr = Messages.getMessage("ProcessDeleteCharsByCount_ColumnInRule") + fieldName
					+ Messages.getMessage("ProcessDeleteCharsByCount_NotExistsInInputColumns");
			errorList.add(errorStr);
		}
		return errorList.toArray(new String[errorList.size()]);
	}

}
