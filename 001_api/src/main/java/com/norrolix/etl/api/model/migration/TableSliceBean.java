/*
 * Describes how one table is cut into rowid ranges for reading and renders those ranges as SELECT
 * statements. The boundary rowids live either in a flat list for the whole table or in
 * per-partition lists registered through newPartitionSlice. slicedSqls turns n boundaries into n+1
 * queries covering everything below the first boundary, each gap between neighbours, and
 * everything from the last boundary on. Byte sizes are also formatted into B/KB/MB/GB text,
 * returned alone, as a fastjson array or inside a plain-text dump.
 */
package com.norrolix.etl.api.model.migration;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class TableSliceBean {

    private String tableFullName;
    /**
     * Boundary rowids in the order they were added; the generated ranges only line up end to end
     * when this order is ascending.
     */
    private List<String> rowids;
    private LinkedHashMap<String, PartitionSliceBean> partitionSlices;
    private String partitionType;
    private String readingUnit;
    /**
     * Size in bytes; -1 is shown as "UNKNOWN".
     */
    private long tableSize;
    /**
     * partitionType is compared against these constants, and in partition slices its value is also
     * written into the SQL as the keyword before the partition name.
     */
    public static final String PARTITION_TYPE_TABLE = "TABLE";
    public static final String PARTITION_TYPE_PARTITION = "PARTITION";
    public static final String PARTITION_TYPE_SUBPARTITION = "SUBPARTITION";
    /**
     * Always prints two decimals, for example 1.5 as "1.50".
     */
    private static final DecimalFormat FILE_SIZE_FORMATTER = new DecimalFormat("#.00");

    public TableSliceBean() {

    }

    public String tableFullName() {
        return tableFullName;
    }

    public TableSliceBean setTableFullName(String tableFullName) {
        this.tableFullName = tableFullName;
        return this;
    }

    public List<String> rowids() {
        return rowids;
    }

    public TableSliceBean setRowids(List<String> rowids) {
        this.rowids = rowids;
        return this;
    }

    public LinkedHashMap<String, PartitionSliceBean> partitionSlices() {
        return partitionSlices;
    }

    public TableSliceBean setPartitionSlices(LinkedHashMap<String, PartitionSliceBean> partitionSlices) {
        this.partitionSlices = partitionSlices;
        return this;
    }


    public String partitionType() {
        return partitionType;
    }

    public TableSliceBean setPartitionType(String partitionType) {
        this.partitionType = partitionType;
        return this;
    }

    public String readingUnit() {
        return readingUnit;
    }

    public TableSliceBean setReadingUnit(String readingUnit) {
        this.readingUnit = readingUnit;
        return this;
    }

    public long getTableSize() {
        return tableSize;
    }

    public TableSliceBean setTableSize(long tableSize) {
        this.tableSize = tableSize;
        return this;
    }

    /**
     * Creates a slice tied to this table without registering it in partitionSlices.
     */
    public PartitionSliceBean newPartitionSlice() {
        return new PartitionSliceBean().setParent(this);
    }


    /**
     * Registers the slice under its name with an empty rowid list; a repeated name replaces the
     * earlier entry.
     */
    public PartitionSliceBean newPartitionSlice(String partitionName) {
        if (partitionSlices == null) {
            partitionSlices = new LinkedHashMap<>();
        }
        PartitionSliceBean newPS = newPartitionSlice()
                .setPartitionName(partitionName)
                .setRowids(new ArrayList<>());
        partitionSlices.put(partitionName, newPS);
        return newPS;
    }

    /**
     * With a full name set, the slice queries that name directly instead of using a partition
     * clause.
     */
    public PartitionSliceBean newPartitionSlice(String partitionName, String partitionFullName) {
        if (partitionSlices == null) {
            partitionSlices = new LinkedHashMap<>();
        }
        PartitionSliceBean newPS = newPartitionSlice()
                .setPartitionName(partitionName)
                .setPartitionFullName(partitionFullName)
                .setRowids(new ArrayList<>());
        partitionSlices.put(partitionName, newPS);
        return newPS;
    }

    public void addRowid(String rowid) {
        if (rowids == null) {
            rowids = new ArrayList<>();
        }
        rowids.add(rowid);
    }

    /**
     * With rowids [A, B] this yields "select * from T where rowid < 'A'", "select * from T where
     * rowid >= 'A' and rowid < 'B'" and "select * from T where rowid >= 'B'". With sliced false,
     * or no rowids, it yields the single unfiltered query.
     */
    public List<String> slicedSqls(boolean sliced) {
        List<String> slices = new ArrayList<>();
        String sqlBase = String.format("select * from %s", tableFullName);
        if ((rowids == null || rowids.size() == 0) || !sliced) {
            slices.add(sqlBase);
        } else {
            String preRowid = null;
            for (String rowid : rowids) {
                // The leading space in the left border supplies the gap after "where".
                String leftBorder = preRowid == null ? "" : " rowid >= '" + preRowid + "' and";
                slices.add(String.format("%s where%s rowid < '%s'", sqlBase, leftBorder, rowid));
                preRowid = rowid;
            }
            // trailing range after the last rowid
            slices.add(String.format("%s where rowid >= '%s'", sqlBase, preRowid));
        }
        return slices;
    }

    /**
     * 文件长度转换
     */
    private String fileSizeConvert(long fileSize) {
        // The 0 case is handled here because the "#.00" pattern would print zero as ".00".
        if (fileSize == -1) {
            return "UNKNOWN";
        }
        if (fileSize == 0) {
            return "0 B";
        }
        // Units step at 1024, 1024^2 and 1024^3, so 500 gives "500.00 B", 1536 gives "1.50 KB" and
        // 3221225472 gives "3.00 GB".
        if (fileSize < 1024) {
            return FILE_SIZE_FORMATTER.format((double) fileSize) + " B";
        } else if (fileSize < 1048576) {
            return FILE_SIZE_FORMATTER.format(fileSize / 1024.0) + " KB";
        } else if (fileSize < 1073741824) {
            return FILE_SIZE_FORMATTER.format(fileSize / 1048576.0) + " MB";
        } else {
            return FILE_SIZE_FORMATTER.format(fileSize / 1073741824.0) + " GB";
        }
    }

    public String getTableSizeString(){
        return fileSizeConvert(tableSize);
    }

    /**
     * 将文件长度转换为易读模式后返回json数组
     */
    public String getTableSizeInfo() {
        // Partitioned tables give one object per partition, each repeating the table-level fields;
        // an unpartitioned table gives a single object whose partition fields are null.
        JSONArray tableInfoList = new JSONArray();
        String tableSizeStr = fileSizeConvert(tableSize);
        // partitionType must be non-null here; any value other than "TABLE" walks partitionSlices.
        if (!partitionType.equals(PARTITION_TYPE_TABLE)) {
            for (PartitionSliceBean partitionSliceBean : partitionSlices.values()) {
                String partitionSizeStr = fileSizeConvert(partitionSliceBean.getPartitionSize());
                JSONObject item = new JSONObject();
                item.put("tableFullName", tableFullName);
                item.put("tableSize", tableSizeStr);
                item.put("partitionType", partitionType);
                item.put("partitionName", partitionSliceBean.partitionName());
                item.put("partitionSize", partitionSizeStr);
                tableInfoList.add(item);
            }
        } else {
            JSONObject item = new JSONObject();
            item.put("tableFullName", tableFullName);
            item.put("tableSize", tableSizeStr);
            item.put("partitionType", partitionType);
            item.put("partitionName", null);
            item.put("partitionSize", null);
            tableInfoList.add(item);
        }
        return tableInfoList.toJSONString();
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(String.format("tableFullName:%s\n", tableFullName));
        stringBuilder.append(String.format("partitionType:%s\n", partitionType));
        stringBuilder.append(String.format("readingUnit:%s\n", readingUnit));
        // A null list and an empty list both print as NULL.
        if (rowids == null || rowids.isEmpty()) {
            stringBuilder.append("rowids:NULL\n");
        } else {
            stringBuilder.append("rowids:\n");
            for (String rowid : rowids) {
                stringBuilder.append(String.format("\t%s\n", rowid));
            }
        }

        if (partitionSlices == null || partitionSlices.isEmpty()) {
            stringBuilder.append("partitionSlices:NULL\n");
        } else {
            stringBuilder.append("partitionSlices:\n");
            Iterator<String> it = partitionSlices.keySet().iterator();
            while (it.hasNext()) {
                String partitionName = it.next();
                stringBuilder.append(String.format("\t%s:%s\n", partitionType, partitionName));
                List<String> partitionRowids = partitionSlices.get(partitionName).rowids();
                if (partitionRowids == null || partitionRowids.isEmpty()) {
                    stringBuilder.append("\t\trowids:NULL\n");
                } else {
                    stringBuilder.append("\t\trowids:\n");
                    for (String rowid : partitionRowids) {
                        stringBuilder.append(String.format("\t\t\t%s\n", rowid));
                    }
                }
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Returns null rather than an empty list when no partition slice has been registered;
     * otherwise the names come in insertion order.
     */
    public List<String> partitions() {
        List<String> partitionList = null;
        if (partitionSlices != null) {
            partitionList = new ArrayList<>();
            Iterator<String> it = partitionSlices.keySet().iterator();
            while (it.hasNext()) {
                partitionList.add(it.next());
            }
        }
        return partitionList;
    }


    /**
     * Non-static inner class; slicedSqls reads the table name and partition type through parent,
     * so parent must be set whenever partitionFullName is null.
     */
    public class PartitionSliceBean {

        private TableSliceBean parent;

        private String partitionName;
        private String partitionFullName;

        private List<String> rowidList;

        private long partitionSize;

        /**
         * When set, slicedSqls returns this statement alone and ignores the rowids.
         */
        private String querySql;

        public PartitionSliceBean() {

        }

        public TableSliceBean getParent() {
            return parent;
        }

        public PartitionSliceBean setParent(TableSliceBean parent) {
            this.parent = parent;
            return this;
        }

        public List<String> rowids() {
            return rowidList;
        }

        public PartitionSliceBean setRowids(List<String> rowids) {
            this.rowidList = rowids;
            return this;
        }

        public String partitionName() {
            return partitionName;
        }

        public PartitionSliceBean setPartitionName(String partitionName) {
            this.partitionName = partitionName;
            return this;
        }

        public String getPartitionFullName() {
            return partitionFullName;
        }

        public PartitionSliceBean setPartitionFullName(String partitionFullname) {
            this.partitionFullName = partitionFullname;
            return this;
        }

        public long getPartitionSize() {
            return partitionSize;
        }

        public PartitionSliceBean setPartitionSize(long partitionSize) {
            this.partitionSize = partitionSize;
            return this;
        }

        public PartitionSliceBean setQuerySql(String querySql) {
            this.querySql = querySql;
            return this;
        }

        public void addRowid(String rowid) {
            if (rowidList == null) {
                rowidList = new ArrayList<>();
            }
            rowidList.add(rowid);
        }

        public List<String> slicedSqls(boolean sliced) {
            if (querySql != null) {
                // A one-element list holding querySql, regardless of the sliced flag.
                return new ArrayList<String>() {{
                    add(querySql);
                }};
            }
            List<String> sqls = new ArrayList<>();
            // For table S.T, type PARTITION and name P1 this gives "select * from S.T PARTITION
            // (P1)". With a full name S.T_P1 it gives "select * from S.T_P1".
            String sqlBase = partitionFullName == null ? String.format("select * from %s %s (%s)", parent.tableFullName(), parent.partitionType(), partitionName) : String.format("select * from %s", partitionFullName);
            // Uses the same boundary-to-range scheme as the table-level slicedSqls, applied to
            // this partition's rowids.
            if ((rowidList == null || rowidList.size() == 0) || !sliced) {
                sqls.add(sqlBase);
            } else {
                String preRowid = null;
                for (String rowid : rowidList) {
                    String leftBorder = preRowid == null ? "" : " rowid >= '" + preRowid + "' and";
                    sqls.add(String.format("%s where%s rowid < '%s'", sqlBase, leftBorder, rowid));
                    preRowid = rowid;
                }
                // trailing range after the last rowid
                sqls.add(String.format("%s where rowid >= '%s'", sqlBase, preRowid));
            }
            return sqls;
        }

    }

}
