/*
 * Loads the picker's albums and draws them in a ListView. attach must run before loadAlbums, since
 * the query reads activity and config and its result needs adapter and listener. The query runs
 * through TaskExecutor; onAlbumsLoaded then swaps in the new list, fixes the selection and reports
 * the current album. The selected index lives in currentSelection, which taps change and the
 * Bundle saves and restores.
 */
package app.selection;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lqr.picker.model.Album;
import com.lqr.picker.utils.ResourceUtils;
import com.syvivex.welfare.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.FileTypeChecker;
import compat.ContextColorUtil;
import config.PickerConfig;
import executor.TaskExecutor;

/**
 * The picker's folder list: the media-store buckets, read on a background thread, headed by the
 * "All" album. It reports the current album once the list is loaded and the album the user taps.
 */
public class AlbumManager {

    /**
     * The key is qualified with the class so it cannot clash with other entries in the Bundle.
     */
    public static final String STATE_CURRENT_SELECTION = ResourceUtils.qualify(AlbumManager.class, "STATE_CURRENT_SELECTION");

    public interface ItemClickListener {
        void onAlbumChanged(Album album);

        void onAlbumSelected(Album album);
    }

    /**
     * Index 0 is always "All" after a load, and list positions match these indexes one to one.
     */
    public final List<Album> albums = new ArrayList<>();
    public FragmentActivity activity;
    public ItemClickListener listener;
    public PickerConfig config;
    public AlbumAdapter adapter;
    /**
     * An index into albums. It can point past the list after a restore, until onAlbumsLoaded
     * corrects it.
     */
    public int currentSelection;
    /**
     * Set by release so that a query finishing later is thrown away.
     */
    public boolean released;

