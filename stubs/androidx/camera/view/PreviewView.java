// Stand-in for CameraX's PreviewView (no camera here): a plain frame that shows the still image the
// scanner stand-in (com.king.zxing.ImageFileScanner) reads, when the caller hands it over.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class PreviewView extends FrameLayout {
    private final ImageView frame;

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        frame = new ImageView(context);
        frame.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows a camera frame (here: the decoded image file). */
    public void showFrame(Bitmap bitmap) {
        frame.setImageBitmap(bitmap);
    }
}
