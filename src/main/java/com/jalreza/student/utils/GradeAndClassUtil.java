/*
 * Turns a school type and an entrance year into grade names. getGradeNameByScTypeAndYear counts
 * the school years passed since entry and indexes the MConstants grade table for that school type.
 * getStudentGradeHistory calls it and then lists that table from its first entry up to the
 * returned name. Both pick the short or full table by isShortName, and both recognise only the
 * three school-type strings tested, so any other type gives an empty result.
 */
package com.jalreza.student.utils;

import android.text.TextUtils;

import com.jalreza.util.MConstants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GradeAndClassUtil {

    /**
     * 通过学生学校类型和入校年份获取的学生年级
     * @param scType
     * @param intoScYear
     * @return
     */
    public static String getGradeNameByScTypeAndYear(String scType, String intoScYear,boolean isShortName){
        // An empty string is the result for a missing input or an unrecognised school type.
        String gradeName = "";
        if(TextUtils.isEmpty(scType) || TextUtils.isEmpty(intoScYear)){
            return gradeName;
        }
        // Integer.parseInt throws NumberFormatException when the year is not numeric, so callers
        // must pass digits only.
        int gradeNum = Integer.parseInt(intoScYear);
        Calendar now = Calendar.getInstance();
        //当前年份
        int currentYear = now.get(Calendar.YEAR);
        //当前月份
        int currentMouth = now.get(Calendar.MONTH) + 1;
        //开学月份， 7月
        if(currentMouth < 7){
            // School years start in July, so January to June still count as the previous year.
            // With an entrance year three years before the calendar year, a March call gives
            // offset 2 and the third table entry, while a September call gives offset 3 and the
            // fourth.
            currentYear = currentYear -1;
        }
        //入校年份晚于当前年份，直接显示入校年级
        if(currentYear - gradeNum < 0){
            // A negative offset means entry lies in the future, so the year followed by 级 is shown
            // instead of a table entry.
            gradeName =  intoScYear + "级";
        }else{
            // Each branch indexes its table only when the offset is below the table length, and
            // otherwise falls back to the year form.
            if("\u5c0f\u5b66".equals(scType)){
                //小学
                if(currentYear - gradeNum < MConstants.GRADE_PRIMARY.length ){
                    gradeName = isShortName?MConstants.GRADE_PRIMARY_SHORT[currentYear - gradeNum]:MConstants.GRADE_PRIMARY[currentYear - gradeNum];
                }else{
                    gradeName = intoScYear + "级";
                }
            }else if("\u521d\u4e2d".equals(scType)){
                //初中
                if(currentYear - gradeNum < MConstants.GRADE_JUNIOR.length ){
                    gradeName = isShortName?MConstants.GRADE_JUNIOR_SHORT[currentYear - gradeNum]:MConstants.GRADE_JUNIOR[currentYear - gradeNum];
                }else{
                    gradeName = intoScYear + "级";
                }
            }else if("\u9ad8\u4e2d".equals(scType)){
                //高中
                if(currentYear - gradeNum < MConstants.GRADE_HIGH_FOR_DATABASE.length ){
                    // For this type the short name comes from GRADE_HIGH and the full name from
                    // GRADE_HIGH_FOR_DATABASE, the same pairing getStudentGradeHistory walks.
                    gradeName = isShortName?MConstants.GRADE_HIGH[currentYear - gradeNum]:MConstants.GRADE_HIGH_FOR_DATABASE[currentYear - gradeNum];
                }else{
                    gradeName = intoScYear + "级";
                }
            }
        }
        return gradeName;
    }

    /**
     * 通过学生学校类型和入校年份获取的学生年级历史
     * @param scType
     * @param intoScYear
     * @return
     */
    public static List<String> getStudentGradeHistory(String scType, String intoScYear,boolean isShortName){
        List<String> gradeHistory = new ArrayList<>();
        // Each loop adds entries in order and returns right after adding the one equal to this
        // name, so the list runs from the first grade through the current one. When nothing
        // matches, as for the year form or an empty name, the whole table is added.
        String myGradeName = getGradeNameByScTypeAndYear(scType,intoScYear,isShortName);
        if("\u5c0f\u5b66".equals(scType)){
            if(isShortName){
                for(int i=0; i< MConstants.GRADE_PRIMARY.length; i++){
                    if(MConstants.GRADE_PRIMARY_SHORT[i].equals(myGradeName)){
                        gradeHistory.add(MConstants.GRADE_PRIMARY_SHORT[i]);
                        return gradeHistory;
                    }else{
                        gradeHistory.add(MConstants.GRADE_PRIMARY_SHORT[i]);
                    }
                }

            }else{
                for(int i=0; i< MConstants.GRADE_PRIMARY.length; i++){
                    if(MConstants.GRADE_PRIMARY[i].equals(myGradeName)){
                        gradeHistory.add(MConstants.GRADE_PRIMARY[i]);
                        return gradeHistory;
                    }else{
                        gradeHistory.add(MConstants.GRADE_PRIMARY[i]);
                    }
                }

            }

        }else if("\u521d\u4e2d".equals(scType)){
            if(isShortName){
                for(int i=0; i< MConstants.GRADE_JUNIOR_SHORT.length; i++){
                    if(MConstants.GRADE_JUNIOR_SHORT[i].equals(myGradeName)){
                        gradeHistory.add(MConstants.GRADE_JUNIOR_SHORT[i]);
                        return gradeHistory;
                    }else{
                        gradeHistory.add(MConstants.GRADE_JUNIOR_SHORT[i]);
                    }
                }

            }else {
                for(int i=0; i< MConstants.GRADE_JUNIOR.length; i++){
                    if(MConstants.GRADE_JUNIOR[i].equals(myGradeName)){
                        gradeHistory.add(MConstants.GRADE_JUNIOR[i]);
                        return gradeHistory;
                    }else{
                        gradeHistory.add(MConstants.GRADE_JUNIOR[i]);
                    }
                }

            }
        }else if("\u9ad8\u4e2d".equals(scType)){
            if(isShortName){
                for(int i=0; i< MConstants.GRADE_HIGH.length; i++){
                    if(MConstants.GRADE_HIGH[i].equals(myGradeName)){
                        gradeHistory.add(MConstants.GRADE_HIGH[i]);
                        return gradeHistory;
                    }else{
                        gradeHistory.add(MConstants.GRADE_HIGH[i]);
                    }
                }

            }else {
                for(int i=0; i< MConstants.GRADE_HIGH_FOR_DATABASE.length; i++){
                    if(MConstants.GRADE_HIGH_FOR_DATABASE[i].equals(myGradeName)){
                        gradeHistory.add(MConstants.GRADE_HIGH_FOR_DATABASE[i]);
                        return gradeHistory;
                    }else{
                        gradeHistory.add(MConstants.GRADE_HIGH_FOR_DATABASE[i]);
                    }

                }

            }
        }
        // Reached with the full table after no match, or with an empty list when the school type
        // matched no branch.
        return gradeHistory;
    }
}
