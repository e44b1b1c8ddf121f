/*
 * Builds the output layout for merging several columns into one new string column. The first field
 * name of each merge rule is looked up in the inputs, the found indexes are sorted, and the merged
 * column's name and label are joined from those columns in input order with underscores. The
 * source columns are either dropped or kept, and the merged column is appended last.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.util.ArrayList;
import java.util.Arrays;

public class ColumnsMergeRuleBean extends TransformRuleBean {
    private static final long serialVersionUID = -4239174203660229222L;

    private ColumnMergeRuleBean[] columnMergeRuleBeans = {};

    // 是否移除已合并的列
    private boolean isRemoveMergeColumn;

    public ColumnMergeRuleBean[] getColumnMergeRuleBeans() {
        return columnMergeRuleBeans;
    }

    public void setColumnMergeRuleBeans(ColumnMergeRuleBean[] columnMergeRuleBeans) {
        this.columnMergeRuleBeans = columnMergeRuleBeans;
    }

    public boolean isRemoveMergeColumn() {
        return isRemoveMergeColumn;
    }

    public void setRemoveMergeColumn(boolean isRemoveMergeColumn) {
        this.isRemoveMergeColumn = isRemoveMergeColumn;
    }

    @Override
    public ColumnsMergeRuleBean clone() {
        return (ColumnsMergeRuleBean) super.clone();
    }

    @Override
    public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
        // Only the first matching index per rule is recorded; rule names not found are skipped,
        // and repeated names add the same index twice.
        ArrayList<Integer> fieldOrder = new ArrayList<>();
        for (int i = 0; i < columnMergeRuleBeans.length; i++) {
            for (int j = 0; j < inputColumns.length; j++) {
                if (inputColumns[j].getName().equals(columnMergeRuleBeans[i].getFieldNameFirst())) {
                    fieldOrder.add(j);
                    break;
                }
            }
        }

        Integer mergeColumnFieldInOrder[] = fieldOrder.toArray(new Integer[fieldOrder.size()]);
        // 排序
        Arrays.sort(mergeColumnFieldInOrder);
        ArrayList<ColumnBean> columnBeans = new ArrayList<>();

        ColumnBean columnBean = new ColumnBean();
        boolean isField = false;
        for (int i = 0; i < inputColumns.length; i++) {
            // Example: inputs [a, b, c] with rule first names c and a give indexes [0, 2];
            // removing yields [b, a_c], keeping yields [a, b, c, a_c].
            if (isRemoveMergeColumn) {
                // isField ends true only if index i is in the sorted list, since the loop breaks
                // on a match.
                for (int j = 0; j < mergeColumnFieldInOrder.length; j++) {
                    if (i == mergeColumnFieldInOrder[j]) {
                        isField = true;
                        break;
                    } else {
                        isField = false;
                    }

                }
                if (!isField) {
                    columnBean = inputColumns[i].clone();
                    columnBeans.add(columnBean);
                }
            } else {
                // Kept columns are added as the input objects themselves, unlike the clones used
                // when removing.
                columnBeans.add(inputColumns[i]);
            }
        }

        StringBuilder newColumnFieldName = new StringBuilder();
        StringBuilder newColumnLabelName = new StringBuilder();
        for (int i = 0; i < mergeColumnFieldInOrder.length; i++) {
            if (i < mergeColumnFieldInOrder.length - 1) {
                newColumnFieldName.append(inputColumns[mergeColumnFieldInOrder[i]].getName() + "_");
                newColumnLabelName.append(inputColumns[mergeColumnFieldInOrder[i]].getColumnLabel() + "_");
            } else {
                newColumnFieldName.append(inputColumns[mergeColumnFieldInOrder[i]].getName());
                newColumnLabelName.append(inputColumns[mergeColumnFieldInOrder[i]].getColumnLabel());
            }
        }
        ColumnBean mergeColumnBean = new ColumnBean();
        mergeColumnBean.setName(newColumnFieldName.toString());
        mergeColumnBean.setColumnLabel(newColumnLabelName.toString());
        // The merged column is always a String and is appended even when no rule name matched.
        mergeColumnBean.setDataType(DataType.String);
        columnBeans.add(mergeColumnBean);
        if (isRemoveMergeColumn) {
            ColumnBean[] columns = columnBeans.toArray(new ColumnBean[columnBeans.size()]);
            return columns;
        } else {
            ColumnBean[] columns = columnBeans.toArray(new ColumnBean[columnBeans.size()]);
            return columns;
        }
    }

    @Override
    public String[] doValidate(ColumnBean[] inputColumns) {
        // Validation never reports an error for this rule.
        return new String[0];
    }

}
