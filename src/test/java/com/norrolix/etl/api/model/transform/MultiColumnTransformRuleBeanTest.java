/*
 * Tests column-level transform rule beans by passing them ColumnBean arrays and checking the
 * output: split by separator, merge of two columns, a validation message for a missing column, the
 * locale kept by FormatRegularBean, and AdvancedTransformRuleBean with and without column configs.
 */
package com.norrolix.etl.api.model.transform;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.ColumnConfigBean;
import com.norrolix.etl.api.model.DataType;

class MultiColumnTransformRuleBeanTest {

	private static ColumnBean column(String name) {
		ColumnBean column = new ColumnBean();
		column.setName(name);
		column.setDataType(DataType.String);
		return column;
	}

	@Test
	void splitColumnsAndMissingColumnMessage() {
		ColumnSplitBySepRuleBean split = new ColumnSplitBySepRuleBean();
		split.setFieldName("FULL_NAME");
		split.setSeperateChar(" ");
		// Splitting FULL_NAME into 3 replaces it in place with FULL_NAME_1 to FULL_NAME_3, and
		// CUST_ID stays first.
		split.setColumnCountAfterSplit(3);
		AddZeroBeforeNumberRuleBean zero = new AddZeroBeforeNumberRuleBean();
		zero.setFieldName("NO_SUCH");
		MultiColumnTransformRuleBean rules = new MultiColumnTransformRuleBean(new BaseTransformRuleBean[] { split, zero });
		ColumnBean[] input = { column("CUST_ID"), column("FULL_NAME") };

		assertArrayEquals(new Object[] { "CUST_ID", "FULL_NAME_1", "FULL_NAME_2", "FULL_NAME_3" },
				Arrays.stream(rules.transferColumn(input)).map(ColumnBean::getName).toArray());
		// doValidate gives a single message here, for the zero-padding rule whose column is absent
		// from the input.
		assertArrayEquals(new String[] { "Column NO_SUCH of the rule is not among the input columns" }, rules.doValidate(input));
	}

	@Test
	void mergeWithTheFirstInputColumn() {
		ColumnMergeRuleBean merge = new ColumnMergeRuleBean();
		merge.setFieldNameFirst("LAST_NAME");
		merge.setFieldNameSecond("FIRST_NAME");
		ColumnBean[] input = { column("FIRST_NAME"), column("CUST_ID"), column("LAST_NAME") };
		// Both source columns are removed, and the merged column, named from the first and the
		// second field names, follows the remaining CUST_ID.
		assertArrayEquals(new Object[] { "CUST_ID", "LAST_NAME_FIRST_NAME" },
				Arrays.stream(merge.transferColumn(input)).map(ColumnBean::getName).toArray());
	}

	@Test
	void formatRegularLocaleFromTheConstructor() {
		FormatRegularBean regular = new FormatRegularBean("yyyy-MM-dd", "\\d{4}-\\d{2}-\\d{2}", java.util.Locale.CHINA);
		assertEquals(java.util.Locale.CHINA, regular.getLocale());
		// The locale string is the Locale's toString form, language and country joined by an
		// underscore.
		assertEquals("zh_CN", regular.getLocaleStr());
	}

	@Test
	void advancedRuleWithoutColumnConfigsKeepsInputColumns() {
		ColumnBean[] input = { column("A") };
		// With no column configs the output holds the same columns, compared element by element.
		assertArrayEquals(input, new AdvancedTransformRuleBean().transferColumn(input));
	}

	@Test
	void advancedRuleFixedDecimalColumnGetsDefaultScale() {
		ColumnConfigBean amount = new ColumnConfigBean();
		amount.setName("AMOUNT");
		amount.setValueType(ColumnConfigBean.VALUE_TYPE_FIX);
		amount.setDataType(DataType.Decimal);
		AdvancedTransformRuleBean rule = new AdvancedTransformRuleBean();
		rule.setColumnConfigs(new ColumnConfigBean[] { amount });
		// A fixed-value Decimal column with no scale set gets the data type's default scale in the
		// output column.
		assertEquals(DataType.getDefaultScale(DataType.Decimal), rule.transferColumn(new ColumnBean[] { column("A") })[0].getScale());
	}
}
