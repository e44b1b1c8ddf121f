/*
 * Builds and reads row null bitmaps with one bit per column, packed most-significant bit first. It
 * also checks whether one column layout widens into another, and getBitmapLength sizes the arrays
 * the bitmap methods index.
 */
package com.norrolix.etl.api.util;

import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

public class DdsDataUtil {
	
    public static byte[] getNullByteMap(Object[] row) {   	
        int length = getBitmapLength(row.length);
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++)
            bytes[i] = 0;
        for (int i = 0; i < row.length; i++) {
            if (row[i] != null)
                continue;
            // For example, column 9 of a 10-column row goes to byte 1 at bit 6, which is mask
            // 0x40.
            int j = i / 8;
            int m = 7 - i % 8;
            byte b = bytes[j];
            bytes[j] = (byte) (b | 1 << m);
        }
        return bytes;
    }
    
    /**
     * The bitmap must span the index, or an ArrayIndexOutOfBoundsException is thrown.
     */
    public static void setNull4ColumnBitmap(byte[] bytes, int index) {
    	int j = index / 8;
        int m = 7 - index % 8;
        byte b = bytes[j];
        bytes[j] = (byte) (b | 1 << m);
    }
    
    
    public static boolean isNull(byte[] nullBitmap, int index) {      
    	        int i = index / 8;
    	        int j = index % 8;
    	        byte b = nullBitmap[i];
    	        byte c = (byte) (1 << 7 - j);
    	        return ((b & c) != 0);
    }
    
    public static int getBitmapLength(int dataLength) {
    	// Rounds up, so 8 columns need 1 byte, 9 need 2 and 0 need none.
    	return dataLength / 8 + ((dataLength % 8 > 0) ? 1 : 0);
    }
    
    /**
     * Holds when the lengths match and each left column's type widens to the right one's, with
     * precision and scale no larger where the type has them.
     */
    public static boolean isLessOrEquivalent(ColumnBean[] left, ColumnBean[] right) {
    	if(left.length != right.length) {
    		return false;
    	}
    	
    	for(int i = 0; i < left.length; i++) {
    		if(!DdsDataUtil.isLessOrEquivalent(left[i], right[i])) {
    			return false;
    		}
    		
    		if(DataType.hasPrecision(left[i].getDataType()) && left[i].getPrecision() > right[i].getPrecision()) {
    			return false;
    		}
    			
    		if(DataType.hasScale(left[i].getDataType()) && left[i].getScale() > right[i].getScale()) {
    			return false;
    		}
    	}
    	
    	return true;
    }
    
    /**
     * Identical types always pass; otherwise only the numeric widenings below do, so Long or
     * Double on the left fail against any different type.
     */
    private static boolean isLessOrEquivalent(ColumnBean left, ColumnBean right) {
    	if(left == right) {
    		return true;
    	}
    	if(left.getDataType() == right.getDataType()) {
    		return true;
    	}
    	
    	switch(left.getDataType()) {
    	case Float:
    		return right.getDataType() == DataType.Double;  
    	case Integer:
    		return right.getDataType() == DataType.Long;
    	case Short:
    		return right.getDataType() == DataType.Long || right.getDataType() == DataType.Integer;
    	case Byte:
    		return right.getDataType() == DataType.Long || right.getDataType() == DataType.Integer || right.getDataType() == DataType.Short;
    	}
    	
    	return false;
    	
    }
}
