/*
 * Describes a simple column conversion applied to chosen columns, each named by a
 * SimpleColumnConverterBean. transferColumn reads the inherited rule type. TelAreaNameType inserts
 * two extra columns after every chosen column. Any other type inserts one extra column after each
 * chosen column whose bean is flagged as appended, named with a suffix from getAppendColumnName.
 * Output columns are clones, so the input array is left untouched. doValidate checks that every
 * chosen field exists and has String type.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单列转换声明标准
 *
 */
public class SimpleColumnConverterRuleBean extends TransformRuleBean {
  private static final long serialVersionUID = 3769723885831463795L;
  /*简单列转换中需要转换的列*/
  private SimpleColumnConverterBean[] simpleColumnConverterBeans = new SimpleColumnConverterBean[0];

  public void setSimpleColumnConverterBeans(SimpleColumnConverterBean[] simpleColumnConverterBeans) {
    this.simpleColumnConverterBeans = simpleColumnConverterBeans;
  }

  public SimpleColumnConverterBean[] getSimpleColumnConverterBeans() {
    return this.simpleColumnConverterBeans;
  }
  
  /**
   * 设置固话区域名称规则选择的列
   * （只有固话区域名称规则例外）
   * 返回转化后的输出列集合
   */
  private ColumnBean[] getTelAreaNameTypeColumns(ColumnBean[] inputColumns) {
    //字段是否被选中
    boolean[] selectedColumns = new boolean[inputColumns.length];
    // A column counts as chosen when any bean's field name equals its name; the isAppended flag is
    // not consulted on this path.
    for (int i = 0; i < inputColumns.length; i++) {
      selectedColumns[i] = false;
      String colName = inputColumns[i].getName();
      for (SimpleColumnConverterBean simpleColumnConverterBean : simpleColumnConverterBeans) {
        if (colName.equals(simpleColumnConverterBean.getFieldName())) {
          selectedColumns[i] = true;
          break;
        }
      }
    }

    //附加列的个数（每个选中列附加REALNUM和AREACODE两个附加列）
    int appendColumnCount = 0;
    // Every chosen column adds two slots, so the output length is the input length plus twice the
    // chosen count; for 3 columns with one chosen it is 5.
    for (int i = 0; i < selectedColumns.length; i++) {
      if (selectedColumns[i]) {
        appendColumnCount += 2;
      }
    }

    //输出列转换后的数据表中Clone返回的ColumnBean[]
    ColumnBean[] outputColumns = new ColumnBean[inputColumns.length + appendColumnCount];
    for (int i = 0; i < inputColumns.length; i++) {
      outputColumns[i] = inputColumns[i].clone();
    }

    // Reset and reused as the number of extra columns already inserted, which moves each input
    // index i to its current output position i + appendColumnCount.
    appendColumnCount = 0;
    for (int i = 0; i < inputColumns.length; i++) {
      if (selectedColumns[i]) {
        //移动字段
        for (int j = inputColumns.length; j > i + 1; j--) {
          // Shifts the columns after the chosen one two slots right, working from the back so
          // nothing is overwritten before it moves. Example: c0,c1,c2 with c0 chosen gives
          // out[4]=c2 and out[3]=c1, and after slots 1 and 2 are filled the result is c0,
          // c0_REALNUM, c0_AREACODE, c1, c2.
          outputColumns[j + appendColumnCount + 1] = outputColumns[j + appendColumnCount - 1];
        }
        // Both new columns are clones of the chosen column at its current position, renamed with
        // the _REALNUM and _AREACODE suffixes and given precision 100; their other attributes come
        // from the source.
        outputColumns[i + appendColumnCount + 1] = outputColumns[i + appendColumnCount].clone();
        outputColumns[i + appendColumnCount + 1]
            .setName(outputColumns[i + appendColumnCount].getName() + "_" + "REALNUM");
        outputColumns[i + appendColumnCount + 1].setPrecision(100);

        outputColumns[i + appendColumnCount + 2] = outputColumns[i + appendColumnCount].clone();
        outputColumns[i + appendColumnCount + 2]
            .setName(outputColumns[i + appendColumnCount].getName() + "_" + "AREACODE");
        outputColumns[i + appendColumnCount + 2].setPrecision(100);

        appendColumnCount += 2;
      }
    }
    return outputColumns;
  }
  
