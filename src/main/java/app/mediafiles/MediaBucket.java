/*
 * Carries one media bucket (id, name, content URI and media type) across a Parcel. writeToParcel
 * writes the four fields in a fixed order: long, string, URI, int. The shared ParcelableCreator
 * must read them back in that same order.
 */
package app.mediafiles;

import parcelables.ParcelableCreator;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class MediaBucket implements Parcelable {
    public long bucketId;
    public String bucketName;
    public Uri contentUri;
    public int mediaType;

    public MediaBucket(){}

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeLong(bucketId);
        out.writeString(bucketName);
        out.writeParcelable(contentUri, flags);
        out.writeInt(mediaType);
    }

    public static final Parcelable.Creator<MediaBucket> CREATOR = new ParcelableCreator(19);


}
