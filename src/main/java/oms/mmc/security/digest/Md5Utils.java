/*
 * Computes lowercase hex MD5 digests of files and of salted strings. Each method formats the
 * digest the same way and reports failure by returning an empty string rather than throwing.
 */
package oms.mmc.security.digest;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

	/**
	 * Appended to each input of md5(String), so its results differ from a plain MD5 of the same
	 * text.
	 */
	private static String SALT = "SALT_PLACEHOLDER";

	public static String md5OfFileMapped(File file) {
		String md5 = "";

		FileInputStream in = null;
		try {
			in = new FileInputStream(file);

			FileChannel channel = in.getChannel();
			// Maps the whole file read-only as one buffer, so the digest covers bytes 0 to
			// file.length().
			MappedByteBuffer buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(buffer);
			byte[] digest = messageDigest.digest();
			for (byte b : digest) {
				// Masking with 0xff maps negative bytes to 0..255, and a single digit is padded;
				// byte 0x0a gives "0a", so a 16-byte digest becomes 32 characters.
				String tmp = Integer.toHexString(0xff & b);
				if (tmp.length() == 1) {
					tmp = "0" + tmp;
				}
				md5 += tmp;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return md5;
	}

	public static String md5(String input) {
		// Null or empty input returns "" without hashing, so the salt is never hashed on its own.
		if (TextUtils.isEmpty(input)) {
			return "";
		}
		input += SALT;
		String out = "";
		try {
			MessageDigest mDigest = MessageDigest.getInstance("MD5");
			byte[] digest = mDigest.digest(input.getBytes());
			for (byte b : digest) {
				String tmp = Integer.toHexString(0xff & b);
				if (tmp.length() == 1) {
					tmp = "0" + tmp;
				}
				out += tmp;
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return out;
	}

	public static String md5OfFile(File file) {
		String md5 = "";
		// A null, missing or non-regular file returns "" before any stream is opened.
		if (file == null || !file.isFile() || !file.exists())
			return "";
		FileInputStream in = null;
		try {
			MessageDigest digester = MessageDigest.getInstance("MD5");
			in = new FileInputStream(file);
			// Only the byteCount bytes read on each pass are fed to the digest, so a short final
			// read adds no stale bytes.
			byte[] bytes = new byte[8192];
			int byteCount;
			while ((byteCount = in.read(bytes)) != -1) {
				digester.update(bytes, 0, byteCount);
			}
			byte[] digest = digester.digest();

			for (byte b : digest) {
				String tmp = Integer.toHexString(0xff & b);
				if (tmp.length() == 1) {
					tmp = "0" + tmp;
				}
				md5 += tmp;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return md5;
	}
}
