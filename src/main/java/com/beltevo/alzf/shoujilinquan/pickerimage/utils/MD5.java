/*
 * Computes MD5 digests rendered as strings by HexDump.toHex, from a string, a byte array or a
 * file's contents. getStringMD5 encodes text as UTF-8 and delegates to getMD5. getStreamMD5
 * instead feeds the file into one MessageDigest in 4 KB chunks, then finishes it once.
 */
package com.beltevo.alzf.shoujilinquan.pickerimage.utils;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class MD5 {


    public static String getStringMD5(String value) {
        String strReturn = null;
        // Null, empty or whitespace-only input returns null instead of a digest; for example, "  "
        // trims to length 0. Non-blank input is hashed untrimmed.
        if (value != null && value.trim().length() >= 1) {
            try {
                // 此处指定从String到byte[]转换时，使用的编码
                strReturn = getMD5(value.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e.getMessage(), e);
            }
        }

        return strReturn;
    }

    public static String getMD5(byte[] source) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            return HexDump.toHex(md5.digest(source));

        } catch (Exception e) {
            // Failures are rethrown unchecked here, whereas getStreamMD5 swallows them and returns
            // null.
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * 计算文件数据流的 MD5 值，出错时返回 null
     */
    public static String getStreamMD5(String filePath) {
        String strReturn = null;
        BufferedInputStream in = null;
        byte[] buffer = new byte[1024 * 4];
        int len;

        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            in = new BufferedInputStream(new FileInputStream(filePath));

            // Each read fills at most 4096 bytes, and only the len bytes actually read are hashed.
            // The loop ends when read returns -1 at end of file.
            while ((len = in.read(buffer)) > 0) {
                md5.update(buffer, 0, len);
            }
            in.close();

            // An empty file skips the loop entirely and still yields the digest of zero bytes.
            strReturn = HexDump.toHex(md5.digest());
        } catch (Exception e) {
            // A missing file or a read error is only printed, which leaves strReturn null for the
            // caller.
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        return strReturn;
    }
}
