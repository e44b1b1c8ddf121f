/*
 * Converts one value at a time from a fixed source DataType to a fixed target DataType. The
 * constructor resolves a Locale and one Format, taken from the source type if it has one and from
 * the target type otherwise. That same Format renders values when the target is text and parses
 * them when the source is text. convert dispatches on the target type to a per-target method,
 * which then switches on the source type; unsupported pairs raise DataTypeConvertException, and
 * parse or number-format failures are wrapped into it with the offending text. A Base64 codec is
 * created lazily and shared by the binary paths.
 */
package com.norrolix.etl.api.util;

import com.norrolix.common.util.Base64;
import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.DMETLBlob;
import com.norrolix.etl.api.model.DMETLClob;
import com.norrolix.etl.api.model.DMETLInterval;
import com.norrolix.etl.api.model.DataType;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.Reader;
import java.io.Writer;
import java.math.BigDecimal;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 数据类型之间的转换器<br>
 * 用于数据类型转换
 *
 */
public final class DataTypeConverter {

    /**
     * Built once by the constructor and not rebuilt by any setter. It is a DecimalFormat only for
     * a numeric type with a non-empty pattern, a SimpleDateFormat for Date, Time or DateTime, and
     * null otherwise. So String to Integer without a pattern falls back to plain Integer parsing.
     */
    private Format formatter;

    /**
     * oldType picks the branch inside each convertTo method, while newType picks which convertTo
     * method convert calls.
     */
    private DataType oldType;
    private DataType newType;

    /**
     * When empty, numeric types get no formatter at all, while Date, Time and DateTime fall back
     * to yyyy-MM-dd, HH:mm:ss and yyyy-MM-dd HH:mm:ss respectively.
     */
    private String pattern;
    /**
     * Feeds both the DecimalFormatSymbols of a numeric formatter and the SimpleDateFormat. With a
     * German locale, for example, the pattern #,##0.00 renders 1234.5 as 1.234,50.
     */
    private Locale locale;
    /**
     * Created on first need by the binary-to-text, text-to-binary and text-to-Blob paths, then
     * reused for the converter's lifetime.
     */
    private Base64 base64;
    /**
     * False by default, in which case Binary and Blob sources render as hex text through
     * StringUtil.bytesToHexString.
     */
    private boolean binaryToBase64;

    /**
     * 构造函数
     *
     * @param oldType 原数据类型
     * @param newType 目标数据类型
     */
    public DataTypeConverter(DataType oldType, DataType newType) {
        // Delegates with no pattern and the JVM default locale.
        this(oldType, newType, null, Locale.getDefault());
    }

    /**
     * 构造函数
     *
     * @param oldType  原数据类型
     * @param newType  目标数据类型
     * @param format   格式
     * @param localeStr 本地化
     */
    public DataTypeConverter(DataType oldType, DataType newType, String format, String localeStr) {
        this.oldType = oldType;
        this.newType = newType;
        this.pattern = format;
        // The locale has to be stored before createFormatter runs, because that method reads both
        // pattern and locale from the fields rather than from parameters.
        this.locale = createLocale(localeStr);
        // The source type is tried first. For Date to String the date pattern governs output,
        // while for String to Decimal the source yields null and the Decimal target supplies a
        // BigDecimal-parsing DecimalFormat.
        this.formatter = createFormatter(oldType);
        if (formatter == null) {
            formatter = createFormatter(newType);
        }
    }

    /**
     * 构造函数
     *
     * @param oldType 原数据类型
     * @param newType 目标数据类型
     * @param format  格式
     * @param locale  本地化
     */
    public DataTypeConverter(DataType oldType, DataType newType, String format, Locale locale) {
        this.oldType = oldType;
        this.newType = newType;
        this.pattern = format;
        // The Locale is used as given, with no fallback to the default as in the String overload.
        // Pattern and locale are set before the formatter is built for the same reason as there.
        this.locale = locale;
        this.formatter = createFormatter(oldType);
        if (formatter == null) {
            formatter = createFormatter(newType);
        }
    }

    /**
     * 二进制数据转换成字符串时是否采用Base64编码
     *
     * @return 是否采用Base64编码
     */
    public boolean isBinaryToBase64() {
        return binaryToBase64;
    }

    /**
     * 设置二进制数据转换成字符串时是否采用Base64编码
     *
     * @param binaryToBase64 是否采用Base64编码
     */
    public void setBinaryToBase64(boolean binaryToBase64) {
        // Affects only later calls that render Binary or Blob sources as text. Text-to-binary
        // conversion picks hex or Base64 from the 0x prefix, whatever this flag says.
        this.binaryToBase64 = binaryToBase64;
    }

    /**
     * 根据所在国家或语言创建{@link Locale}
     *
     * @param localeStr 国家或语言标识
     * @return 返回{@link Locale}
     */
    private Locale createLocale(String localeStr) {
        // An empty locale string yields the JVM default locale.
        if (StringUtil.isEmpty(localeStr)) {
            return Locale.getDefault();
        }

        // Parts are split on underscores: zh gives language zh, zh_CN adds country CN, and
        // en_US_POSIX adds variant POSIX. Any parts after the third are ignored.
        String[] split = localeStr.split("_");
        if (split.length == 1) {
            return new Locale(localeStr);
        } else if (split.length == 2) {
            return new Locale(split[0], split[1]);
        }
        return new Locale(split[0], split[1], split[2]);
    }

