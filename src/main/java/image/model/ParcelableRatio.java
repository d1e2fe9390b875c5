/*
 * Carries a named X:Y ratio across a Parcel. CREATOR comes from a shared ParcelableCreator.
 */
package image.model;

import parcelables.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRatio implements Parcelable {
    public static final Parcelable.Creator<ParcelableRatio> CREATOR = new ParcelableCreator(21);
    public final String name;
    public final float ratioX;
    public final float ratioY;

    public ParcelableRatio(String name, float ratioX, float ratioY) {
        this.name = name;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // This write order must match the read order in the Parcel constructor, or the name and
        // floats come back misaligned.
        parcel.writeString(this.name);
        parcel.writeFloat(this.ratioX);
        parcel.writeFloat(this.ratioY);
    }

    public ParcelableRatio(Parcel parcel) {
        // readString returns null here when a null name was written.
        this.name = parcel.readString();
        this.ratioX = parcel.readFloat();
        this.ratioY = parcel.readFloat();
    }
}
