/*
 * Implements LunarDataSource by indexing Lunar's static label tables, so an out-of-range index
 * throws ArrayIndexOutOfBoundsException. The two array getters return Lunar's own arrays, not
 * copies, so a caller that writes into them changes the shared tables for every user.
 */
package com.velviria.alg.lunar;

public class LunarDataProvider implements LunarDataSource {

	@Override
	public String getDay(int day) {
		return Lunar.DATA_DAYS[day];
	}

	@Override
	public String getGan(int gan) {
		return Lunar.DATA_GAN[gan];
	}

	@Override
	public String[] getLunarMonthNames() {
		return Lunar.DATA_MOTH_LUNAR;
	}

	@Override
	public String getJieQi(int index) {
		return Lunar.DATA_JIEQI[index];
	}

	@Override
	public String getRiGanWuXing(int index) {
		return Lunar.DATA_RIGANWUXING[index];
	}

	@Override
	public String getNaYin(int index) {
		return Lunar.DATA_NAYIIN[index];
	}

	@Override
	public String getZhi(int zhi) {
		return Lunar.DATA_ZHI[zhi];
	}

	@Override
	public String[] getLeapMonthNames() {
		return Lunar.DATA_MOTH_LEAP;
	}

	@Override
	public String getAnimal(int index) {
		return Lunar.DATA_ANIMALS[index];
	}

	@Override
	public String getRiZhiWuXing(int index) {
		return Lunar.DATA_RIZHIWUXING[index];
	}

	@Override
	public String getShiChen(int index) {
		return Lunar.DATA_SHI[index];
	}
}
