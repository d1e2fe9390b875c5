package com.zenlevo.hermes.nav

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.hermes.telemetry.Telemeter

data class ClickActionRecord(
    val widgetNode: ActionNode?,
    val itemViewNode: ActionNode?,
    val fragmentNodes: List<ActionNode>,
    val activityNode: ActionNode?,
) : ActionRecord {
    override fun getLiteInfoString(): String = run {
        val actNodeString = activityNode?.getLiteInfo()
        // Fragment nodes are listed in reverse, so the last list entry comes first in the joined
        // string.
        val fragmentNodeString =
            fragmentNodes.map { it.getLiteInfo() }.asReversed().joinToString(".")
        val itemNodeString = itemViewNode.getLiteInfo()
        val widgetNodeString = widgetNode.getLiteInfo()
        "$actNodeString｜$fragmentNodeString｜$itemNodeString.$widgetNodeString"

    }


    /**
     * Keys put later overwrite earlier ones. Fragments go in reversed, so the first list entry
     * wins among fragments; item params then override those, and widget params override
     * everything.
     */
    override fun getParamMap(): Telemeter.ParamMap =
        fragmentNodes.asReversed().fold(mutableMapOf<String, Any>()) { mutableMap, fragmentNode ->
            mutableMap.apply {
                putAll(fragmentNode.getParams().toMap())
            }
        }.apply {
            if (itemViewNode != null) {
                putAll(itemViewNode.getParams().toMap())
            }
            if (widgetNode != null) {
                putAll(widgetNode.getParams().toMap())
            }
        }.run {
            Telemeter.ParamMap(this)
        }



    /**
     * Each nullable node is written as a 1/0 presence flag followed by the node only when the flag
     * is 1. The fragment list is written as its size, then each node. createFromParcel reads in
     * this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (widgetNode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            widgetNode.writeToParcel(dest, flags)
        }
        if (itemViewNode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            itemViewNode.writeToParcel(dest, flags)
        }
        dest.writeInt(fragmentNodes.size)
        fragmentNodes.forEach {
            it.writeToParcel(dest, flags)
        }
        if (activityNode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            activityNode.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClickActionRecord> {
        override fun createFromParcel(parcel: Parcel): ClickActionRecord {
            return ClickActionRecord(
                if (parcel.readInt() != 0) {
                    ActionNode.createFromParcel(parcel)
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    ActionNode.createFromParcel(parcel)
                } else {
                    null
                },
                List(parcel.readInt()) {
                    ActionNode.createFromParcel(parcel)
                },
                if (parcel.readInt() != 0) {
                    ActionNode.createFromParcel(parcel)
                } else {
                    null
                },
            )
        }

        override fun newArray(size: Int): Array<ClickActionRecord?> {
            return arrayOfNulls(size)
        }
    }
}
