/*
 * Builds an ObjectTrait, a parcelable value that names a target object by a numeric type code and
 * an id, either from a deep link Uri or from a model object. from picks the type code from the Uri
 * host, then takes ids from the path and the last path segment, the query map and, for one type, a
 * payment flag. fromParcelable copies the id and path from a known model type and returns null for
 * any other type. Neither function keeps state, and each call returns a new value.
 */
package com.zenlevo.mercury.model

import timber.log.Timber
import android.net.Uri
import android.os.Parcelable
import com.zenlevo.mercurymodel.Tag
import com.zenlevo.mercurymodel.User
import kotlinx.parcelize.Parcelize

@Parcelize
data class ObjectTrait(
    val objectId: Long = 0L,
    val objectType: Int = 0,
    val parentId: Long = 0L,
    val path: String? = null,
    val shareLink: String? = null,
    val query: Map<String, String?> = emptyMap(),
    val circleIdForCircleAnnouncement: Long = 0,
    val inviteToken: String? = null,
    val parentType: Int = 0,
    val showDialog: Boolean = true
) : Parcelable {
    companion object {

        /**
         * Any field that cannot be parsed falls back to 0. For example, an unknown host gives type
         * 0, and a non-numeric last segment gives objectId 0.
         */
        fun from(uri: Uri): ObjectTrait {
            // Maps the deep link host to its object type code
            val objectType = when (uri.host) {
                "user" -> {
                    4
                }

                "circle" -> {
                    // The "announcement/" check must come before the plain "announcement" check,
                    // because every path that matches the first also matches the second. A path
                    // that ends at "announcement" gets type 0.
                    if (uri.path?.contains("announcement/") == true) 37
                    else if (uri.path?.contains("announcement") == true) 0
                    else 5
                }

                "chat" -> {
                    1
                }

                "chat-announcement" -> {
                    26
                }

                "blog" -> {
                    2
                }

                "tag" -> {
                    8
                }
                "nft-circle-card" -> {
                    82
                }
                "meet-text" -> {
                    30
                }
                "meet-voice" -> {
                    31
                }
                "companion-settings" -> {
                    69
                }

                "character-chat" -> {
                    68
                }

                "gift-box" -> {
                    67
                }

                "transfer-orders" -> {
                    59
                }

                "store-orders" -> {
                    60
                }

                "asset-orders" -> {
                    61
                }

                else -> 0
            }
            // For path "/12/announcement/34", type 37 takes "34" as the id. Other types use the
            // last segment, so "user" with path "/77" gives 77. Type 0 skips parsing, and objectId
            // stays 0.
            val id: Long? = if (objectType == 37) {
                var string = uri.path?.substringAfter("/announcement/")
                string?.toLongOrNull()
            } else {
                var string = uri.path
                if (objectType == 0) null else {
                    string = string?.substringAfterLast('/')
                    string?.toLongOrNull()
                }
            }

            Timber.d("951 uri + $uri + ${uri.host} + ${uri.path}")

            // "/12/announcement/34" becomes "12/announcement/34" and then "12". A type 0 circle
            // path "/12/announcement" becomes "12" through the second branch.
            val idForCircleAnnouncement: Long? = if (objectType == 37) {
                uri.path?.substringAfter("/")?.substringBefore("/announcement/")
                    ?.toLongOrNull()
            } else {
                if (uri.host == "circle" && uri.path?.contains("announcement") == true) {
                    uri.path?.substringAfter("/")?.substringBefore("/announcement")?.toLongOrNull()
                } else null
            }
            val c = uri.toString()
            // The scheme prefix is removed from the full string and the text after the last '/' is
            // kept, so "circle/12/announcement/34" gives "34".
            val path = c.removePrefix(uri.scheme + "://").substringAfterLast('/')
            Timber.d("951 + id ${idForCircleAnnouncement ?: 0L}")
            // Links built here get false unless the type is 61 and needAlertPaySuccess equals "1".
            // This overrides the constructor default of true.
            val showDialog =
                if (objectType == 61) uri.getQueryParameter("needAlertPaySuccess") == "1" else false
            return ObjectTrait(
                objectType = objectType,
                objectId = id ?: 0L,
                path = path,
                query = uri.getQueryKeyValueMap(),
                circleIdForCircleAnnouncement = idForCircleAnnouncement ?: 0,
                showDialog = showDialog
            )
        }

        /**
         * NFT and Merch build their path from their own id instead of objectPath. Merch puts a
         * null storeId into parentId as 0.
         */
        fun fromParcelable(o: Parcelable): ObjectTrait? = when (o) {
            is User -> ObjectTrait(
                objectType = 4,
                objectId = o.uid,
                path = o.objectPath
            )
            is Circle -> ObjectTrait(
                objectType = 5,
                objectId = o.circleId,
                path = o.objectPath
            )
            is Chat -> ObjectTrait(
                objectType = 1,
                objectId = o.threadId,
                path = o.objectPath
            )
            is Blog -> ObjectTrait(
                objectType = 2,
                objectId = o.blogId,
                path = o.objectPath
            )
            is Tag -> ObjectTrait(
                objectType = 8,
                objectId = o.tagId,
                path = o.objectPath
            )
            is NFT -> ObjectTrait(
                objectType = 53,
                objectId = o.nftId,
                path = "nft/${o.nftId}"
            )
            is Merch -> ObjectTrait(
                objectType = 55,
                objectId = o.merchId,
                parentId = o.storeId ?: 0,
                path = "merch/${o.merchId}"
            )
            else -> null
        }
    }
}
