/*
 * Converts one value from one DataType to another, with an optional number or date pattern and a
 * locale. The constructors store both types and build one Format, preferring the one for the
 * source type and falling back to the target type; every later call shares that Format. convert
 * picks a private convertTo method by target type, and that method switches on the source type and
 * casts the value to the Java class that type implies. For numeric, boolean and date targets,
 * blank strings and CLOBs become null, and unsupported pairs throw DataTypeConvertException.
 */
package com.norrolix.etl.api.util;

import com.norrolix.common.util.Base64;
import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.DMETLBlob;
import com.norrolix.etl.api.model.DMETLClob;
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
 * 类型转换工具类
 */
public final class DataTypeConverter {
	/**
	 * Chosen once at construction: a DecimalFormat for numeric types only when a pattern is given,
	 * a SimpleDateFormat for date types in every case (default patterns when none is given),
	 * otherwise null. Null makes the helpers fall back to toString and the valueOf-style parsers.
	 */
	private Format formatter;
	private DataType oldType;
	private DataType newType;
	private String pattern;
	private Locale locale;
	/**
	 * Created by the first String or Clob conversion to Binary or Blob and reused by later calls
	 * on the same instance.
	 */
	private Base64 base64;

	/**
	 * {@link DataTypeConverter} 构造
	 * 
	 * @param oldType 原类型
	 * @param newType 新类型
	 */
	public DataTypeConverter(DataType oldType, DataType newType) {
		// Passes a null pattern, so numeric types get no formatter while date types get the
		// default patterns.
		this(oldType, newType, null, Locale.getDefault());
	}

	/**
	 * {@link DataTypeConverter} 构造
	 * 
	 * @param oldType   原类型
	 * @param newType   新类型
	 * @param format    格式化字符串模式
	 * @param localeStr 本地化字符串
	 */
	public DataTypeConverter(DataType oldType, DataType newType, String format, String localeStr) {
		this.oldType = oldType;
		this.newType = newType;
		this.pattern = format;
		// Only this overload parses a locale string; the Locale overload stores the given object
		// as is.
		this.locale = createLocale(localeStr);
		// The source type wins, so Date to String formats with the Date pattern; only when the
		// source yields none, as for String to Integer, is the target's formatter built and used
		// for parsing.
		formatter = createFormatter(oldType);
		if (formatter == null) {
			formatter = createFormatter(newType);
		}
	}

	/**
	 * {@link DataTypeConverter} 构造
	 * 
	 * @param oldType 原类型
	 * @param newType 新类型
	 * @param format  格式化字符串模式
	 * @param locale 本地化
	 */
	public DataTypeConverter(DataType oldType, DataType newType, String format, Locale locale) {
		this.oldType = oldType;
		this.newType = newType;
		this.pattern = format;
		this.locale = locale;
		formatter = createFormatter(oldType);
		if (formatter == null) {
			formatter = createFormatter(newType);
		}
	}

	/**
	 * 构造本地化对象
	 */
	private Locale createLocale(String localeStr) {
		// Null or empty text falls back to the JVM default locale.
		if (StringUtil.isEmpty(localeStr)) {
			return Locale.getDefault();
		}
		Locale ret;
		// Splits on underscores: "zh" gives a language-only locale and "zh_CN" gives language plus
		// country; three or more parts use the first three as language, country and variant, and
		// extra parts are ignored.
		String[] split = localeStr.split("_");
		if (split.length == 1) {
			ret = new Locale(localeStr);
		} else if (split.length == 2) {
			ret = new Locale(split[0], split[1]);
		} else {
			ret = new Locale(split[0], split[1], split[2]);
		}
		return ret;
	}

	/**
	 * 构造格式化对象
	 */
	private Format createFormatter(DataType type) {
		Format formatter = null;
		switch (type) {
		case Integer:
		case Byte:
		case Short:
		case Long:
		case Float:
		case Double:
		case Decimal:
			formatter = null;
			if (!StringUtil.isEmpty(pattern)) {
				// Symbols come from the locale, so the pattern "#,##0.00" reads "1.234,50" under a
				// German locale and "1,234.50" under an English one.
				formatter = new DecimalFormat(pattern, new DecimalFormatSymbols(locale));
				// A Decimal formatter parses to BigDecimal, which the cast in convertToDecimal
				// needs. An Integer formatter stops at the decimal separator, so "12.9" parses as
				// 12.
				if (DataType.Decimal.equals(type)) {
					((DecimalFormat) formatter).setParseBigDecimal(true);
				} else if (DataType.Integer.equals(type)) {
					((DecimalFormat) formatter).setParseIntegerOnly(true);
				}
			}
			break;
		case Date:
		case Time:
		case DateTime:
			formatter = null;
			SimpleDateFormat simpleDateFormat = null;
			// With no pattern, each date type gets the layout that the java.sql valueOf methods
			// read, without Timestamp's fraction.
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
			// Lenient parsing lets out-of-range fields roll over, so month 13 becomes January of
			// the next year instead of failing.
			simpleDateFormat.setLenient(true);
			formatter = simpleDateFormat;
			break;
		default:
			break;
		}
		return formatter;
	}