  /**
   * 获取应该附加列的名称
   */
  private String getAppendColumnName(String ruleType) {
	  // Maps the rule type, compared ignoring case, to the suffix placed after an underscore in
	  // the new column's name. The three base-conversion types share TO10. TrimType, or any
	  // unmatched or null type, yields an empty suffix and so a name ending in a bare underscore.
	  // ChineseDigital2DigitalType's _DIGITAL produces a double underscore.
	  String appendColumnName = "";
    if ("Quanjiao2BanjiaoType".equalsIgnoreCase(ruleType)) {//全角转半角规则
      appendColumnName = "BAN_JIAO";
    } else if ("Chinese2PinyinType".equalsIgnoreCase(ruleType)) {//汉字转拼音规则
      appendColumnName = "PINYIN";
    } else if ("Fanti2JiantiType".equalsIgnoreCase(ruleType)) {//繁体转简体
      appendColumnName = "JIAN_TI";
    } else if ("system16T10Type".equalsIgnoreCase(ruleType)) { //进制转换
      appendColumnName = "TO10";
    } else if ("system8T10Type".equalsIgnoreCase(ruleType)) {
      appendColumnName = "TO10";
    } else if ("system2T10Type".equalsIgnoreCase(ruleType)) {
      appendColumnName = "TO10";
    } else if ("DeleteChineseType".equalsIgnoreCase(ruleType)) {
      //删除汉字,只保留数字、字母等非中文,再在字段名后加上"_ChineseDelete"
      appendColumnName = "ChineseDelete";
    } else if ("ReserveOnlyChineseType".equalsIgnoreCase(ruleType)) {
      //只保留汉字,再在字段名后加上"_RESERVE_CHINESE"
      appendColumnName = "RESERVE_CHINESE";
    } else if ("DeleteDigitType".equalsIgnoreCase(ruleType)) {
      //删除数字,只保留汉字、字母等非数字,再在字段名后加上"_DigitDelete"
      appendColumnName = "DigitDelete";
    } else if ("ReserveOnlyDigitType".equalsIgnoreCase(ruleType)) {
      //只保留数字,再在字段名后加上"_RESERVE_DIGIT"
      appendColumnName = "RESERVE_DIGIT";
    } else if ("DeleteLetterType".equalsIgnoreCase(ruleType)) {
      //删除字母,只保留汉字、数字等非英文,再在字段名后加上"_LETTER_DELETE"
      appendColumnName = "LETTER_DELETE";
    } else if ("ReserveOnlyLetterType".equalsIgnoreCase(ruleType)) {
      //只保留字母,再在字段名后加上"_RESERVE_LETTER"
      appendColumnName = "RESERVE_LETTER";
    } else if ("TrimType".equalsIgnoreCase(ruleType)) {
      //去除两边字符,在字段名后只加上"_"
      appendColumnName = "";
    } else if ("ChineseDigital2DigitalType".equalsIgnoreCase(ruleType)) {
      //汉字数字转阿拉伯数字,再在字段名后加上"__DIGITAL"
      appendColumnName = "_DIGITAL";
	}
    return appendColumnName;
  }
  
  @Override
  public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
    String ruleType = getRuleType();

    //特殊处理:设置固话区域名称规则选择的列
    if ("TelAreaNameType".equalsIgnoreCase(ruleType)) {
      // TelAreaNameType skips both the appended flag and the suffix lookup.
      return getTelAreaNameTypeColumns(inputColumns);
    }
    
    //其它转换规则
    String appendColumnName = getAppendColumnName(ruleType);

