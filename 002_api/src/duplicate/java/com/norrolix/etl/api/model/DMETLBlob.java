/*
 * Holds binary large-object content for ETL work, either in a byte array or in a temporary file. A
 * mode flag set by the constructor decides which of the two stores every method reads and writes.
 * Content is written through setBinaryStream, which returns a stream that replaces everything from
 * a 1-based position. In memory mode the new content appears only when that stream is closed; in
 * file mode it goes to a new temporary file that becomes the current one. truncate, clone and
 * readExternal also fill fresh temporary files, and dispose deletes the current file.
 */
package com.norrolix.etl.api.model;

import com.norrolix.common.util.FileUtil;
import com.norrolix.etl.api.DataAccessException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.SQLException;
import java.util.Arrays;

/**
 * DM适用于ETL任务的Blob对象（该类经过特殊处理），支持创建、设置数据时覆盖原有数据，不支持分步截取数据。
 * <source lang="java">
 * DMETLBlob blob = new DMETLBlob();
 * 
 * blob.setBinaryStream(1);// 创建数据
 * 
 * byte[] inData = new byte[] { 01, 02 };
 * OutputStream os = blob.setBinaryStream(1);// 新建OutputStream,覆盖原有数据
 * os.write(inData);
 * os.close();
 * 
 * assertEquals(2, blob.length());
 * 
 * InputStream is = blob.getBinaryStream();
 * byte[] outData = new byte[2];
 * is.read(outData);
 * is.close();
 * assertByteArrayEquals(inData, outData);
 * assertByteArrayEquals(inData, blob.getBytes());
 * </source>
 */
public final class DMETLBlob implements Blob, Externalizable, Cloneable {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 8261058240821034776L;

    /**
     * Selects the store: true means content lives in dataFile, false means it lives in data; only
     * the constructors and readExternal set it.
     */
    private boolean          useFile  = false;
    /**
     * In-memory content; null means no content, which length reports as -1.
     */
    private byte[]           data     = null;
    /**
     * Current backing file in file mode; every setBinaryStream and every shortening truncate
     * replaces it with a new temporary file, and dispose deletes it.
     */
    private File             dataFile ;

    /**
     * Memory mode with no content: length is -1 and getBinaryStream returns null until a stream
     * from setBinaryStream(1) is closed.
     */
    public DMETLBlob() {
        useFile = false;
    }

    /**
     * @param file
     */
    public DMETLBlob(File file){
        // Adopts the given file as the store without copying it, so later setBinaryStream,
        // truncate or dispose calls may delete this caller-supplied file.
        useFile = true;
        dataFile = file;
    }

    /**
     * @param data
     */
    public DMETLBlob(byte[] data){
        // Keeps the caller's array itself, so later changes to that array show through the blob's
        // reads.
        this.data = data;
        useFile = false;
     }

    /**
     * 根据数据量大小判断是否使用磁盘文件来保存 
     * @param bytes
     * @param thresholdSize
     */
    public DMETLBlob(byte[] bytes, int thresholdSize){
        // Example: with thresholdSize 1024, a 2000-byte array goes to a temporary file and a
        // 500-byte array stays in memory; a thresholdSize of 0 or less always keeps memory mode.
        // bytes must be non-null when thresholdSize is positive.
        if (thresholdSize > 0) {
            useFile = (bytes.length > thresholdSize);
        } else {
            useFile = false;
        }
        if (useFile) {
            // dataFile is still null here, so setBinaryStream(1) copies nothing and only creates
            // the temporary file that becomes dataFile.
            OutputStream os = new BufferedOutputStream(setBinaryStream(1));
            try { 
                os.write(bytes);
                os.flush();
            } catch (IOException e) {
                throw new DataAccessException(e);
            } finally {
                // Close failures are swallowed; the bytes were already flushed above.
                try {
                    if (os != null) os.close();
                } catch(IOException e) {
                    
                }
            }
        } else {
            // Below the threshold the array is kept as is, without a copy.
            this.data = bytes;
        }
     }
     
