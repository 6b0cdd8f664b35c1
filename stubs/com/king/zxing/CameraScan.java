// Stand-in for ZXingLite's CameraScan: the result-Intent extra that a
// scanner activity fills with the decoded text, and its reader.
package com.king.zxing;

import android.content.Intent;

public final class CameraScan {
    /** Extra key of the decoded text in the scanner's result Intent. */
    public static final String SCAN_RESULT = "SCAN_RESULT";

    private CameraScan() {
    }

    /** The decoded text in a scanner result Intent, or null. */
    public static String parseScanResult(Intent data) {
        return data == null ? null : data.getStringExtra(SCAN_RESULT);
    }
}
