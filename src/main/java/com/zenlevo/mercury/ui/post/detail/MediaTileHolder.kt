/*
 * Turns a post's media into list item holders for the detail screen and cuts very tall images into
 * a column of tiles. For a single item, buildMediaHolders emits a spacer plus one MediaHolder.
 * When the uploaded image is at least three times as tall as it is wide, it emits the tiles from
 * buildMediaTileHolders instead. For several items it emits one MediaGridHolder built from the
 * uploaded ones. The two Fragment wrappers first wrap each provider in LinkImageProvider and
 * convertToNSFW. Tile holders share MutableLiveData with a background job that downloads the image
 * through Glide and decodes each slice with BitmapRegionDecoder. That job posts each slice and
 * rounds the outer corners of the first and last tiles.
 */
package com.zenlevo.mercury.ui.post.detail

import androidx.lifecycle.LiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.ChatType
import com.zenlevo.mercury.ui.common.view.ImageProvider
import com.zenlevo.mercury.ui.common.view.loop
import com.zenlevo.mercury.utils.LinkImageProvider
import com.zenlevo.mercurymodel.Media
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapRegionDecoder
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.Size
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.utils.screenDisplay
import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercury.db.toEditingMedia
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.repository.getRepoDep
import com.zenlevo.mercury.ui.chat.detail.ChatroomFragment
import com.zenlevo.mercury.ui.common.orZero
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.view.toImageProvider
import com.zenlevo.mercury.ui.common.view.toSizeForMedia
import com.zenlevo.mercury.utils.convertToNSFW
import com.zenlevo.mercury.utils.showNSFWContentDirectly
import com.zenlevo.mercury.utils.viewmodel.SpaceDimenHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * One horizontal slice of a tiled image: viewHeight is the slice height scaled to the view width,
 * and bitmap stays null until the background decode in buildMediaTileHolders posts the slice.
 */
class MediaTileHolder(
    val media: Media,
    val provider: ImageProvider?,
    val viewHeight: Int,
    val bitmap: LiveData<Bitmap?>
) : ListItemHolder() {
    /**
     * link is null whenever provider is null.
     */
    val link = provider?.loop { (this as? LinkImageProvider)?.link }
}

/**
 * Clearing the drawable on null keeps a rebound tile view from showing an earlier image while its
 * own slice is still being decoded.
 */
fun ImageView.binding_setBitmap(bitmap: Bitmap?) {
    if (bitmap != null) setImageBitmap(bitmap) else setImageDrawable(null)
}

/**
 * Any bail-out for a single item returns an empty list, so callers add nothing. With several
 * items, local-only media are dropped, and providers are filtered the same way so both grid lists
 * stay index-aligned. An empty mediaList reaches the grid branch and yields a MediaGridHolder with
 * empty lists.
 */
