/*
 * Holds an interval as separate year, month, day, hour, minute and fractional-second fields and
 * converts it between interval representations. Values come in through one of two constructors:
 * one parses this class's own toString() text, the other reads an interval object whose kind is
 * picked from its simple class name. Values go out through toString(objectType, dataType), which
 * renders PG, DM or Oracle interval text. If the object type is not recognised, it falls back to
 * the plain toString() form.
 */
package com.norrolix.etl.api.model;

import com.norrolix.common.util.ReflectUtil;
import com.norrolix.etl.api.exception.DataAccessException;

import java.io.Serializable;

public class DMETLInterval implements Serializable, Cloneable {
    private static final long serialVersionUID = 8937844612747722962L;

    /**
     * These are compared with the simple class name in the Object constructor and passed as
     * objectType to toString(String, String). PG must match exactly, while the DM and Oracle
     * values match as prefixes.
     */
    public static final String INTERVAL_OBJTYPE_DM = "DmdbInterval";
    public static final String INTERVAL_OBJTYPE_PG = "PGInterval";
    public static final String INTERVAL_OBJTYPE_ORACLE = "INTERVAL";

    /**
     * In toString(String, String), these dataType keys choose which fields appear in the DM
     * literal.
     */
    public static final String INTERVAL_DATATYPE_YEARS = "INTERVAL YEAR";
    public static final String INTERVAL_DATATYPE_MONTH = "INTERVAL MONTH";
    public static final String INTERVAL_DATATYPE_DAY = "INTERVAL DAY";
    public static final String INTERVAL_DATATYPE_HOUR = "INTERVAL HOUR";
    public static final String INTERVAL_DATATYPE_MINUTE = "INTERVAL MINUTE";
    public static final String INTERVAL_DATATYPE_SECOND = "INTERVAL SECOND";
    public static final String INTERVAL_DATATYPE_YEAR_TO_MONTH = "INTERVAL YEAR TO MONTH";
    public static final String INTERVAL_DATATYPE_DAY_TO_HOUR = "INTERVAL DAY TO HOUR";
    public static final String INTERVAL_DATATYPE_DAY_TO_MINUTE = "INTERVAL DAY TO MINUTE";
    public static final String INTERVAL_DATATYPE_DAY_TO_SECOND = "INTERVAL DAY TO SECOND";
    public static final String INTERVAL_DATATYPE_HOUR_TO_MINUTE = "INTERVAL HOUR TO MINUTE";
    public static final String INTERVAL_DATATYPE_HOUR_TO_SECOND = "INTERVAL HOUR TO SECOND";
    public static final String INTERVAL_DATATYPE_MINUTE_TO_SECOND = "INTERVAL MINUTE TO SECOND";

    /**
     * Only INTERVAL_DATATYPE_YM is tested for Oracle output, so any other dataType, including
     * null, gives the day-to-second form.
     */
    public static final String INTERVAL_DATATYPE_YM = "INTERVALYM";
    public static final String INTERVAL_DATATYPE_DS = "INTERVALDS";

    /**
     * A field not set by a constructor stays 0. A year-month source leaves days through seconds at
     * 0, a day-second source leaves years and months at 0, and an unrecognised object type leaves
     * all fields at 0.
     */
    private int years;
    private int months;
    private int days;
    private int hours;
    private int minutes;
    private double seconds;

    //解析toString()生成的字符串
    public DMETLInterval(String string) {
        try {
            // Expects the 12 space-separated tokens of toString(), with values at even indexes.
            // For example, "1 years 2 mons 3 days 4 hours 5 mins 6.500000 secs" gives years 1
            // through seconds 6.5.
            String[] splits = string.split(" ");
            if (splits.length != 12) {
                throw new DataAccessException("illegal string while constructing DMETLInterval instance: " + string);
            }
            years = Integer.parseInt(splits[0]);
            months = Integer.parseInt(splits[2]);
            days = Integer.parseInt(splits[4]);
            hours = Integer.parseInt(splits[6]);
            minutes = Integer.parseInt(splits[8]);
            seconds = Double.parseDouble(splits[10]);
        } catch (Exception e) {
            throw new DataAccessException(e);
        }
    }

