/*
 * Turns web addresses typed into a rich editor into link attachments, and lets the user edit,
 * preview or delete them. A TextWatcher records each edit's range, takes the word that ends there,
 * and checks it with isValidLink. A valid link closed by a space becomes an inline span. One
 * closed by Enter, where block links are supported, becomes a block span once
 * processLinkResultNewly has resolved it. The dialog and menu helpers pass their input through
 * that same resolver. It fetches a title and a 50x50 icon for internal share links before calling
 * back. Work starts in the view lifecycle scope, so these calls need the fragment's view to exist.
 */
package com.zenlevo.mercury.ui.richtext

import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.util.Size
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.promptDialogFragment
import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercury.db.LocalMedia
import com.zenlevo.mercury.db.toEditingMedia
import com.zenlevo.mercury.model.Blog
import com.zenlevo.mercury.model.LinkRes
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.isInternalHost
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.richlink.BlockLink
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercury.ui.post.compose.AddLinkFragment
import com.zenlevo.mercury.ui.post.compose.AddLinkFragmentArgs
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurystyle.prompt.MercuryMenu
import com.zenlevo.mercurystyle.richtext.AttachmentSpanAdapter
import com.zenlevo.mercurystyle.richtext.MercuryInlineAttachmentSpan
import com.zenlevo.mercurystyle.richtextwidget.RichEditTextContainer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.zhihu.matisse.MimeType
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.UUID

/**
 * Installs one watcher per call, so calling it twice on the same fragment makes every edit get
 * checked twice.
 */
