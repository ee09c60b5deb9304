/*
 * Reads the pictures and videos of one album from the device's media store and hands them to the
 * grid's PictureAdapter. attach must run first: it takes the content resolver and the config,
 * creates the adapter and starts on the "All" album without loading anything. loadPictures,
 * setAlbum and reloadPictures all record the album, run queryPictures through TaskExecutor.submit
 * and pass the list on through TaskExecutor.execute. The list reaches the adapter only if release
 * has not been called and no other album was asked for in the meantime. queryPictures and
 * mediaSelection are static, so PreviewController reuses the same query for its pager.
 */
package app.selection;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;

import com.lqr.picker.model.Album;
import com.lqr.picker.model.Picture;

import java.util.ArrayList;
import java.util.List;

import adapter.PictureAdapter;
import config.PickerConfig;
import executor.TaskExecutor;

/**
 * Fills the picker's grid with the pictures of one album, read from the media store on a
 * background thread.
 */
public class PictureManager {

    /**
     * The columns each row carries when the cursor is handed to Picture.fromCursor; "duration" is
     * asked for by its plain column name.
     */
    public static final String[] PICTURE_COLUMNS = {
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.SIZE,
            "duration"};

    public PictureAdapter adapter;
    public ContentResolver resolver;
    public PickerConfig config;
    public Album album;
    /**
     * Set by release and read only when a finished query is delivered; a query already running
     * still completes, and its result is then dropped.
     */
    public boolean released;

    /**
     * Starts on the "All" album; the pictures come with loadPictures or setAlbum.
     */
    public void attach(FragmentActivity activity, GridView gridView, SelectionHolder selection, PickerConfig config,
                       PictureAdapter.OnItemClickListener listener) {
        this.resolver = activity.getContentResolver();
        this.config = config;
        this.released = false;
        // Placeholder with Uri.EMPTY and a count of 0; nothing is queried until loadPictures runs.
        this.album = new Album(Album.ALL_ID, Uri.EMPTY, null, Album.ALL_NAME, 0);
        this.adapter = new PictureAdapter(activity, selection, config, listener);
        gridView.setAdapter(adapter);
    }

    public Album getAlbum() {
        return album;
    }

    /**
     * Only the answer for the album asked last reaches the grid.
     */
    public void loadPictures(final Album album) {
        // Recorded before the query starts, so a later call replaces it and the check below drops
        // this call's result.
        this.album = album;
        TaskExecutor.getInstance().submit(() -> {
            final List<Picture> pictures = queryPictures(resolver, config, album);
            TaskExecutor.getInstance().execute(() -> {
                // Compares references, not equality: a result for an album replaced in the
                // meantime is discarded. reloadPictures passes the same object, so an earlier
                // query for that album still gets through.
                if (!released && album == PictureManager.this.album) {
                    adapter.setPictures(pictures);
                }
            });
        });
    }

    public void setAlbum(Album album) {
        loadPictures(album);
    }

    public void reloadPictures() {
        loadPictures(album);
    }

    public void release() {
        released = true;
    }

    /**
     * The album's pictures (all of them for the "All" album), newest first, of the media types the
     * config asks for; empty files are left out.
     */
    public static List<Picture> queryPictures(ContentResolver resolver, PickerConfig config, Album album) {
        List<String> args = new ArrayList<>();
        String selection = mediaSelection(config, args);
        // For a mixed config and a real album the selection becomes "(media_type=? OR
        // media_type=?) AND _size>0 AND bucket_id=?" with args image, video, bucket id. The bucket
        // id is added last because the args must follow the order of the placeholders.
        if (!album.isAllAlbum()) {
            selection = selection + " AND bucket_id=?";
            args.add(album.getBucketId());
        }
        List<Picture> pictures = new ArrayList<>();
        Cursor cursor = resolver.query(MediaStore.Files.getContentUri("external"), PICTURE_COLUMNS, selection,
                args.toArray(new String[0]), MediaStore.MediaColumns.DATE_ADDED + " DESC");
        // query may return null; the caller then gets an empty list rather than null.
        if (cursor == null) {
            return pictures;
        }
        // finally closes the cursor even when Picture.fromCursor throws partway through.
        try {
            while (cursor.moveToNext()) {
                pictures.add(Picture.fromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return pictures;
    }

    /**
     * The media-store selection for the media types of the config; its values go into args.
     */
    public static String mediaSelection(PickerConfig config, List<String> args) {
        String image = String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        String video = String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
        if (config.isImageOnly()) {
            args.add(image);
            return "media_type=? AND _size>0";
        }
        if (config.isVideoOnly()) {
            args.add(video);
            return "media_type=? AND _size>0";
        }
        // The parentheses are needed because AND binds tighter than OR; without them _size>0 and
        // any bucket filter would apply to videos only.
        args.add(image);
        args.add(video);
        return "(media_type=? OR media_type=?) AND _size>0";
    }
}
