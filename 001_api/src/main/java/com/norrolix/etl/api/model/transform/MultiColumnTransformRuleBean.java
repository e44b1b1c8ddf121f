/*
 * Chains an ordered array of rules so that columns flow through each rule in turn, with each
 * rule's output feeding the next. Column transfer and mapping building both start from a copied
 * array of cloned columns, so the rules never change the caller's column instances. When there are
 * no rules, getInputMappingColumns reads the inherited name-to-inputs map that buildColumnMapping
 * fills. Validation gathers the messages from every rule.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.model.ColumnBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MultiColumnTransformRuleBean extends TransformRuleBean {

    private static final long serialVersionUID = 2266087202206481346L;

    /**
     * Applied in array order. When this is null or empty, columns pass through unchanged.
     */
    protected BaseTransformRuleBean[] transformRuleBeans;

    public MultiColumnTransformRuleBean(){

    }

    public MultiColumnTransformRuleBean(BaseTransformRuleBean[] transformRuleBeans){
        this.transformRuleBeans = transformRuleBeans;
    }

    public BaseTransformRuleBean[] getTransformRuleBeans() {
        return transformRuleBeans;
    }

    public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
        // A null or empty input gives a new empty array even when rules exist.
        if(inputColumns == null || inputColumns.length == 0){
            return new ColumnBean[0];
        }

        /* 转换规则应用, 返回的实际上是字段实例的引用, 由于转换规则可能事实上并未使用某些字段, 因此即使当前规则修改了字段的属性, 在后面的规则中也不会被应用,
         * 因此为解决该问题, 每个规则应用时, 都新克隆一份每个字段实例, 同时克隆字段列数组
         */
        ColumnBean[] ruledColumnBeans = inputColumns;

        ruledColumnBeans = ruledColumnBeans.clone();
        for(int i=0;i<ruledColumnBeans.length;i++){
            ruledColumnBeans[i] = ruledColumnBeans[i].clone();
        }

        // With no rules, the cloned copies are returned rather than the caller's instances.
        if(transformRuleBeans != null && transformRuleBeans.length != 0){
            for(BaseTransformRuleBean transformRuleBean : transformRuleBeans){
                ruledColumnBeans = transformRuleBean.transferColumn(ruledColumnBeans);
            }
        }

        return ruledColumnBeans;
    }

    public String[] doValidate(ColumnBean[] inputColumns){
        List<String> list = new ArrayList<>();
        if(transformRuleBeans != null){
            for(BaseTransformRuleBean transformRuleBean : transformRuleBeans){
                // Every rule validates the original input columns, not the output of the rules
                // before it.
                list.addAll(Arrays.asList(transformRuleBean.doValidate(inputColumns)));
            }
        }
        return list.toArray(new String[list.size()]);
    }

    public void buildColumnMapping(ColumnBean[] inputColumns){
        // The map is built only once, so later calls with different columns change nothing.
        if (outputColumn2InputColumnsMap != null) {
            return;
        }
        outputColumn2InputColumnsMap = new HashMap<>();

        ColumnBean[] ruledColumnBeans = inputColumns;

        ruledColumnBeans = ruledColumnBeans.clone();
        for(int i=0;i<ruledColumnBeans.length;i++){
            ruledColumnBeans[i] = ruledColumnBeans[i].clone();
        }

        // Each column maps to itself by name: columns A and B give A->[A] and B->[B]. These are
        // the caller's instances, not the clones.
        if(transformRuleBeans == null || transformRuleBeans.length == 0){
            for(ColumnBean inputColumn : inputColumns){
                List<ColumnBean> list = new ArrayList<>();
                list.add(inputColumn);
                outputColumn2InputColumnsMap.put(inputColumn.getColumnName(), list);
            }
        }else{
            for(BaseTransformRuleBean transformRuleBean : transformRuleBeans){
                // Each rule builds its mapping from the columns as the earlier rules left them.
                // Its transfer result then becomes the next rule's input.
                transformRuleBean.buildColumnMapping(ruledColumnBeans);
                ruledColumnBeans = transformRuleBean.transferColumn(ruledColumnBeans);
            }
        }
    }

    /**
     * Resolves the input columns that the given output columns are derived from,
     * walking the contained rules from the last one backwards.
     * @param outputColumnBeans output columns to resolve
     * @return the distinct mapped input columns
     */
    public List<ColumnBean> getInputMappingColumns(List<ColumnBean> outputColumnBeans){
        List<ColumnBean> list;
        List<ColumnBean> inputColumnBeans = null;
        Set<ColumnBean> set = new HashSet<>();

        if (transformRuleBeans == null || transformRuleBeans.length == 0){
            for (ColumnBean columnBean : outputColumnBeans){
                inputColumnBeans = outputColumn2InputColumnsMap.get(columnBean.getColumnName());
                if(inputColumnBeans != null && !inputColumnBeans.isEmpty()){
                    set.addAll(inputColumnBeans);
                }
            }

        }else {
            // Walks backwards, so each rule's inputs are queried as outputs of the rule before it.
            // With rules R0 and R1, R1 maps [X] to [Y] and R0 maps [Y] to [Z], giving [Z]. A null
            // or empty result stops the walk and keeps the last non-empty list.
            for(int i=transformRuleBeans.length-1;i>-1;i--){
                List<ColumnBean> tmp = transformRuleBeans[i].getInputMappingColumns(inputColumnBeans == null ? outputColumnBeans : inputColumnBeans);
                if(tmp == null || tmp.isEmpty()){
                    break;
                }
                inputColumnBeans = tmp;
            }

            if(inputColumnBeans != null && !inputColumnBeans.isEmpty()){
                set.addAll(inputColumnBeans);
            }
        }

        list = new ArrayList<>();
        // The set drops duplicate columns, and the list follows the set's iteration order, not the
        // input order.
        if (!set.isEmpty()){
            list.addAll(set);
        }

        return list;
    }
}
