/*
 * Holds message strings in public static String fields, each filled once when the class is
 * initialized. The static block first registers MessagesDummy.class with the shared message
 * registry. It then walks this class's declared fields by reflection and assigns each static field
 * the message looked up under that field's own name. Reading any field or calling load from
 * another class triggers that initialization first, so callers get the looked-up texts without any
 * setup of their own. A field whose lookup or assignment fails is logged and stays null.
 */
package com.norrolix.etl.api.resource.i18n;

import com.norrolix.common.log.Log;
import com.norrolix.common.log.LogFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class Messages
{
    /**
     * Declared above the static block because static initializers run in textual order; placed
     * below it, LOG would still be null when the catch in that block calls LOG.error. It is static
     * too, so the block skips it by name rather than trying to store a message string in it.
     */
    public static Log LOG = LogFactory.getLog(Messages.class);
    
    /**
     * Each field name is a message key. The static block passes the name, exactly as written, to
     * the shared getMessage and stores the result here, so this field receives
     * getMessage("SystemFunction_DateTime"), and renaming a field changes which entry it gets. The
     * fields are not final because Field.set refuses to write static final fields.
     */
    public static String SystemFunction_DateTime;
    public static String SystemFunction_Equal;
    public static String SystemFunction_GUID;
    public static String SystemFunction_Compare;
    public static String SystemFunction_Math;
    public static String SystemFunction_Other;
    public static String SystemFunction_String;
    public static String SystemFunction_Transform;
    /**
     * Names in this run join the prefix SystemFunction_Math, a further name and the suffix Desc,
     * as in SystemFunction_MathAbsDesc; the loop does not split them and uses the whole name as
     * the key.
     */
    public static String SystemFunction_MathAbsDesc;
    public static String SystemFunction_MathacosDesc;
    public static String SystemFunction_MathatanDesc;
    public static String SystemFunction_MathatansDesc;
    public static String SystemFunction_MathceilDesc;
    public static String SystemFunction_MathcosDesc;
    public static String SystemFunction_MathcotDesc;
    public static String SystemFunction_MathcoshDesc;
    public static String SystemFunction_MathdegreesDesc;
    public static String SystemFunction_MathexpDesc;
    public static String SystemFunction_MathfloorDesc;
    public static String SystemFunction_MathlnDesc;
    public static String SystemFunction_MathlogDesc;
    public static String SystemFunction_Mathlog10Desc;
    public static String SystemFunction_MathmaxDesc;
    public static String SystemFunction_MathminDesc;
    public static String SystemFunction_MathmodDesc;
    public static String SystemFunction_MathpiDesc;
    public static String SystemFunction_MathpowerDesc;
    public static String SystemFunction_MathradiansDesc;
    public static String SystemFunction_MathrandDesc;
    public static String SystemFunction_MathrandIIDesc;
    public static String SystemFunction_MathroundDesc;
    public static String SystemFunction_MathsignDesc;
    public static String SystemFunction_MathsinDesc;
    public static String SystemFunction_MathsinhDesc;
    public static String SystemFunction_MathsqrtDesc;
    public static String SystemFunction_MathtanDesc;
    public static String SystemFunction_MathtanhDesc;
    public static String SystemFunction_MathtrancDesc;
    public static String SystemFunction_MathtrancIIDesc;
    public static String SystemFunction_StringasciiDesc;
    public static String SystemFunction_StringchrDesc;
    public static String SystemFunction_Stringchar_atDesc;
    public static String SystemFunction_Stringchar_lengthDesc;
    public static String SystemFunction_StringconcatDesc;
    public static String SystemFunction_StringinitcapDesc;
    public static String SystemFunction_StringinsertDesc;
    public static String SystemFunction_StringlcaseDesc;
    public static String SystemFunction_StringleftDesc;
    public static String SystemFunction_StringlengthDesc;
    public static String SystemFunction_StringlocateDesc;
    public static String SystemFunction_StringlocateIIDesc;
    public static String SystemFunction_StringlowerDesc;
    public static String SystemFunction_StringlpadDesc;
    public static String SystemFunction_StringlpadIIDesc;
    public static String SystemFunction_StringltrimDesc;
    public static String SystemFunction_StringltrimIIDesc;
    public static String SystemFunction_StringpositionDesc;
    public static String SystemFunction_StringrepeatDesc;
    public static String SystemFunction_StringreplaceDesc;
    public static String SystemFunction_StringreverseDesc;
    public static String SystemFunction_StringrightDesc;
    public static String SystemFunction_StringrpadDesc;
    public static String SystemFunction_StringrpadIIDesc;
    public static String SystemFunction_StringrtrimDesc;
    public static String SystemFunction_StringrtrimIIDesc;
    public static String SystemFunction_StringspaceDesc;
    public static String SystemFunction_StringsubstringDesc;
    public static String SystemFunction_StringtranslateDesc;
    public static String SystemFunction_StringtrimDesc;
    public static String SystemFunction_StringtrimIIDesc;
    public static String SystemFunction_StringtoDBCDesc;
    public static String SystemFunction_StringucaseDesc;
    public static String SystemFunction_StringupperDesc;
    public static String SystemFunction_StringcontainsDesc;
    public static String SystemFunction_StringScientific2Num;
    public static String SystemFunction_DateTimecurrent_dateDesc;
    public static String SystemFunction_DateTimecurrent_date_strDesc;
    public static String SystemFunction_DateTimecurrent_timeDesc;
    public static String SystemFunction_DateTimecurrent_time_strDesc;
    public static String SystemFunction_DateTimecurrent_timestampDesc;
    public static String SystemFunction_DateTimecurrent_timestamp_strDesc;
    public static String SystemFunction_DateTimedayDesc;
    public static String SystemFunction_DateTimedaynameDesc;
    public static String SystemFunction_DateTimemonthDesc;
    public static String SystemFunction_DateTimeto_charDesc;
    public static String SystemFunction_DateTimeto_dateDesc;
    public static String SystemFunction_DateTimeyearDesc;
    /**
     * This and the other names without Desc are looked up the same way; the loop treats every
     * static field alike, whatever its prefix or suffix.
     */
    public static String SystemFunction_DataType;
    public static String SystemFunction_IfNullcoalesceDesc;
    public static String SystemFunction_IfNullisnullDesc;
    public static String SystemFunction_IfNullisemptyDesc;
    public static String SystemFunction_IfNullifnullDesc;
    public static String SystemFunction_IfNullnullifDesc;
    public static String SystemFunction_IfNullnvlDesc;
    public static String SystemFunction_EqualequalsDesc;
    public static String SystemFunction_GUIDGUIDDesc;
    public static String SystemFunction_GenerateUIDDesc;
    public static String SystemFunction_OtherdecodeDesc;
    public static String SystemFunction_Otherbinary2DecimalDesc;
    public static String SystemFunction_Otheroctonary2DecimalDesc;
    public static String SystemFunction_Otherhexadecimal2DecimalDesc;
    public static String SystemFunction_OthergetCustomDateTimeFormatDesc;
    public static String SystemFunction_Otherchinese2PinyinDesc;
    public static String SystemFunction_OtherchineseDigital2ArabDigitalDesc;
    public static String SystemFunction_OthercomplexChinese2SimpleDesc;
    public static String SystemFunction_OthersBCCase2HalfAngleDesc;
    public static String SystemFunction_OtherdeleteIllegalCharsDesc;
    public static String SystemFunction_OtherdeleteChineseDesc;
    public static String SystemFunction_OtherreserveOnlyChineseDesc;
    public static String SystemFunction_OtherdeleteDigitalsDesc;
    public static String SystemFunction_OtherreserveOnlyDigitalsDesc;
    public static String SystemFunction_OtherdeleteLettersDesc;
    public static String SystemFunction_OtherreserveOnlyLettersDesc;
    public static String SystemFunction_ReadFileToBlob;
    public static String SystemFunction_ReadFileToBytes;
    public static String SystemFunction_ReadFileToClob;
    public static String SystemFunction_ReadFileToString;
    public static String SystemFunction_WriteClobToFile;
    public static String SystemFunction_WriteStringToFile;
    public static String SystemFunction_WriteBlobToFile;
    public static String SystemFunction_WriteBytesToFile;
    /**
     * The numeric suffixes are part of the key and pass unchanged; declaration order does not
     * matter because each field is looked up on its own.
     */
    public static String SystemOperator_11;
    public static String SystemOperator_13;
    public static String SystemOperator_15;
    public static String SystemOperator_17;
    public static String SystemOperator_19;
    public static String SystemOperator_21;
    public static String SystemOperator_23;
    public static String SystemOperator_25;
    public static String SystemOperator_27;
    public static String SystemOperator_29;
    public static String SystemOperator_31;
    public static String SystemOperator_33;
    public static String SystemOperator_35;
    public static String SystemOperator_37;
    public static String SystemOperator_39;
    public static String SystemOperator_9;
    public static String SystemOperator_Add;
    public static String SystemOperator_Division;
    public static String SystemOperator_Minus;
    public static String SystemOperator_Mutiple;
    public static String SystemVariable_SystemConfig;
    public static String SystemVariable_SystemRunning;
    public static String SystemVariable_Other;
    public static String SystemVariable_SystemConfigMetadataType;
    public static String SystemVariable_SystemConfigServerInstanceName;
    public static String SystemVariable_SystemRunningProject;
    public static String SystemVariable_SystemRunningTransformation;
    public static String SystemVariable_SystemRunningJob;
    public static String SystemVariable_SystemRunningActivity;
    public static String SystemVariable_SystemOtherInstallDir;

    /**
     * Any static field declared in this class enters the reflective loop. A static field of
     * another reference type still has the lookup result assigned to it, and set rejects a String
     * for such a field with IllegalArgumentException, which the catch only logs.
     */
    public static String SystemFunction_Stringgetsrt2binartbycharacter;
    public static String SystemFunction_StringSubstr;
    public static String SystemFunction_Stringtruncateincharacters;
    public static String SystemFunction_GetFormatDateStr;
    public static String SystemFunction_GetMatchNewPatterDateStr;
    public static String SystemFunction_GetMd5Byte;
    public static String SystemFunction_GetMd5Str;
    public static String SystemFunction_Otherbinary2hexadecimal;
    public static String SystemFunction_Otherhexadecimal2binary;

        //..   数据类型转换
    public static String SystemFunction_StrToBoolean;
    public static String SystemFunction_StrToShort;
    public static String SystemFunction_StrToByte;
    public static String SystemFunction_StrToLong;
    public static String SystemFunction_StrToInt;
    public static String SystemFunction_StrToFloat;
    public static String SystemFunction_StrToDouble;
    public static String SystemFunction_StrToDecimal;
    public static String SystemFunction_GetConnectfromconnectpool;//     从连接池获取连接
    public static String SystemFunction_GetNextSeqValue; // 获取序列下一个值
    public static String SystemFunction_GetCurSeqValue;
    public static String SystemFunction_SetCurSeqValue;
    public static String SystemFunction_AddZero;
    /**
     * These keys go through the same loop and share its handling: if one lookup throws, this field
     * stays null while the rest are still filled.
     */
    public static String LicenseInfoBean_VERSION_TYPE_STANDARD;
    public static String LicenseInfoBean_VERSION_TYPE_BIGDATA;
    public static String LicenseInfoBean_RELEASE_TYPE_FORMAL;
    public static String LicenseInfoBean_RELEASE_TYPE_TRIAL;
    public static String LicenseInfoBean_RELEASE_TYPE_TEST;
    public static String LicenseInfoBean_VERSION_TYPE_STANDAlONE;
    
    // Fills every static field except LOG with the message whose key is the field name
    static
    {
        // Registration must come before the loop so the getMessage calls below can resolve keys
        // against the registered resource. The block runs once, when the JVM initializes the
        // class; the empty load method lets callers force that moment, since invoking a static
        // method initializes its class first.
        com.norrolix.common.i18n.Messages.registerResource(MessagesDummy.class);
        // getDeclaredFields returns this class's own fields at every access level, LOG included,
        // but no inherited ones.
        Field[] declared = Messages.class.getDeclaredFields();
        for (Field f : declared)
        {
            // The try sits inside the loop, so one failing field is logged and the remaining
            // fields are still filled; the failed one keeps its default null.
            try
            {
                int modifiers = f.getModifiers();
                // Only static fields are assigned because set is called with a null target; an
                // instance field would need an object to write to.
                if (Modifier.isStatic(modifiers))
                {
                    String key = f.getName();
                    // The comparison ignores case, so a field named log or Log would be skipped as
                    // well. Without this check, set would hand LOG a message string, which a
                    // Log-typed field rejects, or null, which would clear the logger that the
                    // catch uses.
                    if ("LOG".equalsIgnoreCase(key))
                    {
                        continue;
                    }
                    // Whatever getMessage returns, null included, is stored as it is; no fallback
                    // text is applied here.
                    String value = com.norrolix.common.i18n.Messages.getMessage(key);
                    f.set(null, value);
                }
            }
            catch (Exception e)
            {
                // The exception is logged and not rethrown, so class initialization still
                // completes, and a missing text shows up only in the log and as a null field.
                LOG.error(e);
            }
        }
    }
    
    /**
     * Private, so no instances are made from outside; all access goes through the static fields.
     */
    private Messages()
    {
        
    }
    
    /**
     * 确保消息资源已注册：注册在本类加载时完成，读取消息的类先调用此方法
     */
    public static void load()
    {
    }
    
}
