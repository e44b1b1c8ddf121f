/*
 * Exercises DataTypeConverter, which is built from a source and a target DataType, sometimes with
 * a pattern and locale, and converts one value per convert call. Input it cannot read ends in
 * DataTypeConvertException. A last test formats a DM day-to-second interval through DMETLInterval.
 */
package com.norrolix.etl.api.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Timestamp;
import java.util.Locale;

import org.junit.jupiter.api.Test;

import com.norrolix.etl.api.model.DMETLInterval;
import com.norrolix.etl.api.model.DataType;

class DataTypeConverterTest {

	@Test
	void stringToTimestampWithPattern() {
		// The pattern reads the day first, so 05/03/2021 is 5 March.
		DataTypeConverter c = new DataTypeConverter(DataType.String, DataType.DateTime, "dd/MM/yyyy HH:mm", Locale.ROOT);
		Object value = c.convert("05/03/2021 14:30");
		assertEquals(Timestamp.valueOf("2021-03-05 14:30:00"), value);
	}

	@Test
	void hexAndBase64ToBinary() {
		DataTypeConverter c = new DataTypeConverter(DataType.String, DataType.Binary);
		// A 0x prefix marks hex, and digits of either case are read two per byte: 0a, FF, 10.
		assertArrayEquals(new byte[] { 0x0A, (byte) 0xFF, 0x10 }, (byte[]) c.convert("0x0aFF10"));
		// Text without that prefix is read as Base64.
		assertArrayEquals("hello".getBytes(), (byte[]) c.convert("aGVsbG8="));
		// An empty string gives an empty array, not an error.
		assertArrayEquals(new byte[0], (byte[]) c.convert(""));
	}

	@Test
	void refusesWhatIsNotANumberOrADate() {
		DataTypeConverter toInt = new DataTypeConverter(DataType.String, DataType.Integer);
		assertEquals(42, toInt.convert("42"));
		DataTypeConvertException e = assertThrows(DataTypeConvertException.class, () -> toInt.convert("forty-two"));
		// The message repeats the rejected input.
		assertEquals(true, e.getMessage().contains("forty-two"));
		DataTypeConverter toTs = new DataTypeConverter(DataType.String, DataType.DateTime, "yyyy-MM-dd", Locale.ROOT);
		assertThrows(DataTypeConvertException.class, () -> toTs.convert("not a date"));
		// 200 lies outside a byte's range of -128 to 127, so narrowing throws instead of wrapping.
		assertThrows(DataTypeConvertException.class, () -> new DataTypeConverter(DataType.Integer, DataType.Byte).convert(200));
	}

	@Test
	void dateTimeToDateDropsTheTimeOfDay() {
		DataTypeConverter c = new DataTypeConverter(DataType.DateTime, DataType.Date);
		java.sql.Date d = (java.sql.Date) c.convert(Timestamp.valueOf("2021-03-05 14:30:00"));
		// Compared by epoch milliseconds: the result is midnight of the same day in the default
		// time zone.
		assertEquals(java.sql.Date.valueOf("2021-03-05").getTime(), d.getTime());
	}

	/** Read by DMETLInterval as the DM driver's day-to-second interval: the fraction is in microseconds. */
	static class DmdbIntervalDT {
		/**
		 * A fraction of 5000 microseconds is 0.005 seconds, so the expected seconds read 4.005000,
		 * with six digits and the leading zeros kept.
		 */
		int days = 1, hours = 2, minutes = 3, seconds = 4, fraction = 5000;
	}

	@Test
	void dmIntervalKeepsTheLeadingZerosOfItsFraction() {
		// Years and months are zero because a day-to-second value has none.
		assertEquals("0 years 0 mons 1 days 2 hours 3 mins 4.005000 secs", new DMETLInterval(new DmdbIntervalDT()).toString());
	}
}
