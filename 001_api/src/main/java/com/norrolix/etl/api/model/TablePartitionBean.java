/*
 * Describes one table partition and computes numeric split points for range partitioning. Each
 * static factory fills only the fields its partition type uses and fixes partitionType, so the
 * other fields stay null. getPartitionIdentifier and isRangePartition branch on that type to build
 * a readable label. calculatePartitions is independent of any instance: it maps a column's min and
 * max text to longs and returns the boundaries of equal-width slices between them.
 */
package com.norrolix.etl.api.model;

import com.norrolix.common.util.DateUtil;
import com.norrolix.etl.api.exception.DMETLRuntimeException;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * @description:分区模型。
 */
public class TablePartitionBean extends SimpleBean {

	/**
	 * 默认序列号
	 */
	private static final long serialVersionUID = 6369713944686979886L;

	private String partitionColumnName; // 分区字段名称
	/**
	 * Only newRangePartition sets the bounds; getPartitionIdentifier prints a null bound as an
	 * empty string and shows them as the half-open interval [lower, upper).
	 */
	private Object lowerBound; // 区间下界
	private Object upperBound; // 区间上界
	private String partitionName; // 分区名称
	private String partitionType; // 分区类型

	/**
	 * Kept as a String and set only by newFunctionPartition, where it is appended after an
	 * underscore in the identifier.
	 */
	private String partitionNumber; // 次分区数
	private String partitionFunction; // 分区函数描述
	private String heritorFullName; // 父表全名称【PS: 指明为那张父表的继承分区】

	public static final String PARTITION_TYPE_PARTITION = "PARTITION"; // 一级分区

	public static final String PARTITION_TYPE_SUBPARTITION = "SUBPARTITION"; // 二级分区
	public static final String PARTITION_TYPE_FUNCTION = "FUNCTION"; // 哈希分区
	public static final String PARTITION_TYPE_INHERIT = "INHERIT"; // 继承分区

	public static final String PARTITION_TYPE_RANGE = "RANGE"; // 范围分区

	/**
	 * 构造方法私有化，只能通过工厂方法创建
	 */
	private TablePartitionBean() {

	}

	/**
	 * 创建分区Bean
	 *
	 * @param partitionName 分区名称
	 * @param partitionType 分区类型
	 */
	public static TablePartitionBean newPartition(String partitionName, String partitionType) {
		TablePartitionBean instance = new TablePartitionBean();
		// partitionType is taken as given, not checked against the constants; it must be non-null
		// because getPartitionIdentifier and isRangePartition call equals on it.
		instance.partitionName = partitionName;
		instance.partitionType = partitionType;
		return instance;
	}

	/**
	 * 创建函数分区Bean
	 *
	 * @param partitionColumnName 分区字段名称
	 * @param partitionFunction   分区函数描述
	 * @param partitionNumber     分区次数
	 */
	public static TablePartitionBean newFunctionPartition(String partitionColumnName, String partitionFunction,
			String partitionNumber) {
		TablePartitionBean instance = new TablePartitionBean();
		instance.partitionColumnName = partitionColumnName;
		instance.partitionFunction = partitionFunction;
		instance.partitionNumber = partitionNumber;
		instance.partitionType = PARTITION_TYPE_FUNCTION;
		return instance;
	}

	/**
	 * 创建继承分区Bean
	 *
	 * @param heritorFullName 继承的父表全名称
	 */
	public static TablePartitionBean newInheritPartition(String heritorFullName) {
		TablePartitionBean instance = new TablePartitionBean();
		instance.heritorFullName = heritorFullName;
		instance.partitionType = PARTITION_TYPE_INHERIT;
		return instance;
	}

	/**
	 * 创建范围分区Bean
	 *
	 * @param partitionColumnName 分区字段名称
	 * @param lowerBound          区间下界
	 * @param upperBound          区间上界
	 */
	public static TablePartitionBean newRangePartition(String partitionColumnName, Object lowerBound, Object upperBound) {
		TablePartitionBean instance = new TablePartitionBean();
		instance.partitionColumnName = partitionColumnName;
		instance.lowerBound = lowerBound;
		instance.upperBound = upperBound;
		instance.partitionType = PARTITION_TYPE_RANGE;
		return instance;
	}

	/**
	 * 获取区间下界
	 *
	 * @return 区间下界
	 */
	public Object getLowerBound() {
		return lowerBound;
	}

	/**
	 * 获取区间上界
	 *
	 * @return 区间上界
	 */
	public Object getUpperBound() {
		return upperBound;
	}

	/**
	 * 获取分区字段名称
	 *
	 * @return 返回分区字段名称
	 */
	public String getPartitionColumnName() {
		return partitionColumnName;
	}

	/**
	 * 获取分区名称
	 *
	 * @return 分区名称
	 */
	public String getPartitionName() {
		return partitionName;
	}

	/**
	 * 获取分区类型
	 *
	 * @return 分区类型
	 */
	public String getPartitionType() {
		return partitionType;
	}

