/*
 * Holds character large-object content for ETL work, either as a String or in a temporary file. A
 * mode flag chosen by the constructor selects the store, and a separately stored character count
 * is what length() returns without touching the store. Content is written through
 * setCharacterStream, whose writer replaces everything from a 1-based position. That writer
 * updates the stored length only when it is closed, and in memory mode it also replaces the String
 * at that point. getSubString, getCharacterStream, getAsciiStream and toString read from the
 * active store. truncate and clone build fresh temporary files in file mode, and dispose deletes
 * the current file.
 */
package com.norrolix.etl.api.model;

import com.norrolix.common.util.FileUtil;
import com.norrolix.etl.api.DataAccessException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.Externalizable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.sql.Clob;
import java.sql.SQLException;

/**
 * DM适用于ETL任务的Clob对象（该类经过特殊处理），支持创建、设置数据时覆盖原有数据，不支持分步截取数据。
 * <source lang="java">
 * DMETLClob clob = new DMETLClob();
 * 
 * clob.setCharacterStream(1);// 创建数据
 * 
 * String inData = "I'm a bee";
 * Writer writer = clob.setCharacterStream(1);// 新建Writer,覆盖原有数据
 * writer.write(inData);
 * writer.close();
 * 
 * assertEquals(9, clob.length());
 * 
 * Reader reader = clob.getCharacterStream();
 * char[] outData = new char[9];
 * reader.read(outData);
 * reader.close();
 * assertEquals(inData, new String(outData));
 * assertEquals(inData, clob.getSubString(1, 9));
 * assertEquals(inData, clob.toString());
 * </source>
 */
public class DMETLClob implements Clob, Externalizable, Cloneable {

	private static final long serialVersionUID = -5106288481589914612L;

	/**
	 * true keeps content in dataFile and false keeps it in data; only the constructors and
	 * readExternal set it.
	 */
	private boolean             useFile  = false;
    private String              data;
    private File                dataFile;
    /**
     * Character count reported by length() and used by getSubString to clip reads. It is kept
     * apart from the store and refreshed by the constructors, by closing a writer from
     * setCharacterStream, by truncate and by readExternal.
     */
    private long                length;

    /**
     * Memory mode with no content: data is null and length is 0, so getSubString returns null and
     * toString returns an empty string.
     */
    public DMETLClob() {
    }

    
    /**
     * @param length
     */
    public DMETLClob(long length) {
        // Sets only the reported length; data stays null, so getSubString returns null until a
        // writer is closed.
        this.length = length;
        useFile = false;
    }

    /**
     * @param file
     */
    public DMETLClob(File file){ 
        // Adopts the file without copying it; length is taken from the file size in bytes, and
        // later setCharacterStream, truncate or dispose calls may delete this file.
        useFile = true;
        dataFile = file;
        length = file.length();
    }

    /**
     * @param data
     */
    public DMETLClob(String data){
        useFile = false;
        this.data = data;
        // data must not be null, since its length is read here.
        this.length = data.length();
    }
     
    /**
     * 根据数据量大小判断是否使用磁盘文件来保存
     * @param str
     * @param cutOverValue
     */
    public DMETLClob(String str, int cutOverValue) {
        // Example: with cutOverValue 4000, a 5000-character string goes to a temporary file and a
        // 100-character string stays in memory; a cutOverValue of 0 or less always keeps memory
        // mode.
        this.length = str.length();
        if (cutOverValue > 0) {
            useFile = (length > cutOverValue);
        } else {
            useFile = false;
        }
        if (useFile) {
            // dataFile is still null, so setCharacterStream(1) copies nothing; closing the writer
            // sets length to the number of characters written.
            Writer writer = new BufferedWriter(setCharacterStream(1));
            try {
                writer.write(str);
                writer.flush();
                writer.close();
            } catch (IOException e) {
                throw new DataAccessException(e);
            } finally {
                if (writer != null) {
                    try {
                        // A second close after the one above sets length again to the same count;
                        // this one matters when write throws.
                        writer.close();
                    } catch (IOException e) {
                    }
                }
            }
        } else {
            this.data = str;
        }
    }
    
    /* (non-Javadoc)
     * @see java.sql.Clob#getAsciiStream()
     */
    public InputStream getAsciiStream() {
        // File mode returns the file's raw bytes; memory mode encodes the String with the platform
        // default charset.
        if (useFile) {
            try {
                InputStream is = new FileInputStream(dataFile);
                return is;
            } catch (FileNotFoundException e) {
                throw new DataAccessException(e);
            }
        } else {
            return new ByteArrayInputStream(data.getBytes());
        }
    }

    /* (non-Javadoc)
     * @see java.sql.Clob#getCharacterStream()
     */
    public Reader getCharacterStream() {
        // Each call opens a new reader that the caller must close; FileReader decodes the file
        // with the platform default charset.
        if (useFile) {
            try {
                Reader reader = new FileReader(dataFile);
                return reader;
            } catch (FileNotFoundException e) {
                throw new DataAccessException(e);
            }
        } else {
            return new StringReader(data);
        }
    }

