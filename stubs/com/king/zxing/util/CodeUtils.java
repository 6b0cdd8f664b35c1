// Stand-in for ZXingLite's CodeUtils: draws a QR code with com.google.zxing core,
// with an optional logo in the centre.
package com.king.zxing.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public final class CodeUtils {
    private CodeUtils() {
    }

    /**
     * createQRCode(content, size, logo): a size x size QR bitmap (error correction H when a logo is
     * drawn, the logo scaled to a fifth of the code); null for empty content or when encoding fails.
     */
    public static Bitmap createQRCode(String content, int size, Bitmap logo) {
        if (content == null || content.isEmpty() || size <= 0) return null;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, logo != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int w = matrix.getWidth(), h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        if (logo == null || logo.getWidth() <= 0 || logo.getHeight() <= 0) return bitmap;
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        float scale = Math.min(w / 5f / logo.getWidth(), h / 5f / logo.getHeight());
        int lw = Math.round(logo.getWidth() * scale), lh = Math.round(logo.getHeight() * scale);
        int left = (w - lw) / 2, top = (h - lh) / 2;
        canvas.drawBitmap(logo, null, new Rect(left, top, left + lw, top + lh), null);
        return out;
    }
}