fun <T> T.setUpAutoLinkAttachment(supportsBlockLink: Boolean) where T : NavFragment, T : RichEditTextContainer {
    richEditText.addTextChangedListener(object : TextWatcher {
        // The inserted range from the latest onTextChanged, read later by afterTextChanged. endPos
        // is exclusive.
        private var startPos = 0
        private var endPos = 0

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        // For a single typed character at offset 7, the range becomes startPos 7 and endPos 8.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            startPos = start
            endPos = start + count
        }

        // The checked span starts at the last word boundary and ends at the end of the insertion,
        // so it covers the whole word just finished. The space or newline typed after it is
        // included.
        override fun afterTextChanged(s: Editable?) {
            if (s == null) return
            checkLink(s, findLastWordStart(s, startPos), endPos)
        }

        // Runs asynchronously. Any exception inside is printed and dropped, so a bad range never
        // breaks typing.
        private fun checkLink(s: Editable, start: Int, end: Int) {
            // viewLifecycleOwner cannot be read without a view, so edits made after the view is
            // destroyed are ignored.
            if (view == null) return
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    // This may throw if the range no longer fits s. The catch below absorbs that.
                    val tmp = s.subSequence(start, end).toString()
                    if (isValidLink(tmp)) {
                        // A link becomes an attachment only once a terminating space or newline is
                        // typed. The word itself is kept without that last character.
                        if (isLastWordEnter(tmp) || isLastWordSpace(tmp)) {
                            val tmpTrim = tmp.substring(0, tmp.length - 1)
                            // The range gets bounds checks after this pause because s is the live
                            // Editable and may have been edited in the meantime.
                            delay(100)
                            // Enter makes a block link only when the host supports it. Otherwise
                            // Enter falls through to the inline path just like a space.
                            if (isLastWordEnter(tmp) && supportsBlockLink) {
                                // The range must be non-empty and still inside the text. An
                                // existing inline link span in it prevents a second one.
                                if (start >= 0 && start < end && end <= s.length) {
                                    if (!isLinkAttachment(s, start, end)) {
                                        // The title shown is the resolved one, else the typed
                                        // address. If resolution fails, onComplete is never called
                                        // and no block is set.
                                        processLinkResultNewly(AddLinkFragment.Result(tmpTrim, tmpTrim)) { link, media ->
                                            richEditText.attachmentController.setBlockAttachment(
                                                BlockLinkAttachmentSpanAdapter(tmpTrim, link.title,
                                                    link.title.takeIf { it.isNullOrEmpty() == false } ?: tmpTrim, media,
                                                    UUID.randomUUID().toString()), start, end)
                                        }
                                    }
                                }
                            } else {
                                // The inline span covers start..end, which includes the trailing
                                // space.
                                if (start >= 0 && start < end && end <= s.length) {
                                    if (!isLinkAttachment(s, start, end)) {
                                        richEditText.attachmentController.setInlineAttachment(
                                            InlineLinkAttachmentSpanAdapter(tmpTrim, tmpTrim), start, end)
                                    }
                                }
                            }
                        }
                    } else if (tmp.contains(" ")) {
                        // Used when the whole word isn't one link, for example pasted text with
                        // spaces. Each space-separated piece is tested on its own.
                        val splitter = tmp.split(" ")
                        var lastIndex = start
                        splitter.forEach {
                            if (isValidLink(it)) {
                                if (!isLinkAttachment(s, lastIndex, lastIndex + it.length)) {
                                    richEditText.attachmentController.setInlineAttachment(
                                            InlineLinkAttachmentSpanAdapter(it, it), lastIndex, lastIndex + it.length)
                                }
                                // Advances past the piece whether or not it was a link.
                                lastIndex += it.length
                            } else {
                                lastIndex += it.length
                            }
                            ++lastIndex // +1 because of the split by " "
                        }
                    }
                } catch (e: Exception) { e.printStackTrace() }
            }
        }

        // Returns the index just after the last space or newline before start. lastIndexOfAny
        // gives -1 when there is none, so the result is 0. For "hi there" with start 8 it returns
        // 3.
        private fun findLastWordStart(s: CharSequence, start: Int): Int {
            if (start <= 0) {
                return 0
            } else {
                val seperator = setOf(" ", "\n")
                // The search begins at start - 1 so a separator at start itself is not counted.
                val indexOfLastWordSeperator = s.lastIndexOfAny(seperator, start - 1, false)
                return indexOfLastWordSeperator + 1
            }
        }

        // Only inline spans whose adapter is a link adapter count. Other inline attachments in the
        // range don't stop a new link.
        private fun isLinkAttachment(s: Editable, start: Int, end: Int): Boolean {
            return s.getSpans(start, end, MercuryInlineAttachmentSpan::class.java).filter {
                it.attachmentSpanAdapter is InlineLinkAttachmentSpanAdapter
            }.isNotEmpty()
        }
    })
}

/**
 * A single trailing space or newline is ignored. The rest must match Patterns.WEB_URL and use http
 * or https, which URLUtil.isNetworkUrl requires. So "example.com" without a scheme is rejected.
 */
fun isValidLink(urlString: String): Boolean {
    try {
        return if (isLastWordEnter(urlString) || isLastWordSpace(urlString)) {
            // Ignore the trailing enter or space that ended the word
            val tmpUrl = urlString.substring(0, urlString.length - 1)
            Patterns.WEB_URL.matcher(tmpUrl).matches() && URLUtil.isNetworkUrl(tmpUrl)
        } else {
            Patterns.WEB_URL.matcher(urlString).matches() && URLUtil.isNetworkUrl(urlString)
        }
    } catch (e: MalformedURLException) {
        e.printStackTrace()
    }
    return false
}

/**
 * An empty string has no last character, so this returns false.
 */
private fun isLastWordEnter(string: String): Boolean {
    return string.lastOrNull()?.toString() == "\n"
}

private fun isLastWordSpace(string: String): Boolean {
    return string.lastOrNull()?.toString() == " "
}

/**
 * Opens the add-link dialog, prefilled from adapter if one is given. With replaceOldAttachment
 * true, the old span is swapped for one of the same kind; otherwise a new block link is inserted.
 * If replaceOldAttachment is true and adapter is null or of another type, nothing changes.
 */
