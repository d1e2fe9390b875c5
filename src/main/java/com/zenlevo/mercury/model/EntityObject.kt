/*
 * Holds an entity's description, media, interactions, ornaments, render parameters and rich
 * format, and hand-writes its Parcelable form. getRenderOrnaments joins the ornament media with
 * the matching entries in renderParams to build a draw list sorted by zOrder. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order. The interaction list, the
 * ornament list and renderParams are each prefixed by a 1/0 presence int, and the two lists also
 * carry a size.
 */
package com.zenlevo.mercury.model

import timber.log.Timber
import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.RichFormat
import java.io.File

data class EntityObject(
    val description: String? = null,
    val podium: Media? = null,
    val preview: Media? = null,
    val entityObject: String? = null,
    val interactions: List<Interaction>? = null,
    val ornaments: List<Ornament>? = null,
    val renderParams: EntityRenderParams? = null, // Render parameters of the entire role rendering
    val richFormat: RichFormat? = null,
) :
    Parcelable {
    /**
     * Yields null when ornaments is null or no ornament is named "border".
     */
    fun getBorder(): Media? {
        return ornaments?.firstOrNull { it.name == "border" }?.media
    }

    /**
     * The podium entry is added only when both the podium media and renderParams.podium exist.
     */
    fun getRenderOrnaments(): List<OrnamentParams> {
        val ornamentParams = mutableListOf<OrnamentParams>()
        if (podium != null && renderParams?.podium != null) {
            val podiumParams = OrnamentParams(null, renderParams.podium, -0.1F)
            podiumParams.media = podium
            ornamentParams.add(podiumParams)
        }
        // An ornament is kept only if it has media and a same-named render param with a frame. For
        // example, ornaments "border" and "badge" with only "border" in renderParams give one
        // entry. The matched param object from renderParams is mutated in place, since its media
        // field is assigned.
        ornaments?.forEach { ornament ->
            val ornamentParam = renderParams?.ornaments?.firstOrNull { it.ornamentName == ornament.name }
            if (ornament.media != null && ornamentParam != null && ornamentParam.frame != null) {
                ornamentParam.media = ornament.media
                ornamentParams.add(ornamentParam)
            }
        }
        // sortedBy is stable, so entries with equal zOrder keep their insertion order.
        return ornamentParams.sortedBy { it.zOrder }.toList()
    }

    /**
     * Returns true when entityObject is null. Otherwise the extension of the path is lowercased
     * before comparison, so "a/Model.GLB" gives "glb" and passes, while "clip.mp4" fails.
     */
    fun getVerifyNFTEntityObject(): Boolean {
        entityObject?.let {
            val entityObjectFile = File(it)
            val lastEntityObject = entityObjectFile.extension.lowercase()
            Timber.d("nft is $lastEntityObject")
            // Only the listed image and model extensions pass
            return lastEntityObject == "jpg" || lastEntityObject == "jpeg" ||
                lastEntityObject == "png" || lastEntityObject == "gif" ||
                lastEntityObject == "webp" || lastEntityObject == "glb"
        }
        return true
    }

    /**
     * Nested lists and renderParams are written through their own writeToParcel rather than
     * writeParcelable, so no class name is stored and the reader must call the matching CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeParcelable(podium, flags)
        dest.writeParcelable(preview, flags)
        dest.writeString(entityObject)
        if (interactions != null) {
            dest.writeInt(1)
            dest.writeInt(interactions.size)
            interactions.forEach { it.writeToParcel(dest, flags) }
        } else {
            dest.writeInt(0)
        }
        if (ornaments != null) {
            dest.writeInt(1)
            dest.writeInt(ornaments.size)
            ornaments.forEach { it.writeToParcel(dest, flags) }
        } else {
            dest.writeInt(0)
        }
        if (renderParams != null) {
            dest.writeInt(1)
            renderParams.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        dest.writeParcelable(richFormat, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them. A presence int of 0 yields null
     * and consumes nothing further for that field.
     */
    class Creator : Parcelable.Creator<EntityObject> {
        override fun createFromParcel(parcel: Parcel): EntityObject {
            return EntityObject(
                description = parcel.readString(),
                podium = parcel.readParcelable(EntityObject::class.java.classLoader),
                preview = parcel.readParcelable(EntityObject::class.java.classLoader),
                entityObject = parcel.readString(),
                interactions = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<Interaction>(size).also { list ->
                        repeat(size) {
                            list.add(Interaction.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                ornaments = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<Ornament>(size).also { list ->
                        repeat(size) {
                            list.add(Ornament.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                renderParams = if (parcel.readInt() != 0) EntityRenderParams.CREATOR.createFromParcel(parcel) else null,
                richFormat = parcel.readParcelable(EntityObject::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<EntityObject?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EntityObject> = Creator()
    }
}
