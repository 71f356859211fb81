/*
 * Static helpers that validate strings, query Android device, storage and network state, format
 * and parse dates, durations and byte sizes, read, copy and delete files, and decode bitmaps at
 * reduced sample sizes. The methods share no state, and each call builds its own patterns,
 * formatters and streams. A few form chains: decodeSampledBitmap goes through computeSampleSize,
 * which calls computeRawSampleSize; getStorageInfo relies on isExternalStorageMounted and
 * getExternalStoragePath; formatFileSize delegates to formatSize. The shorter readFile, copy and
 * copyFile overloads fill in a default encoding, buffer size or File objects and then call the
 * fuller versions.
 */
package oms.mmc.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 1、所有字符串的工具类 <br/>
 * 2、包含获取deviceId,测试 <br/>
 * 
 * 
 */

public class StringUtils {

	/**
	 * 将图片保存到文件
	 * 
	 * @param bitmap
	 * @param file
	 * @param format
	 * @param quality
	 * @return true:保存成功 false:保存失败
	 */
	public static boolean saveBitmap(Bitmap bitmap, File file,
			Bitmap.CompressFormat format, int quality) {
		// Success is judged only by the absence of exceptions while opening, compressing, flushing
		// and closing the file; any exception is printed and turned into false.
		try {
			FileOutputStream fos = new FileOutputStream(file);
			bitmap.compress(format, quality, fos);
			fos.flush();
			fos.close();
			return true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 使View在指定时间内不可点击，防止重复点击
	 * 
	 * @param view
	 * @param delayMillis
	 */
	public static void preventRepeatClick(final View view, long delayMillis) {
		// Clicks are disabled at once and re-enabled on the main thread after delayMillis, so this
		// can be called from any thread; the posted Runnable keeps a reference to the view until
		// it runs.
		view.setClickable(false);
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				view.setClickable(true);
			}
		}, delayMillis);
	}

	/**
	 * 使View在1200毫秒内不可点击，防止重复点击
	 * 
	 * @param view
	 */
	public static void preventRepeatClick(final View view) {
		// Same as the two-argument version with a fixed 1200 ms delay.
		view.setClickable(false);
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				view.setClickable(true);
			}
		}, 1200L);
	}

	/**
	 * 校验字符串是否为空
	 * 
	 * @param string
	 * @return true:为空 false：不为空
	 */
	public static boolean isNullOrEmpty(String string) {
		return isEmpty(string);
	}

	/**
	 * 校验字符串是否合法
	 * 
	 * @param username
	 * @return true:合法 false:不合法
	 */
	public static boolean isValidUsername(String username) {
		// The first character must be a letter, followed by 5 to 17 letters, digits or
		// underscores, so total length is 6 to 18; for example "a12345" passes and "1abcde" fails.
		// A null argument throws.
		return username.matches("^[a-zA-Z]\\w{5,17}$");
	}

	/**
	 * SDcard是否已经装载
	 * 
	 * @return
	 */
	public static boolean isExternalStorageMounted() {
		// Only the fully mounted state counts; a read-only mount returns false here.
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * 判断手机是否有电话功能
	 * 
	 * @param context
	 * @return
	 */
	public static boolean hasTelephony(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Any phone type other than NONE, such as GSM or CDMA, counts as telephony.
		return tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
	}

	public static boolean isDigitsOnly(String str) {
		// Null and empty input return false before the pattern is tried, because "[0-9]*" alone
		// would match an empty string; only ASCII digits 0 to 9 are accepted.
		if (isEmpty(str)) {
			return false;
		}
		Pattern pattern = Pattern.compile("[0-9]*");
		return pattern.matcher(str).matches();
	}

	/**
	 * 判断当前网络是否可用
	 * 
	 * @param context
	 * @return true:可用 false:不可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		// A null context, or no active network at all, yields false.
		if (context != null) {
			ConnectivityManager maCon = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetInfo = maCon.getActiveNetworkInfo();
			if (activeNetInfo != null) {
				return activeNetInfo.isAvailable();
			}
		}
		return false;
	}

	public static boolean isMobilePhone(String phoneNum) {
		// The length check rejects null and anything other than 11 characters; the pattern then
		// requires a 13, 15 or 18 prefix followed by nine digits, so "13812345678" passes and
		// "14712345678" fails.
		if (phoneNum == null || phoneNum.length() != 11) {
			return false;
		}

		String regex = "(13|15|18)[0-9]{9}";
		Pattern p = Pattern.compile(regex);
		return p.matcher(phoneNum).matches();
	}

	/**
	 * 判断字符串是否为空
	 * 
	 * @param cs
	 *            校验字符串
	 * @return true false
	 */
	public static boolean isEmpty(CharSequence cs) {
		// Null and zero length both count as empty; a string of spaces is not empty.
		return cs == null || cs.length() == 0;
	}

	public static boolean isEmail(String strEmail) {
		if (isEmpty(strEmail)) {
			return false;
		}
		// The local part allows 1 to 256 letters, digits and + . _ % -, then "@", a domain label
		// that starts with a letter or digit, and one or more dot-separated labels; "a@localhost"
		// fails because at least one dot group is required.
		String email = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}"
				+ "\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" + "(\\."
				+ "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" + ")+";
		Pattern pattern = Pattern.compile(email);
		if (pattern.matcher(strEmail).matches()) {
			return true;
		}
		return false;
	}

	/**
	 * 1、判断外部存储是否可读可写<br/>
	 * 
	 * @param required
	 *            是否需要写
	 * @return
	 */
	public static boolean isStorageAvailable(boolean required) {
		// When mounted, a read-only request succeeds at once and a write request asks whether the
		// storage root is writable; when mounted read-only, only a non-write request succeeds; any
		// other state returns false.
		String state = Environment.getExternalStorageState();
		String readOnly = "storage state is " + state;
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			if (required) {
				File dir = Environment.getExternalStorageDirectory();
				return dir.canWrite();
			} else {
				return true;
			}
		}
		return !required && Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
	}

	/**
	 * 1、校验SDK版本是否大于等于KITKAT(19) <br/>
	 * 
	 * @return boolean
	 */
	public static boolean isAtLeastKitKat() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	/**
	 * 1、校验SDK版本是否大于等于JELLY_BEAN_MR2(18) <br/>
	 * 
	 * @return boolean
	 */
	public static boolean isAtLeastJellyBeanMr2() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
	}

	/**
	 * 1、校验SDK版本是否大于等于JELLY_BEAN_MR1(17) <br/>
	 * 
	 * @return boolean
	 */
	public static boolean isAtLeastJellyBeanMr1() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
	}

	/**
	 * 1、校验SDK版本是否大于等于JELLY_BEAN(16) <br/>
	 * 
	 * @return boolean
	 */
	public static boolean isAtLeastJellyBean() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
	}

	/**
	 * 1、校验SDK版本是否大于等于HONEYCOMB_MR1(12) <br/>
	 * 
	 * @return boolean
	 */
	public static boolean isAtLeastHoneycombMr1() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
	}

	/**
	 * 1、校验SDK版本是否大于等于HONEYCOMB(11) <br/>
	 * 
	 * @return boolean
	 */
	public static boolean isAtLeastHoneycomb() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	/**
	 * 1、校验SDK版本是否大于等于GINGERBREAD(9) <br/>
	 * 
	 * @return boolean
	 */
	public static boolean isAtLeastGingerbread() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
	}

	/**
	 * 1、校验SDK版本是否大于等于Build.VERSION_CODES.FROYO(8) <br/>
	 * 
	 * @return boolean
	 */
	public static boolean isAtLeastFroyo() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
	}

	/**
	 * 1、校验SDK版本是否大于等于Build.VERSION_CODES.ECLAIR_MR1(7) <br/>
	 * 
	 * @return boolean
	 */
	public static boolean isAtLeastEclair21() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1;
	}

	/**
	 * 1、校验SDK版本是否大于等于Build.VERSION_CODES.ECLAIR(5) <br/>
	 * 
	 * @return boolean
	 */
	public static boolean isAtLeastEclair() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR;
	}

	/**
	 * 1、校验SDK版本是否大于等于DONUT(4) <br/>
	 * 
	 * @return boolean
	 */
	public static boolean isAtLeastDonut() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT;
	}

	private static String getDeviceIdInternal(Context context) {
		return DeviceIdHelper.getDeviceId(context);
	}

	/**
	 * 1、获取设备ID<br/>
	 * 
	 * @param context
	 * @return 设备ID deviceId
	 */
	public static String getDeviceId(Context context) {
		return DeviceIdHelper.getDeviceId(context);
	}

	/**
	 * 1、获取一段时间字符串<br/>
	 * 
	 * @param seconds
	 * 
	 * @return 字符串 String
	 */
	public static String formatDurationSeconds(long seconds) {
		// Values under 60, negatives included, print seconds only; otherwise whole minutes and the
		// remainder are printed with no hour unit, so 3725 gives "62分5秒".
		if (seconds < 60) {
			return seconds + "秒";
		}
		long minutes = seconds / 60;
		long remainingSeconds = seconds % 60;
		return minutes + "分" + remainingSeconds + "秒";
	}

	public static String getSubscriberId(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Any exception from the lookup, for example a SecurityException when the phone-state
		// permission is missing, is swallowed and null is returned.
		try {
			return tm.getSubscriberId();
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * 转化为时钟，如：00:12 20:15...
	 * 
	 * @param millis
	 * @return
	 */
	public static String formatClock(int millis) {
		// Milliseconds are truncated to whole seconds, then split into minutes and seconds, each
		// zero-padded to two digits; minutes never roll into hours, so 65000 gives "01:05" and
		// 3725000 gives "62:05".
		int s = millis / 1000;
		int m = 0;
		if (s >= 60) {
			m = s / 60;
			s = s % 60;
		}

		String str = "";
		if (m < 10) {
			str += "0" + m + ":";
		} else {
			str += m + ":";
		}

		if (s < 10) {
			str += "0" + s;
		} else {
			str += s;
		}

		return str;
	}

	/**
	 * 1、取得格式化时间 <br/>
	 * 
	 * @param dateFormat
	 *            "yyyy年MM月dd日"
	 * @param timeMillis
	 *            当前时间的毫秒数
	 * @return String
	 */

	public static String formatWithPattern(String dateFormat, long timeMillis) {
		// An invalid pattern throws IllegalArgumentException here, outside the try, so only errors
		// raised while formatting are logged and mapped to null.
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		Date date = new Date(timeMillis);
		try {
			return sdf.format(date);
		} catch (Exception e) {
			DebugLog.logError("", e);
		}
		return null;
	}

	public static String getExternalStoragePath() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	public static StorageInfo getStorageInfo() {
		// Returns null when external storage is not fully mounted.
		if (isExternalStorageMounted()) {
			StatFs stat = new StatFs(getExternalStoragePath());
			long blockSize = stat.getBlockSize();
			long totalBlocks = stat.getBlockCount();
			long availableBlocks = stat.getAvailableBlocks();
			String str = "free blocks=" + stat.getFreeBlocks();
			StorageInfo info = new StorageInfo();
			// Block counts and block size are both long here, so the byte products are computed in
			// long arithmetic.
			info.totalBytes = totalBlocks * blockSize;
			info.availableBytes = availableBlocks * blockSize;
			return info;
		}
		return null;
	}

	/**
	 * Plain holder for the two byte totals that getStorageInfo fills in.
	 */
	public static class StorageInfo {
		public long totalBytes;
		public long availableBytes;
	}

	public static String getFileName(String filePath) {
		// Splits only on the platform separator; input without one is returned whole, and null
		// input throws.
		int i = filePath.lastIndexOf(File.separator);
		if (i != -1) {
			filePath = filePath.substring(i + 1);
		}
		return filePath;
	}

	public static String removeExtension(String s) {
		String separator = ".";
		// Cuts at the last dot anywhere in the string, so "a.tar.gz" gives "a.tar", and a dot in a
		// directory name counts as well.
		int index = s.lastIndexOf(separator);
		if (index != -1) {
			return s.substring(0, index);
		} else {
			return s;
		}
	}

	/**
	 * 获取手机型号
	 * 
	 * @return
	 */
	public static String getDeviceModel() {
		return Build.MODEL;
	}

	public static long parseDateToMillis(String dateString) {
		long millis = 0;
		// Expects the compact yyyyMMddHHmmss form and uses the default time zone; a parse failure
		// is logged and leaves the result at 0.
		SimpleDateFormat readFromFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		try {
			Date date = readFromFormat.parse(dateString);

			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			millis = cal.getTimeInMillis();
		} catch (ParseException e) {
			DebugLog.writeDailyFile("parse date error:" + e.getMessage());
		}

		return millis;
	}

	/**
	 * 根据格式和毫秒数，返回string
	 * 
	 * @param format
	 * @param millis
	 * @return
	 */
	public static String formatMillis(String format, long millis) {
		SimpleDateFormat writeToFormat = new SimpleDateFormat(format);
		return writeToFormat.format(new Date(millis));
	}

	public static String formatDateTime(long millis) {
		// The pattern contains both the am/pm marker "aa" and the 24-hour field "HH".
		return formatMillis("yyyy/MM/dd aa HH:mm:ss", millis);
	}

	public static Date parseDate(String format, String str) {
		// Both empty input and unparseable text yield the current time, so callers never receive
		// null.
		if (isEmpty(str)) {
			return new Date(System.currentTimeMillis());
		}

		SimpleDateFormat readFromFormat = new SimpleDateFormat(format);
		Date d = null;
		try {
			d = readFromFormat.parse(str);
		} catch (ParseException e) {
			DebugLog.logException("", e);
			d = new Date(System.currentTimeMillis());
		}

		return d;
	}

	public static long getFileOrDirSize(File f) {
		long size = 0;
		// Sizes are summed recursively; a directory that cannot be listed adds 0, and a missing
		// file adds 0 because length() returns 0.
		if (f.isDirectory()) {
			File[] files = f.listFiles();
			if (files != null) {
				for (File file : files) {
					size += getFileOrDirSize(file);
				}
			}
		} else {
			size = f.length();
		}
		return size;
	}

	public static String readFile(File file, String coding) throws IOException {
		FileInputStream fis = new FileInputStream(file);
		StringBuilder sb = new StringBuilder();
		try {
			// Each line is appended followed by "\n", so CR LF endings become LF and any non-empty
			// result ends with a newline; an unsupported encoding name throws, and the finally
			// block still closes the file stream.
			BufferedReader bis = new BufferedReader(new InputStreamReader(fis,
					coding));
			while (true) {
				String line = bis.readLine();
				if (line == null) {
					break;
				}
				sb.append(line).append("\n");
			}
			bis.close();
		} finally {
			fis.close();
		}
		return sb.toString();
	}

	public static String readFile(File file) throws IOException {
		return readFile(file, "UTF-8");
	}

	public static String getExtension(String name) {
		// Returns the lower-cased text after the last dot, or null when there is no dot;
		// "photo.JPG" gives "jpg" and "name." gives "".
		int i = name.lastIndexOf(".");
		if (i == -1) {
			return null;
		}
		return name.substring(i + 1, name.length()).toLowerCase();
	}

	public static Bitmap decodeSampledBitmap(String fileName, int maxNumOfPixels) {
		BitmapFactory.Options option = new BitmapFactory.Options();
		// The first decode only fills outWidth and outHeight without allocating pixels; those
		// bounds choose a sample size that keeps the decoded pixel count near maxNumOfPixels, and
		// an OutOfMemoryError in the real decode returns null.
		option.inJustDecodeBounds = true;

		BitmapFactory.decodeFile(fileName, option);
		option.inSampleSize = computeSampleSize(option, -1, maxNumOfPixels);

		option.inJustDecodeBounds = false;
		try {
			return BitmapFactory.decodeFile(fileName, option);
		} catch (OutOfMemoryError e) {
			return null;
		}
	}

	public static Drawable getApkIcon(Context context, String apkPath) {

		PackageManager pm = context.getPackageManager();

		PackageInfo info = pm.getPackageArchiveInfo(apkPath,
				PackageManager.GET_ACTIVITIES);

		if (info != null) {
			// The source and public source directories are set to the APK path before the icon
			// lookup so that resources resolve from that archive file.
			ApplicationInfo appInfo = info.applicationInfo;
			appInfo.sourceDir = apkPath;
			appInfo.publicSourceDir = apkPath;
			try {
				return pm.getApplicationIcon(appInfo);
			} catch (OutOfMemoryError e) {
				DebugLog.logMessage("OutOfMemoryError:" + e.getMessage());
				return null;
			}

		} else {
			return null;
		}
	}

	/**
	 * Uses reflection: it builds a PackageParser for the path, parses the package to read its
	 * ApplicationInfo, points a new AssetManager at the APK with addAssetPath, and wraps that in a
	 * Resources object using the current metrics and configuration before loading the icon. Any
	 * reflective or lookup failure is printed and results in null.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static Bitmap getApkIconBitmap(Context context, String filePath) {
		Drawable icon = null;
		Bitmap bitmap = null;
		Resources res = context.getResources();
		try {
			Class packageParserClass = Class
					.forName("android.content.pm.PackageParser");
			Object packageParser = packageParserClass.getConstructor(
					new Class[] { String.class }).newInstance(filePath);

			DisplayMetrics metrics = new DisplayMetrics();
			metrics.setToDefaults();

			File file = new File(filePath);

			Method pkgParserPkgMethod = Class
					.forName("android.content.pm.PackageParser")
					.getDeclaredMethod(
							"parsePackage",
							new Class[] { File.class, String.class,
									DisplayMetrics.class, int.class });

			Object pkg = pkgParserPkgMethod.invoke(packageParser, new Object[] {
					file, filePath, metrics, 0 });
			Field appInfoField = pkg.getClass().getDeclaredField(
					"applicationInfo");
			ApplicationInfo appInfo = (ApplicationInfo) appInfoField.get(pkg);

			Class assertCls = Class.forName("android.content.res.AssetManager");

			Object assertCt = assertCls.getConstructor((Class[]) null)
					.newInstance((Object[]) null);
			Method addAssertPathMtd = null;
			addAssertPathMtd = assertCls.getDeclaredMethod("addAssetPath",
					new Class[] { String.class });
			addAssertPathMtd.invoke(assertCt, filePath);
			Constructor resCt = Resources.class
					.getConstructor(new Class[] { assertCt.getClass(),
							res.getDisplayMetrics().getClass(),
							res.getConfiguration().getClass() });
			res = (Resources) resCt.newInstance(new Object[] { assertCt,
					res.getDisplayMetrics(), res.getConfiguration() });

			// An icon id of 0 means the package declares no icon, so the drawable stays null.
			int resId = appInfo.icon;
			if (resId != 0) {
				icon = res.getDrawable(resId);
			}

		} catch (Exception e) {
			e.printStackTrace();
			icon = null;
		}

		if (icon instanceof BitmapDrawable) {
			// Only a bitmap drawable gives a bitmap; another drawable type leaves the result
			// null.
			bitmap = ((BitmapDrawable) icon).getBitmap();
		}
		return bitmap;
	}

	public static String formatFileSize(File f) {
		// Directories and missing paths yield an empty string rather than a size.
		if (f.isFile()) {
			long l = f.length();
			return formatSize(l);
		}
		return "";
	}

	/**
	 * Units are binary (1 KB = 1024 B). The float's text is padded with "000" and cut two
	 * characters after the dot, so the value is truncated to two decimals: 1536 gives 1.5f,
	 * "1.5000", then "1.50KB".
	 */
	public static String formatSize(long size) {
		String str = "";
		long GB = 1024 * 1024 * 1024;
		long MB = 1024 * 1024;
		long KB = 1024;
		if (size >= GB) {
			float unit = 1024.0f * 1024.0f * 1024.0f;
			float f = size / unit;
			int len = String.valueOf(f).indexOf(".");
			str = (f + "000").substring(0, len + 3) + "GB";

		} else if (size >= MB) {
			float unit = 1024.0f * 1024.0f;
			float f = size / unit;
			int len = String.valueOf(f).indexOf(".");
			str = (f + "000").substring(0, len + 3) + "MB";
		} else if (size >= KB) {
			float unit = 1024.0f;
			float f = size / unit;
			int len = String.valueOf(f).indexOf(".");
			str = (f + "000").substring(0, len + 3) + "KB";
		} else {
			str = String.valueOf(size) + "B";
		}
		return str;
	}

	public static boolean deleteRecursively(File file) {
		// Children are deleted first because File.delete fails on a non-empty directory; their
		// results are ignored, so the return value reflects only the top-level delete.
		if (file.isDirectory()) {
			File[] children = file.listFiles();
			if (children != null) {
				for (File child : children) {
					deleteRecursively(child);
				}
			}
		}

		return file.delete();
	}

	public static Bitmap decodeSampledFile(File file, int targetSize) {
		Bitmap result = null;
		try {
			BitmapFactory.Options option = new BitmapFactory.Options();

			option.inJustDecodeBounds = true;
			FileInputStream inputStream = new FileInputStream(file);

			BitmapFactory.decodeStream(inputStream, null, option);
			inputStream.close();

			// The bounds pass finds the longer side. The exponent is the rounded base-2 log of
			// maxSize/targetSize: for 3000 and 1000, log(1/3)/log(0.5) is 1.585, rounded to 2, so
			// inSampleSize is 4 and the longest side becomes 750. A missing file raises
			// FileNotFoundException, an IOException, and returns null.
			int maxSize = Math.max(option.outHeight, option.outWidth);

			int inSampleSize = 1;
			if (maxSize > targetSize) {
				double v = (int) Math.round(Math.log(targetSize
						/ (double) maxSize)
						/ Math.log(0.5));
				inSampleSize = (int) Math.pow(2, v);
			}

			BitmapFactory.Options option2 = new BitmapFactory.Options();
			option2.inSampleSize = inSampleSize;

			FileInputStream inputStream2 = new FileInputStream(file);

			result = BitmapFactory.decodeStream(inputStream2, null, option2);
			inputStream2.close();
		} catch (IOException e) {
		}

		return result;
	}

	public static void copy(InputStream in, OutputStream out, int bufferSize)
			throws IOException {
		// Exactly count bytes are written from each read until -1 signals the end; the output is
		// flushed, but neither stream is closed, so the caller still owns both.
		byte[] buffer = new byte[bufferSize];
		while (true) {
			int count = in.read(buffer);
			if (count == -1) {
				break;
			}
			out.write(buffer, 0, count);
		}
		out.flush();
	}

	public static void copy(InputStream in, OutputStream out) throws IOException {
		// Uses a 16 KB buffer.
		copy(in, out, 16 * 1024);
	}

	public static boolean copyFile(String sPath, String dPath) {
		File sFile = new File(sPath);
		File dFile = new File(dPath);
		return copyFile(sFile, dFile);
	}

	public static boolean copyFile(File sFile, File dFile) {
		BufferedInputStream inBuff = null;
		BufferedOutputStream outBuff;
		try {
			inBuff = new BufferedInputStream(new FileInputStream(sFile));
			int n = 0;

			// 如果文件存在，加后缀
			File temp = dFile;
			while (temp.exists()) {
				temp = new File(dFile.getAbsolutePath() + "_" + n);
				n++;
			}

			outBuff = new BufferedOutputStream(new FileOutputStream(temp));
		} catch (FileNotFoundException e) {
			DebugLog.logError("", e);
			if (inBuff != null) {
				try {
					inBuff.close();
				} catch (IOException ee) {
					DebugLog.logError("", ee);
				}
			}
			return false;
		}

		// copied becomes true only after the read loop reaches the end, and the finally block
		// closes the output and then the input.
		boolean copied = false;
		try {
			byte[] b = new byte[8192];
			int len;
			while ((len = inBuff.read(b, 0, 8192)) != -1) {
				outBuff.write(b, 0, len);
			}
			copied = true;
		} catch (IOException e) {
			DebugLog.logError("", e);
		} finally {
			try {
				outBuff.close();
				inBuff.close();
			} catch (IOException ee) {
				DebugLog.logError("", ee);
			}

		}
		return copied;
	}

	private static int computeSampleSize(BitmapFactory.Options options,
			int minSideLength, int maxNumOfPixels) {
		int initialSize = computeRawSampleSize(options, minSideLength,
				maxNumOfPixels);

		int roundedSize;
		// Sizes up to 8 round up to the next power of two (3 gives 4, 5 gives 8); larger sizes
		// round up to a multiple of 8 (9 gives 16, 17 gives 24).
		if (initialSize <= 8) {
			roundedSize = 1;
			while (roundedSize < initialSize) {
				roundedSize <<= 1;
			}
		} else {
			roundedSize = (initialSize + 7) / 8 * 8;
		}

		return roundedSize;
	}

	private static int computeRawSampleSize(BitmapFactory.Options options,
			int minSideLength, int maxNumOfPixels) {
		double w = options.outWidth;
		double h = options.outHeight;

		// lowerBound is the smallest ratio that keeps w*h/ratio² within maxNumOfPixels; 4000×3000
		// with 1,000,000 gives sqrt(12), about 3.46, so 4. upperBound keeps both sides at least
		// minSideLength, or is 128 when that limit is -1; -1 disables either limit.
		int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math
				.sqrt(w * h / maxNumOfPixels));
		int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math
				.floor(w / minSideLength), Math.floor(h / minSideLength));

		// When the bounds do not overlap, the pixel limit wins and lowerBound is returned.
		if (upperBound < lowerBound) {
			// return the larger one when there is no overlapping zone.
			return lowerBound;
		}

		if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
			return 1;
		} else if (minSideLength == -1) {
			return lowerBound;
		} else {
			return upperBound;
		}
	}

	public static boolean isWritable(String path) {
		File ff = new File(path);
		// A path that does not exist reports false.
		return ff.canWrite();
	}
}
