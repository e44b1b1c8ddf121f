package com.norrolix.etl.api.model.transform;

import com.norrolix.common.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Applies the conversion type returned by getRuleType to a set of selected fields. transferColumn
 * derives the output columns: for TelAreaNameType each selected column is followed by two new
 * columns, and for other types each selected column marked as appended is followed by one suffixed
 * column. doValidate checks that every selected field exists and is of String type.
 * getInputMappingColumns maps output column names back to input columns through the inherited
 * outputColumn2InputColumnsMap, with a prefix match as fallback. buildColumnMapping fills that map
 * only once.
 */
public class SimpleColumnConverterRuleBean extends TransformRuleBean {

  /**
   * SimpleColumnConverterRuleBean 对象的序列化UID
   */
  private static final long serialVersionUID = 3769723885831463795L;

  /**
   * doValidate treats null or empty as no errors, but the column loops iterate it directly and so
   * need a non-null array.
   */
  private SimpleColumnConverterBean[] simpleColumnConverterBeans = new SimpleColumnConverterBean[0];

  /**
   * 设置 选中的字段属性
   */
  public void setSimpleColumnConverterBeans(SimpleColumnConverterBean[] simpleColumnConverterBeans) {
    this.simpleColumnConverterBeans = simpleColumnConverterBeans;

  }

  public SimpleColumnConverterBean[] getSimpleColumnConverterBeans() {
    return simpleColumnConverterBeans;
  }

  /**
   * Marks the selected columns, sizes the output with two extra slots per selected column, and
   * copies clones of the inputs to the front. It then walks left to right, shifting later columns
   * right by two and filling the gap. For example, inputs [A,B,C] with B selected give length 5
   * and end as [A,B,B_REALNUM,B_AREACODE,C].
   */
  private ColumnBean[] getTelAreaNameTypeColumns(ColumnBean[] inputColumns) {
    boolean[] isSelectedColumns = new boolean[inputColumns.length];
    for (int idx = 0; idx < inputColumns.length; idx++) {
      isSelectedColumns[idx] = false;
      String colName = inputColumns[idx].getName();
      for (SimpleColumnConverterBean simpleColumnConverterBean : simpleColumnConverterBeans) {
        String fieldName = simpleColumnConverterBean.getFieldName();
        if (colName.equals(fieldName)) {
          isSelectedColumns[idx] = true;
          break;
        }
      }
    }

    int insertColCount = 0;
    for (int idx = 0; idx < isSelectedColumns.length; idx++) {
      if (isSelectedColumns[idx]) {
        // Two extra columns are reserved for each selected column, whatever its isAppended flag.
        insertColCount += 2;
      }
    }
    ColumnBean[] outputColumns = new ColumnBean[inputColumns.length + insertColCount];
    for (int idx = 0; idx < inputColumns.length; idx++) {
      outputColumns[idx] = inputColumns[idx].clone();
    }
    // Reset so that it now counts the slots already filled, which offsets the indexes of every
    // later selected column.
    insertColCount = 0;
    // 逆向生成字段
    for (int idx = 0; idx < inputColumns.length; idx++) {
      if (!isSelectedColumns[idx]) {
        continue;
      }

      // Moves from the end backwards so that no column is overwritten before it has been moved;
      // only columns after idx are shifted.
      for (int i = inputColumns.length; i > idx + 1; i--) {
        outputColumns[i + insertColCount + 1] = outputColumns[i + insertColCount - 1];
      }

      // The new columns are clones of the selected column, so they keep its other attributes but
      // get a suffixed name and a precision of 100.
      outputColumns[idx + insertColCount + 1] = outputColumns[idx + insertColCount].clone();
      outputColumns[idx + insertColCount + 1].setName(outputColumns[idx + insertColCount].getName() + "_REALNUM");
      outputColumns[idx + insertColCount + 1].setPrecision(100);
      outputColumns[idx + insertColCount + 2] = outputColumns[idx + insertColCount].clone();
      outputColumns[idx + insertColCount + 2].setName(outputColumns[idx + insertColCount].getName() + "_AREACODE");
      outputColumns[idx + insertColCount + 2].setPrecision(100);

      insertColCount += 2;
    }

    return outputColumns;
  }

