/*
 * Turns a paste-monitoring edit text into a rich-text editor that keeps every style as a span on
 * its Editable: paragraph-style spans, text-style spans and attachment spans. A span watcher
 * removes foreign styling spans as they are added. After each edit, a TextWatcher repairs
 * attachments, then splits and merges the style spans around the changed range using the current
 * paragraph and text styles, and notifies the rich-text listeners. The current styles live in
 * three LiveData holders: onSelectionChanged reloads them from the spans under the selection, and
 * the text, paragraph and attachment controllers change them and apply them to the selection. A
 * wrapped InputConnection stops IME composing text from rewriting an inline attachment's
 * characters, and makes backspace select a whole attachment before anything is deleted.
 */
package com.zenlevo.mercurystyle.richtext

import com.zenlevo.hermes.utils.asLiveData
import com.zenlevo.hermes.view.BgStartCheck
import com.zenlevo.mercurymodel.MercuryParagraphStyle
import com.zenlevo.mercurymodel.MercuryTextStyle
import com.zenlevo.mercurystyle.R
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.Editable
import android.text.Selection
import android.text.SpanWatcher
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.CharacterStyle
import android.text.style.ParagraphStyle
import android.text.style.UnderlineSpan
import android.text.style.UpdateAppearance
import android.text.style.UpdateLayout
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.core.view.iterator
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import kotlin.math.max
import kotlin.math.min
import timber.log.Timber

class RichEditText : MonitorPasteEditText {
    /**
     * The getter creates a holder with the default style the first time the field is read. Reads
     * made before this class's initializers run, such as callbacks from the superclass
     * constructor, therefore still get a holder, and the !! reads below never see null. The setter
     * only accepts a value while the field is empty, so it can never replace an existing holder.
     */
    private var _paragraphStyle: MutableLiveData<MercuryParagraphStyle>? = null
        get() {
            if (field == null) {
                field = MutableLiveData(MercuryParagraphStyle.DEFAULT)
            }
            return field
        }
        set(value) { if (field == null) { field = value } }

    /**
     * Same lazy-holder rule as _paragraphStyle, with NONE as the starting selection type.
     */
    private var _selectionSpansType: MutableLiveData<SelectionSpansType>? = null
        get() {
            if (field == null) {
                field = MutableLiveData(SelectionSpansType.NONE)
            }
            return field
        }
        set(value) { if (field == null) { field = value } }

    /**
     * Same lazy-holder rule as _paragraphStyle, with the default text style as the starting value.
     */
    private var _textStyle: MutableLiveData<MercuryTextStyle>? = null
        get() {
            if (field == null) {
                field = MutableLiveData(MercuryTextStyle.DEFAULT)
            }
            return field
        }
        set(value) { if (field == null) { field = value } }

    /**
     * Called from onSelectionChanged only when the selection is collapsed; it receives the caret
     * position.
     */
    var selectionChangedListener: RichEditTextSelectionChangeListener? = null
    /**
     * Invoked by notifyRichTextChanged, which does nothing while the rich_format_importing tag is
     * true.
     */
    private val richTextChangedListeners: MutableList<RichTextChangedListener> = mutableListOf()
    /**
     * The init block registers the first entry, which turns attachment events into rich-text
     * change notifications.
     */
    private val richTextAttachmentListeners: MutableList<OnAttachmentChangedListener> = mutableListOf()

    /**
     * Each controller changes a current style or the attachments and applies the change to the
     * current selection.
     */
    val textController = TextController()
    val paragraphController = ParagraphController()
    val attachmentController = AttachmentController()

    /**
     * 当前选定范围的段落风格数据
     */
    val paragraphStyle: LiveData<MercuryParagraphStyle> = _paragraphStyle!!.asLiveData()

    /**
     * 当前选定范围的选区类型
     */
    val selectionSpansType: LiveData<SelectionSpansType> = _selectionSpansType!!.asLiveData()

    /**
     * 当前选定范围的文本风格数据
     */
    val textStyle: LiveData<MercuryTextStyle> = _textStyle!!.asLiveData()

    /**
     * 仅当选区为文本或行内附件时，文本风格按钮可用
     */
    fun isTextStyleButtonsEnable(): LiveData<Boolean> = textStyleButtonsEnable

    /**
     * Derived from the selection type: true only for TEXT, INLINE_ATTACHMENT and
     * TEXT_INLINE_ATTACHMENT. Any type that includes a block attachment gives false, and so does
     * NONE.
     */
    private val textStyleButtonsEnable: LiveData<Boolean> = _selectionSpansType?.let {
        it.map { type ->
            type == SelectionSpansType.TEXT
                    || type == SelectionSpansType.INLINE_ATTACHMENT
                    || type == SelectionSpansType.TEXT_INLINE_ATTACHMENT
        }
    } ?: MutableLiveData(false)

