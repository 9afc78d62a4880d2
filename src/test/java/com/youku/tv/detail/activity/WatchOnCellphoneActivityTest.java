/*
 * Checks the page that shows a link as a QR code. The content and video name arrive as query
 * parameters of the deep link, and the page shows the name in 《》 and keeps the generated image in
 * qrBitmap. ZXing's QRCodeReader must decode that bitmap back to the same content. An intent that
 * carries no content finishes the page.
 */
package com.youku.tv.detail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * The screen is 960 by 540 dp, landscape, at mdpi.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class WatchOnCellphoneActivityTest {
    /** The link's content becomes the QR image, which reads back as that content, under the video's name. */
    @Test
    public void showsTheQrCodeOfTheContentAndTheName() throws Exception {
        // Uri.encode escapes the content's reserved characters, so it arrives as the value of a
        // single query parameter.
        String content = "https://m.example.com/show?id=s1002";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("yunostv_yingshi://watch_on_cellphone?qrcode_content="
                + Uri.encode(content) + "&video_name=" + Uri.encode("城南旧事")));
        assertEquals(WatchOnCellphoneActivity_.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        WatchOnCellphoneActivity_ activity = Robolectric.buildActivity(WatchOnCellphoneActivity_.class, intent).setup().get();
        // Runs any posted work before the name and bitmap are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.nameView.getText().toString().contains("《城南旧事》"));

        Bitmap bitmap = activity.qrBitmap;
        // Reads the ARGB pixels row by row, using the bitmap's width as the stride.
        // RGBLuminanceSource takes them in that order.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns the luminance into black and white, which QRCodeReader decodes.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals(content, new QRCodeReader().decode(image).getText());

        // no content: the page closes
        WatchOnCellphoneActivity_ empty = Robolectric.buildActivity(WatchOnCellphoneActivity_.class,
                new Intent().putExtra("video_name", "城南旧事")).setup().get();
        assertTrue(empty.isFinishing());
    }
}
