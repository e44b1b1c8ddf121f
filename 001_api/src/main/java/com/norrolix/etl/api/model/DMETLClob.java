/*
 * Holds the characters of a java.sql.Clob either in an in-memory String or in a temporary file, as
 * chosen by useFile when the object is built. Readers come from getCharacterStream, getSubString
 * and toString. Content is rewritten only through the Writer that setCharacterStream returns, and
 * closing that Writer updates the cached length. truncate and clone copy content into fresh files
 * from genFile. dispose (also reached through free) deletes the file. writeExternal and
 * readExternal exchange a flag, a length (-1 for no content) and then the content, in that order.
 */
package com.norrolix.etl.api.model;

import com.norrolix.common.util.FileUtil;
import com.norrolix.etl.api.exception.DataAccessException;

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

public class DMETLClob implements Clob, Externalizable, Cloneable {
	private static final long serialVersionUID = -5106288481589914612L;
	/**
	 * When true, the content lives in dataFile and data is ignored; when false, it lives in data.
	 */
	private boolean useFile = false;

	private File dataFile;

	/**
	 * Cached character count, which length() returns without reading anything; constructors,
	 * writer close, truncate and readExternal keep it in step.
	 */
	private long length;

	private String data;

	public DMETLClob() {

	}

	public DMETLClob(long length) {
		this.length = length;
		useFile = false;
	}

	public DMETLClob(File file) {
		useFile = true;
		dataFile = file;
		// A missing file counts as empty; otherwise the whole file is read once to count its
		// characters.
		length = file.exists() ? countChars(file) : 0;
	}

	public DMETLClob(String str) {
		useFile = false;
		data = str;
		length = str.length();
	}

