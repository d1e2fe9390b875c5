/*
 * Gives a character record a fixed binary layout so it can travel through an Android Parcel, and
 * exposes the path and id it needs as a ModelObject. writeToParcel emits every field in
 * declaration order, and Creator.createFromParcel reads them back in exactly the same order.
 * CREATOR publishes that reader. Because a Parcel carries no field names, any field added, removed
 * or reordered must change both methods identically, or every later value is read from the wrong
 * offset.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable

/**
 * Only characterId, uid and status are non-null. They default to 0, 0 and 1, so a bare Character()
 * still has an id of 0 and a status of 1.
 */
data class Character(val nftId: Long? = null, val creatorUid: Long? = null, val characterId: Long = 0L, override val uid: Long = 0L, val characterName: String? = null, val themeColor: String? = null, val characterGender: CharacterGender? = null, val voice: CharacterVoice? = null, val avatar: Media? = null, val age: Short? = null, override val status: Int = 1, val tagLine: String? = null, val note: String? = null, val subtitle: String? = null, val language: String? = null, val description: String? = null, val richFormat: RichFormat? = null, val greetingMsg: String? = null, val msgList: List<String>? = null, val isPublic: Boolean? = null, val createdTime: Long? = null, val updatedTime: Long? = null, val tagStrList: List<String>? = null, val preview: Media? = null, val characterInfoList: List<CharInfo>? = null, val permission: Int? = null) : Parcelable, ModelObject {
  /**
   * The path is built from objectUniqueId, which is characterId and not uid; a characterId of 42
   * gives "character/42".
   */
  override val objectPath: String
      get() = "character/$objectUniqueId"

  override val objectUniqueId: Long
      get() = characterId

  /**
   * This is fixed at 1 and does not follow the status field.
   */
  override val contentStatus: Int
      get() = 1

