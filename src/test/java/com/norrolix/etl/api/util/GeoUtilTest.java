/*
 * Tests GeoUtil reading WKT text into JTS geometries, writing them as WKB bytes and mapping a
 * geometry type name to a numeric code, and checks that malformed WKT raises the JTS
 * ParseException.
 */
package com.norrolix.etl.api.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.ByteBuffer;

import org.junit.jupiter.api.Test;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.io.ParseException;
import org.locationtech.jts.io.WKBReader;

class GeoUtilTest {

	@Test
	void wktInWkbOut() throws Exception {
		Geometry point = GeoUtil.readGeo("POINT (30 10)");
		byte[] wkb = GeoUtil.writeGeo(point);
		// 字节序标记(1) + 类型(4) + 两个double(16)
		assertEquals(21, wkb.length);
		// Skips the 5-byte header to read the x and then the y coordinate.
		ByteBuffer buf = ByteBuffer.wrap(wkb, 5, 16);
		assertEquals(30.0, buf.getDouble());
		assertEquals(10.0, buf.getDouble());

		Geometry polygon = GeoUtil.readGeo("POLYGON ((0 0, 4 0, 4 4, 0 4, 0 0))");
		Geometry back = new WKBReader().read(GeoUtil.writeGeo(polygon));
		assertEquals(16.0, back.getArea());
		assertEquals(3, GeoUtil.getDMGeoType(back.getGeometryType()));
	}

	@Test
	void badWktIsRefused() {
		assertThrows(ParseException.class, () -> GeoUtil.readGeo("POINT (30"));
	}
}
