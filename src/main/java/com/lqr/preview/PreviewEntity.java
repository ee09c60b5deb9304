/*
 * Parcelable carrier of preview pages, passed through the intent from newIntent to
 * PreviewActivity. The Parcel constructor reads fields in exactly the order writeToParcel writes
 * them: an int, two strings, a byte flag and a nested LocationSize. LocationSize repeats the
 * pattern with four ints. Adding a field means changing both sides in the same position. A null
 * location is carried by writeParcelable and read back as null.
 */
package com.lqr.preview;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One page of the full-screen preview. The page is a video page when path is "video", otherwise
 * an image page; an image page shows the caption (an image url) when it has one, else the
 * drawable resource held in mediaType. location is where the image sat on the screen that opened
 * the preview, so the page can grow out of it.
 */
public class PreviewEntity implements Parcelable {

    private int mediaType;
    private String path;
    private String caption;
    /**
     * caption and selected have no setters. An entity built with the no-arg constructor keeps them
     * null and false, and only the Parcel constructor fills them.
     */
    private boolean selected;
    private LocationSize location;

    public PreviewEntity() {
    }

    /**
     * Must mirror writeToParcel field for field, because a Parcel stores values in sequence with
     * no names.
     */
    protected PreviewEntity(Parcel in) {
        mediaType = in.readInt();
        path = in.readString();
        caption = in.readString();
        selected = in.readByte() != 0;
        // LocationSize's class loader is passed so readParcelable can find its CREATOR by the
        // class name that writeParcelable stored.
        location = in.readParcelable(LocationSize.class.getClassLoader());
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCaption() {
        return caption;
    }

    public boolean isSelected() {
        return selected;
    }

    public LocationSize getLocation() {
        return location;
    }

    public void setLocation(LocationSize location) {
        this.location = location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mediaType);
        dest.writeString(path);
        dest.writeString(caption);
        // The boolean travels as one byte, 1 or 0, which the Parcel constructor turns back with !=
        // 0.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeParcelable(location, flags);
    }

    public static final Creator<PreviewEntity> CREATOR = new Creator<PreviewEntity>() {
        @Override
        public PreviewEntity createFromParcel(Parcel in) {
            return new PreviewEntity(in);
        }

        @Override
        public PreviewEntity[] newArray(int size) {
            return new PreviewEntity[size];
        }
    };

    /**
     * A view's place on the screen: its left and top corner and its width and height, in px.
     */
    public static class LocationSize implements Parcelable {
        /**
         * Width and height are stored, and the right and bottom edges are derived from them, e.g.
         * left 100 and width 300 give getRight 400.
         */
        private final int left;
        private final int top;
        private final int width;
        private final int height;

        /**
         * Arguments are left, top, width, height. PreviewImage.setLocation takes right, bottom,
         * left, top, so values must be rearranged when passing one to the other.
         */
        public LocationSize(int left, int top, int width, int height) {
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
        }

        /**
         * Reads the four ints in the order writeToParcel writes them.
         */
        protected LocationSize(Parcel in) {
            left = in.readInt();
            top = in.readInt();
            width = in.readInt();
            height = in.readInt();
        }

        public int getLeft() {
            return left;
        }

        public int getTop() {
            return top;
        }

        public int getRight() {
            return left + width;
        }

        public int getBottom() {
            return top + height;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(left);
            dest.writeInt(top);
            dest.writeInt(width);
            dest.writeInt(height);
        }

        public static final Creator<LocationSize> CREATOR = new Creator<LocationSize>() {
            @Override
            public LocationSize createFromParcel(Parcel in) {
                return new LocationSize(in);
            }

            @Override
            public LocationSize[] newArray(int size) {
                return new LocationSize[size];
            }
        };
    }
}
