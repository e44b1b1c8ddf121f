/*
 * Holds the fixed codes and the output column layout of the file-sync step. String flags mark a
 * run as running or finished and mark a file setting as using rsync or not, while integer codes
 * select how file changes are detected and how files are sorted. createFileSyncOutputColumns
 * builds 24 ColumnBean objects, one per file attribute or block field, in the same order as
 * defaultOutputColumnNames, and labels each with a localized note read from Messages. Apart from
 * the name array, the class holds only constants, and each call to the builder returns a new array
 * filled with new beans.
 */
package com.norrolix.etl.api.fsync;

import com.norrolix.etl.api.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

/**
 * Static holder with no instance fields, so callers use its constants and its builder method
 * without creating an FSYNC object.
 */
public class FSYNC {
    /**
     * FSYNC状态标识FLAG
     * 运行状态
     */
    public static final String RUNUING = "R";
    /**
     * 完成状态
     */
    public static final String FINISHED = "F";
    /**
     * 文件配置是否使用rsync
     */
    public static final String USE_RSYNC = "Y";
    /**
     * Counterpart of USE_RSYNC; the two single-letter values "Y" and "N" are the only rsync
     * settings defined here, so a check against one of them treats any other string as not
     * matching.
     */
    public static final String DONOT_USE_RSYNC = "N";


    /**
     * Integer codes for the change-detection mode; 0 and 1 are the only values defined, and a
     * stored mode is compared by number, so these must not be renumbered once saved settings
     * exist.
     */
    public static final int FILE_MODIFIED_CHECK_TIMESTAMP = 0;
    public static final int FILE_MODIFIED_CHECK_MD5 = 1;

    /**
     * Integer codes for the file ordering mode, kept separate from the change-check codes even
     * though both use 0 and 1, so the context decides which meaning applies.
     */
    public static final int FILE_SORT_FILE_NAME = 0;
    public static final int FILE_SORT_MODIFIED_TIME = 1;

    /**
     * Names of the 24 output columns in exactly the order createFileSyncOutputColumns fills its
     * array: index 0 is RELATIVE_PATH, index 17 is DEL, index 23 is BLOCK_DATA. Adding, removing
     * or reordering a name here without the same change in the builder makes a name and its column
     * bean disagree at the same index.
     */
    public static final String[] defaultOutputColumnNames = new String[] { "RELATIVE_PATH", "FULL_PATH",
    "CREATION_TIME", "LAST_ACCESS_TIME", "LAST_Modified_TIME", "IS_DIRECTORY", "IS_REGULAR_FILE",
    "IS_SYMBOLIC_LINK", "IS_OTHER", "OS", "OWNER", "IS_READ_ONLY",
    "IS_HIDDEN", "IS_ARCHIVE", "IS_SYSTEM", "GROUP", "PERMISSIONS", 
    "DEL", "BLOCK_OFFSET","BLOCK_SIZE","FILE_LENGTH", "IS_RSYNC", "COMPRESS","BLOCK_DATA" };

