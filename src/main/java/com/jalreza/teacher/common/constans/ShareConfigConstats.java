/*
 * Holds four string constants. Three equal their own names, but CORRECTION_PERMISSIONS holds a
 * different string, so anything matching on it must use that value.
 */
package com.jalreza.teacher.common.constans;

public class ShareConfigConstats {
    public static final String FIRSTCURRENTTIMEDATE = "FIRSTCURRENTTIMEDATE";
    public static final String FIRST_CURENT_CLASSTYPE = "FIRST_CURENT_CLASSTYPE";
    public static final String CUSTOMPAGERCURRENTPOSITON = "CUSTOMPAGERCURRENTPOSITON";
    public static final String CORRECTION_PERMISSIONS = "PERMISSIONS_OK";
}
