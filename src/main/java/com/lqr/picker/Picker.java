/*
 * Builder that collects picker options into a PickerConfig and starts ImageSelectActivity for a
 * result from an activity or a fragment. A static initialized flag allows one builder at a time:
 * each create throws if the flag is set, and otherwise sets it. startPicker clears the flag once
 * it launches or finds the activity gone. setImageLoader must be called before startPicker, which
 * copies the file type checkers and loader into the config and passes selectedUris as the resume
 * list.
 */
package com.lqr.picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.FileTypeChecker;
import filter.PictureFilter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import loader.ImageLoader;
import config.CropOptions;
import config.PickerConfig;

public final class Picker {
    /**
     * Message for the ExceptionInInitializerError that create throws while another builder is
     * pending.
     */
    public static final String ALREADY_INIT_MSG = "Try to initialize Picker which had already been initialized before";

    /**
     * Form of the returned selection: URI returns Uris, PICTURE returns Picture objects and PATH
     * returns file path strings.
     */
    public enum SelectType {
        URI,
        PICTURE,
        PATH
    }

    /**
     * Set by every create and cleared by a startPicker call that reaches the launch or finds no
     * activity.
     */
    public static boolean initialized = false;

    /**
     * Held weakly, so getActivity and getFragment return null once the screen has been collected.
     */
    public final WeakReference<Activity> activityRef;
    public final WeakReference<Fragment> fragmentRef;
    /**
     * File type checkers: the default set from FileTypeChecker.createDefault unless a create
     * overload supplies one.
     */
    public final Set<FileTypeChecker> listeners;
    public final PickerConfig config;
    /**
     * Uris to show as already selected; addUris grows it, and startPicker sends it as
     * EXTRA_RESUME_LIST.
     */
    public List<Uri> selectedUris;

    public ImageLoader imageLoader;

    /**
     * fragmentRef stays null when no fragment is given, and getFragment checks for that before
     * dereferencing it.
     */
    public Picker(Activity activity, Fragment fragment) {
        this.activityRef = new WeakReference<>(activity);
        if (fragment != null) {
            this.fragmentRef = new WeakReference<>(fragment);
        } else {
            this.fragmentRef = null;
        }
        this.listeners = FileTypeChecker.createDefault();
        this.config = PickerConfig.create();
        this.selectedUris = new ArrayList<>();
    }

    public Picker(Activity activity, Fragment fragment, Set<FileTypeChecker> listeners) {
        this.activityRef = new WeakReference<>(activity);
        if (fragment != null) {
            this.fragmentRef = new WeakReference<>(fragment);
        } else {
            this.fragmentRef = null;
        }
        this.listeners = listeners;
        this.config = PickerConfig.create();
        this.selectedUris = new ArrayList<>();
    }

    /**
     * Every create overload uses the same guard: a second create before startPicker throws
     * ExceptionInInitializerError.
     */
    public static Picker create(Activity activity) {
        if (initialized) {
            throw new ExceptionInInitializerError(ALREADY_INIT_MSG);
        } else {
            initialized = true;
            return new Picker(activity, null);
        }
    }

    public static Picker create(Activity activity, Set<FileTypeChecker> listeners) {
        if (initialized) {
            throw new ExceptionInInitializerError(ALREADY_INIT_MSG);
        } else {
            initialized = true;
            return new Picker(activity, null, listeners);
        }
    }

    /**
     * fragment.getActivity() is null for a detached fragment; startPicker then clears the flag and
     * returns without launching.
     */
    public static Picker create(Fragment fragment) {
        if (initialized) {
            throw new ExceptionInInitializerError(ALREADY_INIT_MSG);
        } else {
            initialized = true;
            return new Picker(fragment.getActivity(), fragment);
        }
    }

    public static Picker create(Fragment fragment, Set<FileTypeChecker> listeners) {
        if (initialized) {
            throw new ExceptionInInitializerError(ALREADY_INIT_MSG);
        } else {
            initialized = true;
            return new Picker(fragment.getActivity(), fragment, listeners);
        }
    }

    public Picker addOption(PictureFilter filter) {
        this.config.addFilter(filter);
        return this;
    }

    public Picker setSaveDir(String path) {
        this.config.setSaveDir(path);
        return this;
    }

    /**
     * Also resets the minimum to 0; use setCounts when a minimum is needed.
     */
    public Picker setMaxCount(int maxCount) {
        this.config.setMinCount(0);
        this.config.setMaxCount(maxCount);
        return this;
    }

    public Picker setCounts(int min, int max) {
        this.config.setMinCount(min);
        this.config.setMaxCount(max);
        return this;
    }

    public Picker setCropEnabled(boolean needCropImage) {
        this.config.setCropEnabled(needCropImage);
        return this;
    }

    /**
     * Throws when no image loader is set, before the flag is touched, so initialized stays true in
     * that case. It launches through the fragment while one is still alive, so the result returns
     * to the fragment, and through the activity otherwise.
     */
    public void startPicker(int requestCode) {
        if (this.imageLoader == null) {
            throw new ExceptionInInitializerError("initialize error," + "image load engine can not be null");
        }
        Activity activity = this.getActivity();
        if (activity == null) {
            initialized = false;
            return;
        }
        this.config.setFileTypeCheckers(this.listeners);
        this.config.setImageLoader(this.imageLoader);
        Intent intent = new Intent(activity, ImageSelectActivity.class);
        // The cast holds because both constructors create an ArrayList and addUris only appends to
        // it.
        intent.putParcelableArrayListExtra(ImageSelectActivity.EXTRA_RESUME_LIST, (ArrayList<? extends Parcelable>) this.selectedUris);
        Fragment fragment = this.getFragment();
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
        initialized = false;
    }

    @Nullable
    public Activity getActivity() {
        return this.activityRef.get();
    }

    @Nullable
    public Fragment getFragment() {
        if (this.fragmentRef != null) {
            return this.fragmentRef.get();
        }
        return null;
    }

    public Picker setCropOptions(CropOptions options) {
        this.config.setCropOptions(options);
        return this;
    }

    public Picker setAspect(int x, int y) {
        this.config.setAspectX(x);
        this.config.setAspectY(y);
        return this;
    }

    /**
     * Null is ignored; duplicates are kept as given.
     */
    public Picker addUris(List<Uri> uris) {
        if (uris == null) {
            return this;
        }
        this.selectedUris.addAll(uris);
        return this;
    }

    public Picker setImageLoader(ImageLoader loader) {
        this.imageLoader = loader;
        return this;
    }

    public Picker setSelectMode(SelectType type) {
        this.config.setSelectMode(type);
        return this;
    }

    public Picker setCompress(boolean compress) {
        this.config.setCompressEnabled(compress);
        return this;
    }

    public Picker setCropping(boolean isCrop) {
        this.config.setCropping(isCrop);
        return this;
    }

    public Picker setPreview(boolean preview) {
        this.config.setPreviewEnabled(preview);
        return this;
    }

    public Picker setFreeCrop(boolean freeCrop) {
        this.config.setFreeCrop(freeCrop);
        return this;
    }

    public Picker setOriginal(boolean original) {
        this.config.setOriginal(original);
        return this;
    }

    public Picker setSingleSelect() {
        this.setCounts(0, 1);
        return this;
    }

    public Picker setCropRatio(int x, int y) {
        this.config.setCropRatioX(x);
        this.config.setCropRatioY(y);
        return this;
    }

    public Picker setShowCamera(boolean showCamera) {
        this.config.setShowCamera(showCamera);
        return this;
    }
}