internal fun Fragment.buildMediaHolders(
    mediaList: List<MediaWithProvider>
): List<ListItemHolder> {
    return if (mediaList.size == 1) {
        val mediaPlayerProvider = getRepoDep().mediaPlayerProvider
        // Screen width minus the content margin on both sides, e.g. 1080 px with a 48 px margin
        // gives 984.
        val mediaWidth =
            (resources.displayMetrics.widthPixels - resources.getDimension(R.dimen.default_content_horizontal_margin) * 2).roundToInt()
        mutableListOf<ListItemHolder>().apply {
            val firstMedia = mediaList.first()
            val firstUploadedMedia = firstMedia.media.uploadedMedia
            val firstEditingMedia = firstMedia.media.localMedia

            when {
                firstUploadedMedia != null -> {
                    // A video takes its dimensions from the cover's first resource, anything else
                    // from its own first resource; if that is missing, nothing is shown.
                    val firstVolatileMediaResources =
                        (if (firstUploadedMedia.isVideo) firstUploadedMedia.cover?.resourceList else firstUploadedMedia.resourceList)?.firstOrNull()
                            ?: return emptyList()

                    // Rejecting zero sizes here keeps them out of the ratio test and the division
                    // in the tile height below.
                    if (firstVolatileMediaResources.width == 0 || firstVolatileMediaResources.height == 0) return emptyList()

                    add(SpaceDimenHolder(R.dimen.media_spacing, R.dimen.media_spacing))
                    // An image stays a single MediaHolder while its height is under three times
                    // its width, e.g. 1000x2999 stays single while 1000x3000 is tiled.
                    if (firstVolatileMediaResources.height < firstVolatileMediaResources.width * TILE_MAX_HEIGHT_MULTIPLIER) {
                        add(
                            MediaHolder(
                                firstMedia.media,
                                firstMedia.provider,
                                mediaPlayerProvider
                            )
                        )
                    } else {
                        // Very tall images are shown as a column of tiles
                        val mediaHeight = (mediaWidth * TILE_HEIGHT_MULTIPLIER.toFloat() *
                                firstVolatileMediaResources.height / firstVolatileMediaResources.width).roundToInt()
                        // mediaHeight keeps the resource's aspect ratio at mediaWidth, e.g. 984
                        // wide with a 1000x4000 resource gives 3936. A null result returns from
                        // buildMediaHolders itself, discarding the spacer already added.
                        addAll(
                            requireContext().buildMediaTileHolders(
                                firstUploadedMedia,
                                firstMedia.provider,
                                mediaWidth,
                                mediaHeight
                            ) ?: return emptyList()
                        )
                    }
                }
                // Reached only when there is no uploaded media, so local media always show as one
                // MediaHolder and never as tiles.
                firstEditingMedia != null -> {
                    if (firstEditingMedia.width == 0 || firstEditingMedia.height == 0) return emptyList()
                    add(SpaceDimenHolder(R.dimen.media_spacing, R.dimen.media_spacing))
                    add(
                        MediaHolder(firstMedia.media, firstMedia.provider, mediaPlayerProvider)
                    )
                }
            }
        }
    } else {
        listOf(
            MediaGridHolder(
                mediaList.mapNotNull { it.media.uploadedMedia },
                mediaList.filter { it.media.uploadedMedia != null }.map { it.provider }
            )
        )
    }
}

/**
 * Appends to holders instead of returning a list; an empty mediaList returns before
 * requireLoggedInUserId is called.
 */
internal fun Fragment.buildMediaHoldersWithEditingMedia(
    holders: MutableList<ListItemHolder>,
    mediaList: List<EditingMedia>,
    toSpared: List<Long>?,
    returnTo: String? = null,
    authorId: Long? = null
) {
    if (mediaList.isEmpty()) return

    val currentUserId = requireLoggedInUserId()
    mediaList.first().uploadedMedia
    // NSFW media are shown directly in a DIRECT chat, which is found in the object pool by
    // threadId, or when showNSFWContentDirectly is true. A null chat counts as not direct.
    val isChatTypeOne = if (this is ChatroomFragment) {
        val chat = requireObjectPool().get(Chat::class, threadId, null).value
        chat != null && chat.type == ChatType.DIRECT
    } else {
        false
    }
    val showNSFW = showNSFWContentDirectly() || isChatTypeOne

    // authorIsMe compares against the logged-in user, so a null authorId is never treated as the
    // user's own; a null toSpared is passed on as an empty list.
    holders.addAll(
        buildMediaHolders(
            mediaList.map { mediaItem ->
                MediaWithProvider(
                    mediaItem,
                    LinkImageProvider(mediaItem.toImageProvider(), returnTo).convertToNSFW(
                        viewNSFWContentMediaList = toSpared ?: emptyList(),
                        authorIsMe = authorId == currentUserId,
                        uid = authorId.orZero(),
                        showNSFWContent = showNSFW
                    )
                )
            }
        )
    )
}

