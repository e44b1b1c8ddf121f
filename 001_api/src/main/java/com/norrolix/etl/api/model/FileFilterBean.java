/*
 * Describes one filter on input files as a type code plus a text value, which is either a
 * file-name pattern or a date. toString turns the pair into a short readable condition such as
 * "modified time > value". clone gives an independent copy for the owning FileSetBean's deep
 * clone.
 */
package com.norrolix.etl.api.model;

import com.norrolix.common.util.StringUtil;

/**
 *           节点的过滤条件配置
 */
public final class FileFilterBean extends SimpleBean
{
    private static final long serialVersionUID = -5777220546327736718L;
    
    /**
     * 过滤类型为文件名过滤
     */
    public static final int FILTER_TYPE_NAME                    = 1;
    
    /**
     * 过滤类型为修改时间大于
     */
    public static final int FILTER_TYPE_MODIFY_TIME_GREATER_THAN = 2;
    
    /**
     * 过滤类型为修改时间小于
     */
    public static final int FILTER_TYPE_MODIFY_TIME_LESS_THAN    = 3;
    
    /**
     * 过滤类型为修改时间等于
     */
    public static final int FILTER_TYPE_MODIFY_TIME_EQUALS       = 4;
    
    /**
     * 过滤类型为自定义过滤器
     */
    public static final int FILTER_TYPE_CUSTOM                   = 5;
    
    /**
     * A new filter starts as a name filter, so a bean with only setFilter called still describes a
     * name condition.
     */
    private int             filterType                           = FILTER_TYPE_NAME;
    
    private String           filter;
    
    /**
     * 过滤类型FILTER_TYPE_XXX
     * @return
     */
    public int getFilterType()
    {
        return filterType;
    }
    
    /**
     * 过滤类型FILTER_TYPE_XXX
     * @param filterType
     */
    public void setFilterType(int filterType)
    {
        this.filterType = filterType;
    }
    
    /**
     * Returns the stored String but typed as Object.
     */
    public Object getFilter()
    {
        return filter;
    }
    
    /**
     * 可以是日期，也可以是文件名模式；
     * @param filter
     */
    public void setFilter(String filter)
    {
        this.filter = filter;
    }
    
    /**
     * For a name filter with an empty value this returns null, not an empty string.
     * FILTER_TYPE_CUSTOM and any unknown code hit no branch and return "". For example, type 3
     * with value "2020" gives "modified time < 2020".
     */
    final public String toString()
    {
        StringBuilder sb = new StringBuilder();
        if (filterType == FILTER_TYPE_NAME)
        {
            if (StringUtil.isEmpty(filter)) return null;
            sb.append("name=").append(filter);
            
        }
        else if (filterType == FILTER_TYPE_MODIFY_TIME_GREATER_THAN)
        {
            sb.append("modified time > ").append(filter);
        }
        else if (filterType == FILTER_TYPE_MODIFY_TIME_LESS_THAN)
        {
            sb.append("modified time < ").append(filter);
        }
        else if (filterType == FILTER_TYPE_MODIFY_TIME_EQUALS)
        {
            sb.append("modified time = ").append(filter);
        }
        
        return sb.toString();
    }
    
    /**
     * Both fields are an int and an immutable String, so the inherited clone already yields a
     * fully separate copy.
     */
    public FileFilterBean clone(){
        return (FileFilterBean)super.clone();
    }
}
