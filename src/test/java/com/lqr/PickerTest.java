/*
 * Runs the image picker end to end under Robolectric, over a fake media store provider registered
 * under the MediaStore authority. Before each test, that provider is seeded with three small JPEG
 * files in the cache directory, spread over two albums. Each test configures Picker on a plain
 * host activity and calls startPicker. It then builds the started intent into a real
 * ImageSelectActivity and waits for its grid to fill. Results come back either from the picker's
 * own result intent through CropHelper, or by replaying a child screen's result into the picker
 * with receiveResult. ROWS is static and shared by the provider and the setup.
 */
package com.lqr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lqr.picker.ImagePreviewActivity;
import com.lqr.picker.ImageSelectActivity;
import com.lqr.imagepicker.ui.CropActivity;
import com.lqr.picker.Picker;
import com.lqr.picker.UCropActivity;
import com.lqr.picker.utils.CropHelper;
import com.syvivex.welfare.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.FileTypeChecker;
import app.permission.PermissionHelper;
import app.permission.PermissionType;
import loader.PickerImageLoader;

/**
 * The album picker as Picker builds it, over a media store seeded with three JPEGs, its
 * preview, and the crop step as the picker starts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickerTest {

    /**
     * Column order of every row in ROWS: query maps a requested projection onto it by name, and
     * openFile reads the file path at index 8.
     */
    static final String[] COLUMNS = {"_id", "_display_name", "mime_type", "date_added", "_size", "duration",
            "bucket_id", "bucket_display_name", "_data"};
    /**
     * Static because Robolectric creates the provider instance itself, so the provider can reach
     * the seeded rows only through a class field.
     */
    static final List<Object[]> ROWS = new ArrayList<>();

    /** The media store as far as the picker reads it: every row, an album's, or the one its Uri names. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            String[] columns = projection == null ? COLUMNS : projection;
            MatrixCursor cursor = new MatrixCursor(columns);
            // A Uri ending in a numeric id keeps only that row; a collection Uri ends in a
            // non-digit segment, so it skips this filter.
            String id = uri.getLastPathSegment();
            // Only the bucket clause is applied: the album id is taken as the last selection
            // argument, so earlier arguments and any other clauses in the selection are ignored.
            String bucket = selection != null && selection.contains("bucket_id=?") ? args[args.length - 1] : null;
            for (Object[] row : ROWS) {
                // Since && binds tighter than ||, a row is skipped when it misses the id match or
                // misses the album match.
                if (TextUtils.isDigitsOnly(id) && !id.equals(String.valueOf(row[0]))
                        || bucket != null && !bucket.equals(row[6])) {
                    continue;
                }
                Object[] values = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    // Columns absent from COLUMNS come back as null instead of failing, e.g.
                    // projection {"_data", "width"} yields {path, null}.
                    int at = Arrays.asList(COLUMNS).indexOf(columns[i]);
                    values[i] = at < 0 ? null : row[at];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Serves the real file of the row whose _id equals the Uri's last segment, read only;
            // an unknown id throws FileNotFoundException.
            for (Object[] row : ROWS) {
                if (uri.getLastPathSegment().equals(String.valueOf(row[0]))) {
                    return ParcelFileDescriptor.open(new File((String) row[8]), ParcelFileDescriptor.MODE_READ_ONLY);
                }
            }
            throw new FileNotFoundException(uri.toString());
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        /**
         * Writes change nothing: insert gives no Uri, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    Application app;
    /**
     * Filled in seeding order, so paths.get(0) is IMG_1, the row with the highest id and date.
     */
    List<String> paths = new ArrayList<>();

    @Before
    public void seedMediaStore() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // ROWS outlives each test because it is static, so it is emptied before reseeding.
        ROWS.clear();
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // Traced: i=1 gives id 9, date 999, album Camera; i=3 gives id 7, date 997, album
        // Download; so Camera holds two images and Download one.
        for (int i = 1; i <= 3; i++) {
            File file = new File(app.getCacheDir(), "IMG_" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // A real 40x30 JPEG gives decoding and cropping actual pixels, and a nonzero file
                // length.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Newest first, as the picker asks for them; two albums.
            ROWS.add(new Object[]{10L - i, file.getName(), "image/jpeg", 1000L - i, file.length(), 0L,
                    i == 3 ? "540528482" : "-1739773001", i == 3 ? "Download" : "Camera", file.getPath()});
            paths.add(file.getPath());
        }
        // Grants the album permissions up front, so the picker goes straight to loading.
        shadowOf(app).grantPermissions(PermissionHelper.getPermissions(PermissionType.AlbumAndPhoto));
    }

    /**
     * Polls at most 500 times with 10 ms sleeps, roughly five seconds. Each round idles the main
     * looper so callbacks posted by background loading get delivered. Fails the test if the
     * condition still does not hold.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!done.getAsBoolean()) {
            fail("timed out");
        }
    }

    /** Picker.create(...).startPicker(code) from a host screen, then the picker's grid loaded. */
    ImageSelectActivity startPicker(Picker picker) throws InterruptedException {
        // PATH mode makes the result carry file paths; 7 is only the request code.
        picker.setSelectMode(Picker.SelectType.PATH).setImageLoader(new PickerImageLoader()).startPicker(7);
        // Robolectric records the start instead of launching it, so the intent is read off the
        // host's shadow and built by hand.
        Intent intent = shadowOf(picker.getActivity()).getNextStartedActivityForResult().intent;
        ImageSelectActivity activity = Robolectric.buildActivity(ImageSelectActivity.class, intent).setup().get();
        GridView grid = activity.findViewById(R.id.picture_grid);
        // Waits until each adapter item has a laid-out child, so cell() indexes line up with
        // adapter positions.
        waitFor(() -> grid.getChildCount() == grid.getAdapter().getCount() && grid.getChildCount() > 0);
        return activity;
    }

    static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Returns a grid child view, not an adapter position; the two match here because startPicker
     * waits for every item to be laid out.
     */
    static ViewGroup cell(Activity activity, int index) {
        return (ViewGroup) ((GridView) activity.findViewById(R.id.picture_grid)).getChildAt(index);
    }

    @Test
    public void albumsAndMultipleSelectionWithLimitReturnPaths() throws Exception {
        ImageSelectActivity picker = startPicker(Picker.create(host(), FileTypeChecker.ofImage())
                .setMaxCount(2).setPreview(false).setCompress(false));
        ListView folders = picker.findViewById(R.id.folder_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < folders.getAdapter().getCount(); i++) {
            // The second child of each folder row is its label; the counts follow the seeded
            // albums, three in all, two in Camera and one in Download.
            names.add(((TextView) ((ViewGroup) folders.getAdapter().getView(i, null, folders)).getChildAt(1)).getText().toString());
        }
        assertEquals(Arrays.asList("所有图片（3）", "相机（2）", "下载（1）"), names);
        // Opens the folder list, then picks position 2, the Download album, which leaves one image
        // in the grid.
        picker.findViewById(R.id.folder_toggle).performClick();
        folders.performItemClick(null, 2, 2);
        assertEquals("下载", ((TextView) picker.findViewById(R.id.folder_name)).getText().toString());
        GridView grid = picker.findViewById(R.id.picture_grid);
        waitFor(() -> grid.getAdapter().getCount() == 1);
        // Position 0 returns to all images; the wait also needs three laid-out cells before cell()
        // is used.
        folders.performItemClick(null, 0, 0);
        waitFor(() -> grid.getAdapter().getCount() == 3 && grid.getChildCount() == 3);

        // Selection order is kept: cell 2 is selected through its child at index 1, then cell 0
        // through the cell itself (preview is off). The third pick, on cell 1, exceeds
        // setMaxCount(2) and only raises the limit toast.
        cell(picker, 2).getChildAt(1).performClick();
        cell(picker, 0).performClick();
        cell(picker, 1).getChildAt(1).performClick();
        assertEquals("最多只能选择2张图片", ShadowToast.getTextOfLatestToast());
        // Runs posted view updates so cell 0's badge shows its selection order, 2.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", ((TextView) cell(picker, 0).getChildAt(1)).getText().toString());
        assertEquals("完成(2/2)", ((TextView) picker.findViewById(R.id.confirm_button)).getText().toString());
        picker.findViewById(R.id.confirm_button).performClick();

        ShadowActivity screen = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, screen.getResultCode());
        // The grid is newest first, so cell 0 is IMG_1 and cell 2 is IMG_3; the result follows
        // selection order, not grid order.
        assertEquals(Arrays.asList(paths.get(2), paths.get(0)), CropHelper.getSelectedPaths(screen.getResultIntent()));
    }

    @Test
    public void singleSelectThroughThePreview() throws Exception {
        // The chain the app's screens use.
        ImageSelectActivity picker = startPicker(Picker.create(host(), FileTypeChecker.getSupportedTypes())
                .setOriginal(true).setFreeCrop(true).setPreview(true).setCompress(false).setSingleSelect()
                .setMaxCount(1).setCropEnabled(false));
        // With preview on, clicking a cell opens the preview instead of selecting it.
        cell(picker, 1).performClick();
        Intent previewIntent = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(ImagePreviewActivity.class.getName(), previewIntent.getComponent().getClassName());
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, previewIntent).setup().get();
        // "2/3" shows the preview opened on the clicked second image of three.
        waitFor(() -> "2/3".contentEquals(((TextView) preview.findViewById(R.id.page_indicator)).getText()));
        preview.findViewById(R.id.select_layout).performClick();
        assertTrue(preview.findViewById(R.id.select_icon).isSelected());
        // The thumbnail strip lists only selected images, here the one just picked.
        assertEquals(1, ((RecyclerView) preview.findViewById(R.id.thumbnail_list)).getAdapter().getItemCount());
        preview.findViewById(R.id.confirm_button).performClick();
        ShadowActivity previewScreen = shadowOf(preview);
        assertEquals(Activity.RESULT_OK, previewScreen.getResultCode());

        // Replaying the preview's result makes the picker finish with the chosen path,
        // paths.get(1) for cell 1.
        shadowOf(picker).receiveResult(previewIntent, previewScreen.getResultCode(), previewScreen.getResultIntent());
        assertEquals(Arrays.asList(paths.get(1)), CropHelper.getSelectedPaths(shadowOf(picker).getResultIntent()));
    }

    @Test
    public void cameraTileAsksForTheCamera() throws Exception {
        ImageSelectActivity picker = startPicker(Picker.create(host(), FileTypeChecker.ofImage()).setShowCamera(true));
        // Consumes an intent the picker already started, so the next read is the one the tile
        // click starts.
        shadowOf(picker).getNextStartedActivityForResult();
        // With setShowCamera on, the camera tile takes grid position 0.
        cell(picker, 0).performClick();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(picker).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void cropStepAsThePickerStartsIt() throws Exception {
        ImageSelectActivity picker = startPicker(Picker.create(host(), FileTypeChecker.ofImage())
                .setSingleSelect().setPreview(false).setCropEnabled(true).setCropping(true));
        // With single select, no preview and crop enabled, the click goes straight to the crop
        // screen.
        cell(picker, 0).performClick();
        Intent cropIntent = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), cropIntent.getComponent().getClassName());

        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).setup().get();
        crop.findViewById(R.id.crop_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadowOf(picker).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        List<String> result = CropHelper.getSelectedPaths(shadowOf(picker).getResultIntent());
        // The picker returns the crop output path, not the source image path.
        File output = new File(CropHelper.getCropOutput(shadowOf(crop).getResultIntent()).getPath());
        assertEquals(Arrays.asList(output.getPath()), result);
        assertTrue(output.length() > 0);

        // The image picker's own crop screen takes the same intent.
        Intent intent = new Intent(cropIntent).setClass(app, CropActivity.class)
                .putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(new File(app.getCacheDir(), "crop_own.jpg")));
        CropActivity own = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        own.findViewById(R.id.btn_crop).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(own).getResultCode());
        assertTrue(new File(app.getCacheDir(), "crop_own.jpg").length() > 0);

        // An input that cannot be read reaches the caller as a failed crop, not as success.
        Intent unreadable = new Intent(intent).putExtra(UCrop.EXTRA_INPUT_URI, Uri.fromFile(new File(app.getCacheDir(), "missing.jpg")));
        CropActivity failed = Robolectric.buildActivity(CropActivity.class, unreadable).setup().get();
        failed.findViewById(R.id.btn_crop).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(failed).getResultCode());
        // setClass changes the unreadable intent itself before it is reused for UCropActivity.
        UCropActivity failedCrop = Robolectric.buildActivity(UCropActivity.class, unreadable.setClass(app, UCropActivity.class)).setup().get();
        failedCrop.findViewById(R.id.crop_done).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(failedCrop).getResultCode());
    }
}
