/*
 * Declares index-based lookups for the text labels used by lunar dates, plus the two month-name
 * arrays. Callers can swap the label source through this interface.
 */
package com.velviria.alg.lunar;

public interface LunarDataSource {
	
	public String getShiChen(int shi);
	
	public String getRiZhiWuXing(int wuxing);

	public String getAnimal(int zhi);

	public String[] getLeapMonthNames();

	public String getZhi(int zhi);

	public String getNaYin(int naYin);
	
	public String getRiGanWuXing(int wuxing);

	public String getJieQi(int index);

	public String[] getLunarMonthNames();
	
	public String getGan(int gan);

	public String getDay(int day);

}
