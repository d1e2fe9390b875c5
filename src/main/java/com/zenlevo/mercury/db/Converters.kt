/*
 * Lets Room keep model objects, lists and nested message parts in single text columns by turning
 * them into JSON and back. Every type has a reader (JSON to object) and a writer (object to JSON),
 * and both sides of a pair use the adapter for the same class or parameterized type, so a stored
 * value reads back as the type it was written as. All converters share the package-level moshi, so
 * the adapters it is built with decide the exact JSON format. A null column maps to a null object,
 * and a null object is stored as null without calling moshi.
 */
package com.zenlevo.mercury.db

import androidx.room.TypeConverter
import com.squareup.moshi.Types
import com.zenlevo.mercury.model.Blog
import com.zenlevo.mercury.model.Category
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.Comment
import com.zenlevo.mercury.model.Dice
import com.zenlevo.mercury.model.EventTag
import com.zenlevo.mercury.model.Membership
import com.zenlevo.mercury.model.Poll
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.ui.post.compose.BackgroundInfo
import com.zenlevo.mercury.ui.richtext.PettyBourgeoisieContent
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.RichFormat
import com.zenlevo.mercurymodel.Sticker
import com.zenlevo.mercurymodel.User

/**
 * Holds no instance state; everything lives in the companion so Room can call the converters as
 * static methods.
 */
