/*
 * Keeps the list of pictures a user has picked in a media picker, together with the PickerConfig
 * that sets its limits. restoreState creates the list, empty when there is no saved Bundle, and
 * saveState writes a copy back under STATE_SELECTION. Most methods use pictures and options
 * directly, so restoreState and setOptions must run before them. addPicture and removePicture
 * report the new counts to the SelectionListener, while setPictures and addPictures change the
 * list silently. reset (also reached through release) clears the list and sets the list, options
 * and listener to null.
 */
package app.selection;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.lqr.picker.model.Picture;
import com.lqr.picker.utils.ImageSizeUtils;
import com.lqr.picker.utils.LogUtils;
import com.lqr.picker.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import app.media.SelectionSummary;
import config.PickerConfig;
import app.picker.ValidationResult;

public class SelectionHolder {

    public static final String STATE_SELECTION = ResourceUtils.qualify(SelectionHolder.class, "STATE_SELECTION");
    public static final String STATE_SELECTION_POSITION = ResourceUtils.qualify(SelectionHolder.class, "STATE_SELECTION_POSITION");
    public ArrayList<Picture> pictures;
    public PickerConfig options;
    public SelectionListener listener;

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public interface SelectionListener {
        /**
         * Arguments come in the order (maximum allowed, currently selected).
         */
        void onCountChanged(int maxCount, int selectedCount);
    }

    public void setOptions(PickerConfig options) {
        this.options = options;
    }

    /**
     * 获取当前已选数量
     */
    public int getCount() {
        // Throws NullPointerException if pictures is null, either before restoreState or after
        // reset. isEmpty is the only member here that guards against that.
        return pictures.size();
    }

    /**
     * 获取最大可选数量
     */
    public int getMaxCount() {
        return this.options.getMaxCount();
    }

    public void restoreState(Bundle savedInstanceState) {
        if ((null == savedInstanceState)) {
            pictures = new ArrayList<>();
        } else {
            // If the Bundle has no entry under STATE_SELECTION, pictures is left as it was, which
            // may still be null.
            final ArrayList<Picture> picturesSaved = savedInstanceState.getParcelableArrayList(STATE_SELECTION);
            if (null != picturesSaved) {
                // Copies into a new ArrayList, so later edits do not change the list object taken
                // from the Bundle.
                pictures = new ArrayList<>(picturesSaved);
            }
        }
    }

    public void reset() {
        options = null;
        // The list is cleared before the field is nulled, so a caller still holding it from
        // getPictures sees it empty.
        if (null != pictures) {
            pictures.clear();
            pictures = null;
        }
        listener = null;
    }

    public void saveState(Bundle outState) {
        // Saves a copy, so later changes to the selection do not alter what the Bundle holds.
        outState.putParcelableArrayList(STATE_SELECTION, new ArrayList<>(pictures));
    }

    public boolean isCompressEnabled() {
        return options.isCompressEnabled();
    }

    public boolean isPreviewEnabled() {
        return options.isPreviewEnabled();
    }

    public boolean isCameraEnabled() {
        return options.isCameraEnabled();
    }

    public long getTotalSize() {
        // Adds up the sizes in a long and logs the running total at each step. For example, sizes
        // 100 and 250 log 100, then 350, and 350 is returned.
        long size = 0;
        for (Picture picture : pictures) {
            size = size + picture.getSize();
            LogUtils.logWarn("HttpRequest","--------------------" + size);
        }
        return size;
    }

    public void addPicture(Picture picture) {
        pictures.add(picture);
        if (null != listener) {
            listener.onCountChanged(getMaxCount(), getCount());
        }
    }


    public void removePicture(Picture picture) {
        pictures.remove(picture);
        if (null != listener) {
            listener.onCountChanged(getMaxCount(), getCount());
        }
    }


    public void setPictures(List<Picture> pictures) {
        // Empties and refills the same list object rather than replacing it. A null or empty
        // argument leaves the selection empty.
        this.pictures.clear();
        if (pictures != null && !pictures.isEmpty()) {
            this.pictures.addAll(pictures);
        }
    }

    /**
     * Returns the live list, not a copy, so changes the caller makes to it alter the selection.
     */
    public ArrayList<Picture> getPictures() {
        return pictures;
    }

    public ArrayList<String> getPicturePaths(Context context) {
        ArrayList<String> filePathList = new ArrayList<>();
        for (Picture picture : pictures) {
            filePathList.add(picture.getPath(context));
        }
        return filePathList;
    }

    public ArrayList<Uri> getUris() {
        ArrayList<Uri> uriList = new ArrayList<>();
        for (Picture picture : pictures) {
            uriList.add(picture.getUri());
        }
        return uriList;
    }

    /**
     * 目前不做任何校验
     */
    public void validateUris(List<Uri> uris) {
        if (uris != null) {
            uris.isEmpty();
        }
    }

    /**
     * 添加图片，只负责加入列表，不通知监听器
     */
    public void addPictures(List<Picture> newPictures) {
        if (newPictures == null || newPictures.isEmpty()) return;
        this.pictures.addAll(newPictures);
    }


    public int indexOf(Picture picture) {
        // Matches with equals and returns the first matching index, or -1 if the picture is
        // absent.
        for (int i = 0; i < pictures.size(); i++) {
            if (pictures.get(i).equals(picture)) return i;
        }
        return -1;
    }

    public ValidationResult checkSelectable(Context context, Picture picture) {
        // Checks only whether the count equals the maximum. For example, with a maximum of 9 and 9
        // selected, it returns result code 3 with "You can only select up to 9 media files!".
        // Otherwise the per-picture check is left to ImageSizeUtils.checkPicture.
        if (getCount() == options.getMaxCount()) {
            return new ValidationResult(3, "Count type", "You can only select up to " + options.getMaxCount() + " media files!");
        }
        return ImageSizeUtils.checkPicture(context, options, picture);
    }

    public boolean isCountInRange() {
        // Both bounds are inclusive: with a minimum of 1 and a maximum of 9, any count from 1 to 9
        // gives true.
        return options.getMinCount() <= getCount() && getCount() <= getMaxCount();
    }

    public boolean isFull() {
        // Uses >=, so it is also true when the count is above the maximum.
        return getCount() >= getMaxCount();
    }

    public boolean isEmpty() {
        return (null == pictures) || pictures.isEmpty();
    }

    public SelectionSummary getSelectionSummary() {
        return options.getSelectionSummary();
    }
    public PickerConfig getOptions() {
        return options;
    }

    public boolean contains(Picture picture) {
        return pictures.contains(picture);
    }

    /**
     * The names the preview screen uses for the members above.
     */
    public void release() {
        // After this call the options, list and listener are all null, so most other members throw
        // until the holder is set up again.
        reset();
    }

    public boolean isSelected(Picture picture) {
        return contains(picture);
    }

    public void add(Picture picture) {
        addPicture(picture);
    }

    public void remove(Picture picture) {
        removePicture(picture);
    }

    public int getSelectedCount() {
        return getCount();
    }

    public void setConfig(PickerConfig config) {
        setOptions(config);
    }

    public void setSelectedPictures(List<Picture> pictures) {
        setPictures(pictures);
    }

    public void setOnSelectionChangedListener(SelectionListener listener) {
        setListener(listener);
    }

    public ArrayList<Picture> getSelectedPictures() {
        return getPictures();
    }
}
