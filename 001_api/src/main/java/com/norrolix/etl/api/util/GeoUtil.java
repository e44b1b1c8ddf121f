/*
 * Turns WKT text into JTS geometries, geometries into WKB bytes and type names into integer codes,
 * and packs an int into four little-endian bytes.
 */
package com.norrolix.etl.api.util;

import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.io.ParseException;
import org.locationtech.jts.io.WKBWriter;
import org.locationtech.jts.io.WKTReader;

/**
 * @Description: 空间数据转换工具类
 */
public class GeoUtil {
    /**
     * One static reader is shared by every readGeo call rather than built per parse.
     */
    static WKTReader wkt_reader = new WKTReader();

    public static Geometry readGeo(String txt) throws ParseException {
        return wkt_reader.read(txt);
    }

    public static byte[] writeGeo(Geometry geo) {
        return new WKBWriter().write(geo);
    }

    /**
     * Names match case-insensitively; any unrecognised name returns 0, the same code as Point, and
     * a null name throws NullPointerException.
     */
    public static int getDMGeoType(String geometryType) {
        if (geometryType.equalsIgnoreCase("Point"))
            return 0;
        if (geometryType.equalsIgnoreCase("MultiPoint"))
            return 4;
        if (geometryType.equalsIgnoreCase("LineString"))
            return 1;
        if (geometryType.equalsIgnoreCase("LinearRing"))
            return 2;
        if (geometryType.equalsIgnoreCase("MultiLineString"))
            return 5;
        if (geometryType.equalsIgnoreCase("Polygon"))
            return 3;
        if (geometryType.equalsIgnoreCase("MultiPolygon"))
            return 6;
        if (geometryType.equalsIgnoreCase("GeometryCollection"))
            return 7;
        else
            return 0;
    }

    /**
     * Writes the least significant byte first; for example, 258 (0x0102) gives {2, 1, 0, 0}.
     */
    public static final byte[] IntToByteArray(int i) {
        byte[] b = new byte[4];
        int off = 0;
        b[off++] = (byte) (i & 0xff);
        b[off++] = (byte) ((i >>> 8) & 0xff);
        b[off++] = (byte) ((i >>> 16) & 0xff);
        b[off] = (byte) ((i >>> 24) & 0xff);
        return b;
    }

}
