package com.beltevo.alzf.shoujilinquan.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Checks an 18-digit resident ID number: province code, birth date and check digit. */
public class IDCardUtils {
    /**
     * Weights for the first 17 digits; the weighted sum mod 11 indexes CHECK_CODES.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";
    /**
     * Commas at both ends make contains match whole two-digit codes only.
     */
    private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

    /**
     * Returns "" when the number is valid, otherwise the reason it is not. A bad birth date is
     * answered with a message too; the throws clause is what the callers' try blocks expect.
     */
    public static String IDCardValidate(String id) throws ParseException {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return "身份证号码应为18位，前17位为数字，最后一位为数字或X";
        }
        if (!PROVINCES.contains("," + id.substring(0, 2) + ",")) {
            return "身份证地区编码错误";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects dates such as 19990230 instead of rolling them over.
        format.setLenient(false);
        try {
            Date birth = format.parse(id.substring(6, 14));
            // Digits 7 to 14 hold the birth date; future dates and years before 1900 are refused.
            if (birth.after(new Date()) || Integer.parseInt(id.substring(6, 10)) < 1900) {
                return "身份证出生日期无效";
            }
        } catch (ParseException e) {
            return "身份证出生日期无效";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The regex above ensures these 17 characters are digits.
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // For example, a remainder of 2 requires X, and a lower-case x also passes.
        if (Character.toUpperCase(id.charAt(17)) != CHECK_CODES.charAt(sum % 11)) {
            return "身份证校验码错误，不是合法的身份证号码";
        }
        return "";
    }
}
