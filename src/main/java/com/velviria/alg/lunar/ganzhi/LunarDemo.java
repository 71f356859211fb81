/*
 * Converts the fixed solar date arguments 2017, 7, 23 through LunarConverter and prints the
 * result.
 */
package com.velviria.alg.lunar.ganzhi;

import com.velviria.alg.lunar.Lunar;
import com.velviria.alg.lunar.LunarConverter;

public class LunarDemo {


	public static void main(String[] args) throws Exception {
		
		Lunar lunar = LunarConverter.solarToLunar(2017,7,23);
		System.out.println(lunar.toString());
	}

}
