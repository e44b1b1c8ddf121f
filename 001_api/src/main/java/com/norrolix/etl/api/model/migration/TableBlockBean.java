/*
 * Collects the storage extents of one table and sums their block counts. An unpartitioned table
 * keeps them in one flat list; a partitioned table keeps them per partition, in insertion order,
 * each with its own list. build checks the name and partition type, while addBlock and
 * newPartitionBlock create their collections on first use. Both levels compute blockCount once and
 * cache it, so blocks added after the first call do not change the returned total.
 */
package com.norrolix.etl.api.model.migration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class TableBlockBean {

    private String tableFullName;

    private List<BlockBean> blocks;

    private LinkedHashMap<String, PartitionBlockBean> partitionBlocks;

    private String partitionType;

    private Long blockCount;

    /**
     * Instances are created through build, which rejects a null table name or partition type.
     */
    private TableBlockBean() {

    }

    /**
     * blocks may be null and filled later through addBlock; a null table or partitionType throws
     * RuntimeException.
     */
    public static TableBlockBean build(String table, String partitionType, List<BlockBean> blocks) {
        if (table == null || partitionType == null) {
            throw new RuntimeException("illegal args");
        }
        return new TableBlockBean().setTableFullName(table).setPartitionType(partitionType).setBlocks(blocks);
    }

    public String tableFullName() {
        return tableFullName;
    }

    public TableBlockBean setTableFullName(String tableFullName) {
        this.tableFullName = tableFullName;
        return this;
    }

    public List<BlockBean> blocks() {
        return blocks;
    }

    public TableBlockBean setBlocks(List<BlockBean> blocks) {
        this.blocks = blocks;
        return this;
    }

    public LinkedHashMap<String, PartitionBlockBean> partitionBlocks() {
        return partitionBlocks;
    }

    public TableBlockBean setPartitionBlocks(LinkedHashMap<String, PartitionBlockBean> partitionBlocks) {
        this.partitionBlocks = partitionBlocks;
        return this;
    }

    public String partitionType() {
        return partitionType;
    }

    public TableBlockBean setPartitionType(String partitionType) {
        this.partitionType = partitionType;
        return this;
    }

    public boolean hasPartition() {
        // Any type other than "TABLE" counts as partitioned, so both "PARTITION" and
        // "SUBPARTITION" return true.
        return !partitionType.equals(TableSliceBean.PARTITION_TYPE_TABLE);
    }

    public void addBlock(BlockBean blockBean) {
        if (blocks == null) {
            blocks = new ArrayList<>();
        }
        blocks.add(blockBean);
    }

    /**
     * The new partition starts with an empty block list and a link back to this table.
     */
    public PartitionBlockBean newPartitionBlock(String partitionName) {
        if (partitionBlocks == null) {
            partitionBlocks = new LinkedHashMap<>();
        }
        PartitionBlockBean newPB = new PartitionBlockBean()
                .setParent(this)
                .setPartitionName(partitionName)
                .setBlocks(new ArrayList<>());
        // Reusing a name replaces the earlier entry in the map; LinkedHashMap keeps that key in
        // its original position.
        partitionBlocks.put(partitionName, newPB);
        return newPB;
    }

    /**
     * Computed once and cached in blockCount; with neither collection present the total is 0.
     */
    public long blockCount() {
        if (blockCount == null) {
            if(blocks == null && partitionBlocks == null){
                blockCount = 0L;
            }else{
                // One-element array because the lambda can only capture an effectively final
                // local.
                final long[] result = {0};
                // When both collections are set, only the flat list is summed and the partitions
                // are ignored. Extents of 8 and 16 blocks give 24.
                if (blocks != null) {
                    blocks.forEach(bean -> result[0] += bean.blocks());
                } else {
                    partitionBlocks.values().forEach(partitionBlock -> result[0] += partitionBlock.blockCount());
                }
                blockCount = result[0];
            }
        }
        return blockCount;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(String.format("tableFullName:%s\n", tableFullName));
        stringBuilder.append(String.format("partitionType:%s\n", partitionType));
        // The layout follows partitionType: "TABLE" prints the flat list, anything else prints
        // each partition in map order.
        if (TableSliceBean.PARTITION_TYPE_TABLE.equals(partitionType)) {
            stringBuilder.append("blocks:\n");
            for (BlockBean block : blocks) {
                stringBuilder.append(String.format("\t%s\n", block));
            }
            stringBuilder.append("partitionBlocks:NULL\n");
        } else {
            stringBuilder.append("blocks:NULL\n");
            stringBuilder.append("partitionBlocks:\n");
            Iterator<String> it = partitionBlocks.keySet().iterator();
            while (it.hasNext()) {
                String partitionName = it.next();
                stringBuilder.append(String.format("\t%s:%s\n", partitionType, partitionName));
                stringBuilder.append("\tblocks:\n");
                PartitionBlockBean partitionBlock = partitionBlocks.get(partitionName);
                // Reads the inner field directly; this is the same list that blocks() returns.
                for (BlockBean block : partitionBlock.blockList) {
                    stringBuilder.append(String.format("\t\t%s\n", block));
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Non-static inner class, so each instance is bound to an enclosing TableBlockBean;
     * newPartitionBlock creates it and sets parent explicitly as well.
     */
    public class PartitionBlockBean {

        private TableBlockBean parent;

        private String partitionName;

        private List<BlockBean> blockList;

        private Long blockCount;

        public TableBlockBean parent() {
            return parent;
        }

        public PartitionBlockBean setParent(TableBlockBean parent) {
            this.parent = parent;
            return this;
        }

        public String partitionName() {
            return partitionName;
        }

        public PartitionBlockBean setPartitionName(String partitionName) {
            this.partitionName = partitionName;
            return this;
        }

        public List<BlockBean> blocks() {
            return blockList;
        }

        public PartitionBlockBean setBlocks(List<BlockBean> blocks) {
            this.blockList = blocks;
            return this;
        }

        public void addBlock(BlockBean blockBean) {
            if (blockList == null) {
                blockList = new ArrayList<>();
            }
            blockList.add(blockBean);
        }

        /**
         * Cached like the table-level total; a null list counts as 0, and extents of 4 and 6
         * blocks give 10.
         */
        public long blockCount() {
            if (blockCount == null) {
                if (blockList == null) {
                    blockCount = 0L;
                } else {
                    final long[] result = {0};
                    blockList.forEach(bean -> result[0] += bean.blocks());
                    blockCount = result[0];
                }
            }
            return blockCount;
        }
    }

}
