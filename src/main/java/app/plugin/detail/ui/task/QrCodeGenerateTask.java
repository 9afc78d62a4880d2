/*
 * A runnable that shows the watch-on-phone page's QR image. It reuses the bitmap the activity
 * already holds, or encodes the activity's QR URL into a 240 dp square and stores the result back
 * on the activity, then sets the image on the page's QR view. Because the bitmap is stored, later
 * runs skip encoding, while a failed encode stores null and the next run tries again.
 */
package app.plugin.detail.ui.task;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.youku.tv.detail.activity.WatchOnCellphoneActivity_;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.log.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes the watch-on-phone page's QR image from its content, once, and shows it in the page's QR
 * view.
 */
public class QrCodeGenerateTask implements Runnable {
    public static final String TAG = "QrCodeGenerateTask";
    public final WatchOnCellphoneActivity_ activity;

    public QrCodeGenerateTask(WatchOnCellphoneActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ImageView view = WatchOnCellphoneActivity_.getQrCodeView(activity);
        Bitmap bitmap = WatchOnCellphoneActivity_.getQrBitmap(activity);
        if (bitmap == null) {
            bitmap = encode(WatchOnCellphoneActivity_.getQrCodeUrl(activity), ResUtil.dp2px(240));
            WatchOnCellphoneActivity_.setQrBitmap(activity, bitmap);
        }
        // Either can be missing: the view when the page has none, the bitmap when the URL is empty
        // or encoding threw.
        if (view != null && bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    /** The content as a size x size QR image, black on white; null when there is none to encode. */
    public static Bitmap encode(String content, int size) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            // Width and height are both size, so each pixel below reads one cell of the matrix.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Pixels are filled row by row, so (x, y) sits at y*size+x; with size 480, (3,
                    // 2) lands at index 963.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            Log.w(TAG, "cannot encode " + content, e);
            return null;
        }
    }
}