    //字段是否被选中
    boolean[] selectedColumns = new boolean[0];
    //判断是否选择附加到数据表的字段
    boolean[] isAppendedColumns = new boolean[0];

    //附加列的个数
    int appendColumnCount = 0;
    // The empty initial arrays are replaced here, sized to the input so each index matches one
    // input column.
    selectedColumns = new boolean[inputColumns.length];
    isAppendedColumns = new boolean[inputColumns.length];

    List<Integer> list = new ArrayList<Integer>();

    // Only the first bean whose field name matches is used, because of the break; a later bean for
    // the same field with a different appended flag is ignored.
    for (int i = 0; i < inputColumns.length; i++) {
      selectedColumns[i] = false;
      isAppendedColumns[i] = false;
      String colName = inputColumns[i].getName();
      for (SimpleColumnConverterBean simpleColumnConverterBean : simpleColumnConverterBeans) {
        if (colName.equals(simpleColumnConverterBean.getFieldName())) {
          selectedColumns[i] = true;
          list.add(i);
          if (simpleColumnConverterBean.isAppended()) {//附加到原数据表
            isAppendedColumns[i] = true;
            // Counts only chosen columns flagged as appended, so the output length is the input
            // length plus this count.
            appendColumnCount++;
          }
          break;
        }
      }
    }

    //输出列转换后的数据表中Clone返回的ColumnBean[]
    ColumnBean[] outputColumns = new ColumnBean[inputColumns.length + appendColumnCount];
    for (int i = 0; i < inputColumns.length; i++) {
      outputColumns[i] = inputColumns[i].clone();
    }

    // Reset and reused as the offset between an input index and its current output position, as
    // each insertion pushes later columns one slot right.
    appendColumnCount = 0;
    for (int i = 0; i < inputColumns.length; i++) {
      if (selectedColumns[i] && isAppendedColumns[i]) {
        //移动字段
        for (int j = inputColumns.length; j > i + 1; j--) {
          // Shifts the later columns one slot right, from the back. Example: c0,c1,c2 with c0
          // appended and suffix PINYIN gives out[3]=c2 and out[2]=c1, then out[1] becomes a clone
          // of c0 named c0_PINYIN.
          outputColumns[j + appendColumnCount] = outputColumns[j + appendColumnCount - 1];
        }
        outputColumns[i + appendColumnCount + 1] = outputColumns[i + appendColumnCount].clone();

        //新增的字段后加标记（Quanjiao2BanjiaoType等）
        outputColumns[i + appendColumnCount + 1]
            .setName(outputColumns[i + appendColumnCount].getName() + "_" + appendColumnName);
        appendColumnCount++;
      }
    }
    return outputColumns;
  }
  
  @Override
  public String[] doValidate(ColumnBean[] inputColumns) {
	ColumnBean[] columns = inputColumns;
    List<String> errorList = new ArrayList<String>();
    // A null or empty selection returns no errors before any column is examined.
    if (this.simpleColumnConverterBeans == null || this.simpleColumnConverterBeans.length == 0) {
      return new String[0];
    }
    for (SimpleColumnConverterBean simpleColumnConverterBean : this.simpleColumnConverterBeans) {
      boolean isExist = false;
      String fieldName = simpleColumnConverterBean.getFieldName();
      // The search stops at the first column with the field's name. A non-String match adds a
      // message that does not name the field.
      for (int i = 0; i < columns.length; i++) {
        if (columns[i].getName().equals(fieldName)) {
          isExist = true;
          if (!columns[i].getDataType().equals(DataType.String)) {
            errorList.add(Messages.ProcessSimpleColumnConverter_2);
          }
          break;
        }
      }
      // A field found in no column adds a not-found message containing its name; each bean is
      // checked on its own, so a field named twice is reported twice.
      if (!isExist) {
        errorList.add(Messages.ProcessSimpleColumnConverter_3 + fieldName
            + Messages.ProcessSimpleColumnConverter_4);
      }
    }
    return errorList.toArray(new String[errorList.size()]);
  }
}