	/**
	 * 获取分区次数
	 *
	 * @return 分区次数
	 */
	public String getPartitionNumber() {
		return partitionNumber;
	}

	/**
	 * 获取分区函数描述
	 *
	 * @return 分区函数描述
	 */
	public String getPartitionFunction() {
		return partitionFunction;
	}

	/**
	 * 获取继承的父表全名称
	 *
	 * @return 继承的父表全名称
	 */
	public String getHeritorFullName() {
		return heritorFullName;
	}

	/**
	 * 获取分区标识信息
	 *
	 * @return 分区标识信息
	 */
	public String getPartitionIdentifier() {
		// Example: newRangePartition("id", 0, 100) gives "id[0, 100)"; a function partition with
		// function f, column c and number 4 gives "f(c)_4"; newPartition("p1", "PARTITION") gives
		// "PARTITION[p1]".
		if (isRangePartition()) {
			String lowerBoundIdentifier = (lowerBound == null ? "" : lowerBound.toString());
			String upperBoundIdentifier = (upperBound == null ? "" : upperBound.toString());
			return String.format("%s[%s, %s)", partitionColumnName, lowerBoundIdentifier, upperBoundIdentifier);
		} else if (partitionType.equals(PARTITION_TYPE_FUNCTION)) {
			return String.format("%s(%s)_%s", partitionFunction, partitionColumnName, partitionNumber);
		}
		return String.format("%s[%s]", partitionType, partitionName);
	}

	/**
	 * 判断是否是范围分区
	 *
	 * @return 是否是范围分区
	 */
	public boolean isRangePartition() {
		return partitionType.equals(PARTITION_TYPE_RANGE);
	}

	/**
	 * 计算分区范围
	 *
	 * @param minValue       字段最小值
	 * @param maxValue       字段最大值
	 * @param partitionCount 分区数
	 * @param dataType       字段类型
	 * @return 分区范围
	 */
	public static Long[] calculatePartitions(String minValue, String maxValue, int partitionCount,
			DataType dataType) {
		long min;
		long max;
		switch (dataType) {
			case Byte:
			case Short:
			case Integer:
			case Long:
				min = Long.valueOf(minValue);
				max = Long.valueOf(maxValue);
				break;
			case Date:
				// Date-like values are parsed with a fixed pattern and turned into epoch
				// milliseconds, so the boundaries come back as millisecond timestamps, not as
				// dates.
				min = DateUtil.parse(minValue, "yyyy-MM-dd").getTime();
				max = DateUtil.parse(maxValue, "yyyy-MM-dd").getTime();
				break;
			case Time:
				min = DateUtil.parse(minValue, "HH:mm:ss").getTime();
				max = DateUtil.parse(maxValue, "HH:mm:ss").getTime();
				break;
			case DateTime:
				min = DateUtil.parse(minValue, "yyyy-MM-dd HH:mm:ss").getTime();
				max = DateUtil.parse(maxValue, "yyyy-MM-dd HH:mm:ss").getTime();
				break;
			case Float:
				// The minimum is floored and the maximum ceiled, so the integer range still covers
				// both fractional ends; for example, 1.7 to 4.2 becomes 1 to 5.
				min = (long) Math.floor(new Float(minValue));
				max = (long) Math.ceil(new Float(maxValue));
				break;
			case Double:
				min = (long) Math.floor(new Double(minValue));
				max = (long) Math.ceil(new Double(maxValue));
				break;
			case Decimal:
				// FLOOR and CEILING at scale 0 widen the range outward just as in the
				// floating-point cases.
				min = new BigDecimal(minValue).setScale(0, RoundingMode.FLOOR).longValue();
				max = new BigDecimal(maxValue).setScale(0, RoundingMode.CEILING).longValue();
				break;
			default:
				min = Long.valueOf(minValue);
				max = Long.valueOf(maxValue);
				break;
		}

		// Equal or reversed ends leave no range to split, so the method throws instead of
		// returning boundaries.
		if (max <= min) {
			throw new DMETLRuntimeException("calculate partition scale error: max value not bigger than min value");
		}

		// partitionCount must be positive, because zero makes this integer division throw
		// ArithmeticException. The remainder of the division ends up in the last slice, since the
		// final boundary is always max. Example: min 0, max 10, count 3 gives step 3 and
		// boundaries [0, 3, 6, 10].
		long step = (max - min) / partitionCount;
		if (step == 0L) {
			// When the range is narrower than the requested count, it is cut into unit slices
			// instead. Example: min 0, max 2, count 5 gives step 0, then count 2, step 1 and
			// boundaries [0, 1, 2].
			partitionCount = (int) (max - min);
			step = 1;
		}

		// Holds count + 1 boundaries for count slices; the ends are pinned to min and max, and
		// each inner entry is min + step * i.
		Long[] intResult = new Long[partitionCount + 1];
		intResult[0] = min;
		intResult[intResult.length - 1] = max;
		for (int i = 1; i < intResult.length - 1; i++) {
			intResult[i] = min + step * i;
		}
		return intResult;
	}

}
