/*
 * Parcelable category record for the model layer. Its object path, unique id and uid all derive
 * from one value: the sub-category id when present, otherwise the category id. So category 7 with
 * sub-category 12 yields path category/12 and uid 12.
 */
package com.zenlevo.mercury.model

import android.os.Parcelable
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.ModelObject
import com.zenlevo.mercurymodel.Sticker
import kotlinx.parcelize.Parcelize

@Parcelize
data class Category(
    val categoryId: Long,

    val subCategoryId: Long? = null,

    val contentRegion: Long = 0L,

    val createdTime: Long = 0L,

    val name: String? = null,

    val lowerCaseName: String? = null,

    val score: Int = 0,

    val stickerId: Long = 0L,

    val sticker: Sticker? = null,

    val title: String? = null,

    val icon: Media? = null,

    val conceptName: String? = null,

    override val status: Int = 1

) : ModelObject, Parcelable {
    override val objectPath: String
        get() = "category/$objectUniqueId"

    // A sub-category is identified by its own id, otherwise by the category id.
    override val objectUniqueId: Long
        get() = subCategoryId ?: categoryId

    override val uid: Long
        get() = objectUniqueId

    /**
     * A null name becomes an empty string, so callers never receive null.
     */
    fun getDisplayName() = name ?: ""

    fun getDisplayTitle() = title ?: ""

    /**
     * Reports 1 whatever the status property holds.
     */
    override val contentStatus: Int
        get() = 1

}
