/*
 * Adds URL, hashtag and mention spans to plain text according to a bit mask. Very long text
 * containing combining marks or symbols is cut short and returned without spans. Hashtag detection
 * also finds URLs, so that hashtags overlapping a URL can be dropped. Mentions get spans only when
 * their token is in the supplied map.
 */
package com.zenlevo.mercury.ui.richtext

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.URLSpan
import com.zenlevo.mercurystyle.richtext.MercuryInlineMentionChunkElementSpan
import com.zenlevo.mercurystyle.richtext.MercuryInlineMentionElementSpan
import java.util.Collections
import java.util.Comparator
import com.twitter.twittertext.Regex
import app.linkify.StartOffsetFunction
import app.linkify.TextMatch
import app.linkify.UrlFinder

object TextSmartExtract {
    /**
     * Bits 1, 2 and 4; smartExtract tests the same values as literals.
     */
    const val URL = 1
    const val HASHTAG = 1.shl(1)
    const val MENTION = 1.shl(2)
}

/**
 * Length of the plain prefix returned when long text is treated as dangerous.
 */
const val DangerousTextDisplayMaxLength = 500
/**
 * Texts at or below this length are never checked for dangerous characters.
 */
const val DangerousTextLengthLimit = 10000

// 检测是否包含可能导致渲染性能问题的特殊字符
fun String.containsDangerousCharacters(): Boolean {
    val textInput = this
    // Works on UTF-16 chars, so characters outside the BMP arrive as surrogates and do not match
    // either type; it returns at the first match.
    textInput.forEach { ch ->
        if (!ch.isLetterOrDigit() && !isAllowedChar(ch)) {
            val type = Character.getType(ch)
            if (type == Character.NON_SPACING_MARK.toInt()
                || type == Character.OTHER_SYMBOL.toInt()
            ) {
                return true
            }
        }
    }
    return false
}

// Spaces, and the variation selectors that follow an emoji, are never counted as dangerous.
private fun isAllowedChar(ch: Char): Boolean =
    ch.isWhitespace() || ch in '\uFE00'..'\uFE0F'

// 去掉句末的点号后，统计剩余点号是否超过 30 个
fun String.hasTooManyDots(): Boolean {
    // Dots that end a sentence are removed first: in "a. b.c" only the dot in "b.c" counts. More
    // than 30 remaining dots returns true.
    val stripped = replace(". ", "").replace(".\n", "")
    return stripped.count { it == '.' } > 30
}

/**
 * 将文本扩展处理为 “智能” 文本
 *
 * @param mask 文本智能提取类型：1 为链接，2 为话题，4 为提及
 * @param atMentionMap 用于将提取的提及映射为自定义 [MentionAttachment] ，仅在提及位被设置时生效
 * @return 包含拓展内容的 [Spannable]
 */
fun String.smartExtract(mask: Int, atMentionMap: Map<String, MentionAttachment>? = null): Spannable {
    // 预防超长文本可能导致的渲染性能问题
    if (length > DangerousTextLengthLimit && containsDangerousCharacters()) {
        // Safe, because this branch needs a length above 10000.
        val substring = substring(0, DangerousTextDisplayMaxLength)
        return SpannableString(substring)
    }

    val spannable = SpannableString(this)
    val urlFinder = UrlFinder()

    // URL detection is skipped for text with more than 30 inner dots.
    if (mask and 1 > 0 && !this.hasTooManyDots())
        urlFinder.applyUrlSpan(this, spannable)
    if (mask and 2 > 0)
        urlFinder.applyHashtagSpan(this, spannable)
    // Mention bit 4 has no effect without a map.
    if (mask and 4 > 0 && atMentionMap != null)
        urlFinder.applyMentionSpan(this, spannable, atMentionMap)
    return spannable
}

/**
 * Null text is treated as empty.
 */
fun extractAndApplyHashtagSpan(text: String?, spannable: Spannable) {
    UrlFinder().applyHashtagSpan(text.orEmpty(), spannable)
}

fun extractAndApplyUrlSpan(text: String, spannable: Spannable) {
    UrlFinder().applyUrlSpan(text, spannable)
}

/**
 * 查找并用 Span 标记 URL
 * @param text 待处理文本
 * @param spannable 扩展处理的对象
 */
