/*
 * Formats a byte count as a readable size in 1024-based units.
 */
package com.zenlevo.hermes.nav;

import java.text.DecimalFormat;

public class FileSize {
    public static String getFileSize(long j) {
        if (j <= 0) {
            return "0KB";
        }
        String[] strArr = {"B", "KB", "MB", "GB", "TB"};
        double d = j;
        // The unit index is the whole part of log base 1024: for 1536 the log is about 1.06, so
        // the index is 1, and 1536/1024 = 1.5 formats as "1.5 KB".
        int log10 = (int) (Math.log10(d) / Math.log10(1024.0d));
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.##");
        return decimalFormat.format(d / Math.pow(1024.0d, log10)) + " " + strArr[log10];
    }
}
