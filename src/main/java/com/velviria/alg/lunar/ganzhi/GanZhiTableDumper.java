/*
 * Encodes term times for the years 2101–2150 into compact strings and prints one array line per
 * year. For each term it formats the GanZhi term date, splits out month, day, hour, minute and
 * second, and writes each as one base-62 digit.
 */
package com.velviria.alg.lunar.ganzhi;

import java.util.Arrays;
import java.util.Stack;

/**
 * 打印干支歷編碼
 * 
 */
public class GanZhiTableDumper {
	
	private static char[] digits = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".toCharArray();

	/**
	 * Divides by 62 repeatedly, stacks the remainders and pops them in reverse order, then
	 * left-pads with '0' up to len. len is a minimum width only: 75 gives "1D" even with len 1.
	 * Zero gives "0" when len is 1, and negative numbers are not handled.
	 */
	public static String toBase62(long number, int len) {
		Long value = number;
		Stack<Character> digitsStack = new Stack<Character>();
		StringBuilder sb = new StringBuilder(0);
		while (value != 0) {
			Long next = value / 62;
			Long y = (value - (next * 62));
			digitsStack.add(digits[y.intValue()]);
			value = next;
		}
		while (!digitsStack.isEmpty()) {
			sb.append(digitsStack.pop());
		}
		int r = sb.length();
		StringBuilder hexString = new StringBuilder();
		for (int i = 0; i < len - r; i++) {
			hexString.append('0');
		}
		return hexString.toString() + sb.toString();
	}

	public static void printTable(String[] args) {
		int year = 2101;

		try {
			System.out.print(GanZhi.dateFormat.format(GanZhi.getJieQiDates(2101)[23]) + "\n");
		} catch (Exception e) {
			e.printStackTrace();
		}

		for (; year < 2151; year++) {
			String[] s1 = new String[24];
			int i = 0;

			for (; i < s1.length; i++) {
				String s;
				try {
					s = GanZhi.dateFormat.format(GanZhi.getJieQiDates(year)[i]);

					int[] timeInfo = new int[5];
					if (i == 0 || i == 1) {
						timeInfo[0] = 0;	//小寒, 大寒
					} else {
						// The dates follow dateFormat's layout "yyyy-MM-dd kk:mm:ss": characters
						// 5–7 are the month, 8–10 the day, 11–13 the hour, 14–16 the minute and
						// 17–19 the second. Every field is below 62, so each needs one digit.
						timeInfo[0] = Integer.parseInt(s.substring(5, 7));
					}
					timeInfo[1] = Integer.parseInt(s.substring(8, 10));
					timeInfo[2] = Integer.parseInt(s.substring(11, 13));
					timeInfo[3] = Integer.parseInt(s.substring(14, 16));
					timeInfo[4] = Integer.parseInt(s.substring(17, 19));

					String[] a1 = new String[5];
					int m = 0;
					for (; m < a1.length; m++) {
						a1[m] = String.valueOf(timeInfo[m]);
					}

					String tse = "";
					m = 0;
					for (; m < a1.length; m++) {
						tse += toBase62(Integer.parseInt(a1[m]), 1);
					}
					s1[i] = "\"" + tse + "\"";

				} catch (Exception e) {
					// The break leaves the year's remaining entries null, and they print as
					// "null".
					e.printStackTrace();
					break;
				}
			}

			System.out.print(Arrays.toString(s1) + ",\n");
		}

	}

}
