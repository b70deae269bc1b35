/*
 * Sorts people so that those whose letters value is "#" come last. The rest are ordered by
 * letters, and ties are broken by the full pinyin of the name.
 */
package com.dortavio.camera.utils;

import com.dortavio.camera.bean.attendance.AdPersonBean;

import java.util.Comparator;

/**
 * 人员按首字母排序, "#" (非字母开头) 排在最后, 同字母按拼音排序
 */
public class PinyinComparator implements Comparator<AdPersonBean> {

    @Override
    public int compare(AdPersonBean o1, AdPersonBean o2) {
        boolean other1 = "#".equals(o1.getLetters());
        boolean other2 = "#".equals(o2.getLetters());
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        // String.valueOf turns a null letters value into the text "null", which is then compared
        // as text instead of throwing.
        int c = String.valueOf(o1.getLetters()).compareTo(String.valueOf(o2.getLetters()));
        if (c != 0) return c;
        return PinyinUtils.getPingYin(o1.getName()).compareTo(PinyinUtils.getPingYin(o2.getName()));
    }
}
