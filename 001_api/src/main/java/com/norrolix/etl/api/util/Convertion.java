/*
 * Converts primitives and BigDecimal values to byte arrays, decodes byte arrays back to numbers,
 * and formats bytes as uppercase hexadecimal text. The numeric to-array, set and get methods put
 * the least significant byte first. The to-array methods allocate a new array each call. The set
 * and get methods write into or read from a caller's buffer at an offset, so the caller must leave
 * 2, 4 or 8 bytes from there. The class holds no state and every method is static.
 */
package com.norrolix.etl.api.util;

import java.math.BigDecimal;

public final class Convertion {

    public static final byte[] byteToByteArray(byte b) {

        byte[] bytes = new byte[1];
        bytes[0] = b;
        return bytes;
    }

    public static final byte[] doubleToByteArray(double d) {

        // doubleToLongBits maps every NaN to one canonical bit pattern; longToByteArray then lays
        // out the eight bytes low byte first.
        long l = Double.doubleToLongBits(d);
        return longToByteArray(l);
    }

    public static final byte[] floatToByteArray(float f) {

        int i = Float.floatToIntBits(f);
        byte[] b = new byte[4];
        int p = 0;
        b[p++] = (byte) (i & 0xFF);
        b[p++] = (byte) (i >>> 8);
        b[p++] = (byte) (i >>> 16);
        b[p] = (byte) (i >>> 24);
        return b;
    }

    /**
     * Only the low 16 bits of i are kept, so 0x1234 gives {0x34, 0x12}.
     */
    public static final byte[] shortToByteArray(int i) {

        byte[] b = new byte[2];
        int p = 0;
        b[p++] = (byte) (i & 0xFF);
        b[p] = (byte) (i >>> 8);
        return b;
    }

    /**
     * Only the low 32 bits of the long argument are written, low byte first.
     */
    public static final byte[] IntToByteArray(long i) {

        byte[] b = new byte[4];
        int p = 0;
        b[p++] = (byte) (i & 0xFF);
        b[p++] = (byte) (i >>> 8);
        b[p++] = (byte) (i >>> 16);
        b[p] = (byte) (i >>> 24);
        return b;
    }

    public static final byte[] longToByteArray(long i) {

        byte[] b = new byte[8];
        int p = 0;
        b[p++] = (byte) (i & 0xFF);
        b[p++] = (byte) (i >>> 8);
        b[p++] = (byte) (i >>> 16);
        b[p++] = (byte) (i >>> 24);
        b[p++] = (byte) (i >>> 32);
        b[p++] = (byte) (i >>> 40);
        b[p++] = (byte) (i >>> 48);
        b[p++] = (byte) (i >>> 56);
        return b;
    }

    public static final byte[] BigDecimalToByteArray(BigDecimal x) {

        // The digits come from BigDecimal.toString of the absolute value, encoded with the
        // platform default charset, behind a sign byte. For example, -1.5 becomes the bytes of
        // "-1.5". Zero has signum 0 and so gets '+'.
        String s = x.abs().toString();
        byte[] b = s.getBytes();
        int length = b.length;
        byte[] inValueBytes = new byte[length + 1];
        System.arraycopy(b, 0, inValueBytes, 1, length);
        int signNum = x.signum();
        // leading sign byte: '-' or '+'
        if (signNum < 0) {
            inValueBytes[0] = 45;
        } else {
            inValueBytes[0] = 43;
        }
        return inValueBytes;
    }

    public static final short twoByteToShort(byte[] b) {

        long n = 0L;
        int p = 2;
        // Reads b[1] before b[0], so the decoding is little-endian: {0x34, 0x12} gives 0x1234. The
        // short cast restores the sign, so {0xFF, 0xFF} gives -1.
        for (int i = 0; i < 2; i++) {
            p--;
            long b1 = 255 & b[p];
            n = (n << 8) | b1;
        }
        return (short) (~0L & n);
    }

    public static final int fourByteToInt(byte[] b) {
        // A two-byte array is decoded as a signed short, so {0xFF, 0xFF} returns -1 rather than
        // 65535. Other arrays use only their first four bytes.
        if (b.length == 2) {
            return Convertion.twoByteToShort(b);
        }
        long n = 0L;
        int p = 4;
        for (int i = 0; i < 4; i++) {
            p--;
            long b1 = 255 & b[p];
            n = (n << 8) | b1;
        }
        return (int) (~0L & n);
    }

    public static final long eightByteToLong(byte[] b) {

        long n = 0L;
        int p = 8;
        // This is the same little-endian decode over eight bytes, and it reverses longToByteArray.
        for (int i = 0; i < 8; i++) {
            p--;
            long b1 = 255 & b[p];
            n = (n << 8) | b1;
        }
        return n;
    }

