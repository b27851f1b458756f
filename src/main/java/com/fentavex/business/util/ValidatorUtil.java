package com.fentavex.business.util;

public class ValidatorUtil {

    private ValidatorUtil() {
    }

    /**
     * True for a valid 18-character resident ID number; the checks are IdCardValidator's
     * (length, digits, birth date, check character).
     */
    public static boolean isIdCard(String idCard) {
        return IdCardValidator.VALID.equals(IdCardValidator.validate(idCard));
    }
}