fun UrlFinder.applyUrlSpan(text: String, spannable: Spannable) {
    val urls = UrlFinder.findUrls(text)

    urls.forEach { u ->
        val urlSpan = URLSpan(u.text)
        spannable.setSpan(urlSpan, u.start, u.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * 查找并用 Span 标记 Hashtag
 * @param text 待处理文本
 * @param spannable 扩展处理的对象
 */
fun UrlFinder.applyHashtagSpan(text: String, spannable: Spannable) {
    val hashtags: List<TextMatch> =
        if (!UrlFinder.isEmptyText(text) && text.any { it == '#' || it == '\uff03' }) {
            val matches = ArrayList<TextMatch>()
            val matcher = Regex.VALID_HASHTAG.matcher(text)
            while (matcher.find()) {
                // A match is dropped when the text that follows it matches
                // INVALID_HASHTAG_MATCH_END.
                val after = text.substring(matcher.end())
                if (!Regex.INVALID_HASHTAG_MATCH_END.matcher(after).find()) {
                    // 2: hashtag match type
                    matches.add(TextMatch(matcher, 2))
                }
            }
            // URLs are added only so that hashtags overlapping them can be removed; they are
            // filtered out again below.
            val urls = UrlFinder.findUrls(text)
            if (urls.isNotEmpty()) {
                matches.addAll(urls)
                // After sorting by start, any match that begins before the last kept match ends is
                // removed.
                Collections.sort(matches, Comparator.comparingInt(StartOffsetFunction()))
                // drop matches overlapping the previously kept one
                if (matches.isNotEmpty()) {
                    val iterator = matches.iterator()
                    var previous = iterator.next()
                    while (iterator.hasNext()) {
                        val current = iterator.next()
                        if (previous.end > current.start) {
                            iterator.remove()
                        } else {
                            previous = current
                        }
                    }
                }
                // keep hashtags only
                val typeIterator = matches.iterator()
                while (typeIterator.hasNext()) {
                    // The level holds the match type; only type 2, hashtags, survives.
                    if (typeIterator.next().level != 2) {
                        typeIterator.remove()
                    }
                }
            }
            matches
        } else {
            emptyList()
        }

    hashtags.forEach { u ->
        val hashtagSpan = MercuryHashtagSpan(u.text)
        spannable.setSpan(hashtagSpan, u.start, u.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * 查找并用 Span 标记 Mention
 * @param text 待处理文本
 * @param spannable 扩展处理的对象
 * @param atMentionMap 别名到 [MentionAttachment] 的字典
 */
fun UrlFinder.applyMentionSpan(
    text: String,
    spannable: Spannable,
    atMentionMap: Map<String, MentionAttachment>
) {
    val mentions: List<TextMatch> =
        if (!UrlFinder.isEmptyText(text) && text.any { it == '@' || it == '\uff20' }) {
            val found = ArrayList<TextMatch>()
            val matcher = Regex.VALID_MENTION_OR_LIST.matcher(text)
            while (matcher.find()) {
                val after = text.substring(matcher.end())
                if (!Regex.INVALID_MENTION_MATCH_END.matcher(after).find()) {
                    // 3: mention match type
                    if (matcher.group(4) == null) {
                        found.add(TextMatch(matcher, 3))
                    } else {
                        found.add(
                            TextMatch(
                                matcher.start(3) - 1, matcher.end(4),
                                matcher.group(3), matcher.group(4), 3
                            )
                        )
                    }
                }
            }
            found
        } else {
            emptyList()
        }

    // only recognize mention without suffix
    mentions.filter { it.suffix == null }.forEach { u ->
        atMentionMap["@${u.text}"]?.also { attachment ->
            val mentionChunkSpan = MercuryInlineMentionChunkElementSpan(Color.parseColor("#33FFFFFF"))
            // All three spans cover the same range: a chunk background, a mention element, and a
            // preview span that carries the attachment.
            spannable.setSpan(mentionChunkSpan, u.start, u.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val mentionSpan = MercuryInlineMentionElementSpan(14)
            spannable.setSpan(mentionSpan, u.start, u.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val mentionPreviewSpan = MercuryPreviewAtMentionSpan(attachment)
            spannable.setSpan(mentionPreviewSpan, u.start, u.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

}