fun <T> T.showInputLinkDialogImpl(sender: View, adapter: AttachmentSpanAdapter? = null, replaceOldAttachment: Boolean? = null)
        where T : NavFragment, T : RichEditTextContainer {
    viewLifecycleOwner.lifecycleScope.launch {
        // A block link is prefilled with its custom title when one exists, else with the resolved
        // title.
        val args = when (adapter) {
            is InlineLinkAttachmentSpanAdapter -> AddLinkFragmentArgs(adapter.title, adapter.link)
            is BlockLinkAttachmentSpanAdapter -> AddLinkFragmentArgs(
                    if (adapter.customTitle.isNullOrEmpty()) adapter.title else adapter.customTitle, adapter.url)
            else -> null
        }
        // The result always goes through processLinkResultNewly, even for an inline replacement
        // that uses only the dialog's own title and link.
        promptDialogFragment(sender, AddLinkFragment::class, "add_link", args?.toBundle(), AddLinkFragment.RESULT_TYPE) { fragment, result ->
            fragment.processLinkResultNewly(result) { link, media ->
                if (replaceOldAttachment == true) {
                    when (adapter) {
                        is BlockLinkAttachmentSpanAdapter -> {
                            (fragment as RichEditTextContainer).richEditText.attachmentController.replaceBlockAttachment(adapter,
                                BlockLinkAttachmentSpanAdapter(link.finalUrl, link.title, result.title, media, UUID.randomUUID().toString()))
                        }
                        is InlineLinkAttachmentSpanAdapter -> {
                            (fragment as RichEditTextContainer).richEditText.attachmentController.replaceInlineAttachment(adapter,
                                InlineLinkAttachmentSpanAdapter(result.title ?: "", result.link ?: ""))
                        }
                    }
                } else {
                    // Insert as block link
                    (fragment as RichEditTextContainer).richEditText.attachmentController.insertBlockAttachment(
                        BlockLinkAttachmentSpanAdapter(link.finalUrl, link.title, result.title, media, UUID.randomUUID().toString()))
                }
            }
        }
    }
}

/**
 * Shows a menu for a tapped inline link: edit through the dialog in replace mode, optionally
 * convert it to a block preview, or remove it.
 */
fun <T> T.onClickInlineLinkAttachmentImpl(sender: View, adapter: InlineLinkAttachmentSpanAdapter, showPreviewOption: Boolean)
        where T : NavFragment, T : RichEditTextContainer {
    MercuryMenu(sender.context).apply {
        addItem(R.string.edit) {
            showInputLinkDialogImpl(requireView(), adapter, true)
        }
        // The preview turns the inline span into a block. It keeps the inline title when no title
        // is resolved.
        if (showPreviewOption) {
            addItem(R.string.show_preview) {
                processLinkResultNewly(AddLinkFragment.Result(adapter.title, adapter.link)) { sourceContent, media ->
                    richEditText.attachmentController.replaceInlineAttachmentToBlock(adapter,
                        BlockLinkAttachmentSpanAdapter(sourceContent.finalUrl, sourceContent.title,
                            if (!sourceContent.title.isNullOrEmpty()) sourceContent.title else adapter.title,
                            media, UUID.randomUUID().toString()))
                }
            }
        }
        // Removes the span through the attachment controller.
        addDestructiveAction(R.string.delete) {
            richEditText.attachmentController.removeInlineAttachment(adapter)
        }
        show(sender)
    }
}

// A blog's link shows its cover, else its first picture.
private val Blog.linkIcon: Media?
    get() = cover ?: mediaList?.firstOrNull { it.isImage }

/**
 * Shows a spinner and calls onComplete with the link and an optional icon. Only share links on an
 * internal host, whose path starts with /s/, are resolved through the client API. Any other link
 * returns a BlockLink holding only finalUrl and null media.
 */
