package com.zenlevo.hermes.nav

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.hermes.telemetry.Telemeter

/**
 * Parcelable node in the Hermes action tree: the class and resource id names it refers to,
 * the parameters reported for it in telemetry, and an optional title and node id.
 */
data class ActionNode(
    val className: String,
    val name: String?,
    val resIdName: String?,
    val params: Telemeter.ParamMap,
    val title: String? = null,
    val nodeId: String? = null
) : Parcelable {

    /**
     * Writes the ActionNode data to a Parcel for passing between components
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order here must match the read order in createFromParcel; a mismatch shifts
        // every later field.
        dest.writeString(className)
        dest.writeString(name)
        dest.writeString(resIdName)
        // writeParcelable records the class name, so reading needs a class loader that can load
        // ParamMap.
        dest.writeParcelable(params, flags)
        dest.writeString(title)
        dest.writeString(nodeId)
    }

    companion object {
        /**
         * CREATOR required for Parcelable interface implementation
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ActionNode> = Creator()
    }

    class Creator : Parcelable.Creator<ActionNode> {
        /**
         * Reconstructs an ActionNode from a Parcel
         */
        override fun createFromParcel(parcel: Parcel): ActionNode {
            // The !! throws if a parcel holds null for className or params.
            return ActionNode(
                className = parcel.readString()!!,
                name = parcel.readString(),
                resIdName = parcel.readString(),
                params = parcel.readParcelable(ActionNode::class.java.classLoader)!!,
                title = parcel.readString(),
                nodeId = parcel.readString()

            )
        }

        /**
         * Creates an array of ActionNode objects
         */
        override fun newArray(size: Int): Array<ActionNode?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 as this parcelable contains no file descriptors
     */
    override fun describeContents(): Int = 0
}
