/*
 * Holds the MediaStore fields of one file and carries them across a Parcel. Two instances are
 * equal when their content URIs are equal. So sets and maps treat entries with the same URI as one
 * item, whatever their other fields hold.
 */
package app.mediafiles;

import parcelables.ParcelableCreator;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class MediaFileInfo implements Parcelable {
    public Uri contentUri;
    public Uri thumbnailUri;
    public int mediaType;
    public long id;
    public long dateAdded;
    public long dateModified;
    public long size;
    public long duration;
    public long dateTaken;
    public String title;
    public String path;
    public String mimeType;
    public String bucketName;
    public String displayName;

    @Override
    public final int describeContents() {
        return 0;
    }

    public MediaFileInfo() {
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof MediaFileInfo && contentUri.equals(((MediaFileInfo) other).contentUri);
    }

    /**
     * Hashes the content URI, consistent with equals.
     */
    @Override
    public final int hashCode() {
        return contentUri == null ? 0 : contentUri.hashCode();
    }

    /**
     * Fields are written as six longs, the title, two URIs, four strings, and finally the media
     * type int. The shared creator must read them back in exactly this order.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.dateAdded);
        dest.writeLong(this.dateModified);
        dest.writeLong(this.size);
        dest.writeLong(this.duration);
        dest.writeLong(this.dateTaken);
        dest.writeString(this.title);
        dest.writeParcelable(this.contentUri, flags);
        dest.writeParcelable(this.thumbnailUri, flags);
        dest.writeString(this.path);
        dest.writeString(this.mimeType);
        dest.writeString(this.bucketName);
        dest.writeString(this.displayName);
        dest.writeInt(this.mediaType);
    }

    public static final Parcelable.Creator<MediaFileInfo> CREATOR = new ParcelableCreator(20);
}
