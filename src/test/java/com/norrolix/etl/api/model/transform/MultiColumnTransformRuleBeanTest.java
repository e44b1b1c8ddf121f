package com.norrolix.etl.api.model.transform;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import com.norrolix.etl.api.model.ColumnBean;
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
		split.setColumnCountAfterSplit(3);
		AddZeroBeforeNumberRuleBean zero = new AddZeroBeforeNumberRuleBean();
		zero.setFieldName("NO_SUCH");
		MultiColumnTransformRuleBean rules = new MultiColumnTransformRuleBean(new BaseTransformRuleBean[] { split, zero });
		ColumnBean[] input = { column("CUST_ID"), column("FULL_NAME") };

		assertArrayEquals(new Object[] { "CUST_ID", "FULL_NAME_1", "FULL_NAME_2", "FULL_NAME_3" },
				Arrays.stream(rules.transferColumn(input)).map(ColumnBean::getName).toArray());
		assertArrayEquals(new String[] { "Column NO_SUCH of the rule is not among the input columns" }, rules.doValidate(input));
	}
}