    /**
     * 根据数据类型创建格式化处理类
     *
     * @return 返回格式化处理类
     */
    private Format createFormatter(DataType type) {
        // Returns null for every type outside the numeric and date-like groups, so the constructor
        // can try the other type of the pair.
        switch (type) {
            case Integer:
            case Byte:
            case Short:
            case Long:
            case Float:
            case Double:
            case Decimal:
                // Without a pattern the numeric branch returns null, leaving parsing and printing
                // to the wrapper classes and BigDecimal.
                DecimalFormat format = null;
                if (!StringUtil.isEmpty(pattern)) {
                    format = new DecimalFormat(pattern, new DecimalFormatSymbols(locale));
                    // Decimal parsing must yield BigDecimal because convertToDecimal casts the
                    // parse result to it. Integer parsing stops at the decimal separator, so with
                    // #,##0 the text 1,234.56 parses to 1234. Other numeric targets parse
                    // fractions and are narrowed later by intValue, longValue and the like.
                    if (DataType.Decimal.equals(type)) {
                        format.setParseBigDecimal(true);
                    } else if (DataType.Integer.equals(type)) {
                        format.setParseIntegerOnly(true);
                    }
                }
                return format;
            case Date:
            case Time:
            case DateTime:
                SimpleDateFormat simpleDateFormat = null;
                if (StringUtil.isEmpty(pattern)) {
                    if (type == DataType.Date) {
                        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
                    } else if (type == DataType.Time) {
                        simpleDateFormat = new SimpleDateFormat("HH:mm:ss", locale);
                    } else {
                        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
                    }
                } else {
                    simpleDateFormat = new SimpleDateFormat(pattern, locale);
                }
                // Lenient parsing rolls out-of-range fields over instead of failing, so 14:75:00
                // parses as 15:15:00 rather than raising ParseException.
                simpleDateFormat.setLenient(true);
                return simpleDateFormat;
            default:
                return null;
        }
    }

    /**
     * 根据目标类型转换原始类型数据
     *
     * @param oldValue 原始数据
     * @return 返回转换后的数据
     */
    public Object convert(Object oldValue) {
        // A null input maps to null for every target, before any type is checked.
        if (oldValue == null) {
            return null;
        }

        try {
            // Each convertTo method branches on oldType, so the pair decides the path. A
            // DataTypeConvertException thrown inside those methods passes through unchanged, and a
            // ClassCastException from a value that does not match oldType is not caught here.
            switch (newType) {
                case Integer:
                    return convertToInteger(oldValue);
                case Byte:
                    return convertToByte(oldValue);
                case Short:
                    return convertToShort(oldValue);
                case Long:
                    return convertToLong(oldValue);
                case Float:
                    return convertToFloat(oldValue);
                case Double:
                    return convertToDouble(oldValue);
                case Decimal:
                    return convertToDecimal(oldValue);
                case Date:
                    return convertToDate(oldValue);
                case Time:
                    return convertToTime(oldValue);
                case DateTime:
                    return convertToDateTime(oldValue);
                case String:
                    return convertToString(oldValue);
                case Boolean:
                    return convertToBoolean(oldValue);
                case Binary:
                    return convertToBinary(oldValue);
                case Blob:
                    return convertToBlob(oldValue);
                case Clob:
                    return convertToClob(oldValue);
                case Interval:
                    return convertToInterval(oldValue);
                case Object:
                    return convertToObject(oldValue);
                default:
                    break;
            }
        } catch (ParseException e) {
            // The message and the raw text of the value travel with the wrapped ParseException, so
            // callers can report which input failed.
            throw new DataTypeConvertException("转换\"" + oldValue + "\"到" + newType + "类型失败",
                    String.valueOf(oldValue), e);
        } catch (NumberFormatException e) {
            throw new DataTypeConvertException("转换\"" + oldValue + "\"到" + newType + "类型失败",
                    String.valueOf(oldValue), e);
        }
        // Reached only when newType matches no case; the value is then returned untouched.
        return oldValue;
    }

    private String convertToString(Object oldValue) {
        // Starting from toString means any source type without its own case still yields text.
        String result = oldValue.toString();
        switch (oldType) {
            case Date:
            case Time: {
                // For a date-like source the constructor made a SimpleDateFormat, so unless
                // oldType was changed afterwards this formats with the pattern or the default
                // yyyy-MM-dd or HH:mm:ss.
                if (formatter == null) {
                    result = oldValue.toString();
                } else {
                    result = formatter.format(oldValue);
                }
                break;
            }
            case Float: {
                if (formatter == null) {
                    Float f = (Float) oldValue;
                    // Without a pattern, values below 0.0001 (including zero and all negatives) or
                    // at least 10,000,000 go through BigDecimal to avoid exponent text. So 1.0E7f
                    // prints as 10000000 and 1.0E-5f as 0.000010, while 3.5f keeps Float.toString
                    // and prints 3.5.
                    if (f.floatValue() < 0.0001d || f >= 10000000) {
                        result = new BigDecimal(f.toString()).toPlainString();
                    } else {
                        return f.toString();
                    }
                } else {
                    result = formatter.format(oldValue);
                }
                break;
            }
            case Double: {
                if (formatter == null) {
                    Double d = (Double) oldValue;
                    // Same thresholds as the Float case: 1.0E-5 prints as 0.000010 and 1.23E8 as
                    // 123000000, while 42.5 stays 42.5.
                    if (d < 0.0001d || d >= 10000000) {
                        result = new BigDecimal(d.toString()).toPlainString();
                    } else {
                        return d.toString();
                    }
                } else {
                    result = formatter.format(oldValue);
                }
                break;
            }
            case Decimal: {
                if (formatter == null) {
                    // toPlainString keeps a value such as 1E+3 from printing in exponent form; it
                    // prints 1000.
                    result = ((java.math.BigDecimal) oldValue).toPlainString();
                } else {
                    result = formatter.format(oldValue);
                }
                break;
            }
            case Integer:
            case Byte:
            case Short:
            case Long: {
                if (formatter == null) {
                    result = oldValue.toString();
                } else {
                    result = formatter.format(oldValue);
                }
                break;
            }
            case DateTime: {
                if (formatter == null) {
                    result = oldValue.toString();
                } else {
                    // SimpleDateFormat resolves no finer than milliseconds, so a Timestamp's
                    // fraction is appended by hand as six microsecond digits after the formatted
                    // text.
                    result = formatter.format(oldValue);
                    if (oldValue instanceof Timestamp) {
                        Timestamp ts = (Timestamp) oldValue;
                        if (ts.getNanos() > 0) {
                            StringBuilder sb = new StringBuilder(result);
                            sb.append(".");
                            // Nanos are cut to microseconds and left-padded to six digits. For
                            // example, 1,500,000 nanos gives 1500 and the suffix .001500, and 999
                            // nanos still passes the check above and appends .000000.
                            int microFraction = ts.getNanos() / 1000;
                            String tail = String.valueOf(microFraction);
                            for (int i = 0; i < 6 - tail.length(); i++) {
                                sb.append('0');
                            }
                            sb.append(tail);
                            result = sb.toString();
                        }
                    }
                }
                break;
            }
            case String:
                result = (String) oldValue;
                break;
            case Boolean:
                result = oldValue.toString();
                break;
            case Binary: {
                // The flag chooses Base64 or hex text, and the codec is created once and then kept
                // in the field.
                if (binaryToBase64) {
                    if (base64 == null) {
                        base64 = Base64.newInstance();
                    }
                    result = base64.encode((byte[]) oldValue);
                } else {
                    result = StringUtil.bytesToHexString((byte[]) oldValue);
                }
                break;
            }
            case Blob: {
                DMETLBlob blob = (DMETLBlob) oldValue;
                // The whole Blob content is read through getBytes before encoding, so the flag
                // applies exactly as for Binary.
                byte[] bytes = blob.getBytes();
                if (binaryToBase64) {
                    if (base64 == null) {
                        base64 = Base64.newInstance();
                    }
                    result = base64.encode(bytes);
                } else {
                    result = StringUtil.bytesToHexString(bytes);
                }
                break;
            }
            case Clob: {
                DMETLClob clob = (DMETLClob) oldValue;
                result = clob.toString();
                break;
            }
            case Interval: {
                DMETLInterval interval = (DMETLInterval) oldValue;
                result = interval.toString();
                break;
            }
            case Object:
                result = oldValue.toString();
                break;
        }

        return result;
    }

