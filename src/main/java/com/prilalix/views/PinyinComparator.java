/*
 * Orders country entries by their sort letter and then by pinyin, placing "@" before everything
 * else and "#" after everything else.
 */
package com.prilalix.views;

import com.dortavio.camera.bean.CountryCodeBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<CountryCodeBean.AreasBean> {

	public int compare(CountryCodeBean.AreasBean o1, CountryCodeBean.AreasBean o2) {
		// Entries that share the same special letter ("@" or "#") compare as equal.
		if (o1.getSortLetters().equals(o2.getSortLetters())
				&& (o1.getSortLetters().equals("@") || o1.getSortLetters().equals("#"))) {
			return 0;
		} else if (o1.getSortLetters().equals("@")
				|| o2.getSortLetters().equals("#")) {
			return -1;
		} else if (o1.getSortLetters().equals("#")
				|| o2.getSortLetters().equals("@")) {
			return 1;
		} else {
			// Any other pair of letters is ordered by full pinyin string comparison.
			return o1.getPinyin().compareTo(o2.getPinyin());
		}
	}

}
