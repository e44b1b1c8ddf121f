/*
 * Holds a binary database value either as an in-memory byte array or as a temporary file, chosen
 * by the useFile flag, and exposes it through the JDBC Blob interface, Java externalization and
 * cloning. Each read, write or truncate branches on useFile and treats a null array or null file
 * as an absent value, which length reports as -1. setBinaryStream and truncate build a fresh temp
 * file or buffer holding the kept prefix, then delete the old file and swap the new one in. clone
 * copies the content so each copy owns its own storage, and dispose or free deletes the file.
 */
package com.norrolix.etl.api.model;

import com.norrolix.common.util.FileUtil;
import com.norrolix.etl.api.exception.DataAccessException;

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
 * 二进制数据
 * 
 * <b>function:</b>存储数据库中的二进制数据类型
 */
public final class DMETLBlob implements Blob, Externalizable, Cloneable {

	private static final long serialVersionUID = 8261058240821034776L;

	/**
	 * Assigned only by the constructors and readExternal; every other method reads it to pick its
	 * branch.
	 */
	private boolean useFile = false;
	private byte[] data = null;

	/**
	 * Temporary file owned by this instance when useFile is true; setBinaryStream and truncate
	 * replace it and delete the old one.
	 */
	private File dataFile;

	public DMETLBlob() {
		useFile = false;
	}

	public DMETLBlob(final File file) {
		useFile = true;
		this.dataFile = file;
	}

	public DMETLBlob(final byte[] bytes) {
		this.data = bytes;
		this.useFile = false;
	}

	/**
	 * Spills to a file only when a positive threshold is exceeded: with threshold 1024, a
	 * 2000-byte array goes to a temp file, while a 1000-byte array, or any array with threshold 0,
	 * is kept by reference.
	 */
	public DMETLBlob(final byte[] bytes, final int thresholdSize) {
		if (thresholdSize > 0) {
			this.useFile = bytes.length > thresholdSize;
		} else {
			this.useFile = false;
		}
		if (this.useFile) {
			// useFile is already true here and dataFile is null, so setBinaryStream(1) creates an
			// empty temp file with no prefix and installs it before the bytes are written.
			final OutputStream out = new BufferedOutputStream(this.setBinaryStream(1));
			try {
				out.write(bytes);
				out.flush();
			} catch (final IOException e) {
				throw new DataAccessException(e);
			} finally {
				try {
					if (out != null)
						out.close();
				} catch (final IOException e) {
				}
			}
		} else {
			this.data = bytes;
		}
	}

	@Override
	public InputStream getBinaryStream() {
		if (this.useFile) {
			if (this.dataFile == null) {
				return null;
			}
			try {
				// Each call opens a new stream that the caller must close.
				final InputStream in = new FileInputStream(this.dataFile);
				return in;
			} catch (final FileNotFoundException e) {
				throw new DataAccessException(e);
			}
		} else {
			if (this.data == null) {
				return null;
			}
			return new ByteArrayInputStream(this.data);
		}
	}

	public byte[] getBytes() {
		if (!this.useFile) {
			return this.data;
		} else {
			// Reads the whole file through the positional overload, starting at position 1.
			return this.getBytes(1, (int) this.length());
		}
	}

