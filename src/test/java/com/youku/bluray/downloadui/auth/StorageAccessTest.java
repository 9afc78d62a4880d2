/*
 * Drives the storage pages. The USB auth page asks for a document tree and stores the granted tree
 * URI against the volume path. The auth page asks for read storage permission and broadcasts the
 * outcome, and the USB page's back key opens the index page. Documents answers the external
 * storage document queries, and start checks that the manifest declares each page before building
 * it.
 */
package com.youku.bluray.downloadui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.KeyEvent;

import com.youku.bluray.downloadui.detail.BlurayUsbActivity_;
import com.youku.bluray.downloadui.test.BlurayAuthActivity_;
import com.youku.bluray.downloadui.test.IndexActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.util.List;

import android.preference.PreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class StorageAccessTest {
    final Application app = RuntimeEnvironment.getApplication();

    /** The system's external storage documents: every tree is a folder that takes new files. */
    public static class Documents extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // Every requested column gets the directory MIME type except COLUMN_FLAGS, which
                // gets the create-supported flag; a projection of mime_type and flags gives the
                // row [directory MIME type, FLAG_DIR_SUPPORTS_CREATE].
                row[i] = projection[i].equals(DocumentsContract.Document.COLUMN_FLAGS)
                        ? DocumentsContract.Document.FLAG_DIR_SUPPORTS_CREATE : DocumentsContract.Document.MIME_TYPE_DIR;
            }
            // One row for every query, whatever the uri or selection.
            cursor.addRow(row);
            return cursor;
        }
        public String getType(Uri uri) { return null; }
        /**
         * The writing methods change nothing: insert returns null, and delete and update report
         * zero rows.
         */
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    <T extends Activity> ActivityController<T> start(Class<T> page, Intent intent) {
        // The component is set explicitly; the resolve that follows then fails the test if the
        // manifest has no entry for the page.
        intent.setClassName(app, page.getName());
        assertEquals(page.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(page, intent).setup();
    }

    @Test
    public void usbVolumeAccessKeepsTheGrantedTreeUri() {
        File usb = new File("/storage/ABCD-1234");
        // A removable, non-primary volume mounted at /storage/ABCD-1234, whose uuid matches the
        // tree id ABCD-1234: used below.
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("ABCD-1234", usb, "USB", UserHandle.getUserHandleForUid(0), "mounted").setIsPrimary(false).setIsRemovable(true).build());
        // Registered under the external storage documents authority so that queries on the granted
        // tree reach Documents.
        Robolectric.setupContentProvider(Documents.class, "com.android.externalstorage.documents");

        DownLoadAuthActivity_ page = start(DownLoadAuthActivity_.class, new Intent().putExtra("path", usb.getPath())).get();
        ShadowActivity.IntentForResult ask = shadowOf(page).getNextStartedActivityForResult();
        // Opening the page starts one request for a result, with code 8000.
        assertEquals(8000, ask.requestCode);
        Uri tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "ABCD-1234:");
        // Answers that request with the tree URI and the read and write grant flags.
        shadowOf(page).receiveResult(ask.intent, Activity.RESULT_OK,
                new Intent().setData(tree).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        // The granted tree is kept in the default preferences under the volume path, in the URI's
        // string form.
        assertEquals(tree.toString(), PreferenceManager.getDefaultSharedPreferences(app).getString(usb.getPath(), null));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }

    int authResult() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the last broadcast counts; its action must be the USB storage auth action, and a
        // missing AUTH_RESULT reads as 0.
        Intent last = sent.get(sent.size() - 1);
        assertEquals("dvbtv.intent.action.USB_STORAGE_AUTH", last.getAction());
        return last.getIntExtra("AUTH_RESULT", 0);
    }

    @Test
    public void storagePermissionIsAskedAndItsAnswerBroadcast() {
        // refused in the dialog
        BlurayAuthActivity_ page = start(BlurayAuthActivity_.class, new Intent()).get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The click's effects run on the main looper, so it is idled before the broadcast is read;
        // a refusal broadcasts 2 and finishes the page.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, authResult());
        assertTrue(page.isFinishing());

        // asked, and granted by the system
        page = start(BlurayAuthActivity_.class, new Intent()).get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the positive button the page requests READ_EXTERNAL_STORAGE. The grant is applied
        // to the app first and the result is then delivered by hand with code 321; a grant
        // broadcasts 1.
        shadowOf(Looper.getMainLooper()).idle();
        String[] asked = shadowOf(page).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked[0]);
        shadowOf(app).grantPermissions(asked);
        page.onRequestPermissionsResult(321, asked, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(1, authResult());
        assertTrue(page.isFinishing());
    }

    @Test
    public void usbPageBackKeyOpensTheIndexPage() {
        BlurayUsbActivity_ page = start(BlurayUsbActivity_.class, new Intent().putExtra("toBluray", true)).get();
        // Both the down and the up event are sent, as a back press arrives.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(IndexActivity_.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }
}