    /* (non-Javadoc)
     * @see java.sql.Blob#getBinaryStream()
     */
    public InputStream getBinaryStream() {
        // Each call opens a new stream positioned at the first byte, and the caller must close it;
        // the result is null when the active store has no content.
        if (useFile) {
            if (dataFile == null) return null;
            try {
                InputStream is = new FileInputStream(dataFile);
                return is;
            } catch (FileNotFoundException e) {
                throw new DataAccessException(e);
            }
        } else {
            if (data == null) return null;
            return new ByteArrayInputStream(data);
        }
    }

    /**
     * 获取全部数据
     */
    public byte[] getBytes() {
        // In memory mode the internal array itself is returned, not a copy, so writing into it
        // changes the blob.
        if (!useFile) {
            return data;
        }
        // File mode reads the whole file; with no file, length() is -1 and getBytes(1, -1) rejects
        // the negative length with IllegalArgumentException.
        return getBytes(1, (int) length());
    }

    /* (non-Javadoc)
     * @see java.sql.Blob#getBytes(long, int)
     */
    public byte[] getBytes(long pos, int length) {
        // pos is 1-based as in java.sql.Blob; length may exceed what is left and is clipped below.
        if (pos < 1 || length < 0) {
            throw new IllegalArgumentException("pos:" + pos + ",length:"
                    + length);
        }
        if (useFile) {
            if (dataFile == null) return null;
            // Empty content returns an empty array for any pos, before the pos range check.
            if (dataFile.length() == 0) return new byte[0];
            if (pos > dataFile.length()) {
                throw new IllegalArgumentException();
            }
            InputStream is = null;
            try {
                is = new FileInputStream(dataFile);
                is.skip(pos - 1);
                // Example: a 5-byte file read with pos 2 and length 10 skips 1 byte, finds 4 bytes
                // left, and returns a 4-byte array.
                int maxAvailableLength = (int) (dataFile.length() - (pos - 1));
                int resultSize = Math.min(maxAvailableLength, length);
                byte buf[] = new byte[resultSize];
                is.read(buf, 0, resultSize);
                return buf;
            } catch (IOException e) {
                throw new DataAccessException(e);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            if (data == null) return null;
            if (data.length == 0) return new byte[0];
            if (pos > data.length) {
                throw new IllegalArgumentException();
            }
            // Same clipping as the file branch: 5 bytes of data with pos 2 and length 3 give
            // maxAvailableLength 4 and copy data[1] to data[3].
            int maxAvailableLength = (int) (data.length - (pos - 1));
            int resultSize = Math.min(maxAvailableLength, length);
            byte[] result = new byte[resultSize];
            System.arraycopy(data, (int) (pos - 1), result, 0, resultSize);
            return result;
        }
    }

    /* (non-Javadoc)
     * @see java.sql.Blob#length()
     */
    public long length() {
        // -1 signals no content in the active store; equals treats two such blobs as equal.
        if (useFile) {
            if (dataFile == null) return -1;
            return dataFile.length();
        } else {
            if (data == null) return -1;
            return data.length;
        }
    }

    /* (non-Javadoc)
     * @see java.sql.Blob#position(byte[], long)
     */
    public long position(byte[] pattern, long start) {
        return 0;
    }

    /* (non-Javadoc)
     * @see java.sql.Blob#position(java.sql.Blob, long)
     */
    public long position(Blob pattern, long start) throws SQLException {
        return 0;
    }

    /* (non-Javadoc)
     * @see java.sql.Blob#setBinaryStream(long)
     */
    public OutputStream setBinaryStream(long pos) {
        // pos is 1-based: everything before it is kept and everything from it on is replaced by
        // what the caller writes, so pos 1 discards all old content.
        if (pos <= 0) {
            throw new IllegalArgumentException();
        }
        if (useFile) {
            try {
                // New content always goes to a fresh temporary file, opened in append mode so that
                // the copied prefix stays ahead of the caller's bytes.
                File f = genFile();
                OutputStream os = new BufferedOutputStream(new FileOutputStream(f, true));
                // Copies the first pos-1 bytes of the old file, e.g. pos 4 keeps bytes 1 to 3; if
                // the old file is shorter, all of it is copied.
                if (dataFile != null && pos > 1) {
                    InputStream is = null;
                    try {
                        is = new BufferedInputStream(new FileInputStream(dataFile));
                        int i = 0;
                        int count = 0;
                        while((i = is.read()) != -1) {
                            os.write(i);
                            count++;
                            if (count == pos - 1) break;
                        }
                        os.flush();
                    } finally {
                        if (is != null) is.close();
                    }
                }
                // The old file is deleted before the caller writes anything, so from here on the
                // kept prefix exists only in the new file.
                if (dataFile != null && dataFile.exists()) dataFile.delete();
                dataFile = f;
                // The caller must close this stream; until then buffered bytes may not have
                // reached the file, and length() can report less.
                return os;
            } catch (IOException e) {
                throw new DataAccessException(e);
            }
        } else {
            try {
                // In memory mode data is replaced only when the returned stream is closed; until
                // then reads see the old content.
                final ByteArrayOutputStream baos = new ByteArrayOutputStream() {
                    public void close() throws IOException {
                        data = toByteArray();
                        super.close();
                    }
                };
                if (data != null) {
                    // Keeps the first pos-1 bytes of the old array; pos-1 must not exceed
                    // data.length, or the write throws IndexOutOfBoundsException.
                    baos.write(data, 0, (int)(pos - 1));
                    baos.flush();
                }
                return baos;
            } catch (IOException e) {
                throw new DataAccessException();
            }
        }
    }

    /* (non-Javadoc)
     * @see java.sql.Blob#setBytes(long, byte[])
     */
    public int setBytes(long pos, byte[] bytes) throws SQLException {
        return 0;
    }

    /* (non-Javadoc)
     * @see java.sql.Blob#setBytes(long, byte[], int, int)
     */
    public int setBytes(long pos, byte[] bytes, int offset, int len)
            throws SQLException {
        return 0;
    }

    /* (non-Javadoc)
     * @see java.sql.Blob#truncate(long)
     */
    public void truncate(long len) {
        // Shortens content to len bytes; no content, or a len at or above the current length,
        // leaves the blob unchanged.
        if (useFile) {
            if (dataFile == null || len >= dataFile.length()) return;
            try {
                // Example: a 10-byte file truncated to 4 is copied byte by byte into a new
                // temporary file holding bytes 1 to 4, which then replaces the old file.
                File f = genFile();
                OutputStream os = null;
                InputStream is = null;
                try { 
                    os = new BufferedOutputStream(new FileOutputStream(f, false));
                    is = new BufferedInputStream(new FileInputStream(dataFile));
                    int i = 0;
                    int count = 0;
                    while(count < len) {
                        i = is.read();
                        if (i == -1) break;
                        os.write(i);
                        count++;
                    }
                    os.flush();
                } finally {
                    if (is != null) is.close();
                    if (os != null) os.close();
                }
                // The swap happens only after both streams are closed, so the new file is complete
                // when it becomes dataFile.
                if (dataFile != null && dataFile.exists()) dataFile.delete();
                dataFile = f;
            } catch (IOException e) {
                throw new DataAccessException(e);
            }
        } else {
            if (data == null || len >= data.length) return;
            // Copies the first len bytes into a new array instead of trimming in place, so an
            // array shared with a caller stays untouched.
            byte[] result = new byte[(int) len];
            System.arraycopy(data, 0, result, 0, (int) len);
            data = result;
        }
    }

    
    /**
     * Supplies the new file that setBinaryStream, truncate, clone and readExternal write into.
     */
    private File genFile() {
        return FileUtil.createTempFile("DMETLBlob");
    }
       
    public DMETLBlob clone() {
        try {
            // super.clone copies the field values; without the steps below both blobs would share
            // one file or one array, and disposing one would delete the other's file.
            DMETLBlob blob = (DMETLBlob) super.clone();
            if (useFile) {
                if (dataFile != null) {
                    try {
                        // The copy gets its own temporary file with the same bytes, so each blob
                        // can be disposed on its own.
                        File f = genFile();
                        OutputStream os = null;
                        InputStream is = null;
                        try {
                            os = new BufferedOutputStream(new FileOutputStream(f, false));
                            is = new BufferedInputStream(new FileInputStream(dataFile));
                            int i = 0;
                            while((i = is.read()) != -1) {
                                os.write(i);
                            }
                            os.flush();
                        } finally {
                            if (is != null) is.close();
                            if (os != null) os.close();
                        }
                        blob.dataFile = f;
                    } catch (IOException e) {
                        throw new DataAccessException(e);
                    }
                }
            } else {
                if (data != null) {
                    byte[] temp = new byte[data.length];
                    System.arraycopy(data, 0, temp, 0, data.length);
                    blob.data = temp;
                }
            }
            return blob;
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so Object.clone does not throw here.
            return null;
        }
    }
    
    /**
     * Deletes the backing file and drops both stores; afterwards length() returns -1. A file
     * passed to the File constructor is deleted too.
     */
    public void dispose() {
        if (dataFile != null) {
            if (dataFile.exists()) dataFile.delete();
            dataFile = null;
        }
        if (data != null) {
            data = null;
        }
    }
      
    // Externalizable methods.
    public void readExternal(ObjectInput in) throws IOException,
            ClassNotFoundException {
        // Reads the layout written by writeExternal: the mode flag, then the length or -1 for no
        // content, then the raw bytes.
        useFile = in.readBoolean();
        long len = in.readLong();
        if (useFile) {
            if (len != -1) {
                File f = genFile();
                OutputStream os = new BufferedOutputStream(new FileOutputStream(f));
                int i = 0;
                // File mode copies every remaining byte of the input into a new temporary file
                // instead of reading exactly len bytes.
                while((i = in.read()) != -1) {
                    os.write(i);
                }
                os.flush();
                os.close();
                dataFile = f;
            } 
        } else {
            if (len != -1) {
                // Memory mode reads exactly len bytes.
                data = new byte[(int) len];
                in.readFully(data);
            }
        }
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        // Layout: a boolean mode, a long length (-1 when there is no content), then the content
        // bytes; readExternal must read them in the same order.
        out.writeBoolean(useFile);
        if (useFile) {
            if (dataFile != null) {
                // The length written is the file size in bytes, followed by every byte of the
                // file.
                out.writeLong(dataFile.length());
                InputStream is = new BufferedInputStream(new FileInputStream(dataFile));
                try {
                    int i = 0;
                    while((i = is.read()) != -1) {
                        out.write(i);
                    }
                } finally {
                    is.close();
                }
                out.flush();
            } else {
                out.writeLong(-1);
            }
         } else {
             if (data != null) {
                 out.writeLong(data.length);
                 out.write(data);
             } else {
                 out.writeLong(-1);
             }
         }
    }
    
    /* (non-Javadoc)
     * @see java.sql.Blob#free()
     */
    public void free() throws SQLException {
        // Same as dispose: deletes any backing file and clears the content.
        dispose();
    }

    /* (non-Javadoc)
     * @see java.sql.Blob#getBinaryStream(long, long)
     */
    public InputStream getBinaryStream(long pos, long length)
            throws SQLException {
        return null;
    }
    
    public int hashCode() {
        return super.hashCode();
    }
    
    /**
     * Blobs are equal when both have no content, or when their lengths and every byte match,
     * whichever mode each one uses.
     */
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof DMETLBlob)) return false;
        long length1 = length();
        long length2 = ((DMETLBlob)obj).length();
        if (length1 == length2) {
            if (length1 == -1) return true;
            byte[] data1 = getBytes(1, (int) length1);
            byte[] data2 = ((DMETLBlob)obj).getBytes(1, (int) length1);
            return Arrays.equals(data1, data2);
        } else {
            return false;
        }
    }
    
    public String toString() {
        // Returns a fixed label instead of the content, so printing the blob never reads the data.
        return "<二进制数据>";
    }
}