    public void attach(FragmentActivity activity, ItemClickListener listener, PickerConfig config, ListView listView) {
        this.activity = activity;
        this.listener = listener;
        this.config = config;
        this.released = false;
        this.adapter = new AlbumAdapter();
        listView.setAdapter(adapter);
        // The tap stores the index, redraws the rows to move the selected mark, then reports the
        // chosen album.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            currentSelection = position;
            adapter.notifyDataSetChanged();
            this.listener.onAlbumSelected(albums.get(position));
        });
    }

    public void loadAlbums() {
        final ContentResolver resolver = activity.getContentResolver();
        // The resolver is fetched here, and the query result is handed back through the executor's
        // execute.
        TaskExecutor.getInstance().submit(() -> {
            final List<Album> result = queryAlbums(resolver, config);
            TaskExecutor.getInstance().execute(() -> onAlbumsLoaded(result));
        });
    }

    public final void onAlbumsLoaded(List<Album> result) {
        // After release the result is dropped, because the listener is already null.
        if (released) {
            return;
        }
        albums.clear();
        albums.addAll(result);
        // For example, a restored index of 5 with 3 albums falls back to 0. Since "All" is always
        // present, index 0 exists.
        if (currentSelection >= albums.size()) {
            currentSelection = 0;
        }
        adapter.notifyDataSetChanged();
        listener.onAlbumChanged(albums.get(currentSelection));
    }

    /**
     * Null until the albums are loaded.
     */
    public Album getCurrentAlbum() {
        // Before the first load the list is empty, so null is returned.
        if (currentSelection < albums.size()) {
            return albums.get(currentSelection);
        }
        return null;
    }

    /**
     * Redraws the rows, e.g. after the selection changed in the preview.
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads the albums again, e.g. after a photo was taken.
     */
    public void reload() {
        loadAlbums();
    }

    /**
     * Only the index is restored, so if the albums change before the reload, a different album or
     * "All" becomes current.
     */
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            currentSelection = savedInstanceState.getInt(STATE_CURRENT_SELECTION);
        }
    }

    public void saveState(Bundle outState) {
        outState.putInt(STATE_CURRENT_SELECTION, currentSelection);
    }

    /**
     * The running query is not stopped; the flag only makes its result be ignored.
     */
    public void release() {
        released = true;
        listener = null;
    }

    /**
     * Groups the media of the config's types by bucket, newest first; each album's cover is its
     * newest item. The "All" album comes first and counts everything.
     */
    public static List<Album> queryAlbums(ContentResolver resolver, PickerConfig config) {
        List<String> args = new ArrayList<>();
        // The selection string and its args are built together; args fills the placeholders in
        // selection.
        String selection = PictureManager.mediaSelection(config, args);
        // The order of the columns fixes the cursor indexes 0 to 3 read below.
        String[] columns = {MediaStore.MediaColumns._ID, "bucket_id", "bucket_display_name", MediaStore.MediaColumns.MIME_TYPE};
        Map<String, Album> firsts = new LinkedHashMap<>();
        Map<String, Long> counts = new LinkedHashMap<>();
        Uri allCover = Uri.EMPTY;
        String allMimeType = null;
        long total = 0;
        // Newest first, so the first row seen for each bucket is its newest item and becomes that
        // album's cover.
        Cursor cursor = resolver.query(MediaStore.Files.getContentUri("external"), columns, selection,
                args.toArray(new String[0]), MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    String bucketId = cursor.getString(1);
                    String mimeType = cursor.getString(3);
                    Uri uri = ContentUris.withAppendedId(contentUri(mimeType), id);
                    // total is still zero only on the first row, so "All" gets the newest item
                    // overall as its cover.
                    if (total == 0) {
                        allCover = uri;
                        allMimeType = mimeType;
                    }
                    total++;
                    // LinkedHashMap keeps the buckets in the order first seen, which is by each
                    // bucket's newest item.
                    if (!firsts.containsKey(bucketId)) {
                        firsts.put(bucketId, new Album(bucketId, uri, mimeType, cursor.getString(2), 0));
                        counts.put(bucketId, 0L);
                    }
                    // For example, rows in buckets A, B, A give A=2, B=1 and total 3. The result
                    // is then All(3), A(2), B(1).
                    counts.put(bucketId, counts.get(bucketId) + 1);
                }
            } finally {
                cursor.close();
            }
        }
        List<Album> result = new ArrayList<>();
        // "All" is added even with a null or empty cursor; it then has Uri.EMPTY as cover, a null
        // type and a count of 0.
        result.add(new Album(Album.ALL_ID, allCover, allMimeType, Album.ALL_NAME, total));
        for (Album first : firsts.values()) {
            // Each album is rebuilt here because the counts are only known after the whole scan.
            result.add(new Album(first.bucketId, first.coverUri, first.mimeType, first.name, counts.get(first.bucketId)));
        }
        return result;
    }

    /**
     * Images and videos get their typed collection URI, and any other type gets the general files
     * URI.
     */
    public static Uri contentUri(String mimeType) {
        if (FileTypeChecker.isImage(mimeType)) {
            return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        if (FileTypeChecker.isVideo(mimeType)) {
            return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }
        return MediaStore.Files.getContentUri("external");
    }

    /**
     * One row per album: cover, name with count; the current album's row is marked as selected.
     */
    public class AlbumAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return albums.size();
        }

        @Override
        public Album getItem(int position) {
            return albums.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            // A recycled row is reused as it is. A new row is built with the cover at child 0 and
            // the name at child 1, the order read back below.
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                int padding = context.getResources().getDimensionPixelSize(R.dimen.picker_album_padding);
                int coverSize = context.getResources().getDimensionPixelSize(R.dimen.picker_album_cover);
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(padding, padding / 2, padding, padding / 2);
                ImageView cover = new ImageView(context);
                cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                row.addView(cover, new LinearLayout.LayoutParams(coverSize, coverSize));
                TextView name = new TextView(context);
                name.setTextColor(ContextColorUtil.getColor(context, R.color.picker_album_text));
                name.setPadding(padding, 0, 0, 0);
                // Width 0 with weight 1 lets the name fill the space left beside the cover.
                row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            Album album = getItem(position);
            ImageView cover = (ImageView) row.getChildAt(0);
            TextView name = (TextView) row.getChildAt(1);
            name.setText(context.getString(R.string.picker_album_item, album.getLocalizedName(context, config), album.getCount()));
            // Only the current album's row is marked selected, so the mark moves after a tap
            // triggers notifyDataSetChanged.
            row.setSelected(position == currentSelection);
            // An empty album clears the cover, so a recycled row does not show another album's
            // thumbnail.
            if (album.getCount() > 0) {
                config.getImageLoader().loadThumbnail(context, cover, album.getCoverUri());
            } else {
                cover.setImageDrawable(null);
            }
            return row;
        }
    }
}