  /**
   * Maps the rule type, ignoring case, to a name suffix; the three number-base types share TO10.
   * TrimType and unknown types give "", so transferColumn names the appended column NAME_.
   * ChineseDigital2DigitalType already starts with "_", so it gives NAME__DIGITAL.
   */
  private String getAppendColumnName(String ruleType) {
    String appendColumnName = "";
    if ("Quanjiao2BanjiaoType".equalsIgnoreCase(ruleType)) {
      appendColumnName = "BAN_JIAO";
    } else if ("Chinese2PinyinType".equalsIgnoreCase(ruleType)) {
      appendColumnName = "PINYIN";
    } else if ("Fanti2JiantiType".equalsIgnoreCase(ruleType)) {
      appendColumnName = "JIAN_TI";
    } else if ("system16T10Type".equalsIgnoreCase(ruleType)) {
      appendColumnName = "TO10";
    } else if ("system8T10Type".equalsIgnoreCase(ruleType)) {
      appendColumnName = "TO10";
    } else if ("system2T10Type".equalsIgnoreCase(ruleType)) {
      appendColumnName = "TO10";
    } else if ("DeleteChineseType".equalsIgnoreCase(ruleType)) {
      appendColumnName = "ChineseDelete";
    } else if ("ReserveOnlyChineseType".equalsIgnoreCase(ruleType)) {
      appendColumnName = "RESERVE_CHINESE";
    } else if ("DeleteDigitType".equalsIgnoreCase(ruleType)) {
      appendColumnName = "DigitDelete";
    } else if ("ReserveOnlyDigitType".equalsIgnoreCase(ruleType)) {
      appendColumnName = "RESERVE_DIGIT";
    } else if ("DeleteLetterType".equalsIgnoreCase(ruleType)) {
      appendColumnName = "LETTER_DELETE";
    } else if ("ReserveOnlyLetterType".equalsIgnoreCase(ruleType)) {
      appendColumnName = "RESERVE_LETTER";
    } else if ("TrimType".equalsIgnoreCase(ruleType)) {
      appendColumnName = "";
    } else if ("ChineseDigital2DigitalType".equalsIgnoreCase(ruleType)) {
      appendColumnName = "_DIGITAL";
    }
    return appendColumnName;
  }
  
  @Override
  public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
    String ruleType = getRuleType();

    // Returns early, so for this type the isAppended flags are ignored and the one-column append
    // logic below never runs.
    if ("TelAreaNameType".equalsIgnoreCase(ruleType)) {
      return getTelAreaNameTypeColumns(inputColumns);
    }
    String appendColumnName = getAppendColumnName(ruleType);

    boolean[] selectedColumns = new boolean[0]; // 待处理的字段
    boolean[] isAppendedColumns = new boolean[0]; // 是否附加字段
    int appendCount = 0;