/**
 * Returns the holders at once, before any bitmap exists, and Glide fills them later. It returns
 * null when no resource fits or the chosen one has a zero dimension, which makes buildMediaHolders
 * drop the media.
 */
@SuppressLint("CheckResult")
fun Context.buildMediaTileHolders(
    media: Media,
    provider: ImageProvider,
    viewWidth: Int,
    viewHeight: Int
): List<ListItemHolder>? {
    val density = screenDisplay().density
    // The resource is picked for the view size adjusted by screen density, so its pixel size can
    // differ from the view; tile heights are rescaled below.
    val fitResource = media.getBestFitResource(Size(viewWidth, viewHeight).toSizeForMedia(density))
        ?: return null
    val imageUrl = fitResource.url

    if (fitResource.width == 0 || fitResource.height == 0) return null

    // These heights come from the chosen resource's size, while the decoder splits the downloaded
    // file's real size. If the two differ, the tile counts can too, which is why the decode loop
    // checks index against mutableBitmaps.size.
    val bitmapHeights = splitHeights(fitResource.width, fitResource.height)
    val mutableBitmaps: List<MutableLiveData<Bitmap?>> = bitmapHeights.map { MutableLiveData() }
    // Each tile is scaled to viewWidth, e.g. with a 720 px wide resource and viewWidth 984, a 720
    // slice becomes 984 px and a 300 remainder becomes 410.
    val holders = bitmapHeights.mapIndexed { index, height ->
        MediaTileHolder(
            media = media,
            provider = provider,
            viewHeight = (height.toFloat() * viewWidth / fitResource.width).roundToInt(),
            bitmap = mutableBitmaps[index]
        )
    }
    val radius = resources.getDimension(R.dimen.one_image_corner_radius)
    Glide.with(this).download(this).load(imageUrl)
        .into(object : SimpleTarget<File>() {
            override fun onResourceReady(file: File, transition: Transition<in File>?) {
                // Decode each tile region of the downloaded file off the main thread
                GlobalScope.launch(Dispatchers.IO) {
                    // If the file cannot be opened the job ends and every tile keeps a null
                    // bitmap.
                    val stream = try { FileInputStream(file) } catch (e: IOException) { null } ?: return@launch
                    // If the decoder cannot be created, the stream is closed before the job
                    // returns.
                    val decoder = try {
                        BitmapRegionDecoder.newInstance(stream.fd, false)
                    } catch (e: IOException) {
                        null
                    } ?: return@launch stream.close()
                    val mediaWidth = decoder.width
                    // Splitting the decoder's own size gives slices as tall as the file is wide,
                    // matching the split used for the holders when sizes agree.
                    val decodeHeights = splitHeights(mediaWidth, decoder.height)
                    var currentHeight = 0
                    decodeHeights.forEachIndexed { index, height ->
                        val imageHeight = currentHeight + height
                        // A null region skips posting but still advances currentHeight, so later
                        // slices stay aligned to their rows.
                        val bitmap = decoder.decodeRegion(Rect(0, currentHeight, mediaWidth, imageHeight), null)
                        if (index < mutableBitmaps.size && bitmap != null) {
                            // postValue is needed because this runs on an IO thread. Index 0 gets
                            // rounded top corners and the last tile rounded bottom corners, and
                            // middle tiles are posted as decoded. A single tile matches index 0
                            // first, so only its top corners are rounded.
                            when (index) {
                                0 -> mutableBitmaps[index].postValue(
                                    bitmap.toRoundedBitmap(
                                        viewWidth,
                                        holders[index].viewHeight,
                                        topLeftRadius = radius,
                                        topRightRadius = radius,
                                        bottomLeftRadius = 0f,
                                        bottomRightRadius = 0f
                                    )
                                )
                                mutableBitmaps.lastIndex -> mutableBitmaps[index].postValue(
                                    bitmap.toRoundedBitmap(
                                        viewWidth,
                                        holders[index].viewHeight,
                                        topLeftRadius = 0f,
                                        topRightRadius = 0f,
                                        bottomLeftRadius = radius,
                                        bottomRightRadius = radius
                                    )
                                )
                                else -> mutableBitmaps[index].postValue(bitmap)
                            }
                        }
                        currentHeight = imageHeight
                    }
                    decoder.recycle()
                    stream.close()
                }
            }
        })
    return holders
}