    /**
     * One instance, attached as a span over the whole text so that it sees every span added,
     * changed or removed.
     */
    private val spanWatcher = SpanChangeWatcher()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, style: Int) : super(context, attrs, style)

    /**
     * Ordering matters here: the watcher span is attached before the TextWatcher, so spans created
     * by the first edit already pass through isLegalSpan.
     */
    init {
        useSoftwareLayerIfNeeded()
        // Turns inserting or removing a block attachment, and removing an inline attachment, into
        // a notifyRichTextChanged call on the current text.
        richTextAttachmentListeners.add(object : OnAttachmentChangedListener() {
            override fun onInsertBlockAttachment(adapter: BlockAttachmentSpanAdapter) {
                super.onInsertBlockAttachment(adapter)
                notifyRichTextChanged(editableText)
            }

            override fun onRemoveBlockAttachment(adapter: BlockAttachmentSpanAdapter) {
                super.onRemoveBlockAttachment(adapter)
                notifyRichTextChanged(editableText)
            }

            override fun onRemoveInlineAttachment(adapter: InlineAttachmentSpanAdapter) {
                super.onRemoveInlineAttachment(adapter)
                notifyRichTextChanged(editableText)
            }
        })
        linksClickable = false
        movementMethod = MercuryMovementMethod.instance
        // Attaches the span watcher to the Editable that exists at construction time.
        spanWatcher.ensureExists()

        // onTextChanged records the changed range, and afterTextChanged repairs attachments and
        // styles over that range once the edit is complete.
        addTextChangedListener(object : TextWatcher {
            private var startPos = 0
            private var endPos = 0

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                debugLog("beforeTextChanged(s: $s, start: $start, count: $count, after: $after)")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                debugLog("onTextChanged(s: $s, start: $start, before: $before, count: $count)")
                // The range [startPos, endPos) holds the newly inserted characters. Typing "ab" at
                // 5 records 5..7; a pure deletion at 5 records 5..5.
                startPos = start
                endPos = start + count
            }

            override fun afterTextChanged(s: Editable?) {
                // Re-attaches the watcher whenever its span is missing or no longer covers
                // 0..length.
                spanWatcher.ensureExists()
                // Runs first, because it can insert newlines around a block attachment or delete a
                // damaged attachment's text. Those edits re-enter this TextWatcher for their own
                // ranges.
                checkAttachment(startPos, endPos)
                val newPos = ensurePositionValid(startPos, endPos)
                // MercurySkipApplyStyleSpan spans that begin before the end of the edited range
                // mark the edit as one that must keep its incoming styling.
                val deleteOnceSpans = if (newPos != null) {
                    editableText.getSpans(newPos.first, newPos.second, MercurySkipApplyStyleSpan::class.java).filter {
                        getSpanStart(it) < newPos.second
                    }
                } else {
                    emptyList()
                }
                // With no skip spans, the current paragraph style and then the current text style
                // are applied to the edit; both calls send their own notification.
                if (deleteOnceSpans.isEmpty()) {
                    applyParagraphStyle(startPos, endPos)
                    applyTextStyle(startPos, endPos)
                } else {
                    // Only spans flagged once are removed, so the edit after this one is styled
                    // normally again. Because neither apply call ran, listeners are notified
                    // directly.
                    deleteOnceSpans.forEach {
                        if (it.once) {
                            editableText.removeSpan(it)
                        }
                    }
                    s?.let { notifyRichTextChanged(it) }
                }
                this@RichEditText.requestApplyParagraphStyleEffect(startPos, endPos)
                // Posts a layout request to a RichTextBlockAttachmentGroupWrapper parent so that
                // it can resize to the new text.
                reflow()
            }
        })
    }

    /**
     * Applies currentTextStyle to [startPos, endPos). For a non-empty range, every text-style span
     * is first cut out of the range: spans inside it are removed, spans crossing one edge keep
     * only their outside part, and a span covering the whole range is split in two. The merge step
     * then fills the range with the current style. Example: bold [0,10) with range [3,5) becomes
     * bold [0,3) and a new bold [5,10), and [3,5) gets the current style, joined to a neighbour
     * when the styles are equal.
     */
    private fun applyTextStyle(startPos: Int, endPos: Int) {
        debugLog("applyTextStyle(start: $startPos, end: $endPos), $currentTextStyle")
        val newPos = ensurePositionValid(startPos, endPos) ?: return
        val (start, end) = newPos
        // Groups all span changes up to endBatchEdit into one batch edit on the view.
        beginBatchEdit()
        val textStyleSpans = editableText.getSpans(start, end, MercuryTextStyleSpan::class.java)
        if (end > start) {
            debugLog("input or replace")
            textStyleSpans.forEach {
                val spanPos = ensurePositionValid(getSpanStart(it), getSpanEnd(it)) ?: return@forEach
                val (spanStart, spanEnd) = spanPos
                // The four cases mirror the cutting step in applyParagraphStyle. Each span is
                // measured from its own normalized position, and spans whose positions are invalid
                // are skipped.
                when {
                    spanStart >= start && spanEnd <= end -> {
                        editableText.removeSpan(it)
                    }

                    spanStart >= start -> {
                        editableText.setSpan(it, end, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                    spanEnd <= end -> {
                        editableText.setSpan(it, spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                    else -> {
                        // A span object can hold only one range, so the left part keeps the
                        // existing span and the right part gets a new span with the same style.
                        editableText.setSpan(it, spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        editableText.setSpan(
                            MercuryTextStyleSpan(it.style, this),
                            end,
                            spanEnd,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            checkAndMergeTextStyleSpans(start, end)
        } else {
            // For a caret, nothing is cut; the merge step only joins equal spans that meet at the
            // caret.
            checkAndMergeTextStyleSpans(start, end)
        }
        endBatchEdit()
        notifyRichTextChanged(editableText)
    }

    /**
     * Joins paragraph spans at the edges of a range. "Head" spans end exactly at start, and "tail"
     * spans begin exactly at end. If more than one span sits on a side, all of them are removed
     * and that side counts as having no style. The method then joins, extends or adds spans so
     * that the range carries currentParagraphStyle. For a caret, the only action is adding a style
     * at the very end of the text.
     */
    private fun checkAndMergeParagraphStyleSpans(startPos: Int, endPos: Int) {
        debugLog("checkAndMergeParagraphStyleSpans(start: $startPos, end: $endPos)")
        val newPos = ensurePositionValid(startPos, endPos) ?: return
        val (start, end) = newPos
        val headParagraphStyles = editableText.getSpans(
            start,
            start,
            MercuryParagraphStyleSpan::class.java
        ).toList()
        val tailParagraphStyles = editableText.getSpans(
            end,
            end,
            MercuryParagraphStyleSpan::class.java
        ).toList()
        val mergeHeadParagraphSpans = headParagraphStyles.filter { getSpanEnd(it) == start }
        val mergeTailParagraphSpans = tailParagraphStyles.filter { getSpanStart(it) == end }
        val headParagraphStyle: MercuryParagraphStyle?
        val tailParagraphStyle: MercuryParagraphStyle?
        if (mergeHeadParagraphSpans.size > 1) {
            headParagraphStyle = null
            removeSpans(mergeHeadParagraphSpans)
        } else {
            headParagraphStyle = mergeHeadParagraphSpans.firstOrNull()?.style
        }
        if (mergeTailParagraphSpans.size > 1) {
            tailParagraphStyle = null
            removeSpans(mergeTailParagraphSpans)
        } else {
            tailParagraphStyle = mergeTailParagraphSpans.firstOrNull()?.style
        }
        when {
            (start == end && headParagraphStyle == tailParagraphStyle && headParagraphStyle != null) || (start != end && headParagraphStyle == currentParagraphStyle && tailParagraphStyle == currentParagraphStyle) -> {
                // 连接段落，将注入的段落并到一起就行，尾部的段落删除了就行
                debugLog("merge head and tail paragraphStyle")
                // Whenever this branch is reached, both sides hold exactly one span, because
                // equality with a non-null style rules out an empty side, so index 0 exists.
                // Example: head [0,5) A, tail [8,12) A, range [5,8) with current A: head becomes
                // [0,12) and the tail span is removed.
                setSpans(mergeHeadParagraphSpans, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, endPos = getSpanEnd(mergeTailParagraphSpans[0]))
                removeSpans(mergeTailParagraphSpans)
            }

            // For a non-empty range that matches neither pair, the head is extended forward, or
            // the tail is pulled back, or a new span covers the range. The head is preferred.
            start != end -> {
                when {
                    currentParagraphStyle == headParagraphStyle -> {
                        debugLog("merge head paragraphStyle")
                        setSpans(mergeHeadParagraphSpans, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, endPos = end)
                    }

                    currentParagraphStyle == tailParagraphStyle -> {
                        debugLog("merge tail paragraphStyle")
                        setSpans(mergeTailParagraphSpans, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, startPos = start)
                    }

                    else -> {
                        debugLog("do not merge paragraphStyle")
                        editableText.setSpan(
                            MercuryParagraphStyleSpan(currentParagraphStyle,this),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            else ->{
                // 文本末尾的光标处风格与前一段不同时，单独设置一个段落风格
                if (start == end&&start==editableText.length
                    &&currentParagraphStyle!= headParagraphStyle ){
                    // A zero-length span at the text end. getSelectionParagraphStyle reads a span
                    // that starts at an end-of-text caret, so the caret there reports the current
                    // style even though no text carries it yet.
                    editableText.setSpan(
                        MercuryParagraphStyleSpan(currentParagraphStyle,this),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }
        }
    }

    /**
     * The text-style twin of checkAndMergeParagraphStyleSpans, with two differences. The edge
     * filters run only for a caret, and any side without exactly one span has all its spans
     * removed and counts as unstyled. After applyTextStyle's cutting step, the spans touching a
     * non-empty range already end at start or begin at end.
     */
    private fun checkAndMergeTextStyleSpans(startPos: Int, endPos: Int) {
        val newPos = ensurePositionValid(startPos, endPos) ?: return
        val (start, end) = newPos
        var headTextStyles = editableText.getSpans(
            start,
            start,
            MercuryTextStyleSpan::class.java
        ).toList()
        var tailTextStyles = editableText.getSpans(
            end,
            end,
            MercuryTextStyleSpan::class.java
        ).toList()
        // 输入时过滤出临界的风格
        if (start == end) {
            headTextStyles = headTextStyles.filter { getSpanEnd(it) == start }
            tailTextStyles = tailTextStyles.filter { getSpanStart(it) == end }
        }
        val mergeHeadTextSpans = headTextStyles.toMutableList()
        val mergeTailTextSpans = tailTextStyles.toMutableList()
        val headTextStyle: MercuryTextStyle?
        val tailTextStyle: MercuryTextStyle?
        when (mergeHeadTextSpans.size) {
            1 -> {
                headTextStyle = mergeHeadTextSpans.firstOrNull()?.style
            }

            else -> {
                headTextStyle = null
                removeSpans(mergeHeadTextSpans)
            }
        }
        when (mergeTailTextSpans.size) {
            1 -> {
                tailTextStyle = mergeTailTextSpans.firstOrNull()?.style
            }

            else -> {
                tailTextStyle = null
                removeSpans(mergeTailTextSpans)
            }
        }
        when {
            (start == end && headTextStyle == tailTextStyle && headTextStyle != null) || (start != end && headTextStyle == currentTextStyle && tailTextStyle == currentTextStyle) -> {
                // 连接段落，将注入的段落并到一起就行，尾部的段落删除了就行
                debugLog("merge head and tail textStyle")
                setSpans(mergeHeadTextSpans, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, endPos = getSpanEnd(mergeTailTextSpans[0]))
                removeSpans(mergeTailTextSpans)
            }

            start != end -> {
                when {
                    currentTextStyle == headTextStyle -> {
                        debugLog("merge head textStyle")
                        setSpans(mergeHeadTextSpans, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, endPos = end)
                    }

                    currentTextStyle == tailTextStyle -> {
                        debugLog("merge tail textStyle")
                        setSpans(mergeTailTextSpans, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, startPos = start)
                    }

                    else -> {
                        debugLog("do not merge textStyle")
                        editableText.setSpan(
                            MercuryTextStyleSpan(currentTextStyle,this),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }
    }

    /**
     * Checks each attachment span touching either edge of an edit. If the text under the span
     * still equals its innerText, the attachment is intact, and a block attachment is given a '\n'
     * on each side where one is missing. If the text differs, the edit reached inside the
     * attachment, and the whole span text is deleted. Each insert or delete here re-enters the
     * TextWatcher.
     */
    private fun checkAttachment(startPos: Int, endPos: Int) {
        debugLog("checkAttachment: $startPos, $endPos")
        val newPos = ensurePositionValid(startPos, endPos) ?: return
        val (start, end) = newPos
        val spansAtStart = editableText.getSpans(
            start,
            start,
            MercuryAttachmentSpan::class.java
        )
        val spansAtEnd = editableText.getSpans(
            end,
            end,
            MercuryAttachmentSpan::class.java
        )
        // The set removes duplicates, so a span that touches both edges is handled once.
        val spans = (spansAtStart + spansAtEnd).toSet()
        spans.forEach {
            val spanPos = ensurePositionValid(getSpanStart(it), getSpanEnd(it)) ?: return
            val (spanStart, spanEnd) = spanPos
            if (spanEnd - spanStart == it.innerText.length && editableText.subSequence(spanStart, spanEnd)
                    .toString() == it.innerText
            ) {
                if (it is MercuryBlockAttachmentSpan) {
                    // The newline after the block is inserted first, so spanStart is still correct
                    // for the insert before it. Inserting before first would shift spanEnd.
                    if (spanEnd == editableText.length || editableText[spanEnd] != '\n') {
                        editableText.insert(spanEnd, "\n")
                    }
                    if (spanStart != 0 && editableText[spanStart - 1] != '\n') {
                        editableText.insert(spanStart, "\n")
                        Selection.setSelection(editableText, end, end)
                    }
                }
            } else {
                // Example: deleting one character of a five-character attachment leaves four
                // characters that no longer match innerText, so those four are deleted as well.
                editableText.delete(spanStart, spanEnd)
            }
        }
    }

    /**
     * Keeps a selection from splitting an inline attachment. A caret strictly inside one, with no
     * block attachment at that point, has its selection removed. A range selection is widened to
     * cover the first inline attachment found. Example: attachment [4,7) with selection [5,9)
     * becomes [4,9). setSelection fires onSelectionChanged again for the widened range.
     */
    private fun checkSelection(selStart: Int, selEnd: Int) {
        val newPos = ensurePositionValid(selStart, selEnd) ?: return
        val (start, end) = newPos
        if (start == end) {
            val blockAttachmentSpans =
                editableText.getSpans(start, end, MercuryBlockAttachmentSpan::class.java)
            if (blockAttachmentSpans.isEmpty()) {
                val inlineSpans =
                    editableText.getSpans(start, end, MercuryInlineAttachmentSpan::class.java)
                for (it in inlineSpans) {
                    if (getSpanStart(it) < selStart && getSpanEnd(it) > selEnd) {
                        Selection.removeSelection(editableText)
                        break
                    }
                }
            }
        } else {
            val inlineSpans =
                editableText.getSpans(start, end, MercuryInlineAttachmentSpan::class.java)
            if (inlineSpans.isNotEmpty()) {
                val span = inlineSpans[0]
                val spanStart = getSpanStart(span)
                val selStartX = if (start > spanStart) spanStart else start
                val spanEnd = getSpanEnd(span)
                val selEndX = if (end < spanEnd) spanEnd else end
                Selection.setSelection(editableText, selStartX, selEndX)
            }
        }
    }

    private fun debugLog(message: String) {
        Timber.d("editor: $message")
    }

    /**
     * Returns null when either end lies outside [0, length], which includes the -1 that Selection
     * returns when there is no selection. Reversed ends are swapped. Examples: (7,3) gives (3,7);
     * (-1,2) gives null.
     */
    private fun ensurePositionValid(start: Int, end: Int): Pair<Int, Int>? {
        return if (start < 0 || end < 0 || start > editableText.length || end > editableText.length) {
            null
        } else if (start > end) {
            end to start
        } else {
            start to end
        }
    }

    /**
     * Leaves only copy, paste, select all and cut visible; a null menu is ignored. The for loop
     * over a Menu uses the androidx.core.view iterator.
     */
    fun filter(menu: Menu?){
        val supportMenuItemList = listOf(
            android.R.id.copy,
            android.R.id.paste,
            android.R.id.selectAll,
            android.R.id.cut
        )
        menu?.let {
            for (items in it) {
                items.isVisible = supportMenuItemList.contains(items.itemId)
            }
        }
    }

    /**
     * 当前段落的风格
     */
    private var currentParagraphStyle: MercuryParagraphStyle
        get() = _paragraphStyle!!.value ?: MercuryParagraphStyle.DEFAULT
        set(value) {
            // Setting the value on the LiveData dispatches at once to observers of paragraphStyle,
            // so they see every intermediate style that this class assigns.
            _paragraphStyle!!.value = value
        }

    /**
     * 当前选定范围内的选区类型
     */
    private var currentSelectionSpansType: SelectionSpansType
        get() = _selectionSpansType!!.value ?: SelectionSpansType.NONE
        set(value) {
            _selectionSpansType!!.value = value
        }

    /**
     * 当前选定范围内的文本风格
     */
    private var currentTextStyle: MercuryTextStyle
        get() = _textStyle!!.value ?: MercuryTextStyle.DEFAULT
        set(value) {
            _textStyle!!.value = value
        }

    /**
     * Chooses the paragraph style to report for a selection. Exactly one overlapping span gives
     * its style. A caret at the text end looks for a span starting there, such as the one added by
     * checkAndMergeParagraphStyleSpans, and falls back to a new MercuryParagraphStyle(). Otherwise
     * only spans ending after start count, and anything other than exactly one gives DEFAULT.
     * Example: caret at 5 between A [0,5) and B [5,9) keeps only B, so the caret reports B.
     */
    private fun getSelectionParagraphStyle(selStart: Int, selEnd: Int): MercuryParagraphStyle {
        val newPos = ensurePositionValid(selStart, selEnd) ?: return MercuryParagraphStyle.DEFAULT
        val (start, end) = newPos
        val paragraphStyleSpans =
            editableText.getSpans(start, end, MercuryParagraphStyleSpan::class.java)
        return when {
            paragraphStyleSpans.size == 1 -> paragraphStyleSpans[0].style
            start == end && start == editableText.length -> {
                paragraphStyleSpans.firstOrNull {
                    getSpanStart(it) == start
                }?.style ?: MercuryParagraphStyle()
            }

            else -> {
                val seg = paragraphStyleSpans.filter { getSpanEnd(it) > start }
                if (seg.size == 1) {
                    seg[0].style
                } else {
                    MercuryParagraphStyle.DEFAULT
                }
            }
        }
    }

    /**
     * Chooses the text style to report for a selection. In empty text, the current style is
     * returned unchanged, so a style picked before typing survives. Only spans starting before end
     * count. With none counting, the first span at the range is used. With one, its style counts
     * only if it covers some text outside block attachments. With several, the flags are combined
     * and each color is kept only if every span agrees.
     */
    private fun getSelectionTextStyle(selStart: Int, selEnd: Int): MercuryTextStyle {
        if (editableText.isEmpty()) {
            return currentTextStyle
        }
        val newPos = ensurePositionValid(selStart, selEnd)
            ?: return MercuryTextStyle.DEFAULT
        val (start, end) = newPos
        val textStyleSpans = editableText.getSpans(start, end, MercuryTextStyleSpan::class.java)
            .filter { getSpanStart(it) < end }
        when {
            textStyleSpans.isEmpty() -> {
                return editableText.getSpans(start, end, MercuryTextStyleSpan::class.java)
                    .firstOrNull()?.style ?: MercuryTextStyle.DEFAULT
            }

            textStyleSpans.size == 1 -> {
                val spanStart = getSpanStart(textStyleSpans[0])
                val spanEnd = getSpanEnd(textStyleSpans[0])
                // The count starts at the span length, subtracts each block attachment's overlap,
                // and subtracts one more for each block ending before selEnd, for the newline
                // after it. Example: span [0,6) over block [0,5) with selEnd 6 gives 6 - 1 - 5 =
                // 0, so the span is treated as covering only the attachment.
                var ll = (spanEnd - spanStart)

                editableText.getSpans(spanStart, spanEnd, MercuryBlockAttachmentSpan::class.java)
                    .forEach {
                        val curStart = getSpanStart(it)
                        val curEnd = getSpanEnd(it)
                        if (curEnd < selEnd) {
                            ll--
                        }
                        ll -= (min(curEnd, spanEnd) - max(curStart, spanStart))
                    }
                if (ll > 0) {
                    return textStyleSpans[0].style
                } else {
                    // In that case the style comes from the first span ending after start, or the
                    // current style if there is none.
                    return editableText.getSpans(start, end, MercuryTextStyleSpan::class.java)
                        .filter { getSpanEnd(it) > start }
                        .firstOrNull()?.style ?: currentTextStyle
                }
            }

            else -> {
                // Example: bold red and italic red spans give bold, italic and red. If the
                // foreground colors differ, foregroundColor becomes null to signal a mixed
                // selection. All other fields come from DEFAULT.
                var result = MercuryTextStyle.DEFAULT
                var foregroundColor: String? = textStyleSpans.first().style.foregroundColor
                var backgroundColor: String? = textStyleSpans.first().style.backgroundColor
                var multiforegroundColor = false
                var multiBackgroundColor = false
                for (span in textStyleSpans) {
                    if (result.bold.not() && span.style.bold) {
                        result = result.copy(bold = true)
                    }
                    if (result.italic.not() && span.style.italic) {
                        result = result.copy(italic = true)
                    }
                    if (result.strikethrough.not() && span.style.strikethrough) {
                        result = result.copy(strikethrough = true)
                    }
                    if (result.underline.not() && span.style.underline) {
                        result = result.copy(underline = true)
                    }
                    if (foregroundColor != span.style.foregroundColor) {
                        multiforegroundColor = true
                    }
                    if (backgroundColor != span.style.backgroundColor) {
                        multiBackgroundColor = true
                    }
                }
                if (multiforegroundColor) {
                    foregroundColor = null
                }
                if (multiBackgroundColor) {
                    backgroundColor = null
                }
                result = result.copy(
                    foregroundColor = foregroundColor,
                    backgroundColor = backgroundColor
                )
                return result
            }
        }
    }

    /**
     * Returns -1 for a span that is not in the text; where ensurePositionValid wraps the result,
     * -1 turns into null.
     */
    private fun getSpanEnd(span: Any) = editableText.getSpanEnd(span)

    private fun getSpanStart(span: Any) = editableText.getSpanStart(span)

    /**
     * Decides whether onSpanAdded keeps a span. Kept are this library's MercurySpan types, any
     * span that is neither a CharacterStyle, a ParagraphStyle nor an UpdateAppearance, composing
     * spans, and the emoji2 TypefaceEmojiSpan, which is matched by its canonical class name. Every
     * other styling span is removed, so styles arriving from outside do not stay in the text.
     */
    private fun isLegalSpan(span: Any): Boolean {
        return span is MercurySpan
                || (span is CharacterStyle || span is ParagraphStyle || span is UpdateAppearance).not()
                || (editableText.getSpanFlags(span) and Spanned.SPAN_COMPOSING) == Spanned.SPAN_COMPOSING
                || span.javaClass.canonicalName == "androidx.emoji2.text.TypefaceEmojiSpan"
    }

    /**
     * Runs after the current message, so several calls during one edit lead to at most one request
     * while the parent's layout is already pending. Only a RichTextBlockAttachmentGroupWrapper
     * parent is asked to lay out again.
     */
    private fun reflow() {
        post {
            if (parent is RichTextBlockAttachmentGroupWrapper && !parent.isLayoutRequested) {
                parent.requestLayout()
            }
        }
    }

    private fun removeSpans(spans: Iterable<MercurySpan>) {
        spans.forEach { editableText.removeSpan(it) }
    }

    /**
     * Replaces [startPos, endPos) with a block attachment on its own line. Attachment spans
     * overlapping the range are removed first; removing a block span fires onSpanRemoved, which
     * informs the listeners. A '\n' is added before the content unless the range starts a line,
     * and after it unless a '\n' already follows. The caret is placed after that following
     * newline. Example: inserting one-character content at 2 in "abcd" gives "ab\nC\ncd" with the
     * caret at 5.
     */
    private fun setBlockAttachment(
        attachmentSpanAdapter: BlockAttachmentSpanAdapter,
        startPos: Int,
        endPos: Int,
    ) {
        val newPos = ensurePositionValid(startPos, endPos) ?: return
        val (start, end) = newPos
        beginBatchEdit()
        val attachmentSpans =
            editableText.getSpans(start, end, MercuryAttachmentSpan::class.java)
        attachmentSpans.forEach {
            if (getSpanStart(it) < end && getSpanEnd(it) > start) {
                editableText.removeSpan(it)
            }
        }
        val ssb = SpannableStringBuilder()
        if (start != 0 && editableText[start - 1] != '\n') {
            ssb.append('\n')
        }
        ssb.append(attachmentSpanAdapter.createContent(this))
        val newSelectionStart = (if (end < editableText.length && editableText[end] == '\n'){
            ssb.length + 1
        }else{
            ssb.append('\n')
            ssb.length
        }) + start
        // The replace runs the TextWatcher, but checkAttachment then finds the newlines already
        // present and inserts nothing.
        editableText.replace(start, end, ssb)
        Selection.setSelection(editableText, newSelectionStart, newSelectionStart)
        endBatchEdit()
        notifyRichTextChanged(editableText)
    }

    /**
     * Replaces [startPos, endPos) with inline attachment content and adds no newlines. Attachment
     * and inline-element spans overlapping the range are removed first, so the replaced text does
     * not keep old attachments.
     */
    private fun setInlineAttachment(
        attachmentSpanAdapter: InlineAttachmentSpanAdapter,
        startPos: Int,
        endPos: Int,
    ) {
        val newPos = ensurePositionValid(startPos, endPos) ?: return
        val (start, end) = newPos
        beginBatchEdit()
        val attachmentSpans =
            editableText.getSpans(start, end, MercurySpan::class.java)
        attachmentSpans.forEach {
            if (it is MercuryAttachmentSpan || it is MercuryInlineAttachmentElementSpan) {
                if (getSpanStart(it) < end && getSpanEnd(it) > start) {
                    editableText.removeSpan(it)
                }
            }
        }
        val content = attachmentSpanAdapter.createContent(this)
        editableText.replace(start, end, content)
        endBatchEdit()
        notifyRichTextChanged(editableText)
    }

    /**
     * Updates the current style even when there is no valid selection. In that case
     * applyParagraphStyle returns at once.
     */
    private fun setParagraphStyle(mode: MercuryParagraphStyle) {
        currentParagraphStyle = mode
        applyParagraphStyle(
            Selection.getSelectionStart(editableText),
            Selection.getSelectionEnd(editableText)
        )
    }

    /**
     * 给一组Span设置起位置和终位置
     * @param startPos Int? 新的起位置，null表示不变
     * @param endPos Int? 新的终位置，null表示不变
     */
    private fun setSpans(
        spans:Iterable<MercurySpan>,
        flags: Int,
        startPos: Int? = null,
        endPos: Int? = null
    ) {
        spans.forEach {
            // A null bound keeps the span's own bound. Example: head [0,5) with endPos 12 becomes
            // [0,12). Pairs outside the text are skipped, and reversed pairs are swapped.
            val newPos =
                ensurePositionValid(startPos ?: getSpanStart(it), endPos ?: getSpanEnd(it))
                    ?: return@forEach
            val (start, end) = newPos
            editableText.setSpan(it, start, end, flags)
        }
    }

    /**
     * Like setParagraphStyle; with no selection, only currentTextStyle changes.
     */
    private fun setTextStyle(textStyle: MercuryTextStyle) {
        currentTextStyle = textStyle
        applyTextStyle(
            Selection.getSelectionStart(editableText),
            Selection.getSelectionEnd(editableText)
        )
    }

    private fun useSoftwareLayerIfNeeded() {}

    /**
     * Observes every span change in the text. It removes styling spans that isLegalSpan rejects,
     * reports removed block attachments to the attachment listeners, and requests a reflow for
     * spans that change layout.
     */
    inner class SpanChangeWatcher : SpanWatcher {
        private fun shouldReflow(what: Any?): Boolean {
            return what is ParagraphStyle
                    || what is UpdateLayout
                    || what is MercuryAttachmentSpan
                    || what is MercuryParagraphStyleApplyEffectSpan
        }

        /**
         * Removes every other SpanChangeWatcher found in the text, then returns if this one
         * already covers 0..length. Otherwise it sets or moves this watcher to the whole text.
         * INCLUSIVE_INCLUSIVE keeps text typed at either end inside the span, and the priority
         * bits order it ahead of lower-priority spans in getSpans.
         */
        fun ensureExists() {
            val spanWatchers = editableText.getSpans(0, editableText.length, SpanChangeWatcher::class.java)
                .filterIndexed { _, watcher ->
                    if (watcher != this) {
                        editableText.removeSpan(watcher)
                        return@filterIndexed false
                    }
                    true
                }
            if (spanWatchers.isNotEmpty() &&
                editableText.getSpanStart(spanWatchers.first()) == 0 &&
                editableText.getSpanEnd(spanWatchers.first()) == editableText.length) return
            editableText.setSpan(
                this,
                0,
                editableText.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE or (SPAN_WATCHER_PRIORITY shl Spanned.SPAN_PRIORITY_SHIFT)
            )
        }

        override fun onSpanAdded(text: Spannable?, what: Any?, start: Int, end: Int) {
            debugLog("onSpanAdded(span: ${what?.let { it::class.simpleName }}, start: $start, end: $end)")

            if (what!=null){
                if (!isLegalSpan(what)){
                    debugLog("removeSpan(span: ${what::class.simpleName}, start: $start, end: $end)")
                    // Removing the span here fires onSpanRemoved for it in turn.
                    editableText.removeSpan(what)
                }
            }

            if (shouldReflow(what)) {
                reflow()
            }
        }

        override fun onSpanChanged(
            text: Spannable?,
            what: Any?,
            ostart: Int,
            oend: Int,
            nstart: Int,
            nend: Int
        ) {
            debugLog("onSpanChanged(span: ${what?.let { it::class.simpleName }}, start: $nstart, end: $nend)")
            if (shouldReflow(what)) {
                reflow()
            }
        }

        override fun onSpanRemoved(text: Spannable?, what: Any?, start: Int, end: Int) {
            debugLog("onSpanRemoved(span: ${what?.let { it::class.simpleName }}, start: $start, end: $end)")
            // Fires for every removed block span, including those removed when a block is replaced
            // or when its text is deleted, so the listeners learn about each removal.
            if (what is MercuryBlockAttachmentSpan) {
                richTextAttachmentListeners.forEach {
                    it.onRemoveBlockAttachment(what.attachmentSpanAdapter)
                }
            }
            if (shouldReflow(what)) {
                reflow()
            }
        }
    }

    /**
     * 添加富文本变化监听
     * @param listener 要添加的监听
     */
    fun addRichTextChangedListener(listener: RichTextChangedListener) {
        richTextChangedListeners.add(listener)
    }

    /**
     * add a listener for attachment changes
     * @param listener
     */
    fun addOnAttachmentChangedListener(listener: OnAttachmentChangedListener){
        richTextAttachmentListeners.add(listener)
    }

    /**
     * Applies currentParagraphStyle to the paragraph range that getParagraphRange returns for the
     * selection. Overlapping paragraph spans are cut out of that range, edges are merged, block
     * attachments are reset to DEFAULT, and a newline typed on an empty paragraph clears the
     * style. Two of these steps recurse.
     */
    fun applyParagraphStyle(startPos: Int, endPos: Int) {
        debugLog("applyParagraphStyle(start: $startPos, end: $endPos), $currentParagraphStyle")
        val newPos = ensurePositionValid(startPos, endPos) ?: return
        val (start, end) = newPos
        beginBatchEdit()
        val (targetStart, targetEnd) = getParagraphRange(start, end)
        val spans = editableText.getSpans(
            targetStart,
            targetEnd,
            MercuryParagraphStyleSpan::class.java
        )

        // 光标处恰有两个段落风格相接时，沿用前一段落的风格
        if (start == end && spans.size == 2 && editableText.getOrNull(start - 1) != '\n') {
            // Sorts the array in place, so that index 0 is the span that starts first.
            spans.sortBy { getSpanStart(it) }

            if (getSpanEnd(spans[0]) == start && getSpanStart(spans[1]) == start) {
                currentParagraphStyle = spans[0].style
            }
        }

        // 把大的跨度拆分开了，风格
        spans.forEach {
                val spanStart = getSpanStart(it)
                val spanEnd = getSpanEnd(it)
                debugLog("paragraph span: $spanStart, $spanEnd")
                // With an empty target, only a span occupying that exact empty point is removed,
                // such as the zero-length span left at the end of the text.
                if (targetStart == targetEnd) {
                    if (spanStart == targetStart && spanEnd == targetEnd) {
                        editableText.removeSpan(it)
                    }
                } else {
                    when {
                        spanStart >= targetStart && spanEnd <= targetEnd -> {
                            editableText.removeSpan(it)
                        }

                        spanStart >= targetStart -> {
                            editableText.setSpan(
                                it,
                                targetEnd,
                                spanEnd,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        spanEnd <= targetEnd -> {
                            editableText.setSpan(
                                it,
                                spanStart,
                                targetStart,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        else -> {
                            editableText.setSpan(
                                it,
                                spanStart,
                                targetStart,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            editableText.setSpan(
                                MercuryParagraphStyleSpan(it.style,this),
                                targetEnd,
                                spanEnd,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
            }

        // 边界连接处理
        checkAndMergeParagraphStyleSpans(targetStart, targetEnd)

        // 块级附件所在范围恢复为默认段落风格
        val blockAttachmentSpans =
            editableText.getSpans(
                targetStart,
                targetEnd,
                MercuryBlockAttachmentSpan::class.java
            )
        // Each attachment whose first paragraph span is not DEFAULT, or which has no span at all,
        // is given DEFAULT by a recursive call. This also leaves currentParagraphStyle at DEFAULT
        // for the rest of this call and after it.
        blockAttachmentSpans.forEach {
            val spanPos = ensurePositionValid(getSpanStart(it), getSpanEnd(it)) ?: return@forEach
            val (spanStart, spanEnd) = spanPos
            val effectStyles = editableText.getSpans(spanStart, spanEnd, MercuryParagraphStyleSpan::class.java)
            if (effectStyles.firstOrNull()?.style != MercuryParagraphStyle.DEFAULT) {
                currentParagraphStyle = MercuryParagraphStyle.DEFAULT
                applyParagraphStyle(spanStart, spanEnd)
            }
        }
        // 在空段落上换行时取消段落风格；需要双换行取消的风格还会删除多出的'\n'
        val cancelBlock = currentParagraphStyle.cancelAfterDoubleLineBreak()

        // This matches a single inserted '\n' that is followed by the text end or another '\n'.
        // Styles whose cancelAfterDoubleLineBreak() is true also need the character before it to
        // be a '\n', meaning the previous line is empty. Example: Enter on an empty list line
        // clears the style, keeps the alignment and deletes the extra '\n'.
        if (end - start == 1
            && (end == editableText.length || editableText[end] == '\n')
            && editableText[start] == '\n'
            && (!cancelBlock || start >= 1 && editableText[start - 1] == '\n')
        ) {
            debugLog("clear paragraph style")
            currentParagraphStyle =
                MercuryParagraphStyle(alignment = currentParagraphStyle.alignment)
            applyParagraphStyle(end, end)
            if (cancelBlock) {
                // The delete re-enters the TextWatcher for the removed character.
                editableText.delete(start, end)
            }
        }
        endBatchEdit()
        notifyRichTextChanged(editableText)
    }

    fun notifyRichTextChanged(editable: Editable) {
        // While the view's rich_format_importing tag holds true, no listener is called.
        if (getTag(R.id.rich_format_importing) as? Boolean == true) {
            return
        }
        richTextChangedListeners.forEach { it.onRichTextChanged(editable) }
    }

    /**
     * Wraps the framework connection without mutating it. Inline attachments are plain characters
     * that an IME can include in its composing region. A ComposingSpan records, in ignoreUntil,
     * how far the attachment part reaches, so that composing text never replaces those characters.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        return object : InputConnectionWrapper(super.onCreateInputConnection(outAttrs), false) {
            /**
             * Removes every ComposingSpan and returns the first one, or null when there is none.
             */
            private fun clearComposingSpan(): ComposingSpan? {
                val spans = editableText.getSpans(0, editableText.length, ComposingSpan::class.java)
                if (spans.isEmpty()) {
                    return null
                } else {
                    spans.forEach {
                        this@RichEditText.editableText.removeSpan(it)
                    }
                    return spans[0]
                }
            }

            /**
             * Removes the composing underlines added by the framework; ComposingSpan draws its own
             * underline.
             */
            private fun clearDefaultComposingSpans() {
                val spans =
                    this@RichEditText.editableText.getSpans(
                        0,
                        this@RichEditText.editableText.length,
                        UnderlineSpan::class.java
                    )
                spans.forEach {
                    if ((this@RichEditText.editableText.getSpanFlags(it) and Spanned.SPAN_COMPOSING) == Spanned.SPAN_COMPOSING) {
                        this@RichEditText.editableText.removeSpan(it)
                    }
                }
            }

            /**
             * Unlike ensurePositionValid, this never returns null: both ends are clamped to [0,
             * length] and then ordered. Example: (-2, 50) in 10 characters gives (0, 10).
             */
            private fun correctPosition(i: Int, j: Int): Pair<Int, Int> {
                val iLimit = i.coerceIn(0, editableText.length)
                val jLimit = j.coerceIn(0, editableText.length)
                return if (iLimit > jLimit) {
                    jLimit to iLimit
                } else {
                    iLimit to jLimit
                }
            }

            /**
             * Falls back to the selection when no composing span is present.
             */
            private fun getComposingRegion(): Pair<Int, Int> {
                var start = BaseInputConnection.getComposingSpanStart(editableText)
                var end = BaseInputConnection.getComposingSpanEnd(editableText)
                if (start == -1 || end == -1) {
                    start = Selection.getSelectionStart(editableText)
                    end = Selection.getSelectionEnd(editableText)
                }
                return correctPosition(start, end)
            }

            private fun setComposingSpan(text: Spannable, span: ComposingSpan, i: Int, j: Int) {
                val (start, end) = correctPosition(i, j)
                // With the SPAN_COMPOSING flag, BaseInputConnection.getComposingSpanStart and
                // getComposingSpanEnd report this span as the composing region.
                text.setSpan(span, start, end, Spannable.SPAN_COMPOSING + Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            /**
             * For a single-character backspace with a collapsed caret, it checks whether the caret
             * sits just after an attachment. For a block, that means after the newline following
             * it; for an inline attachment, right after its end. If exactly one matches and it
             * spans more than one character, the attachment is selected and the call is consumed.
             * Example: inline [4,7) with caret 7 selects [4,7), and the next backspace deletes it.
             */
            override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
                debugLog("delete surrounding text: $beforeLength, $afterLength")
                if (beforeLength == 1) {
                    val position = ensurePositionValid(
                        Selection.getSelectionStart(editableText) - 1,
                        Selection.getSelectionEnd(editableText) - 1
                    )
                    if (position != null) {
                        val (start, end) = position
                        if (start == end) {
                            editableText.getSpans(start, end, MercuryAttachmentSpan::class.java).filter {
                                val spanEnd = getSpanEnd(it)
                                (it is MercuryBlockAttachmentSpan && spanEnd == start)
                                        || (it is MercuryInlineAttachmentSpan && spanEnd == start + 1)
                            }.also {
                                if (it.size == 1) {
                                    val newPos = ensurePositionValid(
                                        getSpanStart(it[0]),
                                        getSpanEnd(it[0]) + if (it[0] is MercuryBlockAttachmentSpan) 1 else 0
                                    )
                                    if (newPos != null) {
                                        val (attachmentStart, attachmentEnd) = newPos
                                        if (attachmentEnd - attachmentStart > 1) {
                                            Selection.setSelection(editableText, attachmentStart, attachmentEnd)
                                            return true
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return super.deleteSurroundingText(beforeLength, afterLength)
            }

            /**
             * Clamps the requested region. If an inline attachment ends within (start, end], the
             * framework's region starts at that end, while the ComposingSpan keeps the full range.
             * Example: region [2,9) with attachment [3,6) gives framework region [6,9) and
             * ComposingSpan(2,9,6). If the framework call fails, false is returned and the old
             * span stays cleared.
             */
            override fun setComposingRegion(startPos: Int, endPos: Int): Boolean {
                val (start, end) = correctPosition(startPos, endPos)
                clearComposingSpan()
                val inlineAttachmentSpan =
                    editableText.getSpans(start, end, MercuryInlineAttachmentSpan::class.java)
                        .firstOrNull { getSpanEnd(it) in (start + 1)..end }
                val composingSpan =
                    ComposingSpan(start, end, inlineAttachmentSpan?.let { getSpanEnd(it) } ?: start)
                if (super.setComposingRegion(
                        if (composingSpan.ignoreUntil > end) end else composingSpan.ignoreUntil,
                        end
                    ).not()
                ) return false
                setComposingSpan(editableText, composingSpan, start, end)
                clearDefaultComposingSpans()
                return true
            }

            /**
             * Without a ComposingSpan, the text is composed normally, and [start, start + length)
             * is marked using the start read before the call. With one, the first ignoreLength
             * characters of the IME text are dropped, because they repeat the attachment. Example:
             * span (2,9,6) and text "abcdXYZ" compose "XYZ" and re-mark [2,9). If the text is
             * shorter than ignoreLength, an empty string is composed.
             */
            override fun setComposingText(text: CharSequence, newCursorPosition: Int): Boolean {
                debugLog("setComposingText: $text, $newCursorPosition")
                val start = getComposingRegion().first
                val span = clearComposingSpan()
                if (span == null) {
                    return if (super.setComposingText(text, newCursorPosition)) {
                        setComposingSpan(
                            editableText,
                            ComposingSpan(start, start + text.length, start),
                            start,
                            start + text.length
                        )
                        clearDefaultComposingSpans()
                        true
                    } else {
                        false
                    }
                } else {
                    val cutText = text.subSequence(
                        if (span.ignoreLength > text.length) text.length else span.ignoreLength,
                        text.length
                    )
                    return if (super.setComposingText(cutText, newCursorPosition)) {
                        val newStart = span.start
                        setComposingSpan(
                            editableText,
                            span,
                            newStart,
                            newStart + cutText.length + span.ignoreLength
                        )
                        clearDefaultComposingSpans()
                        true
                    } else {
                        false
                    }
                }
            }
        }
    }

    /**
     * Reads the alignment from MercuryParagraphStyleApplyEffectSpan spans under the selection, and
     * gives null when there is no selection. Exactly one span gives its alignment. Otherwise only
     * spans ending after selStart count; none means "left". If all counted spans agree, their
     * alignment is returned; any null or different value returns null from the getter through the
     * non-local return. Example: caret at 5 between center [0,5) and right [5,9) gives "right".
     */
    val displayAlignment: String? get() {
        val selStart = Selection.getSelectionStart(editableText)
        val selEnd = Selection.getSelectionEnd(editableText)
        if (selStart == -1 || selEnd == -1) return null

        val spans = editableText.getSpans(selStart, selEnd, MercuryParagraphStyleApplyEffectSpan::class.java)
        if (spans.size == 1) return spans[0].displayAlignment

        // 收集所有覆盖选区的对齐span
        val coveringSpans = spans.filter { (editableText.getSpanEnd(it) > selStart) }

        // 无span覆盖时默认左对齐
        if (coveringSpans.isEmpty()) return "left"

        // 多对齐span时比较一致性
        return coveringSpans
            .fold(null as String?) { prev, curSpan ->
                val align = curSpan.displayAlignment ?: return null
                when {
                    prev == null -> align
                    prev == align -> prev
                    else -> return null
                }
            }
    }


    override fun onDraw(canvas: Canvas) {
        // Runs before super.onDraw, so anything it paints lies under the text.
        atMentionSpanStyle(canvas)
        super.onDraw(canvas)
    }

    /**
     * Reloads the paragraph style, text style and selection type for the new selection, and only
     * then runs checkSelection. checkSelection may change the selection, which re-enters this
     * method. Every caret move replaces the current styles with those read from the spans.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        debugLog("onSelectionChanged(selStart: $selStart, selEnd: $selEnd)")
        currentParagraphStyle = getSelectionParagraphStyle(selStart, selEnd)
        currentTextStyle = getSelectionTextStyle(selStart, selEnd)
        currentSelectionSpansType = getSelectionSpansType(selStart, selEnd)
        debugLog("current selection spans type: $currentSelectionSpansType")
        checkSelection(selStart, selEnd)
        if (selEnd==selStart){
            selectionChangedListener?.onSelectionChange(selectionStart)
        }
    }

    override fun startActionMode(callback: ActionMode.Callback?,type: Int): ActionMode? {
        // When BgStartCheck.isXiaoMi() is true and a callback exists, the callback is wrapped so
        // that filter runs after every create and prepare. All other calls are forwarded
        // unchanged.
        if (BgStartCheck.isXiaoMi()) {
            if (callback == null) {
                return super.startActionMode(null, type)
            }
            // 包装原回调，只保留支持的菜单项
            val scissorsCallBack = object : ActionMode.Callback2() {
                override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                    val created = callback.onCreateActionMode(mode, menu)
                    filter(menu)
                    return created
                }

                override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                    val prepared = callback.onPrepareActionMode(mode, menu)
                    filter(menu)
                    return prepared
                }

                override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                    return callback.onActionItemClicked(mode, item)
                }

                override fun onDestroyActionMode(mode: ActionMode?) {
                    callback.onDestroyActionMode(mode)
                }

                // Forwards to the original callback if it supports content rects; otherwise the
                // default rect is used.
                override fun onGetContentRect(mode: ActionMode?, view: View?, outRect: Rect?) {
                    if (callback is ActionMode.Callback2) {
                        callback.onGetContentRect(mode, view, outRect)
                    } else {
                        super.onGetContentRect(mode, view, outRect)
                    }
                }
            }
            return super.startActionMode(scissorsCallBack, type)
        }
        return super.startActionMode(callback, type)
    }

    /**
     * With no attachment spans, the result is TEXT, including for a caret. Otherwise the count
     * starts at the selection length, subtracts each attachment's overlap, and subtracts one more
     * for each block ending before selEnd, for its newline. A positive remainder means other text
     * is selected too. Example: [0,6) over block [0,5) gives 6 - 1 - 5 = 0, so BLOCK_ATTACHMENT. A
     * caret touching an attachment gives 0, so an attachment-only type.
     */
    private fun getSelectionSpansType(selStart: Int, selEnd: Int): SelectionSpansType {
        val newPos = ensurePositionValid(selStart, selEnd)
            ?: return SelectionSpansType.NONE
        val (start, end) = newPos
        return when {
            editableText.getSpans(
                start,
                end,
                MercuryAttachmentSpan::class.java
            ).isEmpty() -> {
                SelectionSpansType.TEXT
            }
            else -> {
                var ll = end - start
                var hasBlock = false
                var hasInline = false
                editableText.getSpans(start, end, MercuryAttachmentSpan::class.java)
                    .forEach {
                        val s = getSpanStart(it)
                        val e = getSpanEnd(it)
                        if (it is MercuryInlineAttachmentSpan) {
                            hasInline = true
                        } else {
                            hasBlock = true
                            if (e < selEnd) {
                                ll--
                            }
                        }
                        ll -= min(e, selEnd) - max(s, selStart)
                    }
                if (ll > 0) {
                    when {
                        hasBlock && hasInline -> {
                            SelectionSpansType.TEXT_INLINE_BLOCK_ATTACHMENT
                        }
                        hasInline -> {
                            SelectionSpansType.TEXT_INLINE_ATTACHMENT
                        }
                        else -> {
                            SelectionSpansType.TEXT_BLOCK_ATTACHMENT
                        }
                    }
                } else {
                    when {
                        hasBlock && hasInline -> {
                            SelectionSpansType.INLINE_BLOCK_ATTACHMENT
                        }
                        hasInline -> {
                            SelectionSpansType.INLINE_ATTACHMENT
                        }
                        else -> {
                            SelectionSpansType.BLOCK_ATTACHMENT
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks the composing region together with the attachment prefix that must not be rewritten.
     * start and ignoreUntil are fixed when the span is created and are not updated as the text
     * shifts. As a MercurySpan, it passes isLegalSpan.
     */
    class ComposingSpan(
        val start: Int,
        val end: Int,
        val ignoreUntil: Int
    ) : CharacterStyle(), UpdateAppearance, MercurySpan {
        override fun updateDrawState(tp: TextPaint) {
            tp.isUnderlineText = true
        }

        /**
         * get the length of ignore
         * >= 0
         */
        val ignoreLength: Int get() {
            // Example: (2,9,6) gives 4; an ignoreUntil before start gives 0.
            val i = ignoreUntil - start
            return if (i < 0) 0 else i
        }
    }

    /**
     * NONE means there is no valid selection. TEXT means no attachment spans were found. The other
     * names say which attachment kinds were found and, when they start with TEXT_, that other
     * characters were selected as well.
     */
    enum class SelectionSpansType {
        NONE,
        TEXT,
        INLINE_BLOCK_ATTACHMENT,
        INLINE_ATTACHMENT,
        BLOCK_ATTACHMENT,
        TEXT_INLINE_BLOCK_ATTACHMENT,
        TEXT_INLINE_ATTACHMENT,
        TEXT_BLOCK_ATTACHMENT,
    }

    /**
     * Each action copies currentParagraphStyle with one field changed and applies it to the
     * selection through setParagraphStyle.
     */
    inner class ParagraphController {
        /**
         * 应用对齐样式
         */
        fun applyAlignCenter() {
            setParagraphStyle(currentParagraphStyle.copy(alignment = "center"))
        }

        fun applyAlignLeft() {
            setParagraphStyle(currentParagraphStyle.copy(alignment = "left"))
        }

        fun applyAlignRight() {
            setParagraphStyle(currentParagraphStyle.copy(alignment = "right"))
        }

        /**
         * A null type is the plain body paragraph; the alignment is kept.
         */
        fun applyBody() {
            setParagraphStyle(currentParagraphStyle.copy(type = null))
        }

        fun toggleH0() {
            toggleType("h0")
        }

        fun toggleH1() {
            toggleType("h1")
        }

        fun toggleH2() {
            toggleType("h2")
        }

        fun toggleH3() {
            toggleType("h3")
        }

        fun toggleQuote() {
            toggleType("quote")
        }

        fun toggleUnorderedList() {
            toggleType("unordered_list")
        }

        /**
         * Choosing the type already set turns it off, and any other type replaces it. Example:
         * from h1, toggleH1 gives null and toggleH2 gives h2.
         */
        private fun toggleType(typeStr: String) {
            setParagraphStyle(
                currentParagraphStyle.copy(
                    type = if (currentParagraphStyle.type == typeStr) {
                        null
                    } else {
                        typeStr
                    }
                )
            )
        }
    }

    /**
     * Finds attachments by comparing adapters with ==, uses the first match, and ignores the call
     * when nothing matches.
     */
    inner class AttachmentController {
        /**
         * 插入块级附件
         * @param attachmentSpanAdapter 定制化的块级附件样式
         */
        fun insertBlockAttachment(attachmentSpanAdapter: BlockAttachmentSpanAdapter) {
            val selectionStart = Selection.getSelectionStart(editableText)
            val selectionEnd = Selection.getSelectionEnd(editableText)
            this@RichEditText.setBlockAttachment(attachmentSpanAdapter, selectionStart, selectionEnd)
            // The built-in listener registered in init responds by notifying the rich-text
            // listeners.
            richTextAttachmentListeners.forEach { it.onInsertBlockAttachment(attachmentSpanAdapter) }
        }

        /**
         * Inline insertion reports no attachment event; setInlineAttachment sends the rich-text
         * change itself.
         */
        fun insertInlineAttachment(attachmentSpanAdapter: InlineAttachmentSpanAdapter) {
            val selectionStart = Selection.getSelectionStart(editableText)
            val selectionEnd = Selection.getSelectionEnd(editableText)
            this@RichEditText.setInlineAttachment(attachmentSpanAdapter, selectionStart, selectionEnd)
        }

        fun removeBlockAttachment(attachmentSpanAdapter: BlockAttachmentSpanAdapter) {
            editableText.getSpans(
                0,
                editableText.length,
                MercuryBlockAttachmentSpan::class.java
            ).firstOrNull { it.attachmentSpanAdapter == attachmentSpanAdapter }?.let { span ->
                val newPos = ensurePositionValid(getSpanStart(span), getSpanEnd(span))
                    ?: return
                val (start, end) = newPos
                // Also deletes the newline after the block, clamped at the end of the text.
                // Example: block [3,4) in 6 characters deletes [3,5). The deletion removes the
                // span, and SpanChangeWatcher.onSpanRemoved tells the listeners once.
                editableText.delete(start, (end + 1).coerceAtMost(editableText.length))
            }
        }

        /**
         * onSpanRemoved reports only block spans, so inline removal informs the listeners here,
         * after the text is deleted.
         */
        fun removeInlineAttachment(attachmentSpanAdapter: InlineAttachmentSpanAdapter) {
            editableText.getSpans(
                0,
                editableText.length,
                MercuryInlineAttachmentSpan::class.java
            ).firstOrNull { it.attachmentSpanAdapter == attachmentSpanAdapter }?.let {
                val newPos = ensurePositionValid(getSpanStart(it), getSpanEnd(it))
                    ?: return
                val (start, end) = newPos
                editableText.delete(start, end)
                richTextAttachmentListeners.forEach { it.onRemoveInlineAttachment(attachmentSpanAdapter) }
            }
        }

        /**
         * The old block span is removed inside setBlockAttachment, which reports its removal
         * through onSpanRemoved before the new content is placed.
         */
        fun replaceBlockAttachment(
            oldAttachmentSpanAdapter: BlockAttachmentSpanAdapter,
            newAttachmentSpanAdapter: BlockAttachmentSpanAdapter
        ) {
            editableText.getSpans(
                0,
                editableText.length,
                MercuryBlockAttachmentSpan::class.java
            ).firstOrNull { it.attachmentSpanAdapter == oldAttachmentSpanAdapter }
                ?.let {
                    this@RichEditText.setBlockAttachment(
                        newAttachmentSpanAdapter,
                        getSpanStart(it),
                        getSpanEnd(it)
                    )
                }
        }

        /**
         * The new inline content replaces only the old span's range, and removing the old block
         * span is reported through onSpanRemoved.
         */
        fun replaceBlockAttachmentToInline(
            oldAttachmentSpanAdapter: BlockAttachmentSpanAdapter,
            newAttachmentSpanAdapter: InlineAttachmentSpanAdapter
        ) {
            editableText.getSpans(
                0,
                editableText.length,
                MercuryBlockAttachmentSpan::class.java
            ).firstOrNull { it.attachmentSpanAdapter == oldAttachmentSpanAdapter }
                ?.let {
                    this@RichEditText.setInlineAttachment(
                        newAttachmentSpanAdapter,
                        getSpanStart(it),
                        getSpanEnd(it)
                    )
                }
        }

        fun replaceInlineAttachment(
            oldAttachmentSpanAdapter: InlineAttachmentSpanAdapter,
            newAttachmentSpanAdapter: InlineAttachmentSpanAdapter
        ) {
            editableText.getSpans(
                0,
                editableText.length,
                MercuryInlineAttachmentSpan::class.java
            ).firstOrNull { it.attachmentSpanAdapter == oldAttachmentSpanAdapter }
                ?.let {
                    this@RichEditText.setInlineAttachment(
                        newAttachmentSpanAdapter,
                        getSpanStart(it),
                        getSpanEnd(it)
                    )
                }
        }

        /**
         * setBlockAttachment adds whatever newlines are needed, so the inline attachment's range
         * may grow by a character on each side.
         */
        fun replaceInlineAttachmentToBlock(
            oldAttachmentSpanAdapter: InlineAttachmentSpanAdapter,
            newAttachmentSpanAdapter: BlockAttachmentSpanAdapter
        ) {
            editableText.getSpans(
                0,
                editableText.length,
                MercuryInlineAttachmentSpan::class.java
            ).firstOrNull { it.attachmentSpanAdapter == oldAttachmentSpanAdapter }
                ?.let {
                    this@RichEditText.setBlockAttachment(
                        newAttachmentSpanAdapter,
                        getSpanStart(it),
                        getSpanEnd(it)
                    )
                }
        }

        /**
         * set attachment overlay the range
         * @param attachmentSpanAdapter MercuryAttachmentSpanAdapter
         * @param start Int
         * @param end Int
         */
        fun setBlockAttachment(attachmentSpanAdapter: BlockAttachmentSpanAdapter,start: Int,end: Int) {
            this@RichEditText.setBlockAttachment(attachmentSpanAdapter, start, end)
        }

        /**
         * Applies the inline-attachment replacement of setInlineAttachment to the given range.
         */
        fun setInlineAttachment(attachmentSpanAdapter: InlineAttachmentSpanAdapter,start: Int,end: Int) {
            this@RichEditText.setInlineAttachment(attachmentSpanAdapter, start, end)
        }
    }

    inner class TextController {
        /**
         * A caret returns no spans, so a caret-only change goes through setTextStyle and affects
         * only the current style and the merge at the caret. A range returns every text span
         * overlapping or touching it.
         */
        private fun getAllAffectTextStyleSpans(
            start: Int,
            end: Int
        ): List<MercuryTextStyleSpan> {
            return if (start == end) emptyList() else editableText.getSpans(
                start,
                end,
                MercuryTextStyleSpan::class.java
            ).toList()
        }

        /**
         * With at most one span, the flag is flipped based on the current style. With several, the
         * flag is turned on if the current style or any span lacks it, and off only when all have
         * it. Each span's part inside the selection gets its own style with the flag set, so other
         * attributes survive. Example: bold [0,3) plus plain [3,6) becomes bold throughout.
         */
        private fun toggleAppearance(
            hasAppearance: (MercuryTextStyle) -> Boolean,
            applyAppearance: (MercuryTextStyle, Boolean) -> MercuryTextStyle
        ) {
            val newSelectionPos = ensurePositionValid(
                Selection.getSelectionStart(editableText),
                Selection.getSelectionEnd(editableText)
            )
            if (newSelectionPos == null) {
                return
            }
            val (selStart, selEnd) = newSelectionPos

            val spans = getAllAffectTextStyleSpans(selStart, selEnd)
            if (spans.size <= 1) {
                setTextStyle(applyAppearance(currentTextStyle, hasAppearance(currentTextStyle).not()))
            } else {
                // 判断需要全部取消还是全部开启
                var flag = hasAppearance(currentTextStyle).not()
                if (flag.not() && spans.any { hasAppearance(it.style).not() }) {
                    flag = true
                }
                spans.forEachIndexed { _, it ->
                    currentTextStyle = applyAppearance(it.style, flag)
                    val spanStart = getSpanStart(it)
                    val start = if (spanStart < selStart) selStart else spanStart
                    val spanEnd = getSpanEnd(it)
                    val end = if (spanEnd > selEnd) selEnd else spanEnd
                    applyTextStyle(start, end)
                }
                // Recomputes the combined style for the selection, because the last assignment in
                // the loop holds only the final span's style.
                currentTextStyle = getSelectionTextStyle(selStart, selEnd)
            }
        }

        /**
         * The foreground color comes from currentTextStyle; when a mixed selection makes it null,
         * that null is passed on.
         */
        fun setBackgroundColor(color: String?) {
            setColors(foregroundColor = currentTextStyle.foregroundColor, backgroundColor = color)
        }

        /**
         * The background color is taken from currentTextStyle in the same way.
         */
        fun setForegroundColor(color: String?) {
            setColors(foregroundColor = color, backgroundColor = currentTextStyle.backgroundColor)
        }

        /**
         * Follows the same pattern as toggleAppearance: at most one span updates the current style
         * for the selection, and several spans have their selected parts recolored one by one,
         * each keeping its other attributes.
         */
        private fun setColors(foregroundColor: String?, backgroundColor: String?) {
            val newSelectionPos = ensurePositionValid(
                Selection.getSelectionStart(editableText),
                Selection.getSelectionEnd(editableText)
            )
            if (newSelectionPos == null) {
                return
            }
            val (selStart, selEnd) = newSelectionPos

            val spans = getAllAffectTextStyleSpans(selStart, selEnd)
            if (spans.size <= 1) {
                setTextStyle(
                    currentTextStyle.copy(
                        foregroundColor = foregroundColor,
                        backgroundColor = backgroundColor
                    )
                )
            } else {
                spans.forEachIndexed { _, it ->
                    currentTextStyle = it.style.copy(
                        foregroundColor = foregroundColor,
                        backgroundColor = backgroundColor
                    )
                    val spanStart = getSpanStart(it)
                    val start = if (spanStart < selStart) selStart else spanStart
                    val spanEnd = getSpanEnd(it)
                    val end = if (spanEnd > selEnd) selEnd else spanEnd
                    applyTextStyle(start, end)
                }
                currentTextStyle = getSelectionTextStyle(selStart, selEnd)
            }
        }

        /**
         * Each toggle passes one reader and one writer for a single flag to toggleAppearance.
         */
        fun toggleBold() {
            toggleAppearance({ it.bold }, { style, enable -> style.copy(bold = enable) })
        }

        fun toggleItalic() {
            toggleAppearance({ it.italic }, { style, enable -> style.copy(italic = enable) })
        }

        fun toggleStrikethrough() {
            toggleAppearance({ it.strikethrough }, { style, enable -> style.copy(strikethrough = enable) })
        }

        fun toggleUnderline() {
            toggleAppearance({ it.underline }, { style, enable -> style.copy(underline = enable) })
        }
    }

    /**
     * A functional interface, so a lambda can be assigned to selectionChangedListener.
     */
    fun interface RichEditTextSelectionChangeListener{
        fun onSelectionChange(position:Int)
    }

    companion object {
        /**
         * Shifted into the priority bits of the span flags in ensureExists; Spanned priorities
         * range from 0 to 255.
         */
        private const val SPAN_WATCHER_PRIORITY = 99
    }
}
