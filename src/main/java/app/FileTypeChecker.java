/*
 * Lists the image and video formats as enum constants, each holding one lowercase mime type and a
 * set of lowercase extensions. matches compares a lower-cased input against both, and the static
 * helpers build EnumSets of the constants or loop over them to classify a type string. isImage and
 * isVideo also accept any mime type with the image/ or video/ prefix, even when no constant lists
 * it.
 */
package app;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The media types the picker knows: each with its mime type (its toString) and file extensions.
 * The static checks take either a mime type ("image/gif") or an extension ("gif").
 */
public enum FileTypeChecker {

    JPEG("image/jpeg", "jpg", "jpeg"),
    PNG("image/png", "png"),
    GIF("image/gif", "gif"),
    BMP("image/x-ms-bmp", "bmp"),
    WEBP("image/webp", "webp"),

    MPEG("video/mpeg", "mpeg", "mpg"),
    MP4("video/mp4", "mp4", "m4v"),
    QUICKTIME("video/quicktime", "mov"),
    THREEGPP("video/3gpp", "3gp", "3gpp"),
    THREEGPP2("video/3gpp2", "3g2", "3gpp2"),
    MKV("video/x-matroska", "mkv"),
    WEBM("video/webm", "webm"),
    AVI("video/avi", "avi");

    private final String mimeType;
    private final Set<String> extensions;

    FileTypeChecker(String mimeType, String... extensions) {
        this.mimeType = mimeType;
        // Copied into an unmodifiable set, so the extensions cannot change after construction.
        this.extensions = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(extensions)));
    }

    @Override
    public String toString() {
        return mimeType;
    }

    /** True when the mime type or extension names this type. */
    public boolean matches(String type) {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        // Locale.US keeps lower-casing the same whatever the device locale, so "GIF" and
        // "image/GIF" both match GIF.
        String lower = type.toLowerCase(Locale.US);
        return mimeType.equals(lower) || extensions.contains(lower);
    }

    /** Every type the picker supports: images and videos. */
    public static Set<FileTypeChecker> createDefault() {
        // Returns a new EnumSet on each call, so callers may change the result freely.
        return EnumSet.allOf(FileTypeChecker.class);
    }

    public static Set<FileTypeChecker> getSupportedTypes() {
        return createDefault();
    }

    /** The image types only. */
    public static Set<FileTypeChecker> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    /** The video types only. */
    public static Set<FileTypeChecker> ofVideo() {
        return EnumSet.of(MPEG, MP4, QUICKTIME, THREEGPP, THREEGPP2, MKV, WEBM, AVI);
    }

    public static boolean isGif(String type) {
        return GIF.matches(type);
    }

    public static boolean isImage(String type) {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        // The prefix check lets "image/heic" count as an image even though no constant lists it.
        if (type.toLowerCase(Locale.US).startsWith("image/")) {
            return true;
        }
        // Extensions are handled here: "JPG" fails the prefix test, then JPEG.matches lower-cases
        // it to "jpg" and returns true.
        for (FileTypeChecker checker : ofImage()) {
            if (checker.matches(type)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isVideo(String type) {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        if (type.toLowerCase(Locale.US).startsWith("video/")) {
            return true;
        }
        for (FileTypeChecker checker : ofVideo()) {
            if (checker.matches(type)) {
                return true;
            }
        }
        return false;
    }
}