	@Override
	public byte[] getBytes(final long pos, final int length) {
		// Positions are 1-based as in JDBC; a length larger than what remains is clipped rather
		// than rejected.
		if (pos < 1 || length < 0) {
			throw new IllegalArgumentException("pos:" + pos + ",length:" + length);
		}
		if (this.useFile) {
			if (this.dataFile == null) {
				return null;
			}
			if (this.dataFile.length() == 0) {
				return new byte[0];
			}
			if (pos > this.dataFile.length()) {
				throw new IllegalArgumentException();
			}
			InputStream in = null;
			try {
				in = new FileInputStream(this.dataFile);
				// Position 1 maps to offset 0, so pos - 1 bytes are skipped.
				in.skip(pos - 1);
				// Example: a 10-byte file with pos 4 and length 20 leaves 7 bytes from offset 3,
				// so a 7-byte array is returned.
				final int maxAvailableLength = (int) (this.dataFile.length() - (pos - 1));
				final int resultSize = Math.min(maxAvailableLength, length);
				final byte[] buf = new byte[resultSize];
				in.read(buf, 0, resultSize);
				return buf;
			} catch (final IOException e) {
				throw new DataAccessException(e);
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (final IOException e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			if (this.data == null) {
				return null;
			}
			if (this.data.length == 0) {
				return new byte[0];
			}
			if (pos > this.data.length) {
				throw new IllegalArgumentException();
			}
			// Same clipping as the file branch: 5 bytes of data with pos 2 and length 3 copies
			// offsets 1 to 3.
			final int maxAvailableLength = (int) (this.data.length - (pos - 1));
			final int resultSize = Math.min(maxAvailableLength, length);
			final byte[] result = new byte[resultSize];
			System.arraycopy(this.data, (int) (pos - 1), result, 0, resultSize);
			return result;
		}
	}

	@Override
	public long length() {
		// -1 marks an absent value, distinguishing it from an empty one, which yields 0.
		if (this.useFile) {
			if (this.dataFile == null) {
				return -1;
			}
			return this.dataFile.length();
		} else {
			if (this.data == null) {
				return -1;
			}
			return this.data.length;
		}
	}

	@Override
	public long position(final byte[] pattern, final long start) {
		return 0;
	}

	@Override
	public long position(final Blob pattern, final long start) throws SQLException {
		return 0;
	}

	@Override
	public OutputStream setBinaryStream(final long pos) {
		// pos is the 1-based position where writing starts; the first pos - 1 existing bytes are
		// kept and anything after them is dropped.
		if (pos <= 0) {
			throw new IllegalArgumentException();
		}
		if (this.useFile) {
			try {
				final File file = this.genFile();
				// The new file is opened in append mode, so the copied prefix comes first and the
				// caller's writes follow it.
				final OutputStream out = new BufferedOutputStream(new FileOutputStream(file, true));
				if (this.dataFile != null && pos > 1) {
					InputStream in = null;
					try {
						in = new BufferedInputStream(new FileInputStream(this.dataFile));
						int b;
						int count = 0;
						while ((b = in.read()) != -1) {
							// Stops after pos - 1 bytes: with pos 3, only the bytes at offsets 0
							// and 1 are copied.
							if (count >= pos - 1) {
								break;
							}
							out.write(b);
							count++;
						}
						out.flush();
					} finally {
						if (in != null) {
							in.close();
						}
					}
				}
				// The old file is deleted only after its prefix has been copied, and the new file
				// becomes dataFile before the caller writes anything.
				if (this.dataFile != null && this.dataFile.exists()) {
					this.dataFile.delete();
				}
				this.dataFile = file;
				return out;
			} catch (final IOException e) {
				throw new DataAccessException(e);
			}
		} else {
			try {
				// In memory mode data is replaced only when the returned stream is closed, so
				// writes stay invisible until close.
				final ByteArrayOutputStream out = new ByteArrayOutputStream() {
					@Override
					public void close() throws IOException {
						DMETLBlob.this.data = this.toByteArray();
						super.close();
					}
				};
				if (this.data != null) {
					out.write(this.data, 0, (int) (pos - 1));
					out.flush();
				}
				return out;
			} catch (final IOException e) {
				throw new DataAccessException();
			}
		}
	}

	@Override
	public int setBytes(final long pos, final byte[] bytes) throws SQLException {
		return 0;
	}

	@Override
	public int setBytes(final long pos, final byte[] bytes, final int offset, final int len) throws SQLException {
		return 0;
	}

	@Override
	public void truncate(final long len) {
		// Keeps the first len bytes; an absent value or a len not below the current length leaves
		// everything untouched.
		if (this.useFile) {
			if (this.dataFile == null) {
				return;
			}
			if (len >= this.dataFile.length()) {
				return;
			}
			try {
				final File file = this.genFile();
				OutputStream out = null;
				InputStream in = null;
				try {
					// The replacement file is written from scratch, not appended, and both streams
					// are closed before the old file is deleted.
					out = new BufferedOutputStream(new FileOutputStream(file, false));
					in = new BufferedInputStream(new FileInputStream(this.dataFile));

					int b;
					int count = 0;
					while ((b = in.read()) != -1) {
						if (count >= len) {
							break;
						}
						out.write(b);
						count++;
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
				if (this.dataFile != null && this.dataFile.exists()) {
					this.dataFile.delete();
				}
				this.dataFile = file;
			} catch (final IOException e) {
				throw new DataAccessException(e);
			}
		} else {
			if (this.data == null) {
				return;
			}
			if (len >= this.data.length) {
				return;
			}
			// Example: 8 bytes of data with len 3 keeps offsets 0 to 2 in a new 3-byte array.
			final byte[] result = new byte[(int) len];
			System.arraycopy(this.data, 0, result, 0, (int) len);
			this.data = result;
		}
	}

	/**
	 * Each call yields a new temp file; callers install it as dataFile and delete the previous
	 * one.
	 */
	private File genFile() {
		return FileUtil.createTempFile("DMETLBlob");
	}

	@Override
	public DMETLBlob clone() {
		try {
			// super.clone copies fields shallowly, so the file or array reference is replaced
			// below to give the copy its own storage.
			final DMETLBlob blob = (DMETLBlob) super.clone();
			if (this.useFile) {
				if (this.dataFile != null) {
					try {
						final File file = this.genFile();
						OutputStream out = null;
						InputStream in = null;
						try {
							out = new BufferedOutputStream(new FileOutputStream(file, false));
							in = new BufferedInputStream(new FileInputStream(this.dataFile));
							int b;
							while ((b = in.read()) != -1) {
								out.write(b);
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
					} catch (final IOException e) {
						throw new DataAccessException(e);
					}
				}
			} else {
				if (this.data != null) {
					final byte[] newData = new byte[this.data.length];
					System.arraycopy(this.data, 0, newData, 0, this.data.length);
					blob.data = newData;
				}
			}
			return blob;
		} catch (final CloneNotSupportedException e) {
			return null;
		}
	}

	/**
	 * Deletes the temp file and drops both references, after which length returns -1; useFile
	 * keeps its value.
	 */
	public void dispose() {
		if (this.dataFile != null) {
			if (this.dataFile.exists()) {
				this.dataFile.delete();
			}
			this.dataFile = null;
		}
		if (this.data != null) {
			this.data = null;
		}
	}

	@Override
	public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
		// Reads the layout written by writeExternal: the mode flag, a length with -1 for absent,
		// then the raw bytes.
		this.useFile = in.readBoolean();
		final long len = in.readLong();
		if (this.useFile) {
			if (len != -1) {
				File file = null;
				file = this.genFile();
				final OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
				int c;
				// The file branch copies every remaining byte of the input into a new temp file.
				while ((c = in.read()) != -1) {
					out.write(c);
				}
				out.flush();
				out.close();
				this.dataFile = file;
			}
		} else {
			if (len != -1) {
				// The array branch reads exactly len bytes, failing with EOFException if fewer
				// arrive.
				this.data = new byte[(int) len];
				in.readFully(this.data);
			}
		}
	}

	@Override
	public void writeExternal(final ObjectOutput out) throws IOException {
		// The flag goes first so readExternal can pick the matching branch before it reads the
		// length.
		out.writeBoolean(this.useFile);

		if (this.useFile) {
			if (this.dataFile != null) {
				// In both modes the length precedes the bytes; -1 stands for an absent value.
				out.writeLong(this.dataFile.length());
				final InputStream in = new BufferedInputStream(new FileInputStream(this.dataFile));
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
			if (this.data != null) {
				out.writeLong(this.data.length);
				out.write(this.data);
			} else {
				out.writeLong(-1);
			}
		}
	}

	@Override
	public void free() throws SQLException {
		// Delegates to dispose, which deletes any temp file.
		this.dispose();
	}

	@Override
	public InputStream getBinaryStream(final long pos, final long length) throws SQLException {
		return null;
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj == null || !(obj instanceof DMETLBlob)) {
			return false;
		}
		// Compares content, not storage mode, so a file-backed blob and an array-backed blob
		// holding the same bytes are equal.
		final long length1 = this.length();
		final long length2 = ((DMETLBlob) obj).length();
		if (length1 == length2) {
			// Two absent values (-1) or two empty values (0) compare equal without reading any
			// bytes.
			if (length1 <= 0) {
				return true;
			}
			return Arrays.equals(this.getBytes(1, (int) length1), ((DMETLBlob) obj).getBytes(1, (int) length2));
		} else {
			return false;
		}
	}

	@Override
	public String toString() {
		return "<二进制数据>";
	}

}