    /**
     * Builds the full column list step by step: for each index from 0 to 23 it creates a bean,
     * marks it as data, and sets its name, type, precision, scale and note. Strings get widths
     * such as 200 for RELATIVE_PATH and 220 for FULL_PATH, while every Boolean column gets
     * precision 1 and every DateTime column precision 8. Because each call builds fresh beans, a
     * caller may change the returned columns without affecting the result of any other call.
     */
    public static ColumnBean[] createFileSyncOutputColumns() {
        // The length 24 must equal the number of assignments below and the length of
        // defaultOutputColumnNames; a slot that is never assigned would stay null in the returned
        // array.
        ColumnBean[] fileSyncOutputColumns = new ColumnBean[24];

        // The same local variable is reassigned to a new ColumnBean before each column, so every
        // array slot holds its own object rather than a shared one.
        ColumnBean columnBean = new ColumnBean();
        columnBean.setData(true);
        columnBean.setName("RELATIVE_PATH");
        columnBean.setDataType(DataType.String);
        columnBean.setPrecision(200);
        columnBean.setScale(0);
        // Reading a Messages field triggers that class's static initializer on first use, so the
        // note already holds the text loaded from the message bundle by the time it is copied
        // here.
        columnBean.setColumnNote(Messages.Fsync_RelativePath);
        fileSyncOutputColumns[0] = columnBean;

        columnBean = new ColumnBean();
        columnBean.setData(true);
        columnBean.setName("FULL_PATH");
        columnBean.setDataType(DataType.String);
        columnBean.setPrecision(220);
        columnBean.setScale(0);
        columnBean.setColumnNote(Messages.Fsync_FullPath);
        fileSyncOutputColumns[1] = columnBean;

        columnBean = new ColumnBean();
        columnBean.setData(true);
        columnBean.setName("CREATION_TIME");
        columnBean.setDataType(DataType.DateTime);
        columnBean.setPrecision(8);
        columnBean.setScale(0);
        columnBean.setColumnNote(Messages.Fsync_CreationTime);
        fileSyncOutputColumns[2] = columnBean;

        columnBean = new ColumnBean();
        columnBean.setData(true);
        columnBean.setName("LAST_ACCESS_TIME");
        columnBean.setDataType(DataType.DateTime);
        columnBean.setPrecision(8);
        columnBean.setScale(0);
        columnBean.setColumnNote(Messages.Fsync_LastAccessTime);
        fileSyncOutputColumns[3] = columnBean;

        columnBean = new ColumnBean();
        columnBean.setData(true);
        // The mixed-case name LAST_Modified_TIME is written exactly as in
        // defaultOutputColumnNames; both spellings must stay identical for a case-sensitive name
        // lookup to find this column.
        columnBean.setName("LAST_Modified_TIME");
        columnBean.setDataType(DataType.DateTime);
        columnBean.setPrecision(8);
        columnBean.setScale(0);
        columnBean.setColumnNote(Messages.Fsync_LastModifiedTime);
        fileSyncOutputColumns[4] = columnBean;

        columnBean = new ColumnBean();
        columnBean.setData(true);
        columnBean.setName("IS_DIRECTORY");
        columnBean.setDataType(DataType.Boolean);
        columnBean.setPrecision(1);
        columnBean.setScale(0);
        columnBean.setColumnNote(Messages.Fsync_IsDirectory);
        fileSyncOutputColumns[5] = columnBean;

        columnBean = new ColumnBean();
        columnBean.setData(true);
        columnBean.setName("IS_REGULAR_FILE");
        columnBean.setDataType(DataType.Boolean);
        columnBean.setPrecision(1);
        columnBean.setScale(0);
        columnBean.setColumnNote(Messages.Fsync_IsRegularFile);
        fileSyncOutputColumns[6] = columnBean;

        columnBean = new ColumnBean();
        columnBean.setData(true);
        columnBean.setName("IS_SYMBOLIC_LINK");
        columnBean.setDataType(DataType.Boolean);
        columnBean.setPrecision(1);
        columnBean.setScale(0);
        columnBean.setColumnNote(Messages.Fsync_IsSymbolicLink);
        fileSyncOutputColumns[7] = columnBean;

        columnBean = new ColumnBean();
        columnBean.setData(true);
        columnBean.setName("IS_OTHER");
        columnBean.setDataType(DataType.Boolean);
        columnBean.setPrecision(1);
        columnBean.setScale(0);
        columnBean.setColumnNote(Messages.Fsync_IsOther);
        fileSyncOutputColumns[8] = columnBean;

        columnBean = new ColumnBean();
        columnBean.setData(true);
        columnBean.setName("OS");
        columnBean.setDataType(DataType.String);
        columnBean.setPrecision(20);
        columnBean.setScale(0);
        columnBean.setColumnNote(Messages.Fsync_OS);
        fileSyncOutputColumns[9] = columnBean;

        columnBean = new ColumnBean();
        columnBean.setData(true);
        columnBean.setName("OWNER");
        columnBean.setDataType(DataType.String);
        columnBean.setPrecision(80);
        columnBean.setScale(0);
        columnBean.setColumnNote(Messages.Fsync_Owner);
        fileSyncOutputColumns[10] = columnBean;

        columnBean = new ColumnBean();
        columnBean.setData(true);
        columnBean.setName("IS_READ_ONLY");
        columnBean.setDataType(DataType.Boolean);
        columnBean.setPrecision(1);
        columnBean.setScale(0);
        columnBean.setColumnNote(Messages.Fsync_IsReadOnly);
        fileSyncOutputColumns[11] = columnBean;

        columnBean = new ColumnBean();
        columnBean.setData(true);
        columnBean.setName("IS_HIDDEN");
        columnBean.setDataType(DataType.Boolean);
        columnBean.setPrecision(1);
        columnBean.setScale(0);
        columnBean.setColumnNote(Messages.Fsync_IsHidden);
        fileSyncOutputColumns[12] = columnBean;

        columnBean = new ColumnBean();
        columnBean.setData(true);
        columnBean.setName("IS_ARCHIVE");
        columnBean.setDataType(DataType.Boolean);
        columnBean.setPrecision(1);
        columnBean.setScale(0);
        columnBean.setColumnNote(Messages.Fsync_IsArrchive);
        fileSyncOutputColumns[13] = columnBean;

        columnBean = new ColumnBean();
        columnBean.setData(true);
        columnBean.setName("IS_SYSTEM");
        columnBean.setDataType(DataType.Boolean);
        columnBean.setPrecision(1);
        columnBean.setScale(0);
        columnBean.setColumnNote(Messages.Fsync_IsSystem);
        fileSyncOutputColumns[14] = columnBean;

        columnBean = new ColumnBean();
        columnBean.setData(true);
        columnBean.setName("GROUP");
        columnBean.setDataType(DataType.String);
        columnBean.setPrecision(20);
        columnBean.setScale(0);
        columnBean.setColumnNote(Messages.Fsync_Group);
        fileSyncOutputColumns[15] = columnBean;

        columnBean = new ColumnBean();
        columnBean.setData(true);
        columnBean.setName("PERMISSIONS");
        columnBean.setDataType(DataType.String);
        columnBean.setPrecision(20);
        columnBean.setScale(0);
        columnBean.setColumnNote(Messages.Fsync_Permissions);
        fileSyncOutputColumns[16] = columnBean;

        columnBean = new ColumnBean();
        columnBean.setData(true);
        columnBean.setName("DEL");
        columnBean.setDataType(DataType.Boolean);
        columnBean.setPrecision(1);
        columnBean.setScale(0);
        columnBean.setColumnNote(Messages.Fsync_Del);
        fileSyncOutputColumns[17] = columnBean;

        columnBean = new ColumnBean();
        columnBean.setData(true);
        columnBean.setName("BLOCK_OFFSET");
        // Block offset is typed Long, like FILE_LENGTH below, so offsets beyond the int range fit,
        // while BLOCK_SIZE further down uses Integer with the same precision of 8.
        columnBean.setDataType(DataType.Long);
        columnBean.setPrecision(8);
        columnBean.setScale(0);
        columnBean.setColumnNote(Messages.Fsync_BlockOffset);
        fileSyncOutputColumns[18] = columnBean;

        columnBean = new ColumnBean();
        columnBean.setData(true);
        columnBean.setName("BLOCK_SIZE");
        columnBean.setDataType(DataType.Integer);
        columnBean.setPrecision(8);
        columnBean.setScale(0);
        columnBean.setColumnNote(Messages.Fsync_BlockSize);
        fileSyncOutputColumns[19] = columnBean;

        columnBean = new ColumnBean();
        columnBean.setData(true);
        columnBean.setName("FILE_LENGTH");
        columnBean.setDataType(DataType.Long);
        columnBean.setPrecision(8);
        columnBean.setScale(0);
        columnBean.setColumnNote(Messages.Fsync_FileLength);
        fileSyncOutputColumns[20] = columnBean;
        
        columnBean = new ColumnBean();
        columnBean.setData(true);
        columnBean.setName("IS_RSYNC");
        columnBean.setDataType(DataType.Boolean);
        columnBean.setPrecision(1);
        columnBean.setScale(0);
        columnBean.setColumnNote(Messages.Fsync_RsyncMeta);
        // IS_RSYNC takes its note from Fsync_RsyncMeta rather than from a field named after the
        // column, so renaming either side means updating this pairing by hand.
        fileSyncOutputColumns[21] = columnBean;
        
        columnBean = new ColumnBean();
        columnBean.setData(true);
        columnBean.setName("COMPRESS");
        columnBean.setDataType(DataType.Boolean);
        columnBean.setPrecision(1);
        columnBean.setScale(0);
        columnBean.setColumnNote(Messages.Fsync_Compress);
        fileSyncOutputColumns[22] = columnBean;
        
        // BLOCK_DATA is the only column whose precision and scale are not set here, so they keep
        // whatever values a new ColumnBean starts with, and its Blob type carries the raw block
        // bytes.
        columnBean = new ColumnBean();
        columnBean.setData(true);
        columnBean.setName("BLOCK_DATA");
        columnBean.setDataType(DataType.Blob);
        columnBean.setColumnNote(Messages.Fsync_BlockData);
        fileSyncOutputColumns[23] = columnBean;
        
        // The returned array is filled at all 24 indexes, in the order that the name array
        // documents.
        return fileSyncOutputColumns;
    }

}