    /* (non-Javadoc)
     * @see java.sql.Clob#getSubString(long, int)
     */
    public String getSubString(long pos, int len) {
        // pos is 1-based; len may exceed the remaining characters and is clipped using the stored
        // length.
        if (pos < 1 || len < 0) {
            throw new IllegalArgumentException("pos:" + pos + ","
                    + "length:" + len);
        }
        if (useFile) {
            if (dataFile == null) return null;
            Reader reader = null;
            try {
                reader = new BufferedReader(new FileReader(dataFile));
                int maxAvailableLength = (int) (length - (pos - 1));
                int resultSize = maxAvailableLength >= len ? len : maxAvailableLength;
                char[] buf = new char[resultSize];
                reader.skip(pos - 1);
                reader.read(buf, 0, resultSize);
                return new String(buf);
            } catch (IOException e) {
                throw new DataAccessException(e);
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                    }
                }
            }
        } else {
            if (data == null) return null;
            int maxAvailableLength = (int) (length - (pos - 1));
            int resultSize = maxAvailableLength >= len ? len : maxAvailableLength; 
            return data.substring((int)pos - 1, (int)pos - 1 + resultSize);
        }
    }

    /* (non-Javadoc)
     * @see java.sql.Clob#length()
     */
    public long length() {
        // Returns the stored count without reading the store, so it reflects a writer's content
        // only after that writer is closed.
        return length;
    }

    /* (non-Javadoc)
     * @see java.sql.Clob#position(java.lang.String, long)
     */
    public long position(String searchstr, long start) {
        return 0;
    }

    /* (non-Javadoc)
     * @see java.sql.Clob#position(java.sql.Clob, long)
     */
    public long position(Clob searchstr, long start) {
        return 0;
    }

    /* (non-Javadoc)
     * @see java.sql.Clob#setAsciiStream(long)
     */
    public OutputStream setAsciiStream(long pos) {
        return null;
    }

    /* (non-Javadoc)
     * @see java.sql.Clob#setCharacterStream(long)
     */
    public Writer setCharacterStream(long pos) {
        // pos is 1-based: the first pos-1 characters are kept and the rest is replaced by what the
        // caller writes.
        if (useFile) {
            File f = genFile();
            Reader is = null;
            Writer os = null;
            try { 
                // This writer counts the characters passed through its write methods, including
                // the copied prefix, and stores that count in length when closed. The caller must
                // close it, or length keeps its old value.
                os = new BufferedWriter(new FileWriter(f)) {
                    private long written = 0;
                    public void write(int c) throws IOException {
                        super.write(c);
                        written++;
                    }
                    public void write(char[] cbuf, int off, int len) throws IOException {
                        super.write(cbuf, off, len);
                        written += len;
                    }
                    public void write(String s, int off, int len) throws IOException {
                        super.write(s, off, len);
                        written += len;
                    }
                    public void close() throws IOException {
                        super.close();
                        length = written;
                    }
                };
                // Example: pos 4 copies the first three characters of the old file into the new
                // one, after which the old file is deleted.
                if (dataFile != null && pos > 1) {
                    try {
                        is = new BufferedReader(new FileReader(dataFile));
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
                    if (dataFile != null && dataFile.exists()) dataFile.delete();
                }
                // The new file becomes the store before the caller writes, so reads made before
                // close see only what has been flushed so far.
                dataFile = f;
                return os;
            } catch (IOException e) {
                throw new DataAccessException();
            }
        } else {
            try {
                // In memory mode data and length change only when the returned writer is closed.
                final Writer sw = new StringWriter() {
                    public void close() throws IOException {
                        data = toString();
                        length = data.length();
                        super.close();
                    }
                };
                if (data != null) {
                    // Keeps the first pos-1 characters of the old String; pos-1 must not exceed
                    // its length.
                    sw.write(data,0,(int)(pos - 1));
                    sw.flush();
                }
                return sw;
            } catch (IOException e) {
                throw new DataAccessException(e);
            }
        }
    }

    /* (non-Javadoc)
     * @see java.sql.Clob#setString(long, java.lang.String)
     */
    public int setString(long pos, String str) throws SQLException {
        return 0;
    }

    /* (non-Javadoc)
     * @see java.sql.Clob#setString(long, java.lang.String, int, int)
     */
    public int setString(long pos, String str, int offset, int len)
            throws SQLException {
        return 0;
    }

    /* (non-Javadoc)
     * @see java.sql.Clob#truncate(long)
     */
    public void truncate(long len) {
        // Shortens content to len characters; no content, or a len not below the current size,
        // leaves it unchanged. In file mode the size compared is the file length in bytes.
        if (useFile) {
            if (dataFile == null || len >= dataFile.length()) return;
            Reader is = null;
            Writer os = null;
            // Example: truncating a 10-character file to 4 copies characters 1 to 4 into a new
            // temporary file, sets length to 4, and swaps the new file in.
            File f = genFile();
            try { 
                try { 
                    is = new BufferedReader(new FileReader(dataFile));
                    os = new BufferedWriter(new FileWriter(f));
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
                    if (os != null) os.close();
                    if (is != null) is.close();
                }
                length = len;
                if (dataFile != null && dataFile.exists()) dataFile.delete();
                dataFile = f;
            } catch (IOException e) {
                throw new DataAccessException(e);
            }
        } else {
            if (data == null || len >= data.length()) return;
            length = len;
            data = data.substring(0, (int)len);
        }
    }

    /**
     * Supplies the new file that setCharacterStream, truncate, clone and readExternal write into.
     */
    private File genFile() {
        return FileUtil.createTempFile("DMETLClob");
    }
    
    /**
     * Deletes the backing file and drops the String, but leaves length as it was.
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
    
    public DMETLClob clone() {
        try {
            // super.clone copies every field, including length; the steps below give a file-mode
            // copy its own file, so disposing one does not delete the other's.
            DMETLClob blob = (DMETLClob) super.clone();
            if (useFile) {
                if (dataFile != null) {
                    try {
                        File f = genFile();
                        Writer os = null;
                        Reader is = null;
                        try {
                            os = new BufferedWriter(new FileWriter(f, false));
                            is = new BufferedReader(new FileReader(dataFile));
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
                    // Strings are immutable, so sharing the reference is enough for the copy.
                    blob.data = data;
                }
            }
            return blob;
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so Object.clone does not throw here.
            return null;
        }
    }
    
    public String toString() {
        // Reads the whole content into one String; with no file or no data the result is empty.
        if (useFile) {
            if (dataFile != null) {
               StringWriter writer = null;
               Reader reader = null;
               try {
                   reader = new BufferedReader(getCharacterStream());
                   writer = new StringWriter();
                   char[] buf = new char[8192];
                   int size = 0;
                   // Writes each full 8192-char buffer, then the final partial chunk: 20000
                   // characters are read as 8192, 8192 and a last 3616.
                   while ((size = reader.read(buf)) == buf.length) {
                       writer.write(buf);
                   }
                   if (size > 0) writer.write(buf, 0, size);
                   return writer.toString();
               } catch (IOException e) {
                   throw new DataAccessException(e);
               } finally {
                   try {
                       if (writer != null) writer.close();
                       if (reader != null) reader.close();
                   } catch (IOException e) {
                       e.printStackTrace();
                   }
               }
            }
            return "";
        } else {
            if (data != null) return data;
            return "";
        }
    }
    
    // Externalizable methods.
    public void readExternal(ObjectInput in) throws IOException,
            ClassNotFoundException {
        // Reads the layout written by writeExternal: the mode flag, then the length or -1 for no
        // content, then the content.
        useFile = in.readBoolean();
        long len = in.readLong();
        if (useFile) {
            if (len != -1) {
                File f = genFile();
                OutputStream os = new BufferedOutputStream(new FileOutputStream(f));
                int i = 0;
                // File mode copies every remaining byte of the input into a new temporary file;
                // the length read above becomes the stored character count.
                while((i = in.read()) != -1) {
                    os.write(i);
                }
                os.flush();
                os.close();
                dataFile = f;
                length = len;
            } 
        } else {
            if (len != -1) {
                CharArrayWriter writer = new CharArrayWriter();
                // Memory mode reads len two-byte chars, matching writeChars in writeExternal.
                for (int i = 0; i < len; i++) {
                    writer.write(in.readChar());
                }
                data = writer.toString();
                length = len;
                writer.close();
            }
        }
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        // Layout: a boolean mode, the stored length or -1 for no content, then the raw file bytes
        // in file mode or each char as two bytes in memory mode.
        out.writeBoolean(useFile);
        if (useFile) {
            if (dataFile != null) {
                // Writes the stored character count, not the file size, before the file's bytes.
                out.writeLong(length);
                InputStream is = new BufferedInputStream(new FileInputStream(dataFile));
                int i = 0;
                while((i = is.read()) != -1) {
                    out.write(i);
                }
                out.flush();
                is.close();
            } else {
                out.writeLong(-1);
            }
         } else {
             if (data != null) {
                 out.writeLong(length);
                 out.writeChars(data);
             } else {
                 out.writeLong(-1);
             }
         }
    }
    
    /* (non-Javadoc)
     * @see java.sql.Clob#free()
     */
    public void free() throws SQLException {
        // Same as dispose: deletes any backing file and drops the String.
        dispose();
    }

    /* (non-Javadoc)
     * @see java.sql.Clob#getCharacterStream(long, long)
     */
    public Reader getCharacterStream(long pos, long length) throws SQLException {
        return null;
    }

    public boolean equals(Object obj) {
        // Two clobs are equal when their stored lengths match and the substrings over that length
        // match or are both null, whatever storage mode each uses.
        if (this == obj) return true;
        if (obj == null || !(obj instanceof DMETLClob)) return false;
        long length1 = length();
        long length2 = ((DMETLClob)obj).length();
        if (length1 == length2) {
            String thisSring = getSubString(1, (int) length1);
            String anotherString = ((DMETLClob)obj).getSubString(1, (int) length1);
            return thisSring == null ? anotherString == null : thisSring.equals(anotherString);
        } else {
            return false;
        }
    }

}