    public DMETLInterval(Object object) {
        String className = object.getClass().getCanonicalName();
        // Keeps the text after the last dot of the canonical name. A null object throws
        // NullPointerException at getClass().
        String objectType = className.substring(className.lastIndexOf(".") + 1);

        if (objectType.equals(DMETLInterval.INTERVAL_OBJTYPE_PG)) {
            years = ReflectUtil.getInt(object, "years");
            months = ReflectUtil.getInt(object, "months");
            days = ReflectUtil.getInt(object, "days");
            hours = ReflectUtil.getInt(object, "hours");
            minutes = ReflectUtil.getInt(object, "minutes");
            seconds = ReflectUtil.getDouble(object, "seconds");
        } else if (objectType.startsWith(DMETLInterval.INTERVAL_OBJTYPE_DM)) {
            // The DM and Oracle subtypes are told apart by a "YM" suffix on the class name; any
            // other suffix is read as day-to-second.
            if (objectType.endsWith("YM")) {
                years = ReflectUtil.getInt(object, "years");
                months = ReflectUtil.getInt(object, "months");
            } else {
                days = ReflectUtil.getInt(object, "days");
                hours = ReflectUtil.getInt(object, "hours");
                minutes = ReflectUtil.getInt(object, "minutes");
                // Whole seconds and the fraction are joined as text with the fraction zero-padded
                // to six digits. For example, seconds 5 with fraction 250000 gives "5.250000",
                // which is 5.25, and fraction 42 gives 5.000042.
                seconds = Double.parseDouble(
                        String.format("%s.%06d", ReflectUtil.getInt(object, "seconds"), ReflectUtil.getInt(object, "fraction")));
            }
        } else if (objectType.startsWith(DMETLInterval.INTERVAL_OBJTYPE_ORACLE)) {
            String intervalString = object.toString();
            if (objectType.endsWith("YM")) {
                // Parses the object's text. For example, "2-3" gives 2 years and 3 months.
                String[] ym = intervalString.split("-");
                years = Integer.parseInt(ym[0]);
                months = Integer.parseInt(ym[1]);
            } else {
                // Expects "days h:m:s". For example, "3 4:5:6.5" gives days 3, hours 4, minutes 5
                // and seconds 6.5.
                String[] ds = intervalString.split(" ");
                String[] hs = ds[1].split(":");
                days = Integer.parseInt(ds[0]);
                hours = Integer.parseInt(hs[0]);
                minutes = Integer.parseInt(hs[1]);
                seconds = Double.parseDouble(hs[2]);
            }
        }
    }

    /**
     * 返回Interval字符串
     * @param objectType 对象类型，@see DMETLInterval.INTERVAL_OBJTYPE_XXX
     * @param dataType 数据类型 @see INTERVAL_DATATYPE_XXX
     * @return Interval字符串
     */
    public String toString(String objectType, String dataType) {
        if (DMETLInterval.INTERVAL_OBJTYPE_PG.equals(objectType)) {
            // Seconds are rounded to two decimals here, whereas toString() keeps six.
            return String.format("%d years %d mons %d days %d hours %d mins %.2f secs", years, months, days, hours, minutes,
                    seconds);
        } else if (DMETLInterval.INTERVAL_OBJTYPE_DM.equals(objectType)) {
            // Only the fields named by dataType are written, and the rest are dropped. For
            // example, DAY TO HOUR with days 3 and hours 4 gives "INTERVAL '3 4' DAY TO HOUR". A
            // null dataType throws NullPointerException, and an unmatched one leaves the switch
            // and reaches the fallback.
            switch (dataType) {
                case INTERVAL_DATATYPE_YEARS:
                    return String.format("INTERVAL '%d' YEAR", years);
                case INTERVAL_DATATYPE_MONTH:
                    return String.format("INTERVAL '%d' MONTH", months);
                case INTERVAL_DATATYPE_DAY:
                    return String.format("INTERVAL '%d' DAY", days);
                case INTERVAL_DATATYPE_HOUR:
                    return String.format("INTERVAL '%d' HOUR", hours);
                case INTERVAL_DATATYPE_MINUTE:
                    return String.format("INTERVAL '%d' MINUTE", minutes);
                case INTERVAL_DATATYPE_SECOND:
                    // %f prints six decimals, so 6.5 is written as "6.500000".
                    return String.format("INTERVAL '%f' SECOND", seconds);
                case INTERVAL_DATATYPE_YEAR_TO_MONTH:
                    return String.format("INTERVAL '%d-%d' YEAR TO MONTH", years, months);
                case INTERVAL_DATATYPE_DAY_TO_HOUR:
                    return String.format("INTERVAL '%d %d' DAY TO HOUR", days, hours);
                case INTERVAL_DATATYPE_DAY_TO_MINUTE:
                    return String.format("INTERVAL '%d %d:%d' DAY TO MINUTE", days, hours, minutes);
                case INTERVAL_DATATYPE_DAY_TO_SECOND:
                    return String.format("INTERVAL '%d %d:%d:%f' DAY TO SECOND", days, hours, minutes, seconds);
                case INTERVAL_DATATYPE_HOUR_TO_MINUTE:
                    return String.format("INTERVAL '%d:%d' HOUR TO MINUTE", hours, minutes);
                case INTERVAL_DATATYPE_HOUR_TO_SECOND:
                    return String.format("INTERVAL '%d:%d:%f' HOUR TO SECOND", hours, minutes, seconds);
                case INTERVAL_DATATYPE_MINUTE_TO_SECOND:
                    return String.format("INTERVAL '%d:%f' MINUTE TO SECOND", minutes, seconds);
            }
        } else if (DMETLInterval.INTERVAL_OBJTYPE_ORACLE.equals(objectType)) {
            if (INTERVAL_DATATYPE_YM.equals(dataType)) {
                return String.format("%d-%d", years, months);
            } else {
                return String.format("%d %d:%d:%f", days, hours, minutes, seconds);
            }
        }

        // This return is reached for an unknown objectType and for a DM dataType with no case.
        return toString();
    }

    /**
     * Interval对象转换为字符串
     * @return Interval字符串，PG格式
     */
    @Override
    public String toString() {
        // Produces exactly the 12-token layout that the String constructor parses back.
        return String.format("%d years %d mons %d days %d hours %d mins %f secs", years, months, days, hours, minutes,
                seconds);
    }

}
