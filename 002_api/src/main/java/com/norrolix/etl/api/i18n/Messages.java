/*
 * Exposes localized text for the ETL API as public static String fields filled from a message
 * bundle by the Eclipse OSGi NLS mechanism. When the class is first used, its static block hands
 * the bundle name and this class to NLS, which sets each field whose name matches a key in the
 * bundle. Callers such as FSYNC read the fields directly, for example as column notes, with no
 * lookup call. The fields are grouped by the component they serve: monitor events, output beans,
 * column processing rules, file sync columns, dataset lookup, and XML and JSON output.
 */
package com.norrolix.etl.api.i18n;

import org.eclipse.osgi.util.NLS;

/**
 * Extends NLS so that the static loading below can populate this class's own fields; the class has
 * no instance state, and all of its content lives in static fields.
 */
public class Messages extends NLS{
	  
    /**
     * Base name of the properties bundle in dotted form; NLS resolves it to messages files in the
     * com/norrolix/etl/api/i18n resource folder, including locale-specific variants, so moving or
     * renaming those files requires changing this string.
     */
    private static final String BUNDLE_NAME = "com.norrolix.etl.api.i18n.messages";  
    
    static {  
        // Runs once during class initialization, before any field value is read, so every public
        // static String below is assigned here by reflection from the bundle entry whose key
        // equals the field name.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);  
    }
    
    /**
     * Private so that no instance is created; the class is used only through its static fields.
     */
    private Messages() {
    }
    
    /**
     * Each field name doubles as a bundle key, so renaming a field without renaming the matching
     * key in the properties files breaks the link between them; the values are plain text that
     * callers read directly.
     */
    public static String MonitorEvent_ConnectDataSourceFailure;
    public static String MonitorEvent_ConnectMetaDatabaseFailure;
    public static String MonitorEvent_FlowExecuteFailure;
    public static String MonitorEvent_InnerBug;
    public static String OutputBean_DefaultErrorOutput;
    public static String OutputBean_DefaultOutput;
    public static String ProcessAddCharsAtFrontBack_ColumnInRule;
    public static String ProcessAddCharsAtFrontBack_DataTypeNotChar;
    public static String ProcessAddCharsAtFrontBack_NotExistsInInputColumns;
    public static String ProcessAddCharsAtFrontBack_RuleColumn;
    public static String ProcessAddCharsAtSpecPos_ColumnInRule;
    public static String ProcessAddCharsAtSpecPos_DataTypeNotChar;
    public static String ProcessAddCharsAtSpecPos_NotExistsInInputColumns;
    public static String ProcessAddCharsAtSpecPos_RuleColumn;
    public static String ProcessAddZeroBeforeNumber_ColumnInRule;
    public static String ProcessAddZeroBeforeNumber_DataTypeNotChar;
    public static String ProcessAddZeroBeforeNumber_NotExistsInInInputColumns;
    public static String ProcessAdvancedReplace_ColumnInRule;
    public static String ProcessAdvancedReplace_NotExistsInInputColumns;
    public static String ProcessCharsContain_ColumnInRule;
    public static String ProcessCharsContain_DataTypeNotChar;
    public static String ProcessCharsContain_NotExistsInInputColumns;
    public static String ProcessCheckCharset_ColumnInRule;
    public static String ProcessCheckCharset_DataTypeNotChar;
    public static String ProcessCheckCharset_NotExistsInInputColumns;
    public static String ProcessCheckCharset_RuleColumn;
    public static String ProcessColumnDelete_ColumnInRule;
    public static String ProcessColumnDelete_NotExistsInInputColumns;
    public static String ProcessColumnMerge_ColumnInRule;
    public static String ProcessColumnMerge_DataTypeNotChar;
    public static String ProcessColumnMerge_NotExistsInInputColumns;
    public static String ProcessColumnSplitByPos_ColumnInRule;
    public static String ProcessColumnSplitByPos_DataTypeNotChar;
    public static String ProcessColumnSplitByPos_NotExistsInInputColumns;
    public static String ProcessColumnSplitBySep_ColumnInRule;
    public static String ProcessColumnSplitBySep_DataTypeNotChar;
    public static String ProcessColumnSplitBySep_NotExistsInInputColumns;
    public static String ProcessColumnSplitBy2Sep_ColumnInRule;
    public static String ProcessColumnSplitBy2Sep_DataTypeNotChar;
    public static String ProcessColumnSplitBy2Sep_NotExistsInInputColumns;
    public static String ProcessCompareContentLength_ColumnInRule;
    public static String ProcessCompareContentLength_DataTypeNotChar;
    public static String ProcessCompareContentLength_NotExistsInInputColumns;
    public static String ProcessCompareContentSize_ColumnInRule;
    public static String ProcessCompareContentSize_DataTypeNotChar;
    public static String ProcessCompareContentSize_NotExistsInInputColumns;
    public static String ProcessDateTimeFormat_ColumnInRule;
    public static String ProcessDateTimeFormat_DataTypeNotChar;
    public static String ProcessDateTimeFormat_NotExistsInInputColumns;
    public static String ProcessDateTimeFormat_CannotIdentify;
    public static String ProcessDeleteChars_ColumnInRule;
    public static String ProcessDeleteChars_DataTypeNotChar;
    public static String ProcessDeleteChars_NotExistsInInputColumns;
    public static String ProcessDeleteChars_RuleColumn;
    public static String ProcessDeleteCharsAtFrontBack_ColumnInRule;
    public static String ProcessDeleteCharsAtFrontBack_DataTypeNotChar;
    public static String ProcessDeleteCharsAtFrontBack_NotExistsInInputColumns;
    public static String ProcessDeleteCharsAtFrontBack_RuleColumn;
    public static String ProcessDeleteCharsByCount_ColumnInRule;
    public static String ProcessDeleteCharsByCount_DataTypeNotChar;
    public static String ProcessDeleteCharsByCount_NotExistsInInputColumns;
    public static String ProcessDeleteCharsByCount_RuleColumn;
    /**
     * These keys end in numbers rather than descriptive words, but NLS still matches them to
     * bundle entries by exact name, so the numbers must be kept as they stand.
     */
    public static String ProcessDeleteIllegalChars_0;
    public static String ProcessDeleteIllegalChars_1;
    public static String ProcessDeleteIllegalChars_2;
    public static String ProcessIfNull_3;
    public static String ProcessIfNull_6;
    public static String ProcessIfNull_7;
    public static String ProcessIfNull_8;
    public static String ProcessNullIf_1;
    public static String ProcessNullIf_4;
    public static String ProcessNullIf_7;
    public static String ProcessNullIf_8;
    public static String ProcessNullIf_9;
    public static String ProcessReplaceChars_1;
    public static String ProcessReplaceChars_2;
    public static String ProcessReplaceChars_3;
    public static String ProcessReplaceChars_4;
    public static String ProcessReplaceChars_5;
    public static String ProcessReplaceChars_6;
    public static String ProcessSimpleColumnConverter_2;
    public static String ProcessSimpleColumnConverter_3;
    public static String ProcessSimpleColumnConverter_4;
    public static String ProcessDataMasking_ColumnInRule;
    public static String ProcessDataMasking_NotExistsInInputColumns;
    public static String ProcessDataMasking_DataTypeNotChar;
    public static String ProcessDataMasking_DataTypeNotNumber;
    public static String ProcessDataMasking_DataTypeNotDateTime;
    public static String ProcessDataMasking_RuleColumn;

