/*
 * Feeds the picker's grid as a BaseAdapter: a camera tile at position 0 when config.isShowCamera()
 * is true, then one cell per Picture. Every cell shows a thumbnail from the configured image
 * loader and a round mark numbered by the picture's index in the shared SelectionHolder. Taps go
 * through onPictureClick, toggle and add, which change the selection and call notifyDataSetChanged
 * so every mark renumbers, and they report outcomes to the listener by type code. Views are built
 * in code once and rebound on reuse, so the child order inside a cell is fixed.
 */
package adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lqr.picker.model.Picture;
import com.syvivex.welfare.R;

import java.util.ArrayList;
import java.util.List;

import app.picker.ValidationResult;
import app.selection.SelectionHolder;
import compat.ContextColorUtil;
import config.PickerConfig;

/**
 * The picker's grid: an optional camera tile, then one square cell per picture with a check mark
 * that shows the picture's place in the selection.
 */
public class PictureAdapter extends BaseAdapter {

    /**
     * type: 0 camera tile, 1 preview the picture, 2 selection done, 3 selection limit reached.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int type, Picture picture);
    }

    public final Context context;
    public final SelectionHolder selection;
    public final PickerConfig config;
    public final OnItemClickListener listener;
    /**
     * The adapter's own copy of the shown pictures; an index in it is the grid position minus
     * cameraCount().
     */
    public final List<Picture> pictures = new ArrayList<>();

    public PictureAdapter(Context context, SelectionHolder selection, PickerConfig config, OnItemClickListener listener) {
        this.context = context;
        this.selection = selection;
        this.config = config;
        this.listener = listener;
    }

    /**
     * Copies the given list, so later changes to the caller's list are not seen until the next
     * call.
     */
    public void setPictures(List<Picture> pictures) {
        this.pictures.clear();
        this.pictures.addAll(pictures);
        notifyDataSetChanged();
    }

    /**
     * The offset between grid positions and picture indexes: 1 with the camera tile, 0 without.
     */
    public int cameraCount() {
        return config.isShowCamera() ? 1 : 0;
    }

    @Override
    public int getCount() {
        return cameraCount() + pictures.size();
    }

    /**
     * Null for the camera tile.
     */
    @Override
    public Picture getItem(int position) {
        if (position < cameraCount()) {
            return null;
        }
        // With the camera on, grid position 3 maps to pictures.get(2).
        return pictures.get(position - cameraCount());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // There are two types, camera tile and picture cell, so the AdapterView only passes back a
        // convertView built for the same type, and the casts in getView hold.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < cameraCount() ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            // The tile needs no rebinding, so a reused one is returned as it is.
            SquareLayout tile = (SquareLayout) convertView;
            if (tile == null) {
                tile = new SquareLayout(context);
                tile.setBackgroundColor(ContextColorUtil.getColor(context, R.color.picker_camera_bg));
                TextView text = new TextView(context);
                text.setText(R.string.picker_camera);
                text.setTextColor(ContextColorUtil.getColor(context, R.color.picker_check_stroke));
                tile.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                tile.setOnClickListener(v -> listener.onItemClick(v, 0, null));
            }
            return tile;
        }
        SquareLayout cell = (SquareLayout) convertView;
        if (cell == null) {
            cell = new SquareLayout(context);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The image must be child 0 and the check mark child 1, because rebinding fetches them
            // by those indexes.
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            int size = context.getResources().getDimensionPixelSize(R.dimen.picker_check_size);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END);
            params.topMargin = params.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.picker_check_margin);
            TextView check = new TextView(context);
            check.setGravity(Gravity.CENTER);
            check.setTextColor(ContextColorUtil.getColor(context, R.color.picker_check_stroke));
            cell.addView(check, params);
        }
        // Non-null here, since positions of type 1 are never below cameraCount().
        final Picture picture = getItem(position);
        ImageView image = (ImageView) cell.getChildAt(0);
        TextView check = (TextView) cell.getChildAt(1);
        config.getImageLoader().loadThumbnail(context, image, picture.getUri());
        // Any negative value is treated as not selected.
        int index = selection.indexOf(picture);
        // A new drawable is made on each bind because its fill color depends on the picture shown.
        GradientDrawable mark = new GradientDrawable();
        mark.setShape(GradientDrawable.OVAL);
        mark.setStroke(context.getResources().getDimensionPixelSize(R.dimen.picker_thumbnail_frame),
                ContextColorUtil.getColor(context, R.color.picker_check_stroke));
        if (index >= 0) {
            mark.setColor(ContextColorUtil.getColor(context, R.color.picker_check_selected));
            // Numbers start at 1: the picture at index 0 shows "1".
            check.setText(String.valueOf(index + 1));
        } else {
            mark.setColor(ContextColorUtil.getColor(context, R.color.picker_check_normal));
            check.setText("");
        }
        check.setBackground(mark);
        // Both listeners are replaced on every bind because a reused cell may now show a different
        // picture. The check mark always toggles, whatever the preview setting.
        check.setOnClickListener(v -> toggle(v, picture));
        cell.setOnClickListener(v -> onPictureClick(v, picture));
        return cell;
    }

    /**
     * A tap on the picture previews it when preview is on. Otherwise a single-select picker takes
     * it and is done, and a multi-select one toggles it.
     */
    public void onPictureClick(View view, Picture picture) {
        if (config.isPreviewEnabled()) {
            listener.onItemClick(view, 1, picture);
        } else if (config.isSingleSelect()) {
            // A picture that is already selected finishes at once; otherwise type 2 follows only
            // if add accepted it.
            if (selection.contains(picture) || add(view, picture)) {
                listener.onItemClick(view, 2, picture);
            }
        } else {
            toggle(view, picture);
        }
    }

    public void toggle(View view, Picture picture) {
        if (selection.contains(picture)) {
            selection.removePicture(picture);
            // The whole grid is refreshed because removing one picture shifts the numbers on every
            // later mark.
            notifyDataSetChanged();
        } else {
            add(view, picture);
        }
    }

    /**
     * Adds the picture when the selection allows it; at the limit the listener hears type 3,
     * another refusal shows its message.
     */
    public boolean add(View view, Picture picture) {
        // A null result means the picture may be added.
        ValidationResult result = selection.checkSelectable(context, picture);
        if (result == null) {
            selection.addPicture(picture);
            notifyDataSetChanged();
            return true;
        }
        if (result.getCode() == 3) {
            listener.onItemClick(view, 3, picture);
        } else {
            Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * A cell as high as the grid's column is wide.
     */
    public static class SquareLayout extends FrameLayout {

        public SquareLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Measures with the width spec for both dimensions, so the height follows the column
            // width.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