    private Boolean convertToBoolean(Object oldValue) throws DataTypeConvertException {
        Boolean result = null;
        switch (oldType) {
            case Byte:
            case Short:
            case Integer:
            case Long:
            case Float:
            case Double:
            case Decimal: {
                Number number = (Number) oldValue;
                // Numbers are truncated by intValue before the zero test, so 0.5 becomes false and
                // 2 becomes true.
                result = number.intValue() != 0;
                break;
            }
            case Date:
            case Time:
            case DateTime:
                throw new DataTypeConvertException("无法将日期时间类型转换成布尔类型");
            case String:
                // Blank text maps to null rather than to false.
                if (StringUtil.isBlank(oldValue.toString())) {
                    return null;
                }

                // parseBoolean accepts only true, in any letter case, so 1, yes and Y all become
                // false.
                result = Boolean.parseBoolean(oldValue.toString());
                break;
            case Boolean:
                result = (Boolean) oldValue;
                break;
            case Binary:
            case Blob:
                throw new DataTypeConvertException("无法将二进制数据转换成布尔类型");
            case Clob: {
                // The blank test reads the Clob through its toString, the same text that is then
                // parsed.
                if (StringUtil.isBlank(oldValue.toString())) {
                    return null;
                }

                DMETLClob clob = (DMETLClob) oldValue;
                result = Boolean.parseBoolean(clob.toString());
                break;
            }
            case Object:
                // Only Boolean and Number objects are accepted, numbers with the same intValue
                // truncation as above.
                if (oldValue instanceof Boolean) {
                    result = (Boolean) oldValue;
                } else if (oldValue instanceof Number) {
                    Number number = (Number) oldValue;
                    result = number.intValue() != 0;
                } else {
                    throw new DataTypeConvertException("无法将对象类型转换成布尔类型");
                }
                break;
        }

        // Stays null when oldType matches no case, for example Interval.
        return result;
    }

    private Integer convertToInteger(Object oldValue) throws ParseException {
        Integer result = null;
        switch (oldType) {
            case Byte:
            case Short:
            case Integer:
            case Long:
            case Float:
            case Double:
            case Decimal: {
                Number number = (Number) oldValue;
                // The bounds test runs on longValue, which truncates fractions first: 2147483647.9
                // passes and yields 2147483647, while 3.0E9 fails. Date, formatter-parsed text and
                // Object values are narrowed by a cast or intValue without this check.
                if (number.longValue() < Integer.MIN_VALUE || number.longValue() > Integer.MAX_VALUE) {
                    throw new DataTypeConvertException("无法将数据转换成Integer类型，数据溢出:" + number);
                }
                result = number.intValue();
                break;
            }
            case Date:
            case Time:
            case DateTime: {
                // Epoch milliseconds are cast to int, which keeps only their low 32 bits.
                result = (int) ((Date) oldValue).getTime();
                break;
            }
            case String: {
                if (StringUtil.isBlank(oldValue.toString())) {
                    return null;
                }

                if (formatter != null) {
                    // When a pattern was given, the formatter comes from the Integer target and
                    // parses integers only. parseObject accepts a leading match, so 12abc yields
                    // 12, but text with no number at its start raises ParseException.
                    result = ((Number) formatter.parseObject((String) oldValue)).intValue();
                } else {
                    // Without a pattern, parsing follows Integer.parseInt: surrounding spaces or a
                    // decimal point cause a NumberFormatException, which convert wraps.
                    result = new Integer((String) oldValue);
                }
                break;
            }
            case Boolean:
                // true maps to 1 and false to 0, as in every numeric target.
                result = ((Boolean) oldValue).booleanValue() ? 1 : 0;
                break;
            case Binary:
            case Blob:
                throw new DataTypeConvertException("无法将二进制数据转换成Integer类型");
            case Clob:
                if (StringUtil.isBlank(oldValue.toString())) {
                    return null;
                }

                if (formatter != null) {
                    // Same parse as the String case, applied to the Clob's text.
                    result = ((Number) formatter.parseObject(((DMETLClob) oldValue).toString())).intValue();
                } else {
                    result = new Integer(((DMETLClob) oldValue).toString());
                }
                break;
            case Object:
                if (oldValue instanceof Number) {
                    // No bounds test on this path; the Number is narrowed directly by intValue.
                    result = ((Number) oldValue).intValue();
                } else {
                    throw new DataTypeConvertException("无法将对象类型转换成Integer类型");
                }
                break;
        }

        // Stays null when oldType matches no case, for example Interval.
        return result;
    }

