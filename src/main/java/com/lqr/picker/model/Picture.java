/*
 * Represents one media-store item chosen in the picker, built from a media cursor row or from a
 * Parcel. The main constructor derives the content uri from the mime type and id, so uri, isImage
 * and isVideo all rest on the same FileTypeChecker results, while the Parcel path restores the uri
 * exactly as written. equals and hashCode cover every field except displayName, and writeToParcel
 * and the Parcel constructor must keep one field order.
 */
package com.lqr.picker.model;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.lqr.picker.utils.UriHelper;

import androidx.annotation.Nullable;

import app.FileTypeChecker;

public class Picture implements Parcelable {

  public static final long NO_ID = -1;
  public static final String CAPTURE_NAME = "Capture";

  public final long pictureId;
  public final String displayName;
  public final String mimeType;
  public final long size;
  public final long duration;

  /**
   * The only mutable field, and it takes part in equals and hashCode, so changing it while the
   * object is in a HashSet or is a HashMap key leaves it filed under its old hash.
   */
  public long dateAdded;
  public final Uri uri;

  public Picture(long pictureId, String displayName, String mimeType, long dateAdded, long size, long duration) {
    this.pictureId = pictureId;
    this.displayName = displayName;
    this.mimeType = mimeType;
    this.dateAdded = dateAdded;
    this.size = size;
    this.duration = duration;

    Uri contentUri = isImage()
        ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        : isVideo()
            ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            : MediaStore.Files.getContentUri("external");
    uri = ContentUris.withAppendedId(contentUri, pictureId);
  }

  /**
   * Needs _id, _display_name, mime_type, date_added, _size and duration columns;
   * getColumnIndexOrThrow throws IllegalArgumentException when any is missing.
   */
  public static Picture fromCursor(Cursor cursor) {
    return new Picture(
        cursor.getLong(cursor.getColumnIndexOrThrow("_id")),
        cursor.getString(cursor.getColumnIndexOrThrow("_display_name")),
        cursor.getString(cursor.getColumnIndexOrThrow("mime_type")),
        cursor.getLong(cursor.getColumnIndexOrThrow("date_added")),
        cursor.getLong(cursor.getColumnIndexOrThrow("_size")),
        cursor.getLong(cursor.getColumnIndexOrThrow("duration")));
  }

  public long getDateAdded() {
    return dateAdded;
  }

  public long getDuration() {
    return duration;
  }

  public long getId() {
    return pictureId;
  }

  public String getPath(Context context) {
    return UriHelper.getPathFromUri(context, uri);
  }

  public long getSize() {
    return size;
  }

  public Uri getUri() {
    return uri;
  }

  /**
   * Two pictures are equal only when id, mime type, uri, date added, size and duration all match;
   * a null mimeType or uri matches only another null. displayName is not compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Picture)) return false;

    Picture video = (Picture) o;

    return pictureId == video.pictureId
        && (mimeType != null && mimeType.equals(video.mimeType) || (mimeType == null && video.mimeType == null))
        && (uri != null && uri.equals(video.uri) || (uri == null && video.uri == null))
        && dateAdded == video.dateAdded
        && size == video.size
        && duration == video.duration;
  }

  @Override
  public int hashCode() {
    // Folds each long into an int by xoring its high and low halves, then mixes the fields with
    // the usual multiplier 31 over exactly the fields equals compares, keeping the two consistent.
    int result = (int) (pictureId ^ (pictureId >>> 32));
    result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
    result = 31 * result + (uri != null ? uri.hashCode() : 0);
    result = 31 * result + (int) (dateAdded ^ (dateAdded >>> 32));
    result = 31 * result + (int) (size ^ (size >>> 32));
    result = 31 * result + (int) (duration ^ (duration >>> 32));
    return result;
  }

  /**
   * True when the id is the sentinel -1; the constructor still builds a uri from that id.
   */
  public boolean isNoId() {
    return pictureId == NO_ID;
  }

  public boolean isGif() {
    return FileTypeChecker.isGif(mimeType);
  }

  public boolean isImage() {
    return FileTypeChecker.isImage(mimeType);
  }

  public boolean isVideo() {
    return FileTypeChecker.isVideo(mimeType);
  }

  /**
   * Still images can be edited; GIFs and videos cannot.
   */
  public boolean isEditable() {
    return isImage() && !isGif();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // Order must match the Parcel constructor exactly; uri is written second, before displayName,
    // not in the main constructor's argument order.
    parcel.writeLong(pictureId);
    parcel.writeParcelable(uri, 0);
    parcel.writeString(displayName);
    parcel.writeString(mimeType);
    parcel.writeLong(dateAdded);
    parcel.writeLong(size);
    parcel.writeLong(duration);
  }

  public Picture(Parcel in) {
    pictureId = in.readLong();
    // The uri is read back as written rather than rebuilt from the mime type, so a parceled
    // picture keeps whatever uri it had.
    uri = in.readParcelable(Uri.class.getClassLoader());
    displayName = in.readString();
    mimeType = in.readString();
    dateAdded = in.readLong();
    size = in.readLong();
    duration = in.readLong();
  }

  public static final Creator<Picture> CREATOR = new Creator<Picture>() {
    @Nullable
    @Override
    public Picture createFromParcel(Parcel source) {
      return new Picture(source);
    }

    @Override
    public Picture[] newArray(int size) {
      return new Picture[size];
    }
  };
}