	/**
	 * 转换数据类型
	 * 
	 * @param oldValue 根据原数据转换类型(参照oldType和newType)
	 * @return 返回转换以后的数据类型对象
	 * @throws DataTypeConvertException 类型转换失败抛出异常
	 */
	public Object convert(Object oldValue) {
		// A null value becomes null for every pair of types, before any cast.
		if (oldValue == null) {
			return null;
		}
		try {
			// Dispatch is on the target type, and each helper then casts by oldType, so the
			// value's runtime class must match oldType.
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
			case Object:
				return convertToObject(oldValue);
			default:
				return oldValue;
			}
		} catch (ParseException e) {
			// Only ParseException and NumberFormatException are wrapped with the value and target
			// type. DataTypeConvertException from the helpers and other runtime errors, such as a
			// ClassCastException, pass through unchanged.
			throw new DataTypeConvertException("转换\"" + oldValue + "\"" + "到" + newType + "类型失败", e);
		} catch (NumberFormatException e) {
			throw new DataTypeConvertException("转换\"" + oldValue + "\"" + "到" + newType + "类型失败", e);
		}
	}

	/**
	 * Numeric and date sources use the formatter when there is one. Binary and Blob sources become
	 * hex text, and Float and Double avoid exponent notation outside a middle range.
	 */
	private String convertToString(Object oldValue) {
		String result = oldValue.toString();
		switch (oldType) {
		case Integer:
		case Byte:
		case Short:
		case Long:
		case Date:
		case Time:
			if (formatter == null) {
				result = oldValue.toString();
			} else {
				result = formatter.format(oldValue);
			}
			break;
		case Float:
			if (formatter == null) {
				Float f = (Float) oldValue;
				// Values below 0.0001, which includes zero and every negative value, or at least
				// 10,000,000 go through BigDecimal to drop the exponent: 1.0E7f prints "10000000"
				// and 1.0E-5f prints "0.000010". Others return Float.toString, so 3.5f gives
				// "3.5".
				if (f.floatValue() < 0.0001 || f >= 10000 * 1000) {
					result = new BigDecimal(f.toString()).toPlainString();
					break;
				}
				return f.toString();
			} else {
				result = formatter.format(oldValue);
			}
			break;
		case Double:
			if (formatter == null) {
				Double d = (Double) oldValue;
				// Same range rule for Double: 1.0E8 becomes "100000000" and 12.5 stays "12.5".
				if (d < 0.0001 || d >= 10000 * 1000) {
					result = new BigDecimal(d.toString()).toPlainString();
					break;
				}
				return d.toString();
			} else {
				result = formatter.format(oldValue);
			}
			break;
		case Decimal:
			if (formatter == null) {
				result = ((BigDecimal) oldValue).toPlainString();
			} else {
				result = formatter.format(oldValue);
			}
			break;
		case DateTime:
			if (formatter == null) {
				result = oldValue.toString();
			} else {
				result = formatter.format(oldValue);
				// SimpleDateFormat has no field below milliseconds, so a Timestamp's fraction is
				// appended as six microsecond digits, left-padded with zeros.
				if (oldValue instanceof Timestamp) {
					Timestamp ts = (Timestamp) oldValue;
					if (ts.getNanos() > 0) {
						StringBuilder sb = new StringBuilder(result);
						sb.append(".");
						// Nanos of 1,500,000 give 1500 microseconds and the suffix ".001500";
						// nanos from 1 to 999 give ".000000".
						int microFraction = ts.getNanos() / 1000;
						String tail = String.valueOf(microFraction);
						for (int i = 0; i < 6 - tail.length(); i++)
							sb.append('0');
						sb.append(tail);
						result = sb.toString();
					}
				}
			}
			break;
		case String:
			result = (String) oldValue;
			break;
		case Boolean:
			result = oldValue.toString();
			break;
		case Binary:
			result = StringUtil.bytesToHexString((byte[]) oldValue);
			break;
		case Blob:
			DMETLBlob blob = (DMETLBlob) oldValue;
			byte[] bytes = blob.getBytes();
			result = StringUtil.bytesToHexString(bytes);
			break;
		case Clob:
			DMETLClob clob = (DMETLClob) oldValue;
			result = clob.toString();
			break;
		case Object:
			result = oldValue.toString();
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * Numeric, text and object sources are accepted; date and binary sources always throw.
	 */
	private Boolean convertToBoolean(Object oldValue) throws DataTypeConvertException {
		Boolean result = null;
		switch (oldType) {
		case Integer:
		case Byte:
		case Short:
		case Long:
		case Float:
		case Double:
		case Decimal:
			Number number = (Number) oldValue;
			// intValue truncates first, so 0.5 becomes false and -1.7 becomes true.
			result = number.intValue() != 0;
			break;
		case Date:
		case Time:
		case DateTime:
			throw new DataTypeConvertException("无法将日期时间类型转换成布尔类型");
		case String:
			if (StringUtil.isBlank(oldValue.toString())) {
				return null;
			}
			// parseBoolean ignores case and accepts only "true"; "yes" or "1" give false.
			result = Boolean.parseBoolean(oldValue.toString());
			break;
		case Boolean:
			result = (Boolean) oldValue;
			break;
		case Binary:
		case Blob:
			throw new DataTypeConvertException("无法将二进制数据转换成布尔类型");
		case Clob:
			if (StringUtil.isBlank(oldValue.toString())) {
				return null;
			}
			DMETLClob clob = (DMETLClob) oldValue;
			result = Boolean.parseBoolean(clob.toString());
			break;
		case Object:
			if (oldValue instanceof Boolean) {
				result = (Boolean) oldValue;
			} else if (oldValue instanceof Number) {
				result = ((Number) oldValue).intValue() != 0;
			} else {
				throw new DataTypeConvertException("无法将对象类型转换成布尔类型");
			}
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * Numbers narrow through intValue, so 3.9 becomes 3. Text goes through the formatter when a
	 * numeric pattern was given and otherwise through Integer parsing, which rejects "3.9".
	 */
	private Integer convertToInteger(Object oldValue) throws ParseException {
		Integer result = null;
		switch (oldType) {
		case Integer:
		case Byte:
		case Short:
		case Long:
		case Float:
		case Double:
		case Decimal:
			Number number = (Number) oldValue;
			result = number.intValue();
			break;
		case Date:
		case Time:
		case DateTime:
			// The narrowing cast keeps only the low 32 bits of the epoch milliseconds.
			result = (int) ((Date) oldValue).getTime();
			break;
		case String:
			if (StringUtil.isBlank(oldValue.toString())) {
				return null;
			}
			if (formatter != null) {
				// parseObject reads the leading number and throws ParseException only when nothing
				// at the start parses, so "12abc" gives 12.
				result = ((Number) formatter.parseObject((String) oldValue)).intValue();
				break;
			}
			result = new Integer((String) oldValue);
			break;
		case Boolean:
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
				result = ((Number) formatter.parseObject(((DMETLClob) oldValue).toString())).intValue();
				break;
			}
			result = new Integer(((DMETLClob) oldValue).toString());
			break;
		case Object:
			if (oldValue instanceof Number) {
				result = ((Number) oldValue).intValue();
			} else {
				throw new DataTypeConvertException("无法将对象类型转换成Integer类型");
			}
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * byteValue keeps the low 8 bits, so 300 becomes 44, while the Byte parser rejects "300" with
	 * NumberFormatException.
	 */
	private Byte convertToByte(Object oldValue) throws ParseException {
		Byte result = null;
		switch (oldType) {
		case Integer:
		case Byte:
		case Short:
		case Long:
		case Float:
		case Double:
		case Decimal:
			Number number = (Number) oldValue;
			result = number.byteValue();
			break;
		case Date:
		case Time:
		case DateTime:
			// Epoch milliseconds are cut to int and then to their low 8 bits.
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
				break;
			}
			result = new Byte((String) oldValue);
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
				break;
			}
			result = new Byte(((DMETLClob) oldValue).toString());
			break;
		case Object:
			if (oldValue instanceof Number) {
				result = ((Number) oldValue).byteValue();
			} else {
				throw new DataTypeConvertException("无法将对象类型转换成Byte类型");
			}
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * String and Clob sources share one path through toString; shortValue keeps the low 16 bits of
	 * numbers.
	 */
	private Short convertToShort(Object oldValue) throws ParseException {
		Short result = null;
		switch (oldType) {
		case Integer:
		case Byte:
		case Short:
		case Long:
		case Float:
		case Double:
		case Decimal:
			Number number = (Number) oldValue;
			result = number.shortValue();
			break;
		case Date:
		case Time:
		case DateTime:
			result = (short) (int) ((Date) oldValue).getTime();
			break;
		case String:
		case Clob:
			if (StringUtil.isBlank(oldValue.toString())) {
				return null;
			}
			if (formatter != null) {
				result = ((Number) formatter.parseObject(oldValue.toString())).shortValue();
				break;
			}
			result = new Short(String.valueOf(oldValue));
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
		default:
			break;
		}
		return result;
	}

	/**
	 * Date sources give their epoch milliseconds unchanged.
	 */
	private Long convertToLong(Object oldValue) throws ParseException {
		Long result = null;
		switch (oldType) {
		case Integer:
		case Byte:
		case Short:
		case Long:
		case Float:
		case Double:
		case Decimal:
			Number number = (Number) oldValue;
			result = number.longValue();
			break;
		case Date:
		case Time:
		case DateTime:
			result = ((Date) oldValue).getTime();
			break;
		case String:
		case Clob:
			if (StringUtil.isBlank(oldValue.toString())) {
				return null;
			}
			if (formatter != null) {
				result = ((Number) formatter.parseObject(oldValue.toString())).longValue();
				break;
			}
			result = new Long(String.valueOf(oldValue));
			break;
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
		default:
			break;
		}
		return result;
	}

	/**
	 * Same cases as convertToLong, widened or narrowed to float, so longs above 2^24 may lose
	 * precision.
	 */
	private Float convertToFloat(Object oldValue) throws ParseException {
		Float result = null;
		switch (oldType) {
		case Integer:
		case Byte:
		case Short:
		case Long:
		case Float:
		case Double:
		case Decimal:
			Number number = (Number) oldValue;
			result = number.floatValue();
			break;
		case Date:
		case Time:
		case DateTime:
			result = (float) ((Date) oldValue).getTime();
			break;
		case String:
		case Clob:
			if (StringUtil.isBlank(oldValue.toString())) {
				return null;
			}
			if (formatter != null) {
				result = ((Number) formatter.parseObject(oldValue.toString())).floatValue();
				break;
			}
			result = new Float(String.valueOf(oldValue));
			break;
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
		default:
			break;
		}
		return result;
	}

	private Double convertToDouble(Object oldValue) throws ParseException {
		Double result = null;
		switch (oldType) {
		case Integer:
		case Byte:
		case Short:
		case Long:
		case Float:
		case Double:
		case Decimal:
			Number number = (Number) oldValue;
			result = number.doubleValue();
			break;
		case Date:
		case Time:
		case DateTime:
			result = (double) ((Date) oldValue).getTime();
			break;
		case String:
		case Clob:
			if (StringUtil.isBlank(oldValue.toString())) {
				return null;
			}
			if (formatter != null) {
				result = ((Number) formatter.parseObject(oldValue.toString())).doubleValue();
				break;
			}
			result = new Double(String.valueOf(oldValue));
			break;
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
		default:
			break;
		}
		return result;
	}

	/**
	 * Integer, Byte, Short and Long convert exactly through the constructor. Float goes through
	 * its text, so 0.1f gives 0.1 rather than the binary expansion new BigDecimal(double) would
	 * give. Double uses valueOf, which also takes its shortest decimal text.
	 */
	private BigDecimal convertToDecimal(Object oldValue) throws ParseException {
		BigDecimal result = null;
		switch (oldType) {
		case Integer:
			result = new BigDecimal(((Integer) oldValue).intValue());
			break;
		case Byte:
			result = new BigDecimal(((Byte) oldValue).byteValue());
			break;
		case Short:
			result = new BigDecimal(((Short) oldValue).shortValue());
			break;
		case Long:
			result = new BigDecimal(((Long) oldValue).longValue());
			break;
		case Float:
			result = new BigDecimal(((Float) oldValue).toString());
			break;
		case Double:
			result = BigDecimal.valueOf(((Double) oldValue).doubleValue());
			break;
		case Decimal:
			result = (BigDecimal) oldValue;
			break;
		case Date:
		case Time:
		case DateTime:
			result = new BigDecimal(((Date) oldValue).getTime());
			break;
		case String:

		case Clob:
			if (StringUtil.isBlank(oldValue.toString())) {
				return null;
			}
			if (formatter != null) {
				// The cast relies on the Decimal formatter, which was built with
				// setParseBigDecimal when the source type supplied none.
				result = (BigDecimal) formatter.parseObject(oldValue.toString());
				break;
			}
			result = new BigDecimal(oldValue.toString());
			break;
		case Boolean:
			result = new BigDecimal(((Boolean) oldValue).booleanValue() ? 1 : 0);
			break;
		case Binary:
		case Blob:
			throw new DataTypeConvertException("无法将二进制数据转换成Decimal类型");
		case Object:
			if (oldValue instanceof Number) {
				// Object numbers also go through toString, so a Double 0.1 gives exactly 0.1.
				result = new BigDecimal(((Number) oldValue).toString());
			} else {
				throw new DataTypeConvertException("无法将对象类型转换成Decimal类型");
			}

			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * Numeric sources are encoded by Convertion into byte arrays, and date sources as epoch
	 * milliseconds through the long encoder. Text is decoded as hex or Base64, and binary sources
	 * are returned as they are.
	 */
	private byte[] convertToBinary(Object oldValue) {
		byte[] result = null;
		Number number;
		DMETLBlob blob;
		switch (oldType) {
		case Integer:
			number = (Number) oldValue;
			result = Convertion.IntToByteArray(number.intValue());
			break;
		case Byte:
			number = (Number) oldValue;
			result = Convertion.byteToByteArray(number.byteValue());
			break;
		case Short:
			number = (Number) oldValue;
			result = Convertion.shortToByteArray(number.shortValue());
			break;
		case Long:
			number = (Number) oldValue;
			result = Convertion.longToByteArray(number.longValue());
			break;
		case Float:
			number = (Number) oldValue;
			result = Convertion.floatToByteArray(number.floatValue());
			break;
		case Double:
			number = (Number) oldValue;
			result = Convertion.doubleToByteArray(number.doubleValue());
			break;
		case Decimal:
			number = (Number) oldValue;
			result = Convertion.BigDecimalToByteArray((BigDecimal) number);
			break;
		case Date:
		case Time:
		case DateTime:
			result = Convertion.longToByteArray(((Date) oldValue).getTime());
			break;
		case String:
		case Clob:
			String str = String.valueOf(oldValue);
			// Empty text gives an empty array here, while convertToBlob returns null for the same
			// input.
			if (str.length() == 0) {
				return new byte[0];
			}
			// A "0x" or "0X" prefix selects hex decoding; any other text is decoded as Base64.
			if (str.startsWith("0x") || str.startsWith("0X")) {
				result = StringUtil.hexStringToBytes(str);
				break;
			}
			if (base64 == null) {
				base64 = Base64.newInstance();
			}
			result = base64.decode(str);
			break;
		case Boolean:
			result = ((Boolean) oldValue).booleanValue() ? new byte[] { 1 } : new byte[] { 0 };
			break;
		case Binary:
			return (byte[]) oldValue;
		case Blob:
			blob = (DMETLBlob) oldValue;
			// Blob positions start at 1 and the length is narrowed to int, so the whole content is
			// read into one array.
			return blob.getBytes(1L, (int) blob.length());
		case Object:
			if (oldValue instanceof byte[]) {
				result = (byte[]) oldValue;
			} else if (oldValue instanceof DMETLBlob) {
				blob = (DMETLBlob) oldValue;
				result = blob.getBytes(1L, (int) blob.length());
			} else {
				// Other objects are Java-serialized; a value that is not Serializable raises
				// NotSerializableException, an IOException, which is wrapped.
				try {
					// 序列化操作，将Object对象转换成byte[]
					ByteArrayOutputStream bao = new ByteArrayOutputStream();
					ObjectOutputStream oos = new ObjectOutputStream(bao);
					oos.writeObject(oldValue);
					// Closing flushes the serialized data into the buffer before it is read out.
					oos.close();
					result = bao.toByteArray();
				} catch (IOException e) {
					throw new DataTypeConvertException("转换Object类型到bytes类型失败:" + String.valueOf(oldValue), e);
				}
			}
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * Numbers are taken as epoch milliseconds, truncated by longValue, so 1.9 gives 1 ms after the
	 * epoch.
	 */
	private Timestamp convertToDateTime(Object oldValue) throws ParseException {
		Timestamp result = null;
		switch (oldType) {
		case Integer:
		case Byte:
		case Short:
		case Long:
		case Float:
		case Double:
		case Decimal:
			Number number = (Number) oldValue;
			result = new Timestamp(number.longValue());
			break;
		case Date:
		case Time:
			result = new Timestamp(((Date) oldValue).getTime());
			break;
		case DateTime:
			// Date.class here is java.util.Date. Only an exact java.util.Date is rewrapped;
			// subclasses are returned by cast as the same object.
			if (oldValue.getClass().equals(Date.class)) {
				return new Timestamp(((Date) oldValue).getTime());
			} else {
				return (Timestamp) oldValue;
			}
		case String:
		case Clob:
			if (StringUtil.isBlank(oldValue.toString())) {
				return null;
			}
			if (formatter != null) {
				Date d = (Date) formatter.parseObject(String.valueOf(oldValue));
				if (d == null) {
					throw new DataTypeConvertException("转换日期时间类型失败:" + String.valueOf(oldValue));
				}
				result = new Timestamp(d.getTime());
				// The parse stops where the pattern ends and has no microsecond field, so the six
				// digits after the last dot are read separately. Text ending in ".000250" gets 250
				// microseconds, set as 250,000 nanos.
				int microsecond = getMicroseconds(String.valueOf(oldValue));
				// A fraction of any other length, or all zeros, yields -1 and leaves the nanos
				// that Timestamp derived from the parsed milliseconds.
				if (microsecond > 0) {
					result.setNanos(microsecond * 1000);
				}
				break;
			}
			// Timestamp.valueOf needs the JDBC escape layout, with an optional fraction of up to
			// nine digits.
			result = Timestamp.valueOf(String.valueOf(oldValue));
			break;
		case Boolean:
			throw new DataTypeConvertException("无法将布尔数据转换成DateTime类型");
		case Binary:
		case Blob:
			throw new DataTypeConvertException("无法将二进制数据转换成DateTime类型");
		case Object:
			if (oldValue instanceof Date) {
				result = new Timestamp(((Date) oldValue).getTime());
			} else {
				throw new DataTypeConvertException("无法将对象数据转换成DateTime类型");
			}
			break;
		default:
			break;
		}
		return result;
	}

	private Time convertToTime(Object oldValue) throws ParseException {
		Time result = null;
		switch (oldType) {
		case Integer:
		case Byte:
		case Short:
		case Long:
		case Float:
		case Double:
		case Decimal:
			Number number = (Number) oldValue;
			// Negative values are made positive first, so -1000 and 1000 give the same time.
			long time = new BigDecimal(number.longValue()).abs().longValue();
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(time);
			// Clearing year, month and day makes Calendar fall back to their defaults, so only the
			// local time of day is kept, placed on the epoch date.
			calendar.clear(Calendar.YEAR);
			calendar.clear(Calendar.MONTH);
			calendar.clear(Calendar.DATE);
			result = new Time(calendar.getTimeInMillis());
			break;
		case Date:
			// Date and DateTime sources keep their full milliseconds; the date part is not
			// removed.
			result = new Time(((Date) oldValue).getTime());
			break;
		case Time:
			// As in convertToDateTime, only an exact java.util.Date is rewrapped, and other values
			// are cast to Time.
			if (oldValue.getClass().equals(Date.class)) {
				return new Time(((Date) oldValue).getTime());
			} else {
				return (Time) oldValue;
			}
		case DateTime:
			result = new Time(((Date) oldValue).getTime());
			break;
		case String:
		case Clob:
			if (StringUtil.isBlank(oldValue.toString())) {
				return null;
			}
			if (formatter != null) {
				Date d = (Date) formatter.parseObject(String.valueOf(oldValue));
				if (d == null) {
					throw new DataTypeConvertException("转换日期时间类型失败:" + String.valueOf(oldValue));
				}
				result = new Time(d.getTime());
				break;
			}
			// Time.valueOf accepts only the "hh:mm:ss" layout.
			result = Time.valueOf(String.valueOf(oldValue));
			break;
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
		default:
			break;
		}
		return result;
	}

	private java.sql.Date convertToDate(Object oldValue) throws ParseException {
		java.sql.Date result = null;
		Calendar calendar;
		switch (oldType) {
		case Integer:
		case Byte:
		case Short:
		case Long:
		case Float:
		case Double:
		case Decimal:
			Number number = (Number) oldValue;
			// As in convertToTime, negative milliseconds are made positive before use.
			long time = new BigDecimal(number.longValue()).abs().longValue();
			calendar = Calendar.getInstance();
			calendar.setTimeInMillis(time);
			// Hour zero and cleared minute, second and millisecond give local midnight of the same
			// day, so a value at 15:20 becomes 00:00.
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.clear(Calendar.MINUTE);
			calendar.clear(Calendar.SECOND);
			calendar.clear(Calendar.MILLISECOND);
			result = new java.sql.Date(calendar.getTimeInMillis());
			break;
		case Date:
			if (oldValue.getClass().equals(Date.class)) {
				result = new java.sql.Date(((Date) oldValue).getTime());
			} else {
				result = (java.sql.Date) oldValue;
			}
			break;

		case Time:
		case DateTime:
			calendar = Calendar.getInstance();
			calendar.setTimeInMillis(((Date) oldValue).getTime());
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.clear(Calendar.MINUTE);
			calendar.clear(Calendar.SECOND);
			calendar.clear(Calendar.MILLISECOND);
			result = new java.sql.Date(calendar.getTimeInMillis());
			break;
		case String:
		case Clob:
			if (StringUtil.isBlank(oldValue.toString())) {
				return null;
			}
			if (formatter != null) {
				Date d = (Date) formatter.parseObject(String.valueOf(oldValue));
				if (d == null) {
					throw new DataTypeConvertException("转换日期时间类型失败:" + String.valueOf(oldValue));
				}
				result = new java.sql.Date(d.getTime());
				break;
			}
			// java.sql.Date.valueOf accepts only the year-month-day layout with dashes.
			result = java.sql.Date.valueOf(String.valueOf(oldValue));
			break;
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
		default:
			break;
		}
		return result;
	}

	/**
	 * Uses convertToBinary's encodings for most source types and wraps the bytes in a new
	 * DMETLBlob. Blob values, and Object values that already are blobs, are returned as they are.
	 */
	private DMETLBlob convertToBlob(Object oldValue) {
		byte[] result = null;
		Number number;
		switch (oldType) {
		case Integer:
			number = (Number) oldValue;
			result = Convertion.IntToByteArray(number.intValue());
			break;
		case Byte:
			number = (Number) oldValue;
			result = Convertion.byteToByteArray(number.byteValue());
			break;
		case Short:
			number = (Number) oldValue;
			result = Convertion.shortToByteArray(number.shortValue());
			break;
		case Long:
			number = (Number) oldValue;
			result = Convertion.longToByteArray(number.longValue());
			break;
		case Float:
			number = (Number) oldValue;
			result = Convertion.floatToByteArray(number.floatValue());
			break;
		case Double:
			number = (Number) oldValue;
			result = Convertion.doubleToByteArray(number.doubleValue());
			break;
		case Decimal:
			number = (Number) oldValue;
			result = Convertion.BigDecimalToByteArray((BigDecimal) number);
			break;
		case Date:
		case Time:
		case DateTime:
			result = Convertion.longToByteArray(((Date) oldValue).getTime());
			break;
		case String:
		case Clob:
			String str = String.valueOf(oldValue);
			if (str.length() == 0) {
				// Unlike convertToBinary, empty text yields null rather than an empty blob.
				return null;
			}
			if (str.startsWith("0x") || str.startsWith("0X")) {
				result = StringUtil.hexStringToBytes(str);
				break;
			}
			if (base64 == null) {
				base64 = Base64.newInstance();
			}
			result = base64.decode(str);
			break;
		case Boolean:
			result = ((Boolean) oldValue).booleanValue() ? new byte[] { 1 } : new byte[] { 0 };
			break;
		case Binary:
			result = (byte[]) oldValue;
			break;
		case Blob:
			return (DMETLBlob) oldValue;
		case Object:
			if (oldValue instanceof DMETLBlob) {
				return (DMETLBlob) oldValue;
			}
			if (oldValue instanceof byte[]) {
				result = (byte[]) oldValue;
				break;
			}
			// Other objects go through convertToBinary, whose Object branch serializes them.
			result = convertToBinary(oldValue);
			break;
		default:
			break;
		}
		return new DMETLBlob(result, Integer.MAX_VALUE);
	}

	/**
	 * Builds text much like convertToString, but wraps it in a DMETLClob. Blob content is streamed
	 * through a character reader, and Clob values are returned unchanged.
	 */
	private DMETLClob convertToClob(Object oldValue) {
		String result = oldValue.toString();
		Reader reader = null;
		Writer writer = null;
		switch (oldType) {
		// Boolean falls through into the numeric branch; neither Boolean nor Clob yields a
		// formatter, so it ends in toString, giving "true" or "false".
		case Boolean:
			result = oldValue.toString();
		case Integer:
		case Byte:
		case Short:
		case Long:
		case Float:
		case Double:
		case Decimal:
			if (formatter != null) {
				result = formatter.format(oldValue);
			} else {
				result = oldValue.toString();
			}
			break;
		case Date:
		case Time:
		case DateTime:
			if (formatter == null) {
				result = oldValue.toString();
			} else {
				result = formatter.format(oldValue);
			}
			break;
		case String:
			result = (String) oldValue;
			break;
		case Binary:
			// Bytes are decoded with the platform default charset here, whereas convertToString
			// renders Binary as hex.
			result = new String((byte[]) oldValue);
			break;
		case Blob:
			DMETLBlob blob = (DMETLBlob) oldValue;
			DMETLClob clob = new DMETLClob();
			try {
				// InputStreamReader without a charset also decodes with the platform default
				// charset; the clob is written from position 1.
				reader = new BufferedReader(new InputStreamReader(blob.getBinaryStream()));
				writer = new BufferedWriter(clob.setCharacterStream(1));
				char[] buf = new char[8192];
				int size;
				// Copies in chunks of up to 8192 chars; read returns -1 at the end of the stream,
				// which ends the loop.
				while ((size = reader.read(buf)) != -1) {
					writer.write(buf, 0, size);
				}
				if (size > 0) {
					writer.write(buf, 0, size);
				}
				writer.flush();
			} catch (IOException e) {
				throw new DataTypeConvertException(e);
			} finally {
				// The writer is closed before the reader; errors on close are swallowed, so the
				// clob is still returned after a successful flush.
				try {
					if (writer != null)
						writer.close();
					if (reader != null)
						reader.close();
				} catch (IOException e) {
					// ignore
				}
			}
			return clob;
		case Clob:
			return (DMETLClob) oldValue;
		case Object:
			// Object falls into default, so the clob holds the value's toString.
			result = oldValue.toString();
		default:
			break;
		}
		DMETLClob clob = new DMETLClob(result, Integer.MAX_VALUE);
		return clob;
	}

	/**
	 * Identity: every value passes through unchanged.
	 */
	private Object convertToObject(Object oldValue) {
		return oldValue;
	}

	public DataType getOldType() {
		return oldType;
	}

	/**
	 * The setters change only their field; the formatter stays the one built in the constructor.
	 */
	public void setOldType(DataType oldType) {
		this.oldType = oldType;
	}

	public DataType getNewType() {
		return newType;
	}

	public void setNewType(DataType newType) {
		this.newType = newType;
	}

	public String getPattern() {
		return pattern;
	}

	/**
	 * A new pattern is stored but not applied, since the formatter is never rebuilt after
	 * construction.
	 */
	public void setPattern(String pattern) {
		this.pattern = pattern;
	}

	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	/**
	 * 取DateTime字符串最后一个"."之后的6位微秒部分并转换成数值(去掉前导0)，不是6位或无法解析时返回-1
	 */
	private int getMicroseconds(String timestamp) {
		// lastIndexOf gives -1 when there is no dot, so the whole string is examined; the part
		// must be exactly six characters long.
		String microsecondStr = timestamp.substring(timestamp.lastIndexOf(".") + 1);
		if (microsecondStr.length() == 6) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < 6; i++) {
				// Leading zeros are skipped, so "000250" becomes "250". An all-zero part leaves
				// the builder empty, parseInt fails and -1 is returned.
				if (microsecondStr.charAt(i) != '0' || sb.length() != 0) {
					sb.append(microsecondStr.charAt(i));
				}
			}
			try {
				// Text with a non-digit, such as "12a456", also fails to parse and gives -1.
				return Integer.parseInt(sb.toString());
			} catch (NumberFormatException e) {

			}
		}
		return -1;
	}
}