  // Nullable values are written as a presence flag (0 or 1) followed by the value.
  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (nftId == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeLong(nftId)
    }
    if (creatorUid == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeLong(creatorUid)
    }
    // These two Longs are non-null, so they are written with no presence flag.
    dest.writeLong(characterId)
    dest.writeLong(uid)
    // Parcel.writeString encodes null itself, so strings need no separate flag, and readString
    // returns null for them.
    dest.writeString(characterName)
    dest.writeString(themeColor)
    if (characterGender == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // The nested object writes its own fields inline, right after the flag, so its CREATOR must
      // read back exactly what it wrote here.
      characterGender.writeToParcel(dest, flags)
    }
    if (voice == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      voice.writeToParcel(dest, flags)
    }
    if (avatar == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      avatar.writeToParcel(dest, flags)
    }
    if (age == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // The Short is widened to an Int for writing, and the reader narrows it back with toShort;
      // an age of 25 round-trips as 25.
      dest.writeInt(age.toInt())
    }
    dest.writeInt(status)
    dest.writeString(tagLine)
    dest.writeString(note)
    dest.writeString(subtitle)
    dest.writeString(language)
    dest.writeString(description)
    if (richFormat == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      richFormat.writeToParcel(dest, flags)
    }
    dest.writeString(greetingMsg)
    // writeStringList encodes a null list on its own, and createStringArrayList on the read side
    // returns null for it.
    dest.writeStringList(msgList)
    if (isPublic == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // A Boolean takes two ints: null is written as 0, true as 1 then 1, and false as 1 then 0.
      dest.writeInt(if (isPublic) 1 else 0)
    }
    if (createdTime == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeLong(createdTime)
    }
    if (updatedTime == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeLong(updatedTime)
    }
    dest.writeStringList(tagStrList)
    if (preview == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      preview.writeToParcel(dest, flags)
    }
    // The list layout is the flag, then the item count, then each item in order; two items give 1,
    // 2, item, item.
    if (characterInfoList == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(characterInfoList.size)
      for(resItem in characterInfoList) {
        resItem.writeToParcel(dest, flags)
      }
    }
    if (permission == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(permission)
    }
  }

  /**
   * This returns 0 because no field carries a file descriptor.
   */
  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Character>  = Creator()
  }

  class Creator : Parcelable.Creator<Character> {
    /**
     * Each read mirrors one write in writeToParcel, in the same position, including the leading
     * presence flags.
     */
    override fun createFromParcel(source: Parcel): Character {
      val nftIdLoad: Long?
      if (source.readInt() == 0) {
        nftIdLoad = null
      } else {
        nftIdLoad = source.readLong()
      }
      val creatorUidLoad: Long?
      if (source.readInt() == 0) {
        creatorUidLoad = null
      } else {
        creatorUidLoad = source.readLong()
      }
      val characterIdLoad: Long = source.readLong()
      val uidLoad: Long = source.readLong()
      val characterNameLoad: String? = source.readString()
      val themeColorLoad: String? = source.readString()
      val characterGenderLoad: CharacterGender?
      if (source.readInt() == 0) {
        characterGenderLoad = null
      } else {
        characterGenderLoad = CharacterGender.CREATOR.createFromParcel(source)
      }
      val voiceLoad: CharacterVoice?
      if (source.readInt() == 0) {
        voiceLoad = null
      } else {
        voiceLoad = CharacterVoice.CREATOR.createFromParcel(source)
      }
      val avatarLoad: Media?
      if (source.readInt() == 0) {
        avatarLoad = null
      } else {
        avatarLoad = Media.CREATOR.createFromParcel(source)
      }
      val ageLoad: Short?
      if (source.readInt() == 0) {
        ageLoad = null
      } else {
        // Only values that were written from a Short come back unchanged, because toShort keeps
        // just the low 16 bits.
        ageLoad = source.readInt().toShort()
      }
      val statusLoad: Int = source.readInt()
      val tagLineLoad: String? = source.readString()
      val noteLoad: String? = source.readString()
      val subtitleLoad: String? = source.readString()
      val languageLoad: String? = source.readString()
      val descriptionLoad: String? = source.readString()
      val richFormatLoad: RichFormat?
      if (source.readInt() == 0) {
        richFormatLoad = null
      } else {
        richFormatLoad = RichFormat.CREATOR.createFromParcel(source)
      }
      val greetingMsgLoad: String? = source.readString()
      val msgListLoad: List<String>? = source.createStringArrayList()
      val isPublicLoad: Boolean?
      if (source.readInt() == 0) {
        isPublicLoad = null
      } else {
        // Any nonzero int is read as true, not only 1.
        isPublicLoad = source.readInt() != 0
      }
      val createdTimeLoad: Long?
      if (source.readInt() == 0) {
        createdTimeLoad = null
      } else {
        createdTimeLoad = source.readLong()
      }
      val updatedTimeLoad: Long?
      if (source.readInt() == 0) {
        updatedTimeLoad = null
      } else {
        updatedTimeLoad = source.readLong()
      }
      val tagStrListLoad: List<String>? = source.createStringArrayList()
      val previewLoad: Media?
      if (source.readInt() == 0) {
        previewLoad = null
      } else {
        previewLoad = Media.CREATOR.createFromParcel(source)
      }
      val characterInfoListLoad: ArrayList<CharInfo>?
      if (source.readInt() == 0) {
        characterInfoListLoad = null
      } else {
        // The count written ahead of the items sizes the ArrayList, and the loop then reads
        // exactly that many CharInfo records.
        val size: Int = source.readInt()
        characterInfoListLoad = ArrayList<CharInfo>(size)
        for(index in 0 until size) {
            characterInfoListLoad.add(CharInfo.CREATOR.createFromParcel(source))
        }
      }
      val permissionLoad: Int?
      if (source.readInt() == 0) {
        permissionLoad = null
      } else {
        permissionLoad = source.readInt()
      }
      // Named arguments rebuild the object, so the order of these arguments does not have to match
      // the parcel order.
      return Character(nftId = nftIdLoad, creatorUid = creatorUidLoad, characterId = characterIdLoad, uid = uidLoad, characterName = characterNameLoad, themeColor = themeColorLoad, characterGender = characterGenderLoad, voice = voiceLoad, avatar = avatarLoad, age = ageLoad, status = statusLoad, tagLine = tagLineLoad, note = noteLoad, subtitle = subtitleLoad, language = languageLoad, description = descriptionLoad, richFormat = richFormatLoad, greetingMsg = greetingMsgLoad, msgList = msgListLoad, isPublic = isPublicLoad, createdTime = createdTimeLoad, updatedTime = updatedTimeLoad, tagStrList = tagStrListLoad, preview = previewLoad, characterInfoList = characterInfoListLoad, permission = permissionLoad)
    }

    /**
     * This allocates an array of nulls of the requested size, as the Parcelable.Creator contract
     * requires.
     */
    override fun newArray(size: Int) = arrayOfNulls<Character>(size)
  }
}
