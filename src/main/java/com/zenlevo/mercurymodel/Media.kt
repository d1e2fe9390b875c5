/*
 * Models a media item as a list of size variants (resources) and chooses among them. It can pick
 * the variant closest to a requested size, the smallest by area, or one by index. It classifies
 * the item as image, video or audio from the file extension of baseUrl. It flattens itself and its
 * nested cover and resources into a Parcel with presence flags, and Creator reads them back in the
 * same order.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable
import android.util.Size
import java.io.File
import kotlin.math.abs
import kotlin.math.roundToInt

data class Media(
	val mediaId: Long = 0,
	val baseUrl: String? = null,
	val cover: Media? = null,
	val id: String? = null,
	val resourceList: List<Resource>? = null,
	val mediaLevel: Int? = null
) : Parcelable {

	/**
	 * Sorts a copy of the list by summed relative deviation, then prefers the first entry larger
	 * in both dimensions. Example for target 100x100 with resources 90x90 (0.2), 110x120 (0.3) and
	 * 150x150 (1.0): the sorted order is 90, 110, 150, and 110x120 is returned.
	 */
	private fun getBestFitResourceImpl(targetSize: Size): Resource? {

		// A zero dimension would make the comparator divide by zero, so no match is attempted.
		if (targetSize.width == 0 || targetSize.height == 0) {
			return null
		}

		if (resourceList == null) {
			return null
		} else if (resourceList.size <= 1) {
			// A single resource is returned whatever its size; an empty list gives null.
			return resourceList.firstOrNull()
		}

		// Sort by the summed relative deviation of width and height from the target size
		val sorted = resourceList.sortedWith { a, b ->
			val left = abs(a.width - targetSize.width).toFloat() / targetSize.width
				val leftSum = left + abs(a.height - targetSize.height).toFloat() / targetSize.height
				val right = abs(b.width - targetSize.width).toFloat() / targetSize.width
					leftSum.compareTo(right + abs(b.height - targetSize.height).toFloat() / targetSize.height)
		}

		// Picks the closest resource that is strictly larger in both dimensions; if none is, falls
		// back to the first of the sorted list, the one with the smallest deviation.
		return sorted.firstOrNull { it.width > targetSize.width && it.height > targetSize.height }
			?: sorted.firstOrNull()
	}

	fun getBestFitResource(targetSize: Size): Resource? {
		// Shrinks the request by 1.2 before matching, so a requested 1200x600 is matched as
		// 1000x500 and smaller resources can qualify.
		val newSize = Size(
			(targetSize.width / 1.2).roundToInt(),
			(targetSize.height / 1.2).roundToInt()
		)
		return getBestFitResourceImpl(newSize)
	}

	val lowestQualityResource: Resource?
		get() {
			// Compares by pixel area; the result is null when the list is null or empty.
			return resourceList?.minByOrNull { it.width * it.height }
		}

	val bestQualityResource: Resource?
		get() {
			// The request becomes 83333x83333. If no resource exceeds that in both dimensions, the
			// result falls back to the least summed deviation, which favours the largest
			// resources.
			return getBestFitResource(Size(99999, 99999))
		}

	val width: Int
		get() {
			// Reads the first resource, or 0 when there is none; height works the same way.
			return resourceList?.getOrNull(0)?.width ?: 0
		}

	val height: Int
		get() {
			return resourceList?.getOrNull(0)?.height ?: 0
		}

	val audioUrl: String?
		get() {
			// Uses the last resource and answers for video files as well as audio files.
			resourceList?.lastOrNull()?.let {
				if (it.url != null && (isAudio || isVideo)) {
					return it.url
				}
			}
			return null
		}

	val videoUrl: String?
		get() {
			resourceList?.lastOrNull()?.let {
				if (it.url != null && isVideo) {
					return it.url
				}
			}
			return null
		}

	val audioDuration: Long
		get() {
			// Takes the duration of the last resource, or 0 when the list is null or empty;
			// videoDuration works the same way.
			resourceList?.lastOrNull()?.let {
				it.duration?.let {
					return it
				}
			}
			return 0
		}

	val videoDuration: Long
		get() {
			resourceList?.lastOrNull()?.let {
				it.duration?.let {
					return it
				}
			}
			return 0
		}

	val thumbnails: Media
		get() {
			// Keeps only resources whose thumbnail flag is false; all other fields are copied
			// unchanged.
			return copy(
				resourceList = resourceList?.filter { !it.thumbnail }
			)
		}

	val thumbnail: Media
		get() {
			return copy(
				resourceList = resourceList?.filter { it.thumbnail }
			)
		}

	val exists: Boolean
		get() {
			return !resourceList.isNullOrEmpty()
		}

	val isImage: Boolean
		get() {
			// The extension is taken from the last path segment of baseUrl and lowercased, so
			// "A.JPG" counts; a null baseUrl gives false.
			val fileExtension = baseUrl?.let {
				File(it).extension.lowercase()
			} ?: return false
			return fileExtension == "jpg"
				|| fileExtension == "jpeg"
				|| fileExtension == "png"
				|| fileExtension == "gif"
				|| fileExtension == "tiff"
				|| fileExtension == "webp"
		}

	val isImageOrVideo: Boolean
		get() {
			val result = isVideo || isImage
			return result
		}

	val isVideo: Boolean
		get() {
			val fileExtension = baseUrl?.let {
				File(it).extension.lowercase()
			} ?: return false
			return fileExtension == "mp4"
		}

	val isAudio: Boolean
		get() {
			val fileExtension = baseUrl?.let {
				File(it).extension.lowercase()
			} ?: return false
			return fileExtension == "mp3"
				|| fileExtension == "aac"
				|| fileExtension == "ogg"
				|| fileExtension == "m4a"
		}

	val isWebp: Boolean
		get() {
			val fileExtension = baseUrl?.let {
				File(it).extension.lowercase()
			} ?: return false
			return fileExtension == "webp"
		}

	val isGif: Boolean
		get() {
			val fileExtension = baseUrl?.let {
				File(it).extension.lowercase()
			} ?: return false
			return fileExtension == "gif"
		}

	fun getResourceByIndex(index: Int): Resource? {
		return resourceList?.let {
			// Indexes at or past the end clamp to the last resource, so index 5 of a 3-item list
			// returns item 2.
			if (it.size <= index) it.lastOrNull() else it[index]
		}
	}

	// Nullable values are written as a presence flag (0 or 1) followed by the value.
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeLong(mediaId)
		dest.writeString(baseUrl)
		if (cover == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// The cover is written inline and recursively, with no length prefix, so the reader
			// must recurse in step.
			cover.writeToParcel(dest, flags)
		}
		dest.writeString(id)
		if (resourceList == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// The count is written first so the reader knows how many resources follow.
			dest.writeInt(resourceList.size)
			for (resource in resourceList) {
				resource.writeToParcel(dest, flags)
			}
		}
		if (mediaLevel == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(mediaLevel)
		}
	}

	override fun describeContents(): Int = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Media> = Creator()
	}

	class Creator : Parcelable.Creator<Media> {
		// Reads fields in exactly the order writeToParcel writes them.
		override fun createFromParcel(source: Parcel): Media {
			val mediaId = source.readLong()
			val baseUrl = source.readString()
			// Recurses into this same Creator, mirroring the inline cover write.
			val cover = if (source.readInt() == 0) null else createFromParcel(source)
			val id = source.readString()
			val resourceList = if (source.readInt() == 0) null else {
				val size = source.readInt()
				val list = ArrayList<Resource>(size)
				repeat(size) { list.add(Resource.CREATOR.createFromParcel(source)) }
				list
			}
			val mediaLevel = if (source.readInt() == 0) null else source.readInt()
			return Media(mediaId, baseUrl, cover, id, resourceList, mediaLevel)
		}

		override fun newArray(size: Int) = arrayOfNulls<Media>(size)
	}

	data class Resource(
		val width: Int = 0,
		val height: Int = 0,
		val thumbnail: Boolean = false,
		val duration: Long = 0,
		val url: String = ""
	) : Parcelable {
		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeInt(width)
			dest.writeInt(height)
			// The Boolean is stored as an Int, 1 or 0, and read back as nonzero.
			dest.writeInt(if (thumbnail) 1 else 0)
			dest.writeLong(duration)
			dest.writeString(url)
		}

		override fun describeContents(): Int = 0

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<Resource> = object : Parcelable.Creator<Resource> {
				override fun createFromParcel(source: Parcel) = Resource(
					source.readInt(),
					source.readInt(),
					source.readInt() != 0,
					source.readLong(),
					source.readString() ?: ""
				)

				override fun newArray(size: Int) = arrayOfNulls<Resource>(size)
			}
		}
	}
}

val Media?.exists: Boolean
	get() = when(this){
		null ->false
		else -> this.exists
	}
