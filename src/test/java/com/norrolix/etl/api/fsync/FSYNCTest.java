/*
 * Checks that the file-sync output columns built by FSYNC follow defaultOutputColumnNames in
 * order, with column 23 typed Blob and a note on the first column.
 */
package com.norrolix.etl.api.fsync;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

class FSYNCTest {

	@Test
	void outputColumns() {
		ColumnBean[] columns = FSYNC.createFileSyncOutputColumns();
		assertArrayEquals(FSYNC.defaultOutputColumnNames,
				Arrays.stream(columns).map(ColumnBean::getName).toArray(String[]::new));
		assertEquals(DataType.Blob, columns[23].getDataType());
		assertEquals("Relative path", columns[0].getColumnNote());
	}
}
