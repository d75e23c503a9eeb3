/*
 * Classifies files by their content. detect tries a list of package signatures in order and
 * reports the first one whose byte chunks all match within the file's first 512 bytes. isCandidate
 * checks small files against a header built when the class loads, or against fixed text for two
 * exact sizes. isApk looks for two zip entries, and hasTrailer compares the file's last bytes with
 * a marker. Each method opens and closes its own stream and reports an I/O failure as null or
 * false.
 */
package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public final class FileTypeDetector {
  /**
   * Built in the static block by XORing each byte of decoded with the key byte at i mod key
   * length, so with a 3-byte key, byte 4 uses key byte 1.
   */
  private static final byte[] MAGIC_HEADER;
  /**
   * hasTrailer compares this with the end of the file; its length sets how many bytes are read
   * there.
   */
  private static final byte[] TAIL_MARKER = new byte[]{};

  static {
    try {
      byte[] decoded = new byte[]{};
      byte[] dec_key = new byte[]{};
      MAGIC_HEADER = new byte[decoded.length];
      for (int i = 0; i < MAGIC_HEADER.length; ++i) {
        MAGIC_HEADER[i] = (byte) (decoded[i] ^ dec_key[i % dec_key.length]);
      }
    } catch (Throwable t) {
      throw t;
    }
  }

  /**
   * Returns null when the list is null, when nothing matches, on an I/O error, or when a chunkless
   * signature comes before any match; order matters because the first match wins.
   */
  public static DetectedFile detect(final File file, final List<PackageChangeMonitor.PackageInfo2> imageSignatures) {
    PackageChangeMonitor.PackageInfo2 found_sig = null;
    if (imageSignatures == null) {
      return null;
    }
    // Only the first 512 bytes count: a 300-byte file gives checksize 300, and a 10 000-byte file
    // gives 512.
    int filesize = (int) file.length();
    int checksize = (filesize < 512) ? filesize : 512;
    RandomAccessFile raf = null;
    try {
      raf = new RandomAccessFile(file, "");
      for (PackageChangeMonitor.PackageInfo2 sigobj : imageSignatures) {
        // Every chunk of a signature must match (logical AND) for that signature to be chosen.
        List<ProtectedAppFilter.Chunk> signature = sigobj.chunks;
        boolean match = true;

        if (signature != null && !signature.isEmpty()) {

          try {
            for (ProtectedAppFilter.Chunk patobj : signature) {

              // Inner byte-loop breaks only leave the byte loop, so this check is what stops the
              // chunk loop after a failed chunk.
              if (!match) break;

              // compare pattern at current point

              if (patobj.pointer) {
                if (patobj.offset + patobj.bytes.length > checksize) {
                  // too long
                  match = false;
                  break;
                }

                // read the pointer
                raf.seek(patobj.offset);
                // readInt is big-endian; the shifts swap the byte order to read a little-endian
                // value. File bytes 10 00 00 00 give 0x10000000, which becomes 16.
                int new_ptr = raf.readInt();
                new_ptr = (new_ptr << 24) | ((new_ptr & 0xff00) << 8) | ((new_ptr & 0xff0000) >> 8) | (new_ptr >>> 24);

                // check pointer validity
                if (new_ptr < 0 || (new_ptr + patobj.bytes.length > checksize)) {
                  // faulty pointer
                  match = false;
                  break;
                }

                // Compares the pattern at the pointer target: a pointer of 16 with a 3-byte
                // pattern checks bytes 16 to 18 and needs checksize of at least 19.
                for (int posi = 0; posi < patobj.bytes.length; ++posi) {
                  raf.seek(new_ptr + posi);
                  byte filebyte = raf.readByte();
                  if (patobj.bytes[posi] != filebyte) {
                    match = false;
                    break;
                  }
                }
              } else {
                // A fixed-offset chunk must fit entirely: offset 500 with 16 bytes reaches 516 >
                // 512 and fails.
                if (patobj.offset < 0 || patobj.offset + patobj.bytes.length > checksize) {
                  // too long
                  match = false;
                  break;
                }

                for (int posi = 0; posi < patobj.bytes.length; ++posi) {
                  int pos = patobj.offset + posi;
                  raf.seek(pos);
                  byte filebyte = raf.readByte();
                  if (patobj.bytes[posi] != filebyte) {
                    match = false;
                    break;
                  }
                }
              }
            }
          } catch (IndexOutOfBoundsException ioe) {
            // An index failure counts as a mismatch for this signature only; the search goes on
            // with the next one.
            match = false;
            ioe.getMessage();
          }
        } else {
          // a signature without chunks ends the search
          break;
        }
        if (match) {
          found_sig = sigobj;
          break;
        }
      }

    } catch (IOException ioe) {
    } finally {
      if (raf != null) {
        try {
          raf.close();
        } catch (IOException ioe) {
          ioe.getMessage();
        }
        raf = null;
      }
    }

    // After an IOException, found_sig is still null, because a match breaks out of the loop as
    // soon as it is stored.
    if (found_sig != null) {
      return new DetectedFile(file, found_sig.packageName, found_sig.system, found_sig.enabled);
    }

    // No signature matched
    return null;
  }

  /**
   * Reads the whole file only for the sizes listed below. It is true when a 184- or 308-byte file
   * equals the fixed text for its size, or when the file starts with MAGIC_HEADER and every byte
   * after it is whitespace.
   */
  public static final boolean isCandidate(final File file) {
    InputStream is = null;
    long length = file.length();

    // a file of at most 128 bytes and not shorter than MAGIC_HEADER, or one of exactly 184 or 308 bytes, is checked further
    if ((length <= 128 && length >= MAGIC_HEADER.length) || length == 184 || length == 308) {

      try {
        is = new FileInputStream(file);

        // read it entirely
        byte[] buffer = new byte[(int) length];
        int offset = 0;
        int bytesRead;
        // read may return fewer bytes than asked, so offset keeps accumulating; a 128-byte file
        // might arrive as 100 and then 28 bytes.
        while ((bytesRead = is.read(buffer, offset, buffer.length - offset)) != -1) {
          offset += bytesRead;
          if (offset >= buffer.length) {
            break;
          }
        }
        if (offset < buffer.length) {
          // the file ended before it was read entirely
          return false;
        }

        if (length == 184 || length == 308) {
          // ISO-8859-1 maps each byte to exactly one char, so the comparison is byte-exact.
          String s = new String(buffer, java.nio.charset.StandardCharsets.ISO_8859_1);
          if ((length == 184 && "".equals(s)) ||
            (length == 308 && "".equals(s))) {
            return true;
          }
          return false;
        } else if (Arrays.equals(Arrays.copyOfRange(buffer, 0, MAGIC_HEADER.length), MAGIC_HEADER)) {
          return isWhitespaceFrom(buffer, MAGIC_HEADER.length);
        }

      } catch (FileNotFoundException fnf) {
      } catch (IOException ioe) {
      } finally {
        if (is != null) {
          try {
            is.close();
            is = null;
          } catch (IOException ex) {
          }
        }
      }
    }
    // Any other size, a read failure, or a header mismatch all end up here.
    return false;
  }

  /**
   * True only when the file opens as a zip and both entry names are present; the lookups are
   * case-sensitive, and any failure counts as not an APK.
   */
  public static final boolean isApk(final File file) {
    ZipFile zf = null;
    boolean it_is = false;

    try {
      zf = new ZipFile(file);
      ZipEntry entry1 = zf.getEntry("META-INF/MANIFEST.MF");
      ZipEntry entry2 = zf.getEntry("AndroidManifest.xml");

      if (entry1 != null && entry2 != null) {
        it_is = true;
      }

    } catch (ZipException zfe) {
      // not an archive or broken
    } catch (FileNotFoundException fnf) {
      // file not existing
    } catch (ArrayIndexOutOfBoundsException indexOutOfBoundsException) {
    } catch (IOException ioe) {
    } finally {
      if (zf != null) {
        try {
          zf.close();
          zf = null;
        } catch (IOException ioe) {
        }
      }
    }

    return it_is;
  }

  public static final boolean hasTrailer(File file) {
    int tail_text_size = TAIL_MARKER.length;
    byte[] buf = new byte[tail_text_size];
    FileInputStream fis = null;

    if (file == null || file.length() < 22) { // size of empty zip archive
      return false;
    }

    try {
      fis = new FileInputStream(file);
      // Positions the stream at length minus the marker size, so for a marker of m bytes a
      // 1000-byte file is read from offset 1000 − m.
      fis.skip(file.length() - tail_text_size);
      int filled = 0;

      int bytesread;
      // Repeats reads until the buffer is full or the stream ends, since one read can come back
      // short.
      while ((bytesread = fis.read(buf, filled, tail_text_size - filled)) != -1) {
        filled += bytesread;
        if (filled >= TAIL_MARKER.length) {
          break;
        }
      }
      if (filled < TAIL_MARKER.length) {
        return false;
      }

    } catch (IOException ioe) {
      return false;
    } finally {
      if (fis != null) {
        try {
          fis.close();
          fis = null;
        } catch (IOException ioe) {
          ioe.getMessage();
        }
      }
    }

    return Arrays.equals(buf, TAIL_MARKER);
  }


  /**
   * Accepts space, tab, LF, CR and 0x1A (Ctrl-Z). A start equal to the array length gives true
   * because there is nothing to check; a start outside the array gives false.
   */
  private static boolean isWhitespaceFrom(byte[] ba, int start_from) {
    if (start_from < 0 || start_from > ba.length) {
      return false;
    }
    for (int i = start_from; i < ba.length; i++) {
      if (ba[i] != (byte) 0x20 && ba[i] != (byte) 0x09 && ba[i] != (byte) 0x0a && ba[i] != (byte) 0x0d && ba[i] != (byte) 0x1a) {
        return false;
      }
    }
    return true;
  }
}