    /**
     * Labels for phone number and personal name kinds, grouped apart from the per-rule validation
     * messages above.
     */
    public static String ProcessPhoneNumber_Mobile;
    public static String ProcessPhoneNumber_Phone;
    public static String ProcessPhoneNumber_WithArea1;
    public static String ProcessPhoneNumber_WithArea2;
    public static String ProcessName_Chinese;
    public static String ProcessName_English;
    
    // fsync
    public static String Fsync_RelativePath;
    /**
     * The Fsync fields supply the column notes that FSYNC.createFileSyncOutputColumns attaches to
     * its output columns, one field per column, so a new file-sync column needs both a field here
     * and a key in the bundle.
     */
    public static String Fsync_FullPath;
    public static String Fsync_BlockOffset;
    public static String Fsync_FileLength;
    public static String Fsync_BlockSize;
    public static String Fsync_EndBlock;
    
    /**
     * Used as the note for the IS_RSYNC column even though its name does not follow that column's
     * name.
     */
    public static String Fsync_RsyncMeta;
    
    public static String Fsync_Compress;
    public static String Fsync_BlockData;  
    
    public static String Fsync_Del;
    public static String Fsync_CreationTime;
    public static String Fsync_LastAccessTime;
    public static String Fsync_LastModifiedTime;
    public static String Fsync_IsDirectory;
    public static String Fsync_IsRegularFile;
    public static String Fsync_IsSymbolicLink;
    public static String Fsync_IsOther;
    public static String Fsync_OS;
    public static String Fsync_Owner;
    public static String Fsync_IsReadOnly;
    public static String Fsync_IsHidden;
    /**
     * The spelling IsArrchive is the key NLS looks for, and FSYNC refers to this exact name for
     * the IS_ARCHIVE column note, so it must match in all three places.
     */
    public static String Fsync_IsArrchive;
    public static String Fsync_IsSystem;
    public static String Fsync_Group;
    public static String Fsync_Permissions;

    /**
     * Messages for dataset lookup rule settings, covering input columns, the lookup cache, match
     * columns and referenced output columns.
     */
    public static String DataSetLookupRuleBean_InputColsNotConfiged;
    public static String DataSetLookupRuleBean_DataSetLookupCacheNotConfiged;
    public static String DataSetLookupRuleBean_InvalidDataSetLookupCache;
    public static String DataSetLookupRuleBean_LookupMatchColumnsNotConfiged;
    public static String DataSetLookupRuleBean_InvalidLookupMatchColumnsConfiguration;
    public static String DataSetLookupRuleBean_InvalidReferedOutputColumns;

    /**
     * Messages for XML output rule checks: empty column count, unmatched columns, duplicate or
     * empty element names, and no output.
     */
    public static String XMLOutputRuleBean_ColumnCountEmpty;
    public static String XMLOutputRuleBean_ColumnUnmatched;
    public static String XMLOutputRuleBean_ElementNameDuplicate;
    public static String XMLOutputRuleBean_ElementNameEmtpy;
    public static String XMLOutputRuleBean_NoOutput;

    /**
     * The same set of checks as the XML group, repeated under JSONOutputRuleBean keys so each
     * output format can have its own wording.
     */
    public static String JSONOutputRuleBean_ColumnCountEmpty;
    public static String JSONOutputRuleBean_ColumnUnmatched;
    public static String JSONOutputRuleBean_ElementNameDuplicate;
    public static String JSONOutputRuleBean_ElementNameEmtpy;
    public static String JSONOutputRuleBean_NoOutput;
}
