/*
 * Computes CRC-32 checksums of byte arrays, files, paths or streams; the path and file variants
 * open the file and delegate to the stream routine, and each Hex variant formats the same long
 * with Long.toHexString.
 */
package oms.mmc.signature;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

/**
 * CRC32 校验工具类
 */
public class Crc32Utils {

    public static long computeCrc32FromBytes(byte[] src) throws IOException {

        CRC32 crc32 = new CRC32();
        crc32.update(src);
        return crc32.getValue();
    }

    public static long computeCrc32FromPath(String path) throws IOException {
        return computeCrc32FromFile(new File(path));
    }

    public static long computeCrc32FromStream(InputStream in) throws IOException {
        CRC32 crc32 = new CRC32();
        CheckedInputStream cis = new CheckedInputStream(in, crc32);
        byte[] buf = new byte[1024];
        // The empty loop body is intended: reading to the end is what feeds every byte through the
        // CheckedInputStream into crc32; the caller's stream is consumed but not closed here.
        while (cis.read(buf) >= 0) {
        }
        return cis.getChecksum().getValue();
    }

    public static long computeCrc32FromFile(File file) throws IOException {
        InputStream fis = new FileInputStream(file);
        long value = computeCrc32FromStream(fis);
        fis.close();
        return value;
    }

    public static String computeCrc32HexFromPath(String path) throws IOException {
        return computeCrc32HexFromFile(new File(path));
    }

    public static String computeCrc32HexFromFile(File file) throws IOException {
        // Hex output has no leading zeros, e.g. a checksum of 0x0000ABCD becomes "abcd", so the
        // string can be shorter than eight characters.
        return Long.toHexString(computeCrc32FromFile(file));
    }

    public static String computeCrc32HexFromBytes(byte[] src) throws IOException {
        return Long.toHexString(computeCrc32FromBytes(src));
    }

    public static String computeCrc32HexFromStream(InputStream in) throws IOException {
        return Long.toHexString(computeCrc32FromStream(in));
    }
}
