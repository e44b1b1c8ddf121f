/*
 * Holds the settings for rendering input rows as XML: the encoding, the root and row element
 * names, input column names paired by index with element names, whether columns become attributes
 * or elements, and an XML row count that defaults to 1. transferColumn swaps the whole input
 * schema for one string column, and doValidate checks the paired names against the input columns.
 * Errors come back as an array of message strings.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class XMLOutputRuleBean extends TransformRuleBean {
  private static final long serialVersionUID = -4287860060393566015L;
  /**
   * 编码
   */
  private String xmlEncoding;
  /**
   * 根元素名称
   */
  private String rootElementName;
  /**
   * 行元素名称
   */
  private String rowElementName;
  /**
   * 输出列名称
   */
  private String[] outputColumnNames;
  /**
   * 元素名称集合
   */
  private String[] elementNames;
  /**
   * 列名是否为属性
   */
  private boolean columnAsAttribute = true;
  /**
   * XML行数
   */
  private int xmlRowCount = 1;

  public String getXmlEncoding() {
    return xmlEncoding;
  }

  public void setXmlEncoding(String xmlEncoding) {
    this.xmlEncoding = xmlEncoding;
  }

  public String getRootElementName() {
    return rootElementName;
  }

  public void setRootElementName(String rootElementName) {
    this.rootElementName = rootElementName;
  }

  public String getRowElementName() {
    return rowElementName;
  }

  public void setRowElementName(String rowElementName) {
    this.rowElementName = rowElementName;
  }

  public String[] getOutputColumnNames() {
    return outputColumnNames;
  }

  public void setOutputColumnNames(String[] outputColumnNames) {
    this.outputColumnNames = outputColumnNames;
  }

  public String[] getElementNames() {
    return elementNames;
  }

  /**
   * Index i names the element for outputColumnNames[i]; doValidate relies on this pairing.
   */
  public void setElementNames(String[] elementNames) {
    this.elementNames = elementNames;
  }

  /**
   * 
   * @return 如果true，生成属性 如果false 生成元素
   */
  public boolean isColumnAsAttribute() {
    return columnAsAttribute;
  }

  public void setColumnAsAttribute(boolean columnAsAttribute) {
    this.columnAsAttribute = columnAsAttribute;
  }

  public int getXmlRowCount() {
    return xmlRowCount;
  }

  public void setXmlRowCount(int xmlRowCount) {
    this.xmlRowCount = xmlRowCount;
  }

  @Override
  public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
    ColumnBean columnBean = new ColumnBean();
    columnBean.setName("XML_OUTPUT");
    columnBean.setDataType(DataType.String);
    columnBean.setType(Types.VARCHAR);
    columnBean.setPrecision(1000);
    columnBean.setScale(-1);
    ColumnBean[] outputCols = new ColumnBean[] { columnBean };
    return outputCols;
  }

  @Override
  public String[] doValidate(ColumnBean[] inputColumns) {
    List<String> errors = new ArrayList<String>();
    // A missing column list is reported before missing input, and either case skips all per-column
    // checks, so only one message is returned.
    if (this.outputColumnNames == null || this.outputColumnNames.length == 0) {
      errors.add(Messages.XMLOutputRuleBean_ColumnCountEmpty);
    } else if (inputColumns == null || inputColumns.length == 0) {
      errors.add(Messages.XMLOutputRuleBean_NoOutput);
    } else {
      // One column can add several messages. For example, columns {"A","B"} with elementNames
      // {"x"} gives an empty-element-name message at i=1, because 1 >= 1.
      for (int i = 0; i < this.outputColumnNames.length; i++) {
        boolean found = false;
        for (ColumnBean columnBean : inputColumns) {
          if (columnBean.getName().equals(this.outputColumnNames[i])) {
            found = true;
            break;
          }
        }
        if (!found) {
          errors.add(Messages.XMLOutputRuleBean_ColumnUnmatched);
        }
        if (this.elementNames == null || i >= this.elementNames.length
            || StringUtil.isEmpty(this.elementNames[i])) {
          errors.add(Messages.XMLOutputRuleBean_ElementNameEmtpy);
          continue;
        }
        // Only later indices are compared, so {"a","b","a"} reports the duplicate once, at i=0.
        // The scan runs over every element name, including any beyond the column count.
        for (int j = i + 1; j < this.elementNames.length; j++) {
          if (this.elementNames[i].equals(this.elementNames[j])) {
            errors.add(Messages.XMLOutputRuleBean_ElementNameDuplicate);
          }
        }
      }
    }
    // An empty array means the rule passed validation.
    return errors.toArray(new String[errors.size()]);
  }
}
