// Stand-in for the camera behind the QR scanner (ZXingLite/CameraX): the "frame" is an image file, named
// by the Java system property scan_image_path (default /tmp/scan.png), decoded with com.google.zxing core
// (BitmapFactory -> ARGB pixels -> RGBLuminanceSource -> MultiFormatReader). Call off the main thread.
package com.king.zxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

public final class ImageFileScanner {
    /** System property naming the image file that stands in for the camera frame. */
    public static final String PATH_PROPERTY = "scan_image_path";
    public static final String DEFAULT_PATH = "/tmp/scan.png";

    private ImageFileScanner() {
    }

    /** The configured frame file path. */
    public static String imagePath() {
        return System.getProperty(PATH_PROPERTY, DEFAULT_PATH);
    }

    /** Decodes the configured frame file; null when it is missing or holds no readable code. */
    public static String scan() {
        return decode(imagePath());
    }

    /** Decodes the code in an image file; null when the file is missing or holds no readable code. */
    public static String decode(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        return bitmap == null ? null : decode(bitmap);
    }

    /** Decodes the code in a bitmap, or null. */
    public static String decode(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        RGBLuminanceSource source = new RGBLuminanceSource(w, h, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (NotFoundException e) {
            try {
                return reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints).getText();
            } catch (NotFoundException e2) {
                return null;
            }
        }
    }
}
