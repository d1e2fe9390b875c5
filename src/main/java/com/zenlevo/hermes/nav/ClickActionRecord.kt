/*
 * Describes one click as a chain of nodes: the clicked widget, its list item, the enclosing
 * fragments and the activity. From these it derives a short display string and a merged telemetry
 * parameter map, and both are computed anew on each read. Parceling writes the nodes in
 * constructor order, so createFromParcel must read them back in that same order.
 */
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
    /**
     * Activity, fragments and item.widget are separated by full-width bars. The fragment list is
     * reversed, so its last entry comes first in the string.
     */
    override val liteInfoString: String get() = run {
        val actNodeString = activityNode?.getLiteInfo()
        val fragmentNodeString =
            fragmentNodes.map { it.getLiteInfo() }.asReversed().joinToString(".")
        val itemNodeString = itemViewNode.getLiteInfo()
        val widgetNodeString = widgetNode.getLiteInfo()
        "$actNodeString｜$fragmentNodeString｜$itemNodeString.$widgetNodeString"

    }


    /**
     * Fragments are applied in reverse list order, so on a duplicate key the first fragment in the
     * list wins over later ones. Item params then overwrite fragment params, and widget params
     * overwrite everything.
     */
    override val paramMap: Telemeter.ParamMap get() =
        fragmentNodes.asReversed().fold(mutableMapOf<String, Any>()) { mutableMap, fragmentNode ->
            mutableMap.apply {
                putAll(fragmentNode.params.toMap())
            }
        }.apply {
            if (itemViewNode != null) {
                putAll(itemViewNode.params.toMap())
            }
            if (widgetNode != null) {
                putAll(widgetNode.params.toMap())
            }
        }.run {
            Telemeter.ParamMap(this)
        }



    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable node is preceded by a presence flag: 1 followed by the node, or just 0
        // when the node is absent.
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
        // The list is written as a count followed by each node, which List(size) reads back in the
        // same order.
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
                    ActionNode.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    ActionNode.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                List(parcel.readInt()) {
                    ActionNode.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() != 0) {
                    ActionNode.CREATOR.createFromParcel(parcel)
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