	/**
	 * For example, a threshold of 1000 sends a 1500-char string to a temp file but keeps a
	 * 900-char one in memory; a threshold of 0 or less always keeps the string in memory.
	 */
	public DMETLClob(String str, int thresholdSize) {
		length = str.length();
		if (thresholdSize > 0)
			useFile = length > thresholdSize;
		else
			useFile = false;
		if (useFile) {
			// dataFile is still null here, so setCharacterStream(1) starts an empty temp file;
			// closing the outer writer closes the inner one, whose close override recounts the
			// file into length.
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
						writer.close();
					} catch (IOException e) {

					}
				}
			}
		} else
			data = str;
	}

	@Override
	public InputStream getAsciiStream() {
		if (useFile) {
			try {
				InputStream in = new FileInputStream(dataFile);
				return in;
			} catch (FileNotFoundException e) {
				throw new DataAccessException(e);
			}
		} else {
			// Uses the platform default charset, the same one FileWriter uses when writing the
			// file branch.
			return new ByteArrayInputStream(data.getBytes());
		}

	}

	@Override
	public Reader getCharacterStream() {
		if (useFile) {
			try {
				Reader in = new FileReader(dataFile);
				return in;
			} catch (FileNotFoundException e) {
				throw new DataAccessException(e);
			}
		} else {
			return new StringReader(data);
		}
	}

	@Override
	public String getSubString(long pos, int length) {
		// pos is 1-based, and the result is clipped to the chars left. For example, with length
		// 10, pos 4 and length 20, 7 chars remain, so chars at indexes 3..9 are returned.
		if (pos < 1 || length < 0)
			throw new IllegalArgumentException("pos:" + pos + ",length:" + length);
		if (useFile) {
			if (dataFile == null) {
				return null;
			}

			Reader in = null;
			try {
				in = new BufferedReader(new FileReader(dataFile));
				int maxAvailableLength = (int) (this.length - (pos - 1));
				int resultSize = maxAvailableLength >= length ? length : maxAvailableLength;

				char[] result = new char[resultSize];
				in.skip(pos - 1);
				in.read(result, 0, resultSize);
				return new String(result);
			} catch (IOException e) {
				throw new DataAccessException(e);
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {

					}
				}
			}

		} else {
			if (data == null)
				return null;
			int maxAvailableLength = (int) (this.length - (pos - 1));
			int resultSize = maxAvailableLength >= length ? length : maxAvailableLength;
			return data.substring((int) pos - 1, (int) pos - 1 + resultSize);
		}
	}

	@Override
	public long length() {
		return length;
	}

	@Override
	public long position(String pattern, long start) {
		return 0;
	}

	@Override
	public long position(Clob pattern, long start) {
		return 0;
	}

	@Override
	public OutputStream setAsciiStream(long pos) {
		return null;
	}

	@Override
	public Writer setCharacterStream(final long pos) {
		// Replaces everything from pos onward. The first pos-1 chars are kept and the rest is
		// taken from what the caller writes. In file mode dataFile switches to the new file at
		// once, but length changes only when the writer is closed. In memory mode data and length
		// stay unchanged until close.
		if (useFile) {
			final File file = genFile();
			Reader in = null;
			Writer out = null;
			try {
				out = new BufferedWriter(new FileWriter(file)) {
					@Override
					public void close() throws IOException {
						super.close();
						length = countChars(file);
					}
				};
				if (dataFile != null && pos > 1) {
					try {
						in = new BufferedReader(new FileReader(dataFile));
						int c;
						int count = 0;
						while ((c = in.read()) != -1) {
							out.write(c);
							count++;
							// Stops after pos-1 chars, e.g. pos 5 copies 4 chars ahead of the
							// caller's output.
							if (count == pos - 1) {
								break;
							}
						}
						out.flush();
					} finally {
						if (in != null) {
							in.close();
						}
					}
					if (dataFile != null) {
						if (dataFile.exists()) {
							dataFile.delete();
						}
					}
				}
				dataFile = file;
				return out;
			} catch (IOException e) {
				throw new DataAccessException();
			}
		} else {
			Writer writer;
			try {
				writer = new StringWriter() {
					@Override
					public void close() throws IOException {
						data = toString();
						length = data.length();
						super.close();
					}
				};
				if (data != null) {
					// pos-1 must not exceed the current data length.
					writer.write(data, 0, (int) (pos - 1));
					writer.flush();
				}
				return writer;
			} catch (IOException e) {
				throw new DataAccessException(e);
			}

		}
	}

	@Override
	public int setString(long pos, String str) throws SQLException {
		return 0;
	}

	@Override
	public int setString(long pos, String str, int offset, int length) throws SQLException {
		return 0;
	}

	@Override
	public void truncate(long len) {
		if (useFile) {
			if (dataFile == null)
				return;
			else if (len >= dataFile.length()) {
				return;
			} else {
				Reader in = null;
				Writer out = null;
				File file = genFile();
				try {
					try {
						in = new BufferedReader(new FileReader(dataFile));
						out = new BufferedWriter(new FileWriter(file));
						int c;
						int count = 0;
						while (count < len && (c = in.read()) != -1) {
							out.write(c);
							count++;
						}
						out.flush();
					} finally {
						if (out != null) {
							out.close();
						}
						if (in != null) {
							in.close();
						}
					}
					this.length = len;
					// The old file is deleted only after the copy succeeds, and dataFile then
					// points at the shorter copy.
					if (dataFile != null) {
						if (dataFile.exists()) {
							dataFile.delete();
						}
					}
					dataFile = file;
				} catch (IOException e) {
					throw new DataAccessException(e);
				}
			}
		} else {
			if (data == null)
				return;
			else if (len >= data.length())
				return;
			else {
				length = len;
				data = data.substring(0, (int) len);
			}
		}
	}

	/**
	 * Every call returns a new temp file, so files are never shared between instances.
	 */
	private File genFile() {
		return FileUtil.createTempFile("DMETLClob");
	}

	/**
	 * Counts decoded chars one read at a time, so cost grows with file size.
	 */
	private static long countChars(File file) {
		Reader in = null;
		try {
			in = new BufferedReader(new FileReader(file));
			long count = 0;
			while (in.read() != -1) {
				count++;
			}
			return count;
		} catch (IOException e) {
			throw new DataAccessException(e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {

				}
			}
		}
	}

	/**
	 * Afterwards getSubString returns null and toString returns "".
	 */
	public void dispose() {
		if (dataFile != null) {
			if (dataFile.exists()) {
				dataFile.delete();
			}
			dataFile = null;
		}
		if (data != null) {
			data = null;
		}
	}

	@Override
	public DMETLClob clone() {
		try {
			DMETLClob blob = (DMETLClob) super.clone();
			if (useFile) {
				if (dataFile != null) {
					try {
						File file = genFile();
						Writer out = null;
						Reader in = null;
						try {
							out = new BufferedWriter(new FileWriter(file, false));
							in = new BufferedReader(new FileReader(dataFile));
							int c;
							while ((c = in.read()) != -1) {
								out.write(c);
							}
							out.flush();
						} finally {
							if (in != null) {
								in.close();
							}
							if (out != null) {
								out.close();
							}
						}
						blob.dataFile = file;
					} catch (IOException e) {
						throw new DataAccessException(e);
					}
				}
			} else {
				if (data != null) {
					blob.data = data;
				}
			}
			return blob;
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	@Override
	public String toString() {
		if (useFile) {
			if (dataFile != null) {
				StringWriter writer = null;
				Reader reader = null;
				try {
					reader = new BufferedReader(getCharacterStream());
					writer = new StringWriter();
					char[] buf = new char[8192];
					int size;
					// Reads 8192-char chunks until a read does not fill the buffer. That last
					// partial chunk is written after the loop, and -1 at end of stream is skipped
					// by the size > 0 check.
					while (true) {
						size = reader.read(buf);
						if (size != buf.length)
							break;
						writer.write(buf);
					}
					if (size > 0)
						writer.write(buf, 0, size);
					return writer.toString();
				} catch (IOException e) {
					throw new DataAccessException(e);
				} finally {
					try {
						if (writer != null)
							writer.close();
						if (reader != null)
							reader.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return "";
		} else {
			if (data != null)
				return data;
			return "";
		}
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Must mirror writeExternal. A length of -1 means there is no content, and the fields keep
		// their defaults.
		useFile = in.readBoolean();
		long len = in.readLong();
		if (useFile) {
			if (len != -1) {
				File file = genFile();
				OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
				int c;
				// Copies every remaining byte until end of stream, so the file content has to be
				// the last thing written to the stream.
				while ((c = in.read()) != -1) {
					out.write(c);
				}
				out.flush();
				out.close();
				dataFile = file;
				length = len;
			}
		} else {
			if (len != -1) {
				CharArrayWriter writer = new CharArrayWriter();
				// Reads exactly len two-byte chars, matching writeChars.
				for (int i = 0; i < len; i++) {
					writer.write(in.readChar());
				}
				data = writer.toString();
				length = len;
				writer.close();
			}
		}
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// File mode streams the file's raw bytes after the length. Memory mode writes each char as
		// two bytes.
		out.writeBoolean(useFile);
		if (useFile) {
			if (dataFile != null) {
				out.writeLong(length);
				InputStream in = new BufferedInputStream(new FileInputStream(dataFile));
				int c;
				while ((c = in.read()) != -1) {
					out.write(c);
				}
				out.flush();
				in.close();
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

	@Override
	public void free() throws SQLException {
		dispose();
	}

	@Override
	public Reader getCharacterStream(long pos, long length) throws SQLException {
		return null;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (obj != null && obj instanceof DMETLClob) {
			long length1 = this.length();
			long length2 = ((DMETLClob) obj).length();

			if (length1 == length2) {
				String thisSring = this.getSubString(1, (int) length1);
				String anotherString = ((DMETLClob) obj).getSubString(1, (int) length1);
				return thisSring == null ? anotherString == null : thisSring.equals(anotherString);
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

}
