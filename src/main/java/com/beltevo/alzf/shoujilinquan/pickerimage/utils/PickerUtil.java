/*
 * Formats a byte count as a short size label in 1024-based units, choosing B, K, M or GB by range
 * and a decimal precision for each unit.
 */
package com.beltevo.alzf.shoujilinquan.pickerimage.utils;

import java.math.BigDecimal;

public class PickerUtil {

    // 转换文件大小
    public static String getFileSizeString(long fileS) {
        String showBytes = "";
        // Zero and negative counts both display as "0B".
        if (fileS <= 0) {
            showBytes = "0B";
        } else {
            if (fileS < 1024) {
                showBytes = fileS + "B";
            } else if (fileS >= 1024 && fileS < 1024 * 1024) {
                double i = fileS * 1.0 / 1024;

                BigDecimal bd = new BigDecimal(i);
                // Rounding mode 4 is half-up, so 1536 bytes gives 1.5 and then rounds to 2, shown
                // as "2K". Near the top of this range, 1048575 bytes rounds up to "1024K".
                bd = bd.setScale(0, 4);
                // The int cast drops the ".0" that doubleValue would otherwise print.
                showBytes = (int) bd.doubleValue() + "K";

            } else if (fileS >= 1024 * 1024 && fileS < 1024 * 1024 * 1024) {
                double i = fileS * 1.0 / (1024 * 1024);

                BigDecimal bd = new BigDecimal(i);
                bd = bd.setScale(1, 4);   // 保留小数点后1位

                // Because a double is printed, whole values keep one decimal: 1048576 bytes shows
                // "1.0M", and 1572864 shows "1.5M".
                showBytes = bd.doubleValue() + "M";

            } else {
                double i = fileS * 1.0 / (1024 * 1024 * 1024);

                BigDecimal bd = new BigDecimal(i);
                bd = bd.setScale(2, 4);   // 保留小数点后2位

                showBytes = bd.doubleValue() + "GB";

            }

        }
        return showBytes;
    }
}
