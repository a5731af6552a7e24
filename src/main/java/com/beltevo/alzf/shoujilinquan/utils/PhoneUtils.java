/*
 * Checks that a string is a mainland mobile number; null returns false.
 */
package com.beltevo.alzf.shoujilinquan.utils;

import java.util.regex.Pattern;

public class PhoneUtils {
    /** Mainland mobile number: 11 digits, starting 13x-19x. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNO(String number) {
        // Example: 13912345678 passes; 12912345678 fails on its second digit.
        return number != null && MOBILE.matcher(number).matches();
    }
}
