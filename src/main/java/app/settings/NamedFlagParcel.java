/*
 * Pairs a string with a boolean flag as a parcelable value. Equality and hashing use both fields,
 * and the parcel form writes the flag as field 1 and the text as field 2.
 */
package app.settings;

import common.ObjectChecks;

import android.os.Parcel;
import android.os.Parcelable;

import DelegateFactories.ParcelWriter;

import parcel.ParcelableBase;

import java.util.Arrays;

public final class NamedFlagParcel extends ParcelableBase {

    public static final Parcelable.Creator<NamedFlagParcel> CREATOR = new ParcelCreators.ParcelCreator(11);
    public final boolean flag;
    public final String text;

    public NamedFlagParcel(String text, boolean flag) {
        // The text is checked only when the flag is true; with false any text, including null, is
        // stored.
        if (flag) {
            ObjectChecks.requireString(text);
        }
        this.flag = flag;
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NamedFlagParcel)) {
            return false;
        }
        NamedFlagParcel namedFlagParcel = (NamedFlagParcel) obj;
        return this.flag == namedFlagParcel.flag && ObjectChecks.equal(this.text, namedFlagParcel.text);
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal instances give the same hash.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.flag), this.text});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(20293, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        // The boolean is written as an int, 1 for true and 0 for false.
        parcel.writeInt(this.flag ? 1 : 0);
        ParcelWriter.writeString(parcel, 2, this.text, false);
        ParcelWriter.finishObject(start, parcel);
    }
}