    private Byte convertToByte(Object oldValue) throws ParseException {
        Byte result = null;
        switch (oldType) {
            case Byte:
            case Short:
            case Integer:
            case Long:
            case Float:
            case Double:
            case Decimal: {
                Number number = (Number) oldValue;
                // Same truncate-then-check rule with the Byte range: 127.9 passes and yields 127,
                // while 128 fails.
                if (number.longValue() < Byte.MIN_VALUE || number.longValue() > Byte.MAX_VALUE) {
                    throw new DataTypeConvertException("无法将数据转换成Byte类型，数据溢出:" + number);
                }

                result = number.byteValue();
                break;
            }
            case Date:
            case Time:
            case DateTime:
                // Epoch milliseconds are cast to int and then to byte, which keeps only the low 8
                // bits.
                result = (byte) (int) ((Date) oldValue).getTime();
                break;
            case Binary:
            case Blob:
                throw new DataTypeConvertException("无法将二进制数据转换成Byte类型");
            case String:
                if (StringUtil.isBlank(oldValue.toString())) {
                    return null;
                }
                if (formatter != null) {
                    result = ((Number) formatter.parseObject((String) oldValue)).byteValue();
                } else {
                    // Without a pattern, Byte.parseByte rules apply, so 200 or 1.5 raises
                    // NumberFormatException, which convert wraps.
                    result = new Byte((String) oldValue);
                }
                break;
            case Boolean:
                result = (byte) (((Boolean) oldValue).booleanValue() ? 1 : 0);
                break;
            case Clob:
                if (StringUtil.isBlank(oldValue.toString())) {
                    return null;
                }

                if (formatter != null) {
                    result = ((Number) formatter.parseObject(((DMETLClob) oldValue).toString())).byteValue();
                } else {
                    result = new Byte(((DMETLClob) oldValue).toString());
                }
                break;
            case Object:
                if (oldValue instanceof Number) {
                    result = ((Number) oldValue).byteValue();
                } else {
                    throw new DataTypeConvertException("无法将对象类型转换成Byte类型");
                }
                break;
        }

        return result;
    }

    private Short convertToShort(Object oldValue) throws ParseException {
        Short result = null;
        switch (oldType) {
            case Byte:
            case Short:
            case Integer:
            case Long:
            case Float:
            case Double:
            case Decimal: {
                Number number = (Number) oldValue;
                // Same truncate-then-check rule with the Short range -32768 to 32767: 32767.5
                // passes and yields 32767.
                if (number.longValue() < Short.MIN_VALUE || number.longValue() > Short.MAX_VALUE) {
                    throw new DataTypeConvertException("无法将数据转换成Short类型，数据溢出:" + number);
                }

                result = number.shortValue();
                break;
            }
            case Date:
            case Time:
            case DateTime: {
                // Epoch milliseconds are cast down to short, which keeps only the low 16 bits.
                result = (short) (int) ((Date) oldValue).getTime();
                break;
            }
            case String:
            case Clob:
                // String and Clob share one branch because both are read through toString.
                if (StringUtil.isBlank(oldValue.toString())) {
                    return null;
                }

                if (formatter != null) {
                    result = ((Number) formatter.parseObject(oldValue.toString())).shortValue();
                } else {
                    // Without a pattern, Short.parseShort rules apply, so 40000 or 1.5 raises
                    // NumberFormatException.
                    result = new Short(String.valueOf(oldValue));
                }
                break;
            case Boolean:
                result = (short) (((Boolean) oldValue).booleanValue() ? 1 : 0);
                break;
            case Binary:
            case Blob:
                throw new DataTypeConvertException("无法将二进制数据转换成Short类型");
            case Object:
                if (oldValue instanceof Number) {
                    result = ((Number) oldValue).shortValue();
                } else {
                    throw new DataTypeConvertException("无法将对象类型转换成Short类型");
                }
                break;
        }

        return result;
    }

    private Long convertToLong(Object oldValue) throws ParseException {
        Long result = null;
        switch (oldType) {
            case Byte:
            case Short:
            case Integer:
            case Long:
            case Float:
            case Double:
            case Decimal: {
                Number number = (Number) oldValue;
                // Integral sources always fit, and Float, Double and Decimal are truncated toward
                // zero, so 3.9 becomes 3 and -3.9 becomes -3.
                result = number.longValue();
                break;
            }
            case Date:
            case Time:
            case DateTime: {
                // Date-like values give their epoch milliseconds unchanged.
                result = ((Date) oldValue).getTime();
                break;
            }
            case String:
            case Clob: {
                if (StringUtil.isBlank(oldValue.toString())) {
                    return null;
                }
                if (formatter != null) {
                    result = ((Number) formatter.parseObject(oldValue.toString())).longValue();
                } else {
                    // Without a pattern, Long.parseLong rules apply, so 1.5 or text with spaces
                    // raises NumberFormatException.
                    result = new Long(String.valueOf(oldValue));
                }
                break;
            }
            case Boolean:
                result = (long) (((Boolean) oldValue).booleanValue() ? 1 : 0);
                break;
            case Binary:
            case Blob:
                throw new DataTypeConvertException("无法将二进制数据转换成Long类型");
            case Object:
                if (oldValue instanceof Number) {
                    result = ((Number) oldValue).longValue();
                } else {
                    throw new DataTypeConvertException("无法将对象类型转换成Long类型");
                }
                break;
        }

        return result;
    }

    private Float convertToFloat(Object oldValue) throws ParseException {
        Float result = null;
        switch (oldType) {
            case Byte:
            case Short:
            case Integer:
            case Long:
            case Float:
            case Double:
            case Decimal: {
                Number number = (Number) oldValue;
                // floatValue can lose precision: the Long 16777217 becomes 1.6777216E7.
                result = number.floatValue();
                break;
            }
            case Date:
            case Time:
            case DateTime: {
                // Epoch milliseconds are converted to float, which keeps only about seven
                // significant digits.
                result = (float) ((Date) oldValue).getTime();
                break;
            }
            case String:
            case Clob: {
                if (StringUtil.isBlank(oldValue.toString())) {
                    return null;
                }

                if (formatter != null) {
                    result = ((Number) formatter.parseObject(oldValue.toString())).floatValue();
                } else {
                    // Without a pattern, Float's own string parsing applies, which also accepts
                    // exponent text such as 1.5E3.
                    result = new Float(String.valueOf(oldValue));
                }
                break;
            }
            case Boolean:
                result = (float) (((Boolean) oldValue).booleanValue() ? 1 : 0);
                break;
            case Binary:
            case Blob:
                throw new DataTypeConvertException("无法将二进制数据转换成Float类型");
            case Object:
                if (oldValue instanceof Number) {
                    result = ((Number) oldValue).floatValue();
                } else {
                    throw new DataTypeConvertException("无法将对象类型转换成Float类型");
                }
                break;
        }
        return result;
    }

