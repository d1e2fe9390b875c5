/*
 * Wraps a PendingIntent, which may be null, as a parcelable value whose equality and hash follow
 * the wrapped intent.
 */
package app.settings;

import common.ObjectChecks;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import DelegateFactories.ParcelWriter;

import parcel.ParcelableBase;

import java.util.Arrays;

public final class PendingIntentValue extends ParcelableBase {

    public static final Parcelable.Creator<PendingIntentValue> CREATOR = new ParcelCreators.ParcelCreator(15);
    public final PendingIntent pendingIntent;

    public PendingIntentValue(PendingIntent pendingIntent) {
        // There is no null check, unlike in PendingIntentParcel, so a null intent is stored and
        // later written as field 1.
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PendingIntentValue)) {
            return false;
        }
        return ObjectChecks.equal(this.pendingIntent, ((PendingIntentValue) obj).pendingIntent);
    }

    @Override
    public final int hashCode() {
        // With a null intent, Arrays.hashCode of this one-element array is 31 * 1 + 0 = 31.
        return Arrays.hashCode(new Object[]{this.pendingIntent});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(20293, parcel);
        ParcelWriter.writeParcelable(parcel, 1, this.pendingIntent, flags, false);
        ParcelWriter.finishObject(start, parcel);
    }
}
