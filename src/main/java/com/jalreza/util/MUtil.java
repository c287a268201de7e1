/*
 * Converts between grade names and school stages ("小学", "初中", "高中") using grade arrays in
 * MConstants, where a grade's array index equals school years elapsed since entry.
 */
package com.jalreza.util;

import java.util.Calendar;

public class MUtil {

	/**
	 * Checks primary, then junior, then high lists; empty or unmatched grades give an empty
	 * string.
	 */
	public static String getScType(String grade) {
		if (StringUtil.isNotEmpty(grade)) {
			for (int i = 0; i < MConstants.GRADE_PRIMARY.length; i++) {
				if (grade.equals(MConstants.GRADE_PRIMARY[i])) {
					return "小学";
				}
			}

			for (int i = 0; i < MConstants.GRADE_JUNIOR.length; i++) {
				if (grade.equals(MConstants.GRADE_JUNIOR[i])) {
					return "初中";
				}
			}

			for (int i = 0; i < MConstants.GRADE_HIGH_FOR_DATABASE.length; i++) {
				if (grade.equals(MConstants.GRADE_HIGH_FOR_DATABASE[i]) || grade.equals(MConstants.GRADE_HIGH[i])) {
					return "高中";
				}
			}
		}
		return "";
	}

	public static String getGradeNameByScTypeAndYear(String scType, String yearStr) {
		return getGradeNameByScTypeAndYear(scType, yearStr, false);
	}

	/**
	 * For example, entry year 2020 in school year 2022 gives index 2, the third entry of the
	 * stage's full or short array; years past the array's end give the entry year plus "级".
	 */
	public static String getGradeNameByScTypeAndYear(String scType, String yearStr, boolean shortName) {
		if (StringUtil.isNotEmpty(scType) && StringUtil.isNotEmpty(yearStr) && StringUtil.isNumeric(yearStr)) {
			int intoScYear = Integer.parseInt(yearStr);
			Calendar calendar = Calendar.getInstance();
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH) + 1;
			// before July the current school year began in the previous calendar year
			if (month < 7) {
				year--;
			}

			// An entry year later than the current school year also gets the "级" label.
			if (year - intoScYear < 0) {
				return yearStr + "级";
			}

			if ("小学".equals(scType)) {
				return year - intoScYear < MConstants.GRADE_PRIMARY.length ? (shortName ? MConstants.GRADE_PRIMARY_SHORT[year
						- intoScYear]
						: MConstants.GRADE_PRIMARY[year - intoScYear]) : yearStr + "级";
			} else if ("初中".equals(scType)) {
				return year - intoScYear < MConstants.GRADE_JUNIOR.length ? (shortName ? MConstants.GRADE_JUNIOR_SHORT[year
						- intoScYear]
						: MConstants.GRADE_JUNIOR[year - intoScYear]) : yearStr + "级";
			} else if ("高中".equals(scType)) {
				return year - intoScYear < MConstants.GRADE_HIGH_FOR_DATABASE.length ? (shortName ? MConstants.GRADE_HIGH[year
						- intoScYear]
						: MConstants.GRADE_HIGH_FOR_DATABASE[year - intoScYear]) : yearStr + "级";
			}
		}
		// Empty, non-numeric or unknown-stage input gives an empty string.
		return "";
	}
}
