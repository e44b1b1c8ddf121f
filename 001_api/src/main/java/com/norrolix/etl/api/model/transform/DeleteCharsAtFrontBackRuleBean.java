/*
 * Configures removal of characters around a search string in one String column. It keeps the
 * position type, delete and skip counts and a delete-match flag as plain properties.
 * transferColumn leaves the column layout unchanged. doValidate collects localized messages for an
 * empty search string, a missing column and a non-String column, so a rule with an empty search
 * string and an absent column yields two messages.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.util.ArrayList;
import java.util.List;

/**
 * 从前或从后删除字符,根据分隔的字符从头或从尾搜索和比较,去除特定字符，
 * 选前，前去截取特定字符
 * 后，后去截取特定字符
 */
public class DeleteCharsAtFrontBackRuleBean extends TransformRuleBean {

	private static final long serialVersionUID = 4480310593817524125L;

	/*
	 * 处理字段名
	 */
	private String fieldName;

	/**
	 * 将要删除的分隔字符串
	 */
	private String searchedChars;

	/**
	 * 删除位置类型
	 */
	private int deletePosType;

	/**
	 * 删除字符数
	 */
	private int deletedCharCount;

	/**
	 * 跳过字符数
	 */
	private int skippedCharCount;

	/**
	 * 是否删除匹配字符串
	 */
	private boolean isDeleteSearchedChars;

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setSearchedChars(String searchedChars) {
		this.searchedChars = searchedChars;
	}

	public String getSearchedChars() {
		return searchedChars;
	}

	public void setDeletePosType(int deletePosType) {
		this.deletePosType = deletePosType;
	}

	public int getDeletePosType() {
		return deletePosType;
	}

	public void setDeletedCharCount(int deletedCharCount) {
		this.deletedCharCount = deletedCharCount;
	}

	public int getDeletedCharCount() {
		return deletedCharCount;
	}

	public void setSkippedCharCount(int skippedCharCount) {
		this.skippedCharCount = skippedCharCount;
	}

	public int getSkippedCharCount() {
		return skippedCharCount;
	}

	/**
	 * Narrows the result of super.clone() to this type so that callers need no cast.
	 */
	@Override
	public DeleteCharsAtFrontBackRuleBean clone() {
		return (DeleteCharsAtFrontBackRuleBean) super.clone();
	}

	@Override
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		return inputColumns;
	}

	@Override
	public String[] doValidate(ColumnBean[] inputColumns) {
		List<String> errorList = new ArrayList<String>();
		// The search-string check runs before the column lookup, so it is reported even when the
		// column is also missing. A null fieldName is concatenated into the text as "null".
		if (StringUtil.isEmpty(searchedChars)) {
			String errorStr = Messages.getMessage("ProcessDeleteCharsAtFrontBack_ColumnInRule") + fieldName
					+ Messages.getMessage("ProcessDeleteCharsAtFrontBack_SeperateCharsEmpty");
			errorList.add(errorStr);
		}
		boolean found = false;
		// There is no break in this loop, so if several input columns share the name, each
		// non-String one adds its own message.
		for (int i = 0; i < inputColumns.length; i++) {
			if (inputColumns[i].getName().equals(fieldName)) {
				found = true;
				if (!inputColumns[i].getDataType().equals(DataType.String)) {
					String errorStr = Messages.getMessage("ProcessDeleteCharsAtFrontBack_RuleColumn")
							+ inputColumns[i].getName()
							+ Messages.getMessage("ProcessDeleteCharsAtFrontBack_DataTypeNotChar");
					errorList.add(errorStr);
				}
			}
		}
		// Reported once, after scanning all inputs, only when no column name matched. The counts
		// and position type are not checked anywhere in this method.
		if (!found) {
			String errorStr = Messages.getMessage("ProcessDeleteCharsAtFrontBack_ColumnInRule") + fieldName
					+ Messages.getMessage("ProcessDeleteCharsAtFrontBack_NotExistsInInputColumns");
			errorList.add(errorStr);
		}
		return errorList.toArray(new String[errorList.size()]);
	}

	/**
	 * The flag defaults to false, and it is read back through getIsDeleteSearchedChars.
	 */
	public void setDeleteSearchedChars(boolean isDeleteSearchedChars) {
		this.isDeleteSearchedChars = isDeleteSearchedChars;
	}

	public boolean getIsDeleteSearchedChars() {
		return isDeleteSearchedChars;
	}

}