    selectedColumns = new boolean[inputColumns.length];
    isAppendedColumns = new boolean[inputColumns.length];
    List<Integer> appendedColumnsIndex = new ArrayList<Integer>();
    for (int idx = 0; idx < inputColumns.length; idx++) {
      selectedColumns[idx] = false;
      isAppendedColumns[idx] = false;
      String colName = inputColumns[idx].getName();
      // The break means the first bean whose field name matches decides the isAppended flag; later
      // beans with the same name are ignored.
      for (SimpleColumnConverterBean simpleColumnConverterBean : simpleColumnConverterBeans) {
        String fieldName = simpleColumnConverterBean.getFieldName();
        if (colName.equals(fieldName)) {
          selectedColumns[idx] = true;
          appendedColumnsIndex.add(idx);

          if (simpleColumnConverterBean.getIsAppended() == true) {
            isAppendedColumns[idx] = true;
            appendCount += 1;
          }
          break;
        }
      }
    }
    // The output has one extra slot for each selected column that asks for appending; selected
    // columns that do not ask keep only their original column.
    ColumnBean[] outputColumns = new ColumnBean[inputColumns.length + appendCount];
    for (int idx = 0; idx < inputColumns.length; idx++) {
      outputColumns[idx] = inputColumns[idx].clone();
    }
    appendCount = 0;
    // 逆向生成字段
    for (int idx = 0; idx < inputColumns.length; idx++) {
      if (!selectedColumns[idx]) {
        continue;
      }
      if (!isAppendedColumns[idx]) {
        continue;
      }

      // Shifts columns after idx right by one, from the end backwards. For example, with [A,B,C],
      // only A appended and Chinese2PinyinType, the result is [A,A_PINYIN,B,C].
      for (int i = inputColumns.length; i > idx + 1; i--) {
        outputColumns[i + appendCount] = outputColumns[i + appendCount - 1];
      }

      outputColumns[idx + appendCount + 1] = outputColumns[idx + appendCount].clone();
      // The suffix is joined with "_", so an empty suffix still leaves a trailing underscore.
      outputColumns[idx + appendCount + 1].setName(outputColumns[idx + appendCount].getName() + "_" + appendColumnName);

      appendCount += 1;
    }
    return outputColumns;
  }

  @Override
  public String[] doValidate(ColumnBean[] inputColumns) {
    ColumnBean[] columns = inputColumns;
    List<String> errorList = new ArrayList<String>();

    // With no selected fields there is nothing to check, so no errors are returned.
    if (simpleColumnConverterBeans == null || simpleColumnConverterBeans.length == 0) {
      return new String[0];
    }
    for (SimpleColumnConverterBean simpleColumnConverterBean : simpleColumnConverterBeans) {
      boolean bFind = false;
      String fieldName = simpleColumnConverterBean.getFieldName();
      for (int i = 0; i < columns.length; i++) {
        if (columns[i].getName().equals(fieldName)) {
          bFind = true;
          if (!columns[i].getDataType().equals(DataType.String)) {
            // Unlike the not-found message, this one does not include the field name.
            errorList.add(Messages.getMessage("ProcessSimpleColumnConverter_2"));
          }
          // Stops at the first column with the name, so only that column's type is checked.
          break;
        }
      }

      if (!bFind) {
        errorList.add(Messages.getMessage("ProcessSimpleColumnConverter_3") + fieldName + Messages.getMessage("ProcessSimpleColumnConverter_4"));
      }
    }
    return errorList.toArray(new String[errorList.size()]);
  }

  /**
   * Returns the last key, in the set's iteration order, that is a prefix of key, or null when none
   * is. For key "NAME_PINYIN" and keys {"NAME"} the result is "NAME". When several keys are
   * prefixes, the winner depends on iteration order, not on key length.
   */
  private String findMatchedKey(Set<String> keySet, String key) {
    String matchedKey = null;
    for (String optionKey : keySet) {
      if (key.startsWith(optionKey)) {
        matchedKey = optionKey;
      }
    }
    return matchedKey;
  }

  /**
   * 输入字段名 依赖于 输出字段 的判断
   */
  @Override
  public List<ColumnBean> getInputMappingColumns(List<ColumnBean> outputColumnBeans) {
    List<ColumnBean> list = new ArrayList<ColumnBean>();
    // outputColumn2InputColumnsMap is inherited; while it is null, for example before
    // buildColumnMapping has run, the result is empty.
    if (outputColumnBeans == null || outputColumnBeans.isEmpty() || outputColumn2InputColumnsMap == null) {
      return list;
    }
    Set<String> keySet = outputColumn2InputColumnsMap.keySet();
    // Collects into a set, so an input column reached from several outputs is listed once, as
    // judged by ColumnBean equals and hashCode. The list order then follows the set, not the input
    // order.
    Set<ColumnBean> set = new HashSet<ColumnBean>();
    for (ColumnBean outputColumnBean : outputColumnBeans) {
      List<ColumnBean> inputColumnBeans = outputColumn2InputColumnsMap.get(outputColumnBean
          .getColumnName());

      if (inputColumnBeans == null || inputColumnBeans.isEmpty()) {
        // When there is no exact entry, an appended name such as NAME_PINYIN can still resolve
        // through a key that is its prefix, such as NAME.
        String matchedKey = findMatchedKey(keySet, outputColumnBean.getColumnName());
        inputColumnBeans = outputColumn2InputColumnsMap.get(matchedKey);
      }

      if (inputColumnBeans == null || inputColumnBeans.isEmpty()) {
        continue;
      }
      set.addAll(inputColumnBeans);
    }
    if (!set.isEmpty()) {
      list.addAll(set);
    }
    return list;
  }

  /**
   * 生成字段映射关系，用于获取输入字段名依赖于输出字段的关系，非倒排
   */
  @Override
  public void buildColumnMapping(ColumnBean[] inputColumns) {
    // Once a mapping exists it is kept, so later calls with different input columns do not rebuild
    // it.
    if (outputColumn2InputColumnsMap != null) {
      return;
    }
    super.buildColumnMapping(inputColumns);
  }


}
