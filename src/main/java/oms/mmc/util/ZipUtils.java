/*
 * Writes files and directory trees into zip archives and extracts them again, optionally
 * encrypting each file entry's bytes with a password-based cipher. Each zip method wraps a file
 * stream in a CRC32-checked ZipOutputStream and delegates to addToZip. addToZip recurses into
 * directories and names each entry with forward slashes relative to the starting file. With a
 * password, a file entry holds an 8-byte random salt followed by the ciphertext, and unzipStream
 * reads that salt back before decrypting, so both sides must use the same password, algorithm and
 * iteration count of 100. Extraction resolves every entry name through entryFile, which refuses
 * paths that land outside the target directory.
 */
package oms.mmc.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public class ZipUtils {
    /**
     * Copy buffer of 16 KiB used for unencrypted data in both directions.
     */
    final static int BUFFER_SIZE = 16384;

    /**
     * Used for key derivation and for the cipher on both the zip and unzip sides; changing it
     * makes archives written before the change undecryptable.
     */
    private final static String PBE_ALGORITHM = "PBEWithMD5AndDES";

    /**
     * 添加到zipoutputstream中
     *
     * @param zipOutput zipOutput
     * @param file      要添加进来的文件夹File对象
     * @param path      zip包中的文件夹路径
     * @param password  密码,为空表示不输入密码
     * @throws Exception 处理zip过程中异常
     */
    public static void addToZip(ZipOutputStream zipOutput, File file, String path, String password) throws Exception {
        // A file becomes one entry named after the path plus the file name; a directory gets an
        // entry ending in a slash, and each child is then added under that prefix.
        if (!file.isDirectory()) {
            String p;
            if (StringUtils.isEmpty(path)) {
                p = file.getName();
            } else if (path.charAt(path.length() - 1) == '/') {
                p = path + file.getName();
            } else {
                p = path + "/" + file.getName();
            }
            ZipEntry zipEntry = new ZipEntry(p);
            zipOutput.putNextEntry(zipEntry);
            // The finally block closes this input even when the cipher or a zip write throws.
            FileInputStream input = new FileInputStream(file);
            try {
                if (StringUtils.isEmpty(password)) {
                    byte data[] = new byte[BUFFER_SIZE];
                    int r;
                    while ((r = input.read(data)) != -1) {
                        zipOutput.write(data, 0, r);
                    }
                    input.close();
                } else {
                    PBEKeySpec pbeKeySpec;
                    SecretKey secretKey;
                    PBEParameterSpec paramSpec;
                    Cipher cipher = null;
                    // The key comes from the password characters alone; unzipStream derives it the
                    // same way, and that must match for decryption to succeed.
                    pbeKeySpec = new PBEKeySpec(password.toCharArray());
                    SecretKeyFactory keyFac = SecretKeyFactory.getInstance(PBE_ALGORITHM);
                    secretKey = keyFac.generateSecret(pbeKeySpec);

                    // A fresh salt for each entry means the same file zipped twice gives different
                    // ciphertext.
                    byte[] salt = new byte[8];
                    Random random = new Random();
                    random.nextBytes(salt);

                    // Must stay equal to the iteration count in unzipStream.
                    int count = 100;
                    paramSpec = new PBEParameterSpec(salt, count);
                    cipher = Cipher.getInstance(PBE_ALGORITHM);
                    cipher.init(Cipher.ENCRYPT_MODE, secretKey, paramSpec);
                    // 盐值写在条目数据的最前面，解压时先读出
                    zipOutput.write(salt);
                    int r;
                    // Cipher.update may return null when the input does not yet fill a block,
                    // hence the null checks.
                    byte[] buffer = new byte[64];

                    while ((r = input.read(buffer)) != -1) {
                        byte[] bytes = cipher.update(buffer, 0, r);
                        if (bytes != null) {
                            zipOutput.write(bytes);
                        }
                    }

                    // doFinal pads and emits the last block, so the ciphertext is a multiple of 8
                    // bytes; for example, a 10-byte file is stored as 8 salt bytes plus 16
                    // ciphertext bytes.
                    byte[] bytes = cipher.doFinal();
                    if (bytes != null) {
                        zipOutput.write(bytes);
                    }

                    input.close();
                    zipOutput.flush();

                }
            } finally {
                input.close();
            }
        } else {
            String tp;
            if (StringUtils.isEmpty(path)) {
                tp = file.getName() + "/";
            } else {
                // Example: path "docs" and directory img give "docs/img/", which is also the
                // prefix passed to each child.
                tp = (path.charAt(path.length() - 1) == '/' ? path : path + "/") + file.getName() + "/";
            }
            File[] arrf = file.listFiles();
            // listFiles returns null when the directory cannot be listed; turning that into an
            // IOException gives a clear message instead of a NullPointerException in the loop.
            if (arrf == null) {
                throw new IOException("Cannot list directory: " + file.getPath());
            }
            // The directory entry is written before its children, so empty directories are
            // recorded too and parents come first on extraction.
            ZipEntry zipEntry = new ZipEntry(tp);
            zipOutput.putNextEntry(zipEntry);
            for (int i = 0; i < arrf.length; ++i) {
                File childFile = arrf[i];
                ZipUtils.addToZip(zipOutput, childFile, tp, password);
            }
        }
    }

    /**
     * 参数中多个文件压缩到zipPath压缩文件中
     *
     * @param zipPath  压缩包地址
     * @param password 密码
     * @param files    多个要压缩的文件
     * @throws Exception 压缩文件异常
     */
    public static void zipFiles(String zipPath, String password, File... files) throws Exception {
        File zipFile = new File(zipPath);
        File zipRoot = zipFile.getParentFile();
        // Missing parent directories are created so the output stream can open; a bare file name
        // has no parent and skips this step.
        if (null != zipRoot && !zipRoot.exists()) {
            zipRoot.mkdirs();
        }
        FileOutputStream file = new FileOutputStream(zipFile);
        CheckedOutputStream check = new CheckedOutputStream(file, new CRC32());
        ZipOutputStream zipOutput = new ZipOutputStream(check);

        try {
            // Each argument is added at the archive root; two inputs with the same name produce a
            // duplicate entry name, which ZipOutputStream rejects with a ZipException.
            for (File f : files) {
                ZipUtils.addToZip(zipOutput, f, "", password);
            }
        } finally {
            // Closing writes the zip central directory and closes the chained CRC and file
            // streams; this runs even when adding fails.
            zipOutput.close();
        }
    }

    /**
     * 参数中sourcePath压缩到zipPath中(加密方式)
     *
     * @param zipPath    压缩包地址
     * @param sourcePath 要压缩的目录，或者文件
     * @param password   密码
     * @throws Exception 压缩文件异常
     */
    public static void zipFileWithPassword(String zipPath, String sourcePath, String password) throws Exception {
        ZipUtils.zipFileFromFile(zipPath, new File(sourcePath), password);
    }

    /**
     * sourcePath中压缩到zipPath中(非加密方式)
     *
     * @param zipPath    压缩包地址
     * @param sourcePath 要压缩的目录，或者文件
     * @throws Exception 压缩文件异常
     */
    public static void zipFile(String zipPath, String sourcePath) throws Exception {
        ZipUtils.zipFileFromFile(zipPath, new File(sourcePath), null);
    }

    /**
     * file中压缩到zipPath中(带密码方式)
     *
     * @param zipPath  压缩包地址
     * @param file     要压缩的目录，或者文件
     * @param password 密码
     * @throws Exception 压缩文件异常
     */
    public static void zipFileFromFile(String zipPath, File file, String password) throws Exception {
        // Unlike zipFiles, this does not create parent directories, so a missing parent makes this
        // constructor throw FileNotFoundException.
        FileOutputStream f = new FileOutputStream(zipPath);
        CheckedOutputStream check = new CheckedOutputStream(f, new CRC32());
        ZipOutputStream zipOutput = new ZipOutputStream(check);

        try {
            ZipUtils.addToZip(zipOutput, file, "", password);
        } finally {
            zipOutput.close();
        }
    }

    /**
     * file中压缩到zipFile中(加密方式)
     *
     * @param zipFile  zipFile
     * @param file     file
     * @param password password
     * @throws Exception Exception
     */
    public static void zipFileToFile(File zipFile, File file, String password) throws Exception {
        FileOutputStream f = new FileOutputStream(zipFile);
        CheckedOutputStream check = new CheckedOutputStream(f, new CRC32());
        ZipOutputStream zipOutput = new ZipOutputStream(check);

        try {
            ZipUtils.addToZip(zipOutput, file, "", password);
        } finally {
            zipOutput.close();
        }
    }

    /**
     * file中压缩到zipFile中(非加密方式)
     *
     * @param zipFile  zipFile
     * @param file     file
     * @throws Exception Exception
     */
    public static void zipFileToFile(File zipFile, File file) throws Exception {
        // Same as the three-argument overload with a null password, so file entries are stored
        // unencrypted.
        FileOutputStream f = new FileOutputStream(zipFile);
        CheckedOutputStream check = new CheckedOutputStream(f, new CRC32());
        ZipOutputStream zipOutput = new ZipOutputStream(check);

        try {
            ZipUtils.addToZip(zipOutput, file, "", null);
        } finally {
            zipOutput.close();
        }
    }

    /**
     * 把zipStream中的压缩文件解压到目录toPath中
     *
     * @param zipStream zipStream
     * @param toPath    解压到的路径
     * @param password  解密密码
     * @throws Exception Exception
     */
    public static void unzipStream(ZipInputStream zipStream, File toPath, String password) throws Exception {
        if (!toPath.exists()) {
            toPath.mkdirs();
        }
        FileOutputStream fo = null;
        try {
            ZipEntry innerEntry;
            while ((innerEntry = zipStream.getNextEntry()) != null) {
                // Directory entry names end with a slash, which is dropped before resolving; for
                // example, "docs/img/" becomes "docs/img".
                if (innerEntry.isDirectory()) {
                    String name = innerEntry.getName();
                    name = name.substring(0, name.length() - 1);
                    File f = entryFile(toPath, name);
                    // mkdir makes only the last level; archives from addToZip list each directory
                    // before its contents, so the parent already exists.
                    f.mkdir();
                } else {
                    File f = entryFile(toPath, innerEntry.getName());
                    // Parents are created here as well, so file entries with no preceding
                    // directory entry still extract.
                    f.getParentFile().mkdirs();
                    f.createNewFile();
                    // Kept in the outer variable so the finally block can close it if reading or
                    // decrypting throws.
                    fo = new FileOutputStream(f);
                    // A null, empty or whitespace-only password copies the entry bytes as stored.
                    if (password == null || password.trim().equals("")) {
                        int r;
                        byte[] buffer = new byte[BUFFER_SIZE];
                        // ZipInputStream.read returns -1 at the end of the current entry, not of
                        // the whole archive, so the outer loop moves on to the next entry.
                        while ((r = zipStream.read(buffer)) != -1) {
                            fo.write(buffer, 0, r);
                        }
                        fo.close();
                    } else {
                        PBEKeySpec pbeKeySpec;
                        SecretKey secretKey;
                        PBEParameterSpec paramSpec;
                        Cipher cipher = null;
                        pbeKeySpec = new PBEKeySpec(password.toCharArray());
                        SecretKeyFactory keyFac = SecretKeyFactory.getInstance(PBE_ALGORITHM);
                        secretKey = keyFac.generateSecret(pbeKeySpec);

                        // 读取压缩时写在条目最前面的盐值
                        byte[] salt = new byte[8];
                        int n = 0;
                        int k;
                        // Loops because one read may return fewer than 8 bytes; an entry shorter
                        // than 8 bytes leaves the remaining salt bytes at zero.
                        while (n < salt.length && (k = zipStream.read(salt, n, salt.length - n)) != -1) {
                            n += k;
                        }
                        int count = 100;
                        paramSpec = new PBEParameterSpec(salt, count);
                        cipher = Cipher.getInstance(PBE_ALGORITHM);
                        cipher.init(Cipher.DECRYPT_MODE, secretKey, paramSpec);

                        int r;
                        byte[] buffer = new byte[64];
                        while ((r = zipStream.read(buffer)) != -1) {
                            byte[] bytes = cipher.update(buffer, 0, r);
                            if (bytes != null) {
                                fo.write(bytes);
                            }

                        }
                        // doFinal checks and strips the padding, so a wrong password usually
                        // throws BadPaddingException here; it is printed and rethrown below.
                        byte[] bytes = cipher.doFinal();
                        if (bytes != null) {
                            fo.write(bytes);
                        }

                        fo.flush();
                        fo.close();
                    }
                }
            }
            zipStream.close();
        } catch (IOException ex) {
            ex.printStackTrace();
            throw ex;
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        } finally {
            zipStream.close();
            // Only the last opened file stream is tracked here, and the loop may already have
            // closed it.
            if (fo != null) {
                fo.flush();
                fo.close();
            }
        }
    }

    /**
     * 根据条目名得到toPath目录下的文件，条目不能位于toPath目录之外
     *
     * @param toPath 解压到的路径
     * @param name   条目名
     * @return 目标文件
     * @throws IOException 条目位于toPath目录之外
     */
    private static File entryFile(File toPath, String name) throws IOException {
        // Canonical paths resolve "..", "." and symbolic links; for example, toPath /out with name
        // "../etc/x" gives /etc/x, which fails the prefix test.
        File f = new File(toPath, name);
        String base = toPath.getCanonicalPath();
        String target = f.getCanonicalPath();
        // The separator is appended so that /out2/a does not pass as inside /out; a name that
        // resolves to toPath itself is still allowed.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!target.equals(base) && !target.startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the target dir: " + name);
        }
        return f;
    }

    /**
     * 解压到toPath目录中
     *
     * @param zipPath  zip包所在的路径
     * @param toPath   zip包要解压到toPath目录中
     * @param password 解密zip包的密码
     * @throws Exception Exception
     */
    public static void unzipFileWithPassword(String zipPath, String toPath, String password) throws Exception {
        // unzipStream closes this stream in its finally block, including when extraction fails.
        ZipInputStream zipInput = new ZipInputStream(new FileInputStream(zipPath));

        unzipStream(zipInput, new File(toPath), password);
    }

    /**
     * 解压到toPath目录中
     *
     * @param zipPath  zip包所在的路径
     * @param toPath   zip包要解压到toPath目录中
     * @throws Exception Exception
     */
    public static void unzipFile(String zipPath, String toPath) throws Exception {
        // Same as unzipFileWithPassword with a null password, so every entry is written exactly as
        // stored.
        ZipInputStream zipInput = new ZipInputStream(new FileInputStream(zipPath));

        unzipStream(zipInput, new File(toPath), null);
    }

    /**
     * 解压到toPath目录中
     *
     * @param zipFile  zip包
     * @param toPath   zip包要解压到toPath目录中
     * @param password 加密密码
     * @throws Exception Exception
     */
    public static void unzipFileWithPassword(File zipFile, String toPath, String password) throws Exception {
        ZipInputStream zipInput = new ZipInputStream(new FileInputStream(zipFile));

        unzipStream(zipInput, new File(toPath), password);
    }

    /**
     * 解压到toPath目录中
     *
     * @param zipFile  zip包
     * @param toDir    zip包要解压到toPath目录中
     * @param password 加密密码
     * @throws Exception Exception
     */
    public static void unzipFileToFile(File zipFile, File toDir, String password) throws Exception {
        ZipInputStream zipInput = new ZipInputStream(new FileInputStream(zipFile));

        unzipStream(zipInput, toDir, password);
    }

    /**
     * 解压到toPath目录中
     *
     * @param zipFile  zip包
     * @param toDir    zip包要解压到toPath目录中
     * @throws Exception Exception
     */
    public static void unzipFileToFile(File zipFile, File toDir) throws Exception {
        ZipInputStream zipInput = new ZipInputStream(new FileInputStream(zipFile));

        unzipStream(zipInput, toDir, null);
    }

}