    private Double convertToDouble(Object oldValue) throws ParseException {
        Double result = null;
        switch (oldType) {
            case Byte:
            case Short:
            case Integer:
            case Long:
            case Float:
            case Double:
            case Decimal: {
                Number number = (Number) oldValue;
                // doubleValue of a Float widens its binary value, so 0.1f becomes
                // 0.10000000149011612 rather than 0.1.
                result = number.doubleValue();
                break;
            }
            case Date:
            case Time:
            case DateTime: {
                result = (double) ((Date) oldValue).getTime();
                break;
            }
            case String:
            case Clob: {
                if (StringUtil.isBlank(oldValue.toString())) {
                    return null;
                }

                if (formatter != null) {
                    result = ((Number) formatter.parseObject(oldValue.toString())).doubleValue();
                } else {
                    // Without a pattern, Double's own string parsing applies, which accepts
                    // exponent text such as 2.5E-3.
                    result = new Double(String.valueOf(oldValue));
                }
                break;
            }
            case Boolean:
                result = (double) (((Boolean) oldValue).booleanValue() ? 1 : 0);
                break;
            case Binary:
            case Blob:
                throw new DataTypeConvertException("无法将二进制数据转换成Double类型");
            case Object:
                if (oldValue instanceof Number) {
                    result = ((Number) oldValue).doubleValue();
                } else {
                    throw new DataTypeConvertException("无法将对象类型转换成Double类型");
                }
                break;
        }

        return result;
    }

    private BigDecimal convertToDecimal(Object oldValue) throws ParseException {
        BigDecimal result = null;

        switch (oldType) {
            case Byte: {
                result = new BigDecimal(((Byte) oldValue).byteValue());
                break;
            }
            case Short: {
                result = new BigDecimal(((Short) oldValue).shortValue());
                break;
            }
            case Integer: {
                result = new BigDecimal(((Integer) oldValue).intValue());
                break;
            }
            case Long: {
                result = new BigDecimal(((Long) oldValue).longValue());
                break;
            }
            case Float: {
                // A Float goes through its decimal string, so 0.1f becomes exactly 0.1 rather than
                // the long binary expansion that new BigDecimal(float) would give.
                result = new BigDecimal(((Float) oldValue).toString());
                break;
            }
            case Double: {
                // BigDecimal.valueOf also goes through Double.toString, so 0.1 maps to exactly
                // 0.1.
                result = BigDecimal.valueOf(((Double) oldValue).doubleValue());
                break;
            }
            case Decimal: {
                result = (BigDecimal) oldValue;
                break;
            }
            case Date:
            case Time:
            case DateTime: {
                // Date-like values become their epoch milliseconds as a whole number.
                result = new BigDecimal(((Date) oldValue).getTime());
                break;
            }
            case String:
            case Clob: {
                if (StringUtil.isBlank(oldValue.toString())) {
                    return null;
                }

                if (formatter != null) {
                    // The cast relies on setParseBigDecimal. That holds because a String or Clob
                    // source has no formatter of its own, so the formatter here is the Decimal
                    // target's, built from the pattern.
                    result = (BigDecimal) formatter.parseObject(oldValue.toString());
                } else {
                    // new BigDecimal(String) accepts exponent forms such as 1.5E3, but not
                    // surrounding spaces or grouping commas.
                    result = new BigDecimal(oldValue.toString());
                }
                break;
            }
            case Boolean: {
                result = new BigDecimal(((Boolean) oldValue).booleanValue() ? 1 : 0);
                break;
            }
            case Binary:
            case Blob:
                throw new DataTypeConvertException("无法将二进制数据转换成Decimal类型");
            case Object:
                if (oldValue instanceof Number) {
                    // Object numbers go through toString, so a Double 0.1 keeps its decimal
                    // spelling.
                    result = new BigDecimal(((Number) oldValue).toString());
                } else {
                    throw new DataTypeConvertException("无法将对象类型转换成Decimal类型");
                }
                break;
        }

        return result;
    }

