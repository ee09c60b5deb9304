/*
 * Holds one picker run's options as a process-wide current instance. create replaces it with a
 * fresh default set, so options from an earlier run never carry over. getInstance returns the
 * current instance and creates a default one if create was never called. Most members are plain
 * accessors. A few derive their answer: single selection from maxCount, image-only or video-only
 * from the file type checkers, and the original toggle's visibility from setOriginal.
 */
package config;

import com.lqr.picker.Picker;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.FileTypeChecker;
import app.media.SelectionSummary;
import filter.PictureFilter;
import loader.ImageLoader;

/**
 * The options of the running picker. Picker fills a new one through create(); the picker and
 * preview screens read it back through getInstance().
 */
public class PickerConfig {

    /**
     * The shared current options, replaced by each call to create.
     */
    private static PickerConfig instance;

    private final List<PictureFilter> filters = new ArrayList<>();
    /**
     * Built along with the options, so every create also starts with an empty selection summary.
     */
    private final SelectionSummary selectionSummary = new SelectionSummary();
    /**
     * Starts as FileTypeChecker.createDefault until setFileTypeCheckers replaces it. isImageOnly
     * and isVideoOnly call isEmpty on this set, so it must not be null.
     */
    private Set<FileTypeChecker> fileTypeCheckers = FileTypeChecker.createDefault();
    private ImageLoader imageLoader;
    private CropOptions cropOptions;
    /**
     * PATH is the select type until setSelectMode changes it.
     */
    private Picker.SelectType selectMode = Picker.SelectType.PATH;
    private String saveDir;
    private String confirmText;
    /**
     * The defaults allow zero to nine pictures.
     */
    private int minCount = 0;
    private int maxCount = 9;
    private int aspectX;
    private int aspectY;
    private int cropRatioX;
    private int cropRatioY;
    private boolean cropEnabled;
    private boolean cropping;
    private boolean freeCrop;
    private boolean compressEnabled;
    private boolean compressChecked;
    private boolean previewEnabled;
    private boolean original;
    private boolean showOriginal;
    private boolean showCamera;
    private boolean editEnabled;

    /** Starts a new set of options and makes it the current one. */
    public static PickerConfig create() {
        // Replaces the previous instance; anyone still holding the old object keeps reading the
        // old options.
        instance = new PickerConfig();
        return instance;
    }

    /**
     * Falls back to a default instance when create was never called, so readers never get null.
     */
    public static PickerConfig getInstance() {
        if (instance == null) {
            instance = new PickerConfig();
        }
        return instance;
    }

    public void addFilter(PictureFilter filter) {
        filters.add(filter);
    }

    public List<PictureFilter> getFilters() {
        // Returns the live list, so changes made by callers affect this config.
        return filters;
    }

    public void setFileTypeCheckers(Set<FileTypeChecker> fileTypeCheckers) {
        this.fileTypeCheckers = fileTypeCheckers;
    }

    public Set<FileTypeChecker> getFileTypeCheckers() {
        return fileTypeCheckers;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setCropOptions(CropOptions cropOptions) {
        this.cropOptions = cropOptions;
    }

    public CropOptions getCropOptions() {
        return cropOptions;
    }

    public void setSelectMode(Picker.SelectType selectMode) {
        this.selectMode = selectMode;
    }

    public Picker.SelectType getSelectMode() {
        return selectMode;
    }

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }

    public String getSaveDir() {
        return saveDir;
    }

    /** A caller's own text for the confirm button; null keeps the default text. */
    public String getConfirmText() {
        return confirmText;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public int getMinCount() {
        return minCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    /** One picture at most (Picker.setSingleSelect). */
    public boolean isSingleSelect() {
        // True only when exactly one may be picked; a maxCount of 0 or below is not single select.
        return maxCount == 1;
    }

    public boolean isSingleMode() {
        return isSingleSelect();
    }

    public void setAspectX(int aspectX) {
        this.aspectX = aspectX;
    }

    public void setAspectY(int aspectY) {
        this.aspectY = aspectY;
    }

    public void setCropRatioX(int cropRatioX) {
        this.cropRatioX = cropRatioX;
    }

    public void setCropRatioY(int cropRatioY) {
        this.cropRatioY = cropRatioY;
    }

    public void setCropEnabled(boolean cropEnabled) {
        this.cropEnabled = cropEnabled;
    }

    public boolean isCropEnabled() {
        return cropEnabled;
    }

    public void setCropping(boolean cropping) {
        this.cropping = cropping;
    }

    public boolean isCropping() {
        return cropping;
    }

    public void setFreeCrop(boolean freeCrop) {
        this.freeCrop = freeCrop;
    }

    public void setCompressEnabled(boolean compressEnabled) {
        this.compressEnabled = compressEnabled;
    }

    public boolean isCompressEnabled() {
        return compressEnabled;
    }

    public void setCompressChecked(boolean compressChecked) {
        this.compressChecked = compressChecked;
    }

    public boolean isCompressChecked() {
        return compressChecked;
    }

    public void setPreviewEnabled(boolean previewEnabled) {
        this.previewEnabled = previewEnabled;
    }

    public boolean isPreviewEnabled() {
        return previewEnabled;
    }

    /**
     * Whether the original picture is wanted. A picker built with setOriginal(true) also shows
     * the preview's original toggle, which flips this value.
     */
    public void setOriginal(boolean original) {
        this.original = original;
        // showOriginal is set only here and only to true. Once shown, the toggle stays shown for
        // this options object, even after setOriginal(false).
        if (original) {
            showOriginal = true;
        }
    }

    public boolean isOriginal() {
        return original;
    }

    public boolean isShowOriginal() {
        return showOriginal;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public boolean isCameraEnabled() {
        return showCamera;
    }

    /** The preview's edit button; the picker has no editor, so it stays off. */
    public boolean isEditEnabled() {
        return editEnabled;
    }

    /** Only image types are offered. */
    public boolean isImageOnly() {
        // An empty checker set is neither image-only nor video-only. Otherwise every checker must
        // belong to the image set, so a set holding one image checker and one video checker gives
        // false.
        return !fileTypeCheckers.isEmpty() && FileTypeChecker.ofImage().containsAll(fileTypeCheckers);
    }

    /** Only video types are offered. */
    public boolean isVideoOnly() {
        // Applies the same rule against the video set, so a mixed set is neither image-only nor
        // video-only.
        return !fileTypeCheckers.isEmpty() && FileTypeChecker.ofVideo().containsAll(fileTypeCheckers);
    }

    public boolean isVideoMode() {
        return isVideoOnly();
    }

    public SelectionSummary getSelectionSummary() {
        return selectionSummary;
    }
}
