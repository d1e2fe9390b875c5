/*
 * Saved view state carrying one checked flag, written to a Parcel after the parent's saved state.
 */
package ui.toggle;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.IXNDxMKGECSGRa9Na;

import savedstate.SavedStateBase;

public final class ToggleSavedState extends SavedStateBase {
    public static final Parcelable.Creator<ToggleSavedState> CREATOR = new IXNDxMKGECSGRa9Na(11);

    public boolean checked;

    public ToggleSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        if (loader == null) {
            ToggleSavedState.class.getClassLoader();
        }
        // Reads must follow writeToParcel's order, super state first and then this int; any value
        // other than 1 restores as unchecked.
        checked = ((Integer) parcel.readInt() == 1);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(superState, flags);
        out.writeInt(checked ? 1 : 0);
    }

    /**
     * Used when saving; checked starts false until the caller sets it.
     */
    public ToggleSavedState(Parcelable superState) {
        super(superState);
    }
}