    private byte[] convertToBinary(Object oldValue) {
        byte[] result = null;

        switch (oldType) {
            case Byte: {
                Number number = (Number) oldValue;
                // Each numeric source is encoded by the Convertion helper chosen by oldType, not
                // by the runtime class of the value.
                result = Convertion.byteToByteArray(number.byteValue());
                break;
            }
            case Short: {
                Number number = (Number) oldValue;
                result = Convertion.shortToByteArray(number.shortValue());
                break;
            }
            case Integer: {
                Number number = (Number) oldValue;
                result = Convertion.IntToByteArray(number.intValue());
                break;
            }
            case Long: {
                Number number = (Number) oldValue;
                result = Convertion.longToByteArray(number.longValue());
                break;
            }
            case Float: {
                Number number = (Number) oldValue;
                result = Convertion.floatToByteArray(number.floatValue());
                break;
            }
            case Double: {
                Number number = (Number) oldValue;
                result = Convertion.doubleToByteArray(number.doubleValue());
                break;
            }
            case Decimal: {
                Number number = (Number) oldValue;
                result = Convertion.BigDecimalToByteArray((BigDecimal) number);
                break;
            }
            case Date:
            case Time:
            case DateTime: {
                // Date-like values are stored as their epoch milliseconds, encoded with the same
                // helper as a Long.
                result = Convertion.longToByteArray(((Date) oldValue).getTime());
                break;
            }
            case String:
            case Clob: {
                String str = String.valueOf(oldValue);
                // Empty text yields an empty array, and text with a 0x or 0X prefix goes, prefix
                // included, to the hex decoder. Anything else is treated as Base64 whatever
                // binaryToBase64 says.
                if (str.length() == 0) {
                    return new byte[0];
                } else if (str.startsWith("0x") || str.startsWith("0X")) {
                    // 以0x或0X开始，则表示16进制的string
                    result = StringUtil.hexStringToBytes(str);
                } else {
                    if (base64 == null) {
                        base64 = Base64.newInstance();
                    }
                    result = base64.decode(str);
                }
                break;
            }
            case Boolean: {
                // A single byte holds 1 for true and 0 for false.
                result = ((Boolean) oldValue).booleanValue() ? new byte[]{(byte) 0x01} : new byte[]{(byte) 0x00};
                break;
            }
            case Binary: {
                // The input array itself is returned, not a copy, so later writes to it show in
                // the result.
                return (byte[]) oldValue;
            }
            case Blob: {
                DMETLBlob blob = (DMETLBlob) oldValue;
                // Blob positions start at 1, as in JDBC, and the length is narrowed to int before
                // the read.
                return blob.getBytes(1, (int) blob.length());
            }
            case Object: {
                if (oldValue instanceof byte[]) {
                    result = (byte[]) oldValue;
                } else if (oldValue instanceof DMETLBlob) {
                    DMETLBlob blob = (DMETLBlob) oldValue;
                    result = blob.getBytes(1, (int) blob.length());
                } else {
                    // Any other object goes through Java serialization, and closing the stream
                    // before toByteArray flushes its buffered data. A non-Serializable value fails
                    // with an IOException, which is rethrown as DataTypeConvertException.
                    try {
                        ByteArrayOutputStream bao = new ByteArrayOutputStream();
                        ObjectOutputStream oos = new ObjectOutputStream(bao);
                        oos.writeObject(oldValue);
                        oos.close();
                        result = bao.toByteArray();
                    } catch (IOException e) {
                        throw new DataTypeConvertException("转换Object类型到bytes类型失败:" + String.valueOf(oldValue), e);
                    }
                }
                break;
            }
        }
        // Stays null when oldType matches no case, for example Interval.
        return result;
    }

    private Timestamp convertToDateTime(Object oldValue) throws ParseException {
        Timestamp result = null;

        switch (oldType) {
            case Byte:
            case Short:
            case Integer:
            case Long:
            case Float:
            case Double:
            case Decimal: {
                Number number = (Number) oldValue;
                // Numbers are epoch milliseconds, with any fraction dropped by longValue.
                result = new Timestamp(number.longValue());
                break;
            }
            case Date:
            case Time:
                result = new Timestamp(((Date) oldValue).getTime());
                break;
            case DateTime:
                // Only an exact java.util.Date is rewrapped; any subclass is cast to Timestamp and
                // returned as the same object.
                if (oldValue.getClass().equals(Date.class)) {
                    return new Timestamp(((Date) oldValue).getTime());
                } else {
                    return (Timestamp) oldValue;
                }
            case String:
            case Clob: {
                if (StringUtil.isBlank(oldValue.toString())) {
                    return null;
                }

                // The formatter is the DateTime target's SimpleDateFormat, by default yyyy-MM-dd
                // HH:mm:ss, which ignores text after the seconds. That is why the fraction is read
                // separately by getMicroseconds.
                if (formatter != null) {
                    Date d = (Date) formatter.parseObject(String.valueOf(oldValue));
                    if (d == null) {
                        throw new DataTypeConvertException("转换日期时间类型失败:" + String.valueOf(oldValue));
                    }

                    result = new Timestamp(d.getTime());
                    // Text ending in .123 gives 123000 microseconds and nanos of 123000000. A
                    // result of -1 or 0 leaves the nanos taken from the parsed milliseconds.
                    int microsecond = getMicroseconds(String.valueOf(oldValue));
                    if (microsecond > 0) {
                        result.setNanos(microsecond * 1000);
                    }
                } else {
                    // Timestamp.valueOf expects the JDBC form yyyy-[m]m-[d]d hh:mm:ss[.f...].
                    result = Timestamp.valueOf(String.valueOf(oldValue));
                }
                break;
            }
            case Boolean:
                throw new DataTypeConvertException("无法将布尔数据转换成DateTime类型");
            case Binary:
            case Blob:
                throw new DataTypeConvertException("无法将二进制数据转换成DateTime类型");
            case Object:
                // Any Date, subclasses included, is accepted and copied into a new Timestamp.
                if (oldValue instanceof Date) {
                    result = new Timestamp(((Date) oldValue).getTime());
                } else {
                    throw new DataTypeConvertException("无法将对象数据转换成DateTime类型");
                }
                break;
        }
        return result;
    }

    private Time convertToTime(Object oldValue) throws ParseException {
        Time result = null;
        switch (oldType) {
            case Byte:
            case Short:
            case Integer:
            case Long:
            case Float:
            case Double:
            case Decimal: {
                Number number = (Number) oldValue;
                // The absolute value is used, so -5000 and 5000 give the same time. The
                // milliseconds are then loaded into a Calendar in the default time zone.
                long time = new BigDecimal(number.longValue()).abs().longValue();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(time);

                // Only the year, month and day-of-month fields are cleared before the instant is
                // recomputed; the time-of-day fields stay as derived from the milliseconds.
                calendar.clear(Calendar.YEAR);
                calendar.clear(Calendar.MONTH);
                calendar.clear(Calendar.DAY_OF_MONTH);
                result = new Time(calendar.getTimeInMillis());
                break;
            }
            case Date:
                // A Date source keeps its full instant; only the Time type changes how it prints.
                result = new Time(((Date) oldValue).getTime());
                break;
            case Time:
                // Same exact-class rule as for DateTime: a plain java.util.Date is rewrapped, and
                // anything else is cast to Time and returned as the same object.
                if (oldValue.getClass().equals(Date.class)) {
                    return new Time(((Date) oldValue).getTime());
                } else {
                    return (Time) oldValue;
                }
            case DateTime:
                result = new Time(((Date) oldValue).getTime());
                break;
            case String:
            case Clob: {
                if (StringUtil.isBlank(oldValue.toString())) {
                    return null;
                }

                if (formatter != null) {
                    // With the default HH:mm:ss pattern only the time of day is read from the
                    // text, and the date part of the instant comes from SimpleDateFormat's
                    // defaults.
                    Date d = (Date) formatter.parseObject(String.valueOf(oldValue));
                    if (d == null) {
                        throw new DataTypeConvertException("转换日期时间类型失败:" + String.valueOf(oldValue));
                    }
                    result = new Time(d.getTime());
                } else {
                    // Time.valueOf expects hh:mm:ss text.
                    result = Time.valueOf(String.valueOf(oldValue));
                }
                break;
            }
            case Boolean:
                throw new DataTypeConvertException("无法将布尔数据转换成Time类型");
            case Binary:
            case Blob:
                throw new DataTypeConvertException("无法将二进制数据转换成Time类型");
            case Object:
                if (oldValue instanceof Date) {
                    result = new Time(((Date) oldValue).getTime());
                } else {
                    throw new DataTypeConvertException("无法将对象数据转换成Time类型");
                }
                break;
        }
        return result;
    }

