/*
 * Describes one media album (bucket) for the picker. An album is built from a grouped media cursor
 * row or from a Parcel, exposes its cover uri, count and type checks, and turns its bucket id or
 * name into a display label. Three synthetic bucket ids mark the combined, all-video and all-image
 * albums; other special albums are recognized only by display name. getLocalizedName tests those
 * markers in a fixed order, and writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package com.lqr.picker.model;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvivex.welfare.R;

import app.FileTypeChecker;

import config.PickerConfig;

public class Album implements Parcelable {

  /**
   * Synthetic bucket ids are kept as strings so they compare directly with bucket ids read as text
   * from the cursor; isAllAlbum, isVideoAlbum and isImageAlbum look for "-1", "0" and "1".
   */
  public static final String ALL_ID = String.valueOf(-1);
  public static final String VIDEO_ID = String.valueOf(0);
  public static final String IMAGE_ID = String.valueOf(1);

  /**
   * Names are compared to name with equals, so matching is exact and case-sensitive: "camera" is
   * not treated as the camera album.
   */
  public static final String ALL_NAME = "All";
  public static final String SCREENSHOTS_NAME = "Screenshots";
  public static final String DOWNLOAD_NAME = "Download";
  public static final String CAMERA_NAME = "Camera";
  public static final String SELFIE_NAME = "Selfie";

  public final String bucketId;
  public final Uri coverUri;
  public final String mimeType;
  public final String name;
  /**
   * Item count as supplied by the cursor's count column; the class does no counting itself.
   */
  public final long count;

  public Album(String bucketId, Uri coverUri, String mimeType, String name, long count) {
    this.bucketId = bucketId;
    this.coverUri = coverUri;
    this.mimeType = mimeType;
    this.name = name;
    this.count = count;
  }

  /**
   * The cursor must expose uri, mime_type, bucket_id, bucket_display_name and count columns, and
   * getColumnIndexOrThrow throws IllegalArgumentException if any is missing. A null uri is parsed
   * from an empty string instead, and a null mime type falls back to the JPEG type, so coverUri
   * and mimeType are non-null for albums built here while bucketId and name may still be null.
   */
  public static Album fromCursor(Cursor cursor) {
    int coverIndex = cursor.getColumnIndexOrThrow("uri");
    String uri = cursor.getString(coverIndex);

    int mineTypeIndex = cursor.getColumnIndexOrThrow("mime_type");
    String mimeType = cursor.getString(mineTypeIndex);

    return new Album(
        cursor.getString(cursor.getColumnIndexOrThrow("bucket_id")),
        Uri.parse(uri == null ? "" : uri),
        mimeType == null ? FileTypeChecker.JPEG.toString() : mimeType,
        cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name")),
        cursor.getLong(cursor.getColumnIndexOrThrow("count")));
  }

  public long getCount() {
    return count;
  }

  public Uri getCoverUri() {
    return coverUri;
  }

  /**
   * Checks run in a fixed order and the first hit wins: an empty name beats every bucket id, so an
   * album with id "-1" and no name is labelled unnamed, not all. For the combined album and
   * Screenshots, a non-null config narrows the label to images or videos, with image-only tested
   * before video-only or video mode. An album matching no rule shows its raw name.
   */
  public String getLocalizedName(Context context, PickerConfig config) {
    if (isNameEmpty()) {
      return context.getString(R.string.album_unnamed);
    } else if (isAllAlbum()) {
      if (config != null) {
          if (config.isImageOnly()) {
              return context.getString(R.string.album_all_images);
          } else if (config.isVideoOnly() || config.isVideoMode()) {
              return context.getString(R.string.album_all_videos);
          }
      }
      return context.getString(R.string.album_all);
    } else if (isVideoAlbum()) {
      return context.getString(R.string.album_all_videos);
    } else if (isImageAlbum()) {
      return context.getString(R.string.album_all_images);
    } else if (isCameraAlbum()) {
      return context.getString(R.string.album_camera);
    } else if (DOWNLOAD_NAME.equals(name)) {
        return context.getString(R.string.album_download);
    } else if (isScreenshots()) {
        if (config != null) {
            if (config.isImageOnly()) {
                return context.getString(R.string.album_screenshots_images);
            } else if (config.isVideoOnly() || config.isVideoMode()) {
                return context.getString(R.string.album_screenshots_videos);
            }
        }
        return context.getString(R.string.album_screenshots);
    } else if (SELFIE_NAME.equals(name)) {
        return context.getString(R.string.album_selfie);
    }
    return name;
  }

  public String getBucketId() {
    return bucketId;
  }

  public boolean isAllAlbum() {
    return ALL_ID.equals(bucketId);
  }

  public boolean isVideoAlbum() {
    return VIDEO_ID.equals(bucketId);
  }

  public boolean isImageAlbum() {
    return IMAGE_ID.equals(bucketId);
  }

  /**
   * Camera, Download, Screenshots and Selfie are recognized by exact display name, not by bucket
   * id, so a folder with another name gets no localized label.
   */
  public boolean isCameraAlbum() {
    return CAMERA_NAME.equals(name);
  }

  /**
   * Type checks use the mime type read in fromCursor, which is JPEG when that column was null.
   */
  public boolean isGif() {
    return FileTypeChecker.isGif(mimeType);
  }

  public boolean isImage() {
    return FileTypeChecker.isImage(mimeType);
  }

  public boolean isNameEmpty() {
    return TextUtils.isEmpty(name);
  }

  public boolean isScreenshots() {
    return SCREENSHOTS_NAME.equals(name);
  }

  public boolean isVideo() {
    return FileTypeChecker.isVideo(mimeType);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // Write order must mirror the Parcel constructor: bucketId, coverUri, mimeType, name, count;
    // reordering either side scrambles the fields on read.
    parcel.writeString(bucketId);
    parcel.writeParcelable(coverUri, 0);
    parcel.writeString(mimeType);
    parcel.writeString(name);
    parcel.writeLong(count);
  }

  public Album(Parcel in) {
    bucketId = in.readString();
    // Uri's class loader is passed so readParcelable can instantiate the concrete Uri subclass.
    coverUri = in.readParcelable(Uri.class.getClassLoader());
    mimeType = in.readString();
    name = in.readString();
    count = in.readLong();
  }

  public static final Creator<Album> CREATOR = new Creator<Album>() {
    @Nullable
    @Override
    public Album createFromParcel(Parcel source) {
      return new Album(source);
    }

    @Override
    public Album[] newArray(int size) {
      return new Album[size];
    }
  };
}
