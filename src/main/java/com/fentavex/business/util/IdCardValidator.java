package com.fentavex.business.util;

import java.util.Calendar;

/**
 * Checks a mainland resident ID number of 18 characters: 17 digits (6 for the region, 8 for the
 * birth date as yyyyMMdd, 3 for the sequence) and a check character computed from them.
 */
public class IdCardValidator {

    /**
     * validate's answer for a number that passes every check.
     */
    public static final String VALID = "YES";

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CHARS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private IdCardValidator() {
    }

    /**
     * "YES" for a valid number, otherwise the reason as a message for the user. The check
     * character may be given as x or X; surrounding spaces are ignored. Tests, in order: length
     * 18; 17 digits and a digit or X at the end; a real birth date from 1900 up to today; the
     * check character (sum of digit times weight 7,9,10,5,8,4,2,1,6,3,7,9,10,5,8,4,2, modulo 11,
     * picks from "10X98765432"). E.g. 11010519491231002X is valid.
     */
    public static String validate(String idCard) {
        if (idCard == null) {
            return "身份证号码不能为空";
        }
        String id = idCard.trim().toUpperCase();
        if (id.length() == 0) {
            return "身份证号码不能为空";
        }
        if (id.length() != 18) {
            return "身份证号码长度应该为18位";
        }
        if (!id.matches("\\d{17}[\\dX]")) {
            return "身份证号码除最后一位外都应为数字，最后一位可以是数字或X";
        }
        if (!isValidBirthDate(id.substring(6, 14))) {
            return "身份证号码中的出生日期无效";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        if (CHECK_CHARS[sum % 11] != id.charAt(17)) {
            return "身份证号码校验位错误，请检查后重新输入";
        }
        return VALID;
    }

    /**
     * yyyyMMdd of 8 digits: a date that exists in the calendar (no 0230, no 19000229), not
     * before 1900 and not after today.
     */
    private static boolean isValidBirthDate(String yyyyMMdd) {
        int year = Integer.parseInt(yyyyMMdd.substring(0, 4));
        int month = Integer.parseInt(yyyyMMdd.substring(4, 6));
        int day = Integer.parseInt(yyyyMMdd.substring(6, 8));
        if (year < 1900 || month < 1 || month > 12 || day < 1) {
            return false;
        }
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, 1);
        if (day > date.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return false;
        }
        date.set(Calendar.DAY_OF_MONTH, day);
        return !date.after(Calendar.getInstance());
    }
}
