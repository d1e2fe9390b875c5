/*
 * Wraps one int as a parcelable value with value-based equality and hashing. Its parcel form holds
 * that int as field 1.
 */
package app.settings;

import common.ObjectChecks;

import android.os.Parcel;
import android.os.Parcelable;

import DelegateFactories.ParcelWriter;

import parcel.ParcelableBase;

import java.util.Arrays;

public final class IntParcel extends ParcelableBase {
    public static final Parcelable.Creator<IntParcel> CREATOR = new ParcelCreators.ParcelCreator(8);

    public final int value;

    public IntParcel(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntParcel)) {
            return false;
        }
        IntParcel intParcel = (IntParcel) obj;
        int ownValue = this.value;
        int otherValue = intParcel.value;
        return ObjectChecks.equal(Integer.valueOf(ownValue), Integer.valueOf(otherValue));
    }

    @Override
    public final int hashCode() {
        // Built from the same single field that equals compares, so equal instances hash alike.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.value)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position returned here is handed to finishObject, which closes the object once
        // the header and the int have been written in that order.
        int start = ParcelWriter.beginObject(20293, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.value);
        ParcelWriter.finishObject(start, parcel);
    }
}
