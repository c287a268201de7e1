package com.jalreza.util;

/**
 * String checks shared by the FlatBuffers converters and the UI helpers.
 */
public class StringUtil {

	/**
	 * null and "" are empty; whitespace is not.
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	/**
	 * True when the text is non-empty and made of digits only (no sign, no decimal point).
	 */
	public static boolean isNumeric(String str) {
		if (isEmpty(str)) {
			return false;
		}
		for (int i = 0; i < str.length(); i++) {
			if (!Character.isDigit(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}
}
