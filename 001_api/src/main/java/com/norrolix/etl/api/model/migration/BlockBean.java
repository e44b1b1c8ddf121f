/*
 * Holds one extent of table storage (table id, file id, starting block, block count) and turns a
 * block position into an 18-character rowid string. The public calculateOracleRowid moves the
 * starting block forward by an offset and hands off to the private encoder. The encoder writes
 * table id, file id, block and row number as fixed-width runs of 6, 3, 6 and 3 characters, each
 * character carrying 6 bits mapped through byteToBase64.
 */
package com.norrolix.etl.api.model.migration;

import java.nio.charset.Charset;

public class BlockBean {

    private int tableid;

    private int fileid;

    private int blockid;

    private int blocks;

    public BlockBean(int tableid, int fileid, int blockid, int blocks) {
        this.tableid = tableid;
        this.fileid = fileid;
        this.blockid = blockid;
        this.blocks = blocks;
    }

    public int tableid() {
        return tableid;
    }

    public int fileid() {
        return fileid;
    }

    public int blockid() {
        return blockid;
    }

    public int blocks() {
        return blocks;
    }

    public String toString() {
        return String.format("tableid:%d, fileid:%d, blockid:%d, blocks:%d", tableid, fileid, blockid, blocks);
    }

    public static String calculateOracleRowid(BlockBean block, int offset) {
        // Row number is always 0, so the rowid points at the first row slot of block blockid +
        // offset, for example block 103 for blockid 100 and offset 3.
        return calculateOracleRowid(block.tableid(), block.fileid(), block.blockid() + offset, 0);
    }

    private final static Charset UTF8_CHARSET = Charset.forName("UTF-8");

    private static String calculateOracleRowid(int tableid, int fileid, int blockid, int rownum) {
        if (fileid == 1024) {
            // a fileid of 1024 means the real file number is packed into the high bits of blockid
            fileid = blockid >> 22;
            // Keeps the low 22 bits, so blockid (5 << 22) | 7 becomes file 5, block 7.
            blockid = 0b00000000001111111111111111111111 & blockid;
        }
        // 18 positions: 6 for the table id, 3 for the file id, 6 for the block and 3 for the row
        // number.
        byte[] output = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

        int val = tableid;
        // Fills from the right so the most significant 6-bit group comes first; bits above 36 are
        // dropped. Table id 65 (1*64+1) gives "AAAABB".
        for (int i = 5; i >= 0; i--) {
            output[i] = byteToBase64((byte) (val & 0x3f));
            val >>= 6;
        }

        val = fileid;
        // Only 18 bits of the file id fit in these 3 characters.
        for (int i = 8; i >= 6; i--) {
            output[i] = byteToBase64((byte) (val & 0x3f));
            val >>= 6;
        }

        val = blockid;
        for (int i = 14; i >= 9; i--) {
            output[i] = byteToBase64((byte) (val & 0x3f));
            val >>= 6;
        }

        val = rownum;
        for (int i = 17; i >= 15; i--) {
            output[i] = byteToBase64((byte) (val & 0x3f));
            val >>= 6;
        }

        // Every byte is an ASCII letter, digit, '+' or '/', so decoding as UTF-8 yields one
        // character per byte.
        return new String(output, UTF8_CHARSET);
    }

    /**
     * Input is always 0..63 because callers mask with 0x3f; 0-25 map to 'A'-'Z', 26-51 to 'a'-'z',
     * 52-61 to '0'-'9', 62 to '+', 63 to '/'. For example, 26 gives 'a' and 52 gives '0'.
     */
    private static byte byteToBase64(byte byteValue) {
        byte result;
        if (byteValue >= 62) {
            result = (byte) (byteValue == 62 ? '+' : '/');
        } else if (byteValue >= 52) {
            result = (byte) ('0' + (byteValue - 52));
        } else if (byteValue >= 26) {
            result = (byte) ('a' + (byteValue - 26));
        } else {
            result = (byte) ('A' + byteValue);
        }
        return result;
    }

}
