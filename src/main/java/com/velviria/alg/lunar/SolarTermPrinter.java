/*
 * Prints each pair of solar terms per month for the current calendar year. The term dates come
 * from Lunar.getSolarTermCalendar, and the names come from a local 24-entry table.
 */
package com.velviria.alg.lunar;

import java.util.Calendar;

/**
 * 打印节气
 * 
 */
public class SolarTermPrinter {

	/**
	 * 打印节气
	 */
	public static void printSolarTerms(String[] args) {
		Calendar cal_current = Calendar.getInstance();
		String[] solarTerms = new String[] { "小寒", "大寒", "立春", "雨水", 
				"驚蟄", "春分", "清明", "穀雨", "立夏",
				"小滿", "芒種", "夏至", "小暑", "大暑", 
				"立秋", "處暑", "白露", "秋分", "寒露", 
				"霜降", "立冬", "小雪", "大雪", "冬至", };

		for (int i = 0; i < 3; i++) {
			System.out.print("==================" + cal_current.get(Calendar.YEAR) + "=================\n");
			for (int j = 0; j < 12; j++) {
				// The day is set to 1 before the month, so that a current day such as 31 cannot
				// roll a shorter month like February into the next month.
				cal_current.set(Calendar.DAY_OF_MONTH, 1);
				cal_current.set(Calendar.MONTH, j);
				// Month j maps to terms 2j and 2j+1, so January (j=0) asks for entries 0 and 1, 小寒
				// and 大寒.
				Calendar cal1 = Lunar.getSolarTermCalendar(cal_current.get(Calendar.YEAR), cal_current.get(Calendar.MONTH) * 2);
				Calendar cal2 = Lunar.getSolarTermCalendar(cal_current.get(Calendar.YEAR), cal_current.get(Calendar.MONTH) * 2 + 1);

				System.out.print(solarTerms[cal_current.get(Calendar.MONTH) * 2] 
						+ ":" + (cal1.get(Calendar.MONTH) + 1)
						+ "月" + cal1.get(Calendar.DAY_OF_MONTH) + "日");

				System.out.print(solarTerms[cal_current.get(Calendar.MONTH) * 2 + 1] 
						+ ":" + (cal2.get(Calendar.MONTH) + 1)
						+ "月" + cal2.get(Calendar.DAY_OF_MONTH) + "日" + "\n");

			}

		}
	
	}
	
}