    public static final void setByte(byte[] buf, int off, byte val) {
        buf[off] = val;
    }

    public static final void setShort(byte[] buf, int off, short val) {
        buf[off] = (byte) (val & 0xFF);
        buf[off + 1] = (byte) ((val >> 8) & 0xFF);
    }

    public static final byte getByte(byte[] buf, int off) {
        return buf[off];
    }

    public static final short getShort(byte[] buf, int off) {
        byte low = getByte(buf, off);
        byte high = getByte(buf, off + 1);
        // Masking low with 0xff stops its sign extension from covering the high byte, so low 0x80
        // and high 0x01 give 0x0180. High is sign-extended, so buf[off+1] sets the sign.
        return (short) ((high << 8) | (0xff & low));
    }

    public static final int getInt(byte[] buf, int off) {
        short low = getShort(buf, off);
        short high = getShort(buf, off + 2);
        // The low short is masked to 16 bits for the same reason. getLong likewise masks the low
        // int with 0xffffffffL.
        return ((high) << 16) | (0xffff & low);
    }

    public static final long getLong(byte[] buf, int off) {
        int low = getInt(buf, off);
        int high = getInt(buf, off + 4);
        return (((long) high << 32) | (0xffffffffL & low));
    }

    public static final String bytesToHexString(byte[] bs) {

        if (bs == null) {
            return null;
        } else if (bs.length == 0) {
            return "";
        }
        String hexDigits = "0123456789ABCDEF";
        String ret = "";
        for (int i = 0; i < bs.length; ++i) {
            // The shift binds tighter than &, so this is 0xf & (bs[i] >> 4), which drops the
            // sign-extended bits; byte 0xA5 gives "A5".
            int high = 0xf & bs[i] >> 4;
            int low = 0xf & bs[i];
            ret = ret + hexDigits.charAt(high);
            ret = ret + hexDigits.charAt(low);
        }
        return ret;
    }

    /**
     * Only the low byte of num is rendered, as two uppercase digits, so 0x1AF gives "AF".
     */
    public static final String intToHex(int num) {

        String ret = "";
        for (int i = 0; i < 2; ++i) {
            int a;
            if (i == 0) {
                a = num & 0xf0;
                a >>= 4;
            } else {
                a = num & 0xf;
            }
            if (a < 10) {
                ret = ret + a;
            } else {
                switch (a) {
                    case 10: {
                        ret = ret + "A";
                        // continue moves on to the next nibble, since the switch is the last
                        // statement in the loop body.
                        continue;
                    }
                    case 11: {
                        ret = ret + "B";
                        continue;
                    }
                    case 12: {
                        ret = ret + "C";
                        continue;
                    }
                    case 13: {
                        ret = ret + "D";
                        continue;
                    }
                    case 14: {
                        ret = ret + "E";
                        continue;
                    }
                    case 15: {
                        ret = ret + "F";
                        continue;
                    }
                    default: {
                        return "";
                    }
                }
            }
        }
        return ret;
    }

    public static void setInt(byte[] buf, int off, int val) {
        buf[off] = (byte) (val & 0xFF);
        buf[off + 1] = (byte) ((val >> 8) & 0xFF);
        buf[off + 2] = (byte) ((val >> 16) & 0xFF);
        // The top byte needs no mask because the byte cast keeps only the low 8 bits; this layout
        // matches getInt.
        buf[off + 3] = (byte) ((val >> 24));
    }

    public static void setLong(byte[] buf, int off, long val) {
        buf[off] = (byte) (val & 0xFF);
        buf[off + 1] = (byte) ((val >> 8) & 0xFF);
        buf[off + 2] = (byte) ((val >> 16) & 0xFF);
        buf[off + 3] = (byte) ((val >> 24) & 0xFF);
        buf[off + 4] = (byte) ((val >> 32) & 0xFF);
        buf[off + 5] = (byte) ((val >> 40) & 0xFF);
        buf[off + 6] = (byte) ((val >> 48) & 0xFF);
        buf[off + 7] = (byte) ((val >> 56));
    }

    public static void setFloat(byte[] buf, int off, float val) {
        // The raw IEEE bits are stored low byte first, the same layout floatToByteArray produces.
        int i = Float.floatToIntBits(val);
        setInt(buf, off, i);
    }

    public static void setDouble(byte[] buf, int off, Double val) {
        // Unboxing with doubleValue throws NullPointerException when val is null.
        long l = Double.doubleToLongBits(val.doubleValue());
        setLong(buf, off, l);
    }
}