    private java.sql.Date convertToDate(Object oldValue) throws ParseException {
        java.sql.Date result = null;
        switch (oldType) {
            case Byte:
            case Short:
            case Integer:
            case Long:
            case Float:
            case Double:
            case Decimal: {
                Number number = (Number) oldValue;
                // Same absolute-value step as in convertToTime, after which the Calendar is moved
                // to midnight of that day in the default time zone.
                long time = new BigDecimal(number.longValue()).abs().longValue();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(time);

                // HOUR_OF_DAY is set to zero and the smaller fields are cleared, which drops the
                // time of day.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.clear(Calendar.MINUTE);
                calendar.clear(Calendar.SECOND);
                calendar.clear(Calendar.MILLISECOND);

                result = new java.sql.Date(calendar.getTimeInMillis());
                break;
            }
            case Date:
                // A plain java.util.Date is rewrapped, while anything else is cast to
                // java.sql.Date and returned as the same object.
                if (oldValue.getClass().equals(Date.class)) {
                    result = new java.sql.Date(((Date) oldValue).getTime());
                } else {
                    result = (java.sql.Date) oldValue;
                }
                break;
            case Time:
            case DateTime: {
                // Time and DateTime values are cut to local midnight, losing the time of day and
                // any fraction.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(((Date) oldValue).getTime());

                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.clear(Calendar.MINUTE);
                calendar.clear(Calendar.SECOND);
                calendar.clear(Calendar.MILLISECOND);

                result = new java.sql.Date(calendar.getTimeInMillis());
                break;
            }
            case String:
            case Clob: {
                if (StringUtil.isBlank(oldValue.toString())) {
                    return null;
                }
                if (formatter != null) {
                    // The Date target's pattern defaults to yyyy-MM-dd, and parseObject ignores
                    // trailing text, so a full date-time string still yields its date.
                    Date d = (Date) formatter.parseObject(String.valueOf(oldValue));
                    if (d == null) {
                        throw new DataTypeConvertException("转换日期时间类型失败:" + String.valueOf(oldValue));
                    }
                    result = new java.sql.Date(d.getTime());
                } else {
                    // java.sql.Date.valueOf expects yyyy-[m]m-[d]d text.
                    result = java.sql.Date.valueOf(String.valueOf(oldValue));
                }
                break;
            }
            case Boolean:
                throw new DataTypeConvertException("无法将布尔数据转换成Date类型");
            case Binary:
            case Blob:
                throw new DataTypeConvertException("无法将二进制数据转换成Date类型");
            case Object:
                if (oldValue instanceof Date) {
                    result = new java.sql.Date(((Date) oldValue).getTime());
                } else {
                    throw new DataTypeConvertException("无法将对象数据转换成Date类型");
                }
                break;
        }

        return result;
    }

    private DMETLBlob convertToBlob(Object oldValue) {
        // Mirrors convertToBinary for most sources and wraps the bytes in a new DMETLBlob at the
        // end; Blob sources and Blob objects are returned as they are.
        byte[] result = null;

        switch (oldType) {
            case Byte: {
                Number number = (Number) oldValue;
                result = Convertion.byteToByteArray(number.byteValue());
                break;
            }
            case Short: {
                Number number = (Number) oldValue;
                result = Convertion.shortToByteArray(number.shortValue());
                break;
            }
            case Integer: {
                Number number = (Number) oldValue;
                result = Convertion.IntToByteArray(number.intValue());
                break;
            }
            case Long: {
                Number number = (Number) oldValue;
                result = Convertion.longToByteArray(number.longValue());
                break;
            }
            case Float: {
                Number number = (Number) oldValue;
                result = Convertion.floatToByteArray(number.floatValue());
                break;
            }
            case Double: {
                Number number = (Number) oldValue;
                result = Convertion.doubleToByteArray(number.doubleValue());
                break;
            }
            case Decimal: {
                Number number = (Number) oldValue;
                result = Convertion.BigDecimalToByteArray((BigDecimal) number);
                break;
            }
            case Date:
            case Time:
            case DateTime: {
                result = Convertion.longToByteArray(((Date) oldValue).getTime());
                break;
            }
            case String:
            case Clob: {
                String str = String.valueOf(oldValue);
                // Unlike convertToBinary, empty text gives a null Blob rather than one with no
                // bytes.
                if (str.length() == 0) {
                    return null;
                } else if (str.startsWith("0x") || str.startsWith("0X")) {
                    // 以0x或0X开始，则表示16进制的string
                    result = StringUtil.hexStringToBytes(str);
                } else {
                    if (base64 == null) {
                        base64 = Base64.newInstance();
                    }
                    result = base64.decode(str);
                }
                break;
            }
            case Boolean: {
                result = ((Boolean) oldValue).booleanValue() ? new byte[]{(byte) 0x01} : new byte[]{(byte) 0x00};
                break;
            }
            case Binary:
                result = (byte[]) oldValue;
                break;
            case Blob:
                return (DMETLBlob) oldValue;
            case Object: {
                if (oldValue instanceof DMETLBlob) {
                    return (DMETLBlob) oldValue;
                } else if (oldValue instanceof byte[]) {
                    result = (byte[]) oldValue;
                } else {
                    // fall back to the binary conversion, which serializes the object
                    result = convertToBinary(oldValue);
                }
            }
        }

        // Every path that did not return early ends here, including a null array when oldType
        // matches no case, for example Interval.
        return new DMETLBlob(result, Integer.MAX_VALUE);
    }

