/*
 * Wraps a non-null PendingIntent as a parcelable whose parcel form holds it as field 1.
 */
package app.settings;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import DelegateFactories.ParcelWriter;

import parcel.ParcelableBase;

public final class PendingIntentParcel extends ParcelableBase {

    public static final Parcelable.Creator<PendingIntentParcel> CREATOR = new ParcelCreators.ParcelCreator(7);
    public final PendingIntent pendingIntent;

    public PendingIntentParcel(PendingIntent pendingIntent) {
        // Rejecting null here means writeToParcel always has an intent to write.
        if (pendingIntent == null) {
            throw new NullPointerException("null reference");
        }
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(20293, parcel);
        // The caller's write flags are passed through to the nested parcelable.
        ParcelWriter.writeParcelable(parcel, 1, this.pendingIntent, flags, false);
        ParcelWriter.finishObject(start, parcel);
    }
}