// Splits the height into chunks as tall as the width, plus the remainder
private fun splitHeights(width: Int, height: Int): List<Int> {
    // e.g. width 1000 and height 3500 give [1000, 1000, 1000, 500], while height 3000 gives three
    // 1000s and no remainder. Width 0 would divide by zero, so callers reject zero sizes first.
    val splitCount = height / width
    val lastHeight = height % width
    return mutableListOf<Int>().apply {
        repeat(splitCount) { add(width) }
        if (lastHeight > 0) add(lastHeight)
    }
}

/**
 * Draws an anti-aliased rounded mask into a new bitmap with the source's config, then draws the
 * source scaled to width x height through it. The receiver bitmap itself is left untouched.
 */
private fun Bitmap.toRoundedBitmap(
    width: Int,
    height: Int,
    topLeftRadius: Float,
    topRightRadius: Float,
    bottomLeftRadius: Float,
    bottomRightRadius: Float
): Bitmap {
    val bitmap = Bitmap.createBitmap(width, height, config)
    val canvas = Canvas(bitmap)
    val paintColor = Paint().apply { isAntiAlias = true }

    val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())

    val path = Path().apply {
        addRoundRect(
            rect,
            floatArrayOf(
                topLeftRadius,
                topLeftRadius,
                topRightRadius,
                topRightRadius,
                bottomLeftRadius,
                bottomLeftRadius,
                bottomRightRadius,
                bottomRightRadius
            ),
            Path.Direction.CW
        )
    }

    canvas.drawPath(path, paintColor)
    // SRC_IN keeps the source only where the mask is already opaque, so the mask must be drawn
    // before this mode is set; drawn after, the mask would land on an empty canvas and leave
    // nothing.
    paintColor.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, null, rect, paintColor)

    return bitmap
}

/**
 * Same flow as buildMediaHoldersWithEditingMedia, except each Media is converted with
 * toEditingMedia for the holder while its provider is built from the Media itself.
 */
internal fun Fragment.buildMediaHolders(
    holders: MutableList<ListItemHolder>,
    mediaList: List<Media>,
    toSpared: List<Long>?,
    returnTo: String? = null,
    authorId: Long? = null
) {
    if (mediaList.isEmpty()) return

    val currentUserId = requireLoggedInUserId()
    mediaList.first()
    val isChatTypeOne = if (this is ChatroomFragment) {
        val chat = requireObjectPool().get(Chat::class, threadId, null).value
        chat != null && chat.type == ChatType.DIRECT
    } else {
        false
    }
    val showNSFW = showNSFWContentDirectly() || isChatTypeOne

    holders.addAll(
        buildMediaHolders(
            mediaList.map { mediaItem ->
                MediaWithProvider(
                    mediaItem.toEditingMedia(),
                    mediaItem.toImageProvider().let {
                        LinkImageProvider(
                            it,
                            returnTo
                        )
                    }.convertToNSFW(
                        viewNSFWContentMediaList = toSpared ?: emptyList(),
                        authorIsMe = authorId == currentUserId,
                        uid = authorId.orZero(),
                        showNSFWContent = showNSFW
                    )
                )
            }
        )
    )
}

/**
 * TILE_HEIGHT_MULTIPLIER scales the aspect-ratio height used to pick the tiled resource, and
 * TILE_MAX_HEIGHT_MULTIPLIER is the height-to-width ratio at which one image switches to tiles.
 */
const val TILE_HEIGHT_MULTIPLIER = 1
const val TILE_MAX_HEIGHT_MULTIPLIER = 3