    private DMETLClob convertToClob(Object oldValue) {
        // toString is the fallback for any source type without a case below, for example Interval.
        String result = oldValue.toString();

        switch (oldType) {
            // No break: Boolean falls into the numeric case, which without a formatter sets the
            // same toString text, so true stays true.
            case Boolean: {
                result = oldValue.toString();
            }
            case Byte:
            case Short:
            case Integer:
            case Long:
            case Float:
            case Double:
            case Decimal: {
                // A numeric source has a formatter only when a pattern was given; otherwise the
                // plain toString text is kept.
                if (formatter != null) {
                    result = formatter.format(oldValue);
                } else {
                    result = oldValue.toString();
                }
                break;
            }
            case Date:
            case Time:
            case DateTime: {
                if (formatter == null) {
                    result = oldValue.toString();
                } else {
                    result = formatter.format(oldValue);
                }
                break;
            }
            case String:
                result = (String) oldValue;
                break;
            case Binary:
                // Bytes are decoded with the platform default charset, unlike the String target,
                // which renders bytes as hex or Base64.
                result = new String((byte[]) oldValue);
                break;
            case Blob: {
                DMETLBlob blob = (DMETLBlob) oldValue;
                DMETLClob clob = new DMETLClob();

                Reader reader = null;
                Writer writer = null;
                try {
                    // The Blob's bytes are decoded with the platform default charset and copied in
                    // 8192-char chunks into the Clob's character stream, starting at position 1.
                    reader = new BufferedReader(new InputStreamReader(blob.getBinaryStream()));
                    writer = new BufferedWriter(clob.setCharacterStream(1l));
                    int size = -1;
                    char[] buf = new char[8192];
                    while ((size = reader.read(buf)) != -1) {
                        writer.write(buf, 0, size);
                    }
                    if (size > 0) {
                        writer.write(buf, 0, size);
                    }

                    // Flushing before the return pushes the buffered characters into the Clob; the
                    // finally block then closes both streams and ignores any failure while
                    // closing.
                    writer.flush();
                    return clob;
                } catch (IOException e) {
                    // Read or write failures surface as DataTypeConvertException, which convert
                    // lets through.
                    throw new DataTypeConvertException(e);
                } finally {
                    try {
                        if (writer != null) {
                            writer.close();
                        }
                        if (reader != null) {
                            reader.close();
                        }
                    } catch (IOException e) {
                        // ignore
                    }
                }
            }
            case Clob:
                return (DMETLClob) oldValue;
            case Object:
                result = oldValue.toString();
                break;
        }
        // The text from any branch that did not return is wrapped in a new DMETLClob.
        DMETLClob clob = new DMETLClob(result, Integer.MAX_VALUE);
        return clob;
    }

    private Object convertToInterval(Object oldValue) {
        // An Interval passes through. Any other source is turned into text and handed to the
        // DMETLInterval constructor, which decides what text it accepts.
        if (oldType == DataType.Interval) {
            return (DMETLInterval) oldValue;
        } else if (oldType == DataType.String) {
            return new DMETLInterval((String) oldValue);
        } else {
            return new DMETLInterval(oldValue.toString());
        }
    }

    private Object convertToObject(Object oldValue) {
        // Identity: the value is returned with no check or copy.
        return oldValue;
    }

    /**
     * 获取原类型
     *
     * @return 返回原类型
     */
    public DataType getOldType() {
        return oldType;
    }

    /**
     * 设置原类型
     *
     * @param oldType 原类型
     */
    public void setOldType(DataType oldType) {
        // Changes which branch each convertTo method takes, but the formatter chosen at
        // construction is kept.
        this.oldType = oldType;
    }

    /**
     * 获取目标类型
     *
     * @return 返回目标类型
     */
    public DataType getNewType() {
        return newType;
    }

    /**
     * 设置目标类型
     *
     * @param newType 设置目标类型
     */
    public void setNewType(DataType newType) {
        // Changes the method convert dispatches to, without rebuilding the formatter for the new
        // type.
        this.newType = newType;
    }

    /**
     * 获取格式化字符串模板
     *
     * @return 返回格式化字符串模板
     */
    public String getPattern() {
        return pattern;
    }

    /**
     * 设置格式化字符串模板
     *
     * @param pattern 格式化字符串模板
     */
    public void setPattern(String pattern) {
        // Stores the pattern only; the formatter built in the constructor keeps using the earlier
        // one.
        this.pattern = pattern;
    }

    /**
     * 获取国家或地区信息
     *
     * @return 返回国家或地区信息
     */
    public Locale getLocale() {
        return locale;
    }

    /**
     * 设置国家或地区信息
     *
     * @param locale 国家或地区信息
     */
    public void setLocale(Locale locale) {
        // Stores the locale only; the formatter built in the constructor keeps its earlier symbols
        // and locale.
        this.locale = locale;
    }

    private int getMicroseconds(String timestamp) {
        // Takes the text after the last dot. With no dot, lastIndexOf gives -1 and the whole
        // string is taken, so text such as 10:20:30 has eight characters and returns -1.
        String microsecondStr = timestamp.substring(timestamp.lastIndexOf(".") + 1);

        int strLen = microsecondStr.length();
        // More than six digits, such as the nanosecond fraction 123456789, gives -1, and the
        // caller then leaves the nanos alone.
        if (strLen > 6) {
            return -1;
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < strLen; i++) {
            // Leading zeros are skipped, so 000123 keeps 123. An all-zero fraction leaves an empty
            // builder, which parseInt rejects, giving -1.
            if (microsecondStr.charAt(i) == '0' && sb.length() == 0) {
                continue;
            }
            sb.append(microsecondStr.charAt(i));
        }

        try {
            // Scales by the missing digit places: .05 gives 5 times 10^4, which is 50000
            // microseconds, .123 gives 123000, and .000123 gives 123.
            return (int) (Integer.parseInt(sb.toString()) * Math.pow(10, 6 - strLen));
        } catch (NumberFormatException e) {
            // Non-digits, such as a trailing zone letter, make parseInt fail, and -1 tells the
            // caller to skip the fraction.
            return -1;
        }
    }
}