class Converters {
    companion object {
        @TypeConverter
        @JvmStatic
        fun convertStringToBackgroundInfo(json: String?): BackgroundInfo? {
            // Reading and writing both go through the shared moshi adapter of the same class.
            return json?.let { moshi.adapter(BackgroundInfo::class.java).fromJson(it) }
        }
        @TypeConverter
        @JvmStatic
        fun convertBackgroundInfoToString(background: BackgroundInfo?): String? {
            // Writer counterpart; the text it produces is what the reader above parses back.
            return background?.let { moshi.adapter(BackgroundInfo::class.java).toJson(it) }
        }

        @TypeConverter
        @JvmStatic
        fun convertJsonToExtension(json: String?): Chat.Extensions? {
            return json?.let { moshi.adapter(Chat.Extensions::class.java).fromJson(it) }
        }
        @TypeConverter
        @JvmStatic
        fun convertExtensionToJson(extensions: Chat.Extensions?): String? {
            return extensions?.let { moshi.adapter(Chat.Extensions::class.java).toJson(it) }
        }
        /**
         * A plain List::class.java would erase the element type, so the reader uses
         * typeForUserList to get an adapter that builds User objects rather than untyped maps.
         */
        @TypeConverter
        @JvmStatic
        fun convertJsonToUserList(json: String?): List<User>? {
            return json?.let { moshi.adapter<List<User>>(typeForUserList).fromJson(it) }
        }

        @TypeConverter
        @JvmStatic
        fun convertUserListToJson(values: List<User>?): String? {
            // Writing with the same parameterized type keeps this symmetric with the reader; an
            // empty list is stored as "[]", not as null.
            return values?.let { moshi.adapter<List<User>>(typeForUserList).toJson(it) }
        }

        @TypeConverter
        @JvmStatic
        fun convertJsonToUidList(json: String?): List<Long>? {
            // typeForLongList has a boxed Long element, so JSON numbers come back as Long values:
            // the text [3,5] reads as listOf(3L, 5L).
            return json?.let { moshi.adapter<List<Long>>(typeForLongList).fromJson(it) }
        }

        @TypeConverter
        @JvmStatic
        fun convertUidListToJson(uids: List<Long>?): String? {
            return uids?.let { moshi.adapter<List<Long>>(typeForLongList).toJson(it) }
        }

        /**
         * Each single-object pair from here on follows the same pattern: one class adapter for
         * both directions, and null in gives null out.
         */
        @TypeConverter
        @JvmStatic
        fun convertJsonToCategory(json: String?): Category? {
            return json?.let { moshi.adapter(Category::class.java).fromJson(it) }
        }

        @TypeConverter
        @JvmStatic
        fun convertCategoryToJson(category: Category?): String? {
            return category?.let { moshi.adapter(Category::class.java).toJson(it) }
        }

        @TypeConverter
        @JvmStatic
        fun convertJsonToComment(json: String?): Comment? {
            return json?.let { moshi.adapter(Comment::class.java).fromJson(it) }
        }

        @TypeConverter
        @JvmStatic
        fun convertCommentToJson(comment: Comment?): String? {
            return comment?.let { moshi.adapter(Comment::class.java).toJson(it) }
        }

        @TypeConverter
        @JvmStatic
        fun convertJsonToDice(json: String?): Dice? {
            return json?.let { moshi.adapter(Dice::class.java).fromJson(it) }
        }

        @TypeConverter
        @JvmStatic
        fun convertDiceToJson(dice: Dice?): String? {
            return dice?.let { moshi.adapter(Dice::class.java).toJson(it) }
        }

        @TypeConverter
        @JvmStatic
        fun convertJsonToEventTag(json: String?): EventTag? {
            return json?.let { moshi.adapter(EventTag::class.java).fromJson(it) }
        }

        @TypeConverter
        @JvmStatic
        fun convertEventTagToJson(tag: EventTag?): String? {
            return tag?.let { moshi.adapter(EventTag::class.java).toJson(it) }
        }

        @TypeConverter
        @JvmStatic
        fun convertJsonToPoll(json: String?): Poll? {
            return json?.let { moshi.adapter(Poll::class.java).fromJson(it) }
        }

        @TypeConverter
        @JvmStatic
        fun convertPollToJson(poll: Poll?): String? {
            return poll?.let { moshi.adapter(Poll::class.java).toJson(it) }
        }

        /**
         * Media comes from the separate mercurymodel package but goes through the same shared
         * moshi.
         */
        @TypeConverter
        @JvmStatic
        fun convertJsonToMedia(json: String?): Media? {
            return json?.let { moshi.adapter(Media::class.java).fromJson(it) }
        }

        @TypeConverter
        @JvmStatic
        fun convertMediaToJson(media: Media?): String? {
            return media?.let { moshi.adapter(Media::class.java).toJson(it) }
        }

        @TypeConverter
        @JvmStatic
        fun convertJsonToRole(json: String?): Role? {
            return json?.let { moshi.adapter(Role::class.java).fromJson(it) }
        }

        @TypeConverter
        @JvmStatic
        fun convertRoleToJson(role: Role?): String? {
            return role?.let { moshi.adapter(Role::class.java).toJson(it) }
        }

        @TypeConverter
        @JvmStatic
        fun convertJsonToMembership(json: String?): Membership? {
            return json?.let { moshi.adapter(Membership::class.java).fromJson(it) }
        }

        @TypeConverter
        @JvmStatic
        fun convertMembershipToJson(membership: Membership?): String? {
            return membership?.let { moshi.adapter(Membership::class.java).toJson(it) }
        }

        @TypeConverter
        @JvmStatic
        fun convertJsonToBlog(json: String?): Blog? {
            return json?.let { moshi.adapter(Blog::class.java).fromJson(it) }
        }

        @TypeConverter
        @JvmStatic
        fun convertBlogToJson(blog: Blog?): String? {
            return blog?.let { moshi.adapter(Blog::class.java).toJson(it) }
        }

        /**
         * LocalMedia is neither imported nor qualified, so it resolves within
         * com.zenlevo.mercury.db.
         */
        @TypeConverter
        @JvmStatic
        fun convertJsonToLocalMedia(json: String?): LocalMedia? {
            return json?.let { moshi.adapter(LocalMedia::class.java).fromJson(it) }
        }

        @TypeConverter
        @JvmStatic
        fun convertJsonToPettyBourgeoisieContent(json: String?): PettyBourgeoisieContent? {
            return json?.let {
                moshi.adapter(PettyBourgeoisieContent::class.java).fromJson(it)
            }
        }

        @TypeConverter
        @JvmStatic
        fun convertPettyBourgeoisieContentToJson(content: PettyBourgeoisieContent?): String? {
            return content?.let { moshi.adapter(PettyBourgeoisieContent::class.java).toJson(it) }
        }

        /**
         * Writer for LocalMedia, placed apart from its reader above; both use
         * LocalMedia::class.java so the stored text round-trips.
         */
        @TypeConverter
        @JvmStatic
        fun convertLocalMediaToJson(media: LocalMedia?): String? {
            return media?.let { moshi.adapter(LocalMedia::class.java).toJson(it) }
        }

        @TypeConverter
        @JvmStatic
        fun convertJsonToRtmMessage(extensions: String?): RtmMessage? {
            // The parameter named extensions carries the whole serialized RtmMessage text.
            return extensions?.let { moshi.adapter(RtmMessage::class.java).fromJson(it) }
        }

        @TypeConverter
        @JvmStatic
        fun convertRtmMessageToJson(message: RtmMessage?): String? {
            return message?.let { moshi.adapter(RtmMessage::class.java).toJson(it) }
        }

        @TypeConverter
        @JvmStatic
        fun convertJsonToSticker(extensions: String?): Sticker? {
            // Here too the extensions parameter holds the Sticker JSON.
            return extensions?.let { moshi.adapter(Sticker::class.java).fromJson(it) }
        }

        @TypeConverter
        @JvmStatic
        fun convertStickerToJson(sticker: Sticker?): String? {
            return sticker?.let { moshi.adapter(Sticker::class.java).toJson(it) }
        }

        @TypeConverter
        @JvmStatic
        fun convertJsonToRichFormat(richFormat: String?): RichFormat? {
            return richFormat?.let { moshi.adapter(RichFormat::class.java).fromJson(it) }
        }

        @TypeConverter
        @JvmStatic
        fun convertRichFormatToJson(richFormat: RichFormat?): String? {
            return richFormat?.let { moshi.adapter(RichFormat::class.java).toJson(it) }
        }

        /**
         * Ref and Extensions nested in RtmMessage get their own pairs, so a column can hold just
         * that part of a message.
         */
        @TypeConverter
        @JvmStatic
        fun convertJsonToMessageRef(json: String?): RtmMessage.Ref? {
            return json?.let { moshi.adapter(RtmMessage.Ref::class.java).fromJson(it) }
        }

        @TypeConverter
        @JvmStatic
        fun convertMessageRefToJson(ref: RtmMessage.Ref?): String? {
            return ref?.let { moshi.adapter(RtmMessage.Ref::class.java).toJson(it) }
        }

        @TypeConverter
        @JvmStatic
        fun convertJsonToMessageExtension(json: String?): RtmMessage.Extensions? {
            return json?.let {
                moshi.adapter(RtmMessage.Extensions::class.java).fromJson(it)
            }
        }

        @TypeConverter
        @JvmStatic
        fun convertMessageExtensionToJson(extension: RtmMessage.Extensions?): String? {
            return extension?.let { moshi.adapter(RtmMessage.Extensions::class.java).toJson(it) }
        }

        /**
         * Built once when the companion object initializes; Types.newParameterizedType gives the
         * runtime List<User> type that generic erasure would otherwise lose.
         */
        private val typeForUserList =
            Types.newParameterizedType(List::class.java, User::class.java)
        /**
         * Long::class.javaObjectType is java.lang.Long; Long::class.java would be the primitive
         * long, which cannot be a type argument of List.
         */
        private val typeForLongList =
            Types.newParameterizedType(List::class.java, Long::class.javaObjectType)
    }
}