fun <T : NavFragment> T.processLinkResultNewly(result: AddLinkFragment.Result, onComplete: (BlockLink, EditingMedia?) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        val action = showSpinner()
        var uri = Uri.parse(result.link ?: "")
        if (uri.scheme == null) {
            uri = Uri.parse("https://" + result.link)
        }
        // Only internal links are resolved to their target object
        if (!result.link.isNullOrEmpty() && isInternalHost(uri.host)) {
            // Internal links on other paths skip resolution.
            if (uri.path?.startsWith("/s/") == true) {
                try {
                    val link = BlockLink()
                    link.finalUrl = result.link
                    val api = requireClient()
                    // The response's objectType chooses which API call below supplies the title
                    // and icon. Types that aren't listed get no icon and no title.
                    val trait = api.getPathFromLink(LinkRes(result.link))
                    link.linkType = trait.objectType
                    val icon: Media? = when (trait.objectType) {
                        1 -> {
                            val chat = api.getChat(trait.objectId)
                            link.title = chat.title
                            chat.icon()
                        }
                        2, 26 -> {
                            val blog = api.getBlog(trait.objectId, trait.objectType)
                            link.title = blog.title
                            blog.linkIcon
                        }
                        4 -> {
                            val user = api.getUser(trait.objectId)
                            link.title = user.nickname
                            user.displayIcon
                        }
                        5 -> {
                            val circle = api.getCircle(trait.objectId)
                            link.title = circle.name
                            circle.icon()
                        }
                        8 -> {
                            link.title = api.getTags(trait.objectId, "").tagName
                            null
                        }
                        53 -> {
                            val nft = api.getNFT(trait.objectId)
                            link.title = nft.name
                            nft.entity?.preview
                        }
                        55 -> {
                            val merch = api.getMerch(trait.parentId, trait.objectId)
                            link.title = merch.title
                            merch.getNFT()?.entity?.preview
                        }
                        else -> null
                    }
                    // Picks the icon resource closest to 50x50, and wraps its URL as local media
                    // of that size.
                    val url = icon?.getBestFitResource(Size(50, 50))?.url
                    var media: EditingMedia? = null
                    if (url != null) {
                        val fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(url)
                        // The MIME type comes from the URL's extension and falls back to JPEG when
                        // none is recognised.
                        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl)
                                ?: MimeType.JPEG.toString()
                        media = LocalMedia(url, mimeType, 50, 50).toEditingMedia()
                    }
                    // This runs before the finally ends the spinner. On the other paths the
                    // spinner ends first.
                    onComplete(link, media)
                } catch (e: Exception) {
                    // On failure the error is reported and onComplete is never called, so callers
                    // add nothing.
                    handleError(e)
                } finally {
                    action.end()
                }
            } else {
                // The spinner is ended before the callback on both unresolved paths.
                action.end()
                onComplete(BlockLink().apply { finalUrl = result.link ?: "" }, null)
            }
        } else {
            action.end()
            onComplete(BlockLink().apply { finalUrl = result.link ?: "" }, null)
        }
    }
}

/**
 * Returns the address a URL finally leads to. It does blocking network I/O, so it must not run on
 * the main thread. If the URL can't be parsed or opened, it returns the input unchanged.
 */
fun getRedirectUrl(url: String?): String? {
    var myUrl: URL? = null
    try { myUrl = URL(url) } catch (e: MalformedURLException) { e.printStackTrace() }

    var conn: HttpURLConnection? = null
    try { conn = myUrl?.openConnection() as HttpURLConnection? } catch (e: IOException) { e.printStackTrace() }

    // Reading responseCode sends the request. HttpURLConnection follows redirects by default, so
    // conn.url then holds the final address.
    try { conn?.responseCode } catch (e: IOException) { e.printStackTrace() }

    // With no connection, this falls back to the original string.
    val value = if (conn?.url != null) conn.url.toString() else url
    conn?.disconnect()
    return value
}
