/*
 * Converts a Date into year, month, day and hour stem–branch pairs, each pair as indexes into
 * tianGan and diZhi. cycleYear picks the year from one term boundary given by the shared
 * JieQiCalculator. monthIndex places the date among that year's 24 term dates. Day indexes count
 * whole days since 1900-01-01, and hour indexes build on that count. Every getter recomputes from
 * the stored date.
 */
package com.velviria.alg.lunar.ganzhi;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 陽歷日期轉換為干支歷日期
 * 
 */
public class GanZhi {

	/**
	 * 天干
	 */
	public static final String tianGan[] = { "甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸" };

	/**
	 * 地支
	 */
	public static final String diZhi[] = { "子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥" };

	static final JieQiCalculator instance = new JieQiCalculator();

	public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");

	private Date date;

	int cachedYear, cachedTerm;

	/**
	 * 计算节气日期.
	 */
	public static Date[] getJieQiDates(int y) throws Exception {
		// Entries 0–6 are entries 17–23 from the previous year's computation, and entries 7–23 are
		// entries 0–16 from year y. The array therefore starts partway through the previous year.
		Date dates[] = new Date[24];
		int termIndex = 0;
		for (; termIndex < 24; ++termIndex) {
			if (termIndex < 7) {
				dates[termIndex] = instance.computeJieQiDates(y - 1)[termIndex + 17];
			} else {
				dates[termIndex] = instance.computeJieQiDates(y)[termIndex - 7];
			}
		}
		return dates;
	}

	/**
	 * 取得某一日距1900.1.1的天数
	 */
	public int daysSince1900(Date d) throws Exception {
		Date d1900 = dateFormat.parse("1900-1-1 00:00:00");
		Calendar cal = Calendar.getInstance();
		cal.setTime(d);
		long dTime = cal.getTimeInMillis();
		cal.setTime(d1900);
		long d1900Time = cal.getTimeInMillis();
		// Integer division drops any partial day; if the count does not fit in an int, parseInt
		// throws.
		long days = (dTime - d1900Time) / (1000 * 60 * 60 * 24);
		return Integer.parseInt(String.valueOf(days));
	}

	public void setDate(Date d) {
		this.date = d;
	}

	public GanZhi(Date d) {
		this.date = d;
	}

	public GanZhi() {
		this.date = new Date();
	}

	public int monthGanIndex() throws Exception {
		int y = cycleYear();
		int m = monthIndex();
		// Example: y=117 and m=2 give (1404+2+4)%10=0, which is 甲; monthZhiIndex gives
		// (1404+2+2)%12=4, which is 辰.
		return (y * 12 + m + 4) % 10;
	}

	public String monthGanZhi() throws Exception {
		return tianGan[monthGanIndex()] + diZhi[monthZhiIndex()];
	}

	public int monthZhiIndex() throws Exception {
		int y = cycleYear();
		int m = monthIndex();
		return (y * 12 + m + 2) % 12;
	}

	public int monthIndex() throws Exception {
		Date jieQiDate[] = getJieQiDates(cycleYear() + 1900);
		long dTime = date.getTime();
		int monthIndex = 0;
		int i = 0;
		// Keeps i/2 for the last term strictly before the date. For example, a date past entries
		// 0–4 but not 5 gives 2, and a date at or before entry 0 gives 0.
		for (; i < 24; i++) {
			if (dTime > jieQiDate[i].getTime()) {
				monthIndex = i / 2;
			} else {
				break;
			}
		}
		return monthIndex;
	}

	public int yearGanIndex() throws Exception {
		int yearTmp = cycleYear();
		// Cycle year 2017 is 117 here: (117+6)%10=3 gives 丁, and in yearZhiIndex 117%12=9 gives 酉.
		return (yearTmp + 6) % 10;
	}

	public String yearGanZhi() throws Exception {
		return tianGan[yearGanIndex()] + diZhi[yearZhiIndex()];
	}

	public int yearZhiIndex() throws Exception {
		int yearTmp = cycleYear();
		return yearTmp % 12;
	}

	public int cycleYear() throws Exception {
		// getYear is years since 1900, so the argument passed here is the previous calendar year;
		// entry 21 of the result is the year boundary.
		long jiqiDateTime = instance.computeJieQiDates(date.getYear() + 1900 - 1)[21].getTime();
		// That boundary is entry 4 of getJieQiDates for the date's calendar year. Dates before it
		// count as the previous cycle year, and the result stays in years since 1900.
		if (date.getTime() >= jiqiDateTime) {
			cachedYear = date.getYear();
		} else {
			cachedYear = date.getYear() - 1;
		}
		return cachedYear;
	}

	public int hourGanIndex() throws Exception {
		int h = date.getHours();
		long dayIndex = daysSince1900(date);
		// m is not reduced mod 12, so hour 23 gives m=12, and (12+dayIndex*12)%10 equals the next
		// day's hour-0 stem.
		int m = (h + 1) / 2;
		return (int) ((m + dayIndex * 12) % 10);
	}

	public String hourGanZhi() throws Exception {
		return tianGan[hourGanIndex()] + diZhi[hourZhiIndex()];
	}

	public int hourZhiIndex() throws Exception {
		int h = date.getHours();
		// Each value covers two hours: h=23 or 0 give 0, h=1 or 2 give 1, and h=21 or 22 give 11.
		return ((h + 1) / 2) % 12;
	}

	public int dayGanIndex() throws Exception {
		int h = date.getHours();
		Date day = date;
		// 23点起算作次日
		if (h == 23) {
			Calendar calendar = new GregorianCalendar();
			calendar.setTime(date);
			calendar.add(Calendar.DATE, 1);
			day = calendar.getTime();
		}
		long dayIndex = daysSince1900(day);
		// At 23:00 the date already counts as the next day. dayIndex 0 (1900-01-01) gives stem 0
		// here and branch (0+10)%12=10 in dayZhiIndex.
		return (int) (dayIndex % 10);
	}

	public String dayGanZhi() throws Exception {
		return tianGan[dayGanIndex()] + diZhi[dayZhiIndex()];
	}

	public int dayZhiIndex() throws Exception {
		int h = date.getHours();
		Date day = date;
		// 23点起算作次日
		if (h == 23) {
			Calendar calendar = new GregorianCalendar();
			calendar.setTime(date);
			calendar.add(Calendar.DATE, 1);
			day = calendar.getTime();
		}
		long dayIndex = daysSince1900(day);
		return (int) ((dayIndex + 10) % 12);
	}

	public int[] getPillarIndexes() throws Exception {
		return new int[] { yearGanIndex(), yearZhiIndex(), monthGanIndex(), monthZhiIndex(), dayGanIndex(),
				dayZhiIndex(), hourGanIndex(), hourZhiIndex() };
	}

	public String getFullGanZhi() throws Exception {
		return yearGanZhi() + monthGanZhi() + dayGanZhi() + hourGanZhi();
	}

	public Date getDate() {
		return date;
	}

}
