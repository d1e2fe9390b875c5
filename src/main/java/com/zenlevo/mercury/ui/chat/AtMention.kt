/*
 * Adds @mention support to a RichEditText. It watches the cursor to open, narrow or close a
 * candidate search, sizes the candidate list so it fits above the keyboard, and turns a picked
 * user, role or "all" into an inline attachment span. setUpAtMentionForScroll and
 * setupAtMentionForBottomBar each size the list from combined LiveData (result count, visibility,
 * keyboard height). Both call setupAtMentionCandidatePicker, which installs the cursor listeners
 * and adds AtMentionFragment once. AtMentionViewModel stores the '@' offset through showAtMention
 * and reads it back to cut the search term. The selection functions then end in atMentionInsert or
 * set the span at the cursor directly.
 */
package com.zenlevo.mercury.ui.chat

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.commit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.requireActionBarHeight
import com.zenlevo.hermes.nav.requireStatusBarHeight
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.debounce
import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.utils.screenHeight
import com.zenlevo.hermes.utils.screenDisplay
import com.zenlevo.hermes.utils.showKeyboard
import com.zenlevo.hermesphotoview.common.extensions.bottomInWindow
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.ui.chat.detail.safeCursorPosition
import com.zenlevo.mercury.ui.chat.view.AtMentionFragment
import com.zenlevo.mercury.ui.chat.view.AtMentionFragmentArgs
import com.zenlevo.mercury.ui.chat.view.AtMentionItemHolder
import com.zenlevo.mercury.ui.chat.view.AtMentionScope
import com.zenlevo.mercury.ui.post.detail.operationCheckForBlock
import com.zenlevo.mercury.ui.richtext.AtMentionAttachmentSpanAdapter
import com.zenlevo.mercury.ui.search.SearchTermViewModel
import com.zenlevo.mercury.utils.dimensionsReduce
import com.zenlevo.mercurymodel.User
import com.zenlevo.mercurystyle.richtext.MentionAttachmentElement
import com.zenlevo.mercurystyle.richtext.RichEditText
import com.zenlevo.mercurystyle.richtext.safeCharAt
import com.zenlevo.mercurystyle.richtext.safeSubstring
import com.zenlevo.mercurystyle.view.layoutChange
import com.zenlevo.mercurystyle.view.layoutChangeInParent
import kotlinx.coroutines.launch
import keyboard.attachKeyboardListener
import timber.log.Timber as DebugLog

/**
 * 全部 @
 */
fun<FragmentT : NavFragment> FragmentT.atMentionAll(editText: RichEditText,
                        atMentionSymbolPosition: MutableLiveData<Int?>,
                        searchTermViewModel: SearchTermViewModel,
                        atMentionVisibility: MutableLiveData<Boolean>) = viewLifecycleOwner.lifecycleScope.launch {
    // The "all" mention is an adapter built with zero ids and null names. It goes through the same
    // insert path as a user or role mention.
    val attachmentSpanAdapter = AtMentionAttachmentSpanAdapter(0L, null, 0L, null, true)
    editText.atMentionInsert(attachmentSpanAdapter, atMentionSymbolPosition, searchTermViewModel, atMentionVisibility)
}
/**
 * 插入 @mention 的item element
 */
fun RichEditText.atMentionInsert(attachmentSpanAdapter: AtMentionAttachmentSpanAdapter,
                    atMentionSymbolPosition: MutableLiveData<Int?>,
                    searchTermViewModel: SearchTermViewModel,
                    atMentionVisibility: MutableLiveData<Boolean> ) {
    // Captured before any edit, so this is the end of the typed query; it is shifted by one below
    // if a space is inserted ahead of the '@'.
    val current = selectionStart
    // A null stored position becomes -1, which skips the insert but still hides the list below.
    val at = atMentionSymbolPosition.value ?: -1
    DebugLog.d("jlee at mention symbol position $at")
    if (at != -1) {
        val charBeforeAt = (editableText.safeCharAt(at - 1))
        // A space is added before the '@' only when a preceding character exists and is not a
        // space or newline, so the mention does not join the previous word; a null character means
        // no space.
        val insert = charBeforeAt != null && charBeforeAt != ' ' && charBeforeAt != '\n'
        if (insert) {
            editableText?.insert(at, " ")
        }
        // Example: text "hi@bo" with at=2 and cursor=5. 'i' precedes the '@', so a space is
        // inserted to give "hi @bo", and the attachment covers 3..6.
        attachmentController.setInlineAttachment(attachmentSpanAdapter,
                at + (if (insert) 1 else 0), current + if (insert) 1 else 0)

        // The trailing space goes at the span start plus the text length of the adapter's first
        // element. getElements must return a MentionAttachmentElement first, or first() or the
        // cast throws.
        editableText?.insert(at + (if (insert) 1 else 0) +
                (attachmentSpanAdapter.getElements(this).first() as MentionAttachmentElement).text.length, " ")
        // Clears the search term so the next '@' starts with an empty query.
        searchTermViewModel.text.value = ""
    }

    // Runs on every call, even when no '@' position was stored.
    atMentionVisibility.value = false
}
/**
 * 选择 @ 自动列表
 * @param itemHolder object User Role
 *
 */
fun<FragmentT : NavFragment> FragmentT.selectAtMentionCandidate(
        itemHolder: AtMentionItemHolder,
        editText: RichEditText,
        atMentionSymbolPosition: MutableLiveData<Int?>,
        searchTermViewModel: SearchTermViewModel,
        atMentionVisibility: MutableLiveData<Boolean>
) = viewLifecycleOwner.lifecycleScope.launch() {
    val user = itemHolder.user
    if (user != null) {
        // A blocked user ends the coroutine before anything is inserted, and the list stays open.
        if (operationCheckForBlock(user.uid)) {
            // 拉黑
            return@launch
        }
    }
    val role = itemHolder.role
    // A role takes precedence and carries its player's uid and socialId plus its own id and name.
    // Otherwise only the user is used, with "-" when socialId is null.
    val attachmentSpanAdapter = if (role != null) AtMentionAttachmentSpanAdapter(
            role.player?.uid,
            role.player?.socialId,
            role.roleId,
            role.name,
            true
    ) else AtMentionAttachmentSpanAdapter(
            user?.uid,
            user?.socialId ?: "-",
            null,
            null,
            true
    )


     editText.atMentionInsert(
             attachmentSpanAdapter,
             atMentionSymbolPosition,
             searchTermViewModel,
             atMentionVisibility,
     )
}

/**
 * Lays out the candidate list for an editor inside a ScrollView. It sizes the list between the
 * cursor line and the keyboard and shifts the ScrollView while the list is open.
 */
fun NavFragment.setUpAtMentionForScroll(scope: AtMentionScope,
                                                               view: View,
                                      atMentionContainer: View,
                                      atMention: View,
                                      editText: RichEditText,
                                      scrollView: ScrollView,
                                      topLevel: View,
                                      imeHeight: LiveData<Int?>,
                                      searchTermViewModel: SearchTermViewModel,
                                      atMentionVM: AtMentionViewModel,
                                      viewMoreHeight : Int = dimensionsReduce(R.dimen.rich_edit_toolbar_height),) {
    val atMentionVisibility = atMentionVM.visibility
    val atMentionResultCount = atMentionVM.resultCount
    // Height of one candidate row; the list is sized as rows times this, capped by the space left.
    val itemHeight = this.dipToPx(60f)
    val heightPx = view.context.screenDisplay().heightPixels


    setupAtMentionCandidatePicker(editText, scope, searchTermViewModel, atMentionVM)

    // Result count and keyboard height are de-duplicated; visibility is passed through as it
    // changes.
    val listState = combineLatest(
            atMentionResultCount.distinctUntilChanged(),
            atMentionVisibility,
            imeHeight.distinctUntilChanged())

    listState.safeObserver(viewLifecycleOwner){ (resultCount,visible, keyboardHeight) ->
        val containerVisible =  (visible == true && (keyboardHeight == null || keyboardHeight != 0))
        atMentionContainer.visibility = if (containerVisible )  View.VISIBLE else View.GONE
        if (visible == true) {

            val layout = editText.layout
            val lineTop
                    = if (layout != null) layout.let { l ->   l.getLineForOffset(editText.selectionStart).let {
                l.getLineTop(it) to l.getLineBottom(it)} }
            else null
            // With no layout yet, the cursor line counts as spanning 0..0.
            val(_, bottom) = lineTop ?: (0 to 0)
            val vmMaxY =  topLevel.bottomInWindow() + dipToPx( 25f)
            val imeHeight = (keyboardHeight ?: 0) + viewMoreHeight
            // Screen height minus keyboard and toolbar, minus topLevel bottom plus 25dp plus the
            // cursor line height, minus 16dp. Example: 2000 - 900 - (300 + 40) - 16 = 744.
            val maxHeight = heightPx - imeHeight - (vmMaxY + bottom - (lineTop?.first ?: 0)) - dipToPx(16f)
            val lp = atMention.layoutParams
            // A null count sizes two rows, and a count of 0 gives height 0. With 5 rows of 180px,
            // the 900 is capped to 744.
            lp.height = minOf(maxHeight, (resultCount ?: 2) * itemHeight)
            atMention.layoutParams = lp
            val containerParams = atMentionContainer.layoutParams
            if (containerParams is ViewGroup.MarginLayoutParams) {
                // Lifts the container above the keyboard plus toolbar, matching the height
                // subtracted above.
                containerParams.bottomMargin = imeHeight
                atMentionContainer.layoutParams = containerParams
            }

        }
    }


    atMentionVisibility.safeObserver(viewLifecycleOwner){ v ->
        val layout = editText.layout
        val top :Int = if (layout != null)  layout.let { l ->  l.getLineTop(l.getLineForOffset(editText.selectionStart)) } else 0
        if (v == true){
            // Example: scrollY 0, parent y 100 and line top 200 give h = -100 and a translation of
            // -300. Only non-positive shifts are applied, and positive ones clamp to 0.
            val  h = scrollView.scrollY.toFloat() - (editText.parent as View).y
            DebugLog.d("jlee at mention update scroll $top $h")

            val translation = h - top
            scrollView.translationY =
                    if (translation > 0)
                         0f
                    else
                        translation
        }else{
            // Hiding the list always restores the ScrollView to its resting position.
            scrollView.translationY = 0f
        }
    }
}
/**
 * Installs the listeners that decide when the list opens, what it searches for and when it closes.
 * It also adds the candidate fragment and starts with the list closed.
 */
fun<F : NavFragment> F.setupAtMentionCandidatePicker(
                                                   editText: RichEditText,
                                                   scope: AtMentionScope,
                                                   searchTermViewModel: SearchTermViewModel,
                                                   atMentionVM: AtMentionViewModel) {
    val atMentionResultCount = atMentionVM.resultCount
    atMentionVM.closeAtMention()
    // On gaining compose focus, only an '@' right before the cursor matters. Losing focus closes
    // the list.
    requireActivity().attachKeyboardListener(viewLifecycleOwner) { composeFocusChanged ->
        if (composeFocusChanged){
            val selectionStart = editText.selectionStart
            val charBeforeCursor = editText.editableText.safeCharAt(selectionStart - 1)
            val atMentionPosition = atMentionVM.atMentionPosition
            DebugLog.d("jlee at mention cursor change k1 [$charBeforeCursor] at[$selectionStart] on[${atMentionVM.isAtMentionShowing}] memory:[$atMentionPosition] count: ${atMentionResultCount.value}")
            when {
                charBeforeCursor?.equals('@') == true -> {
                    when {
                        // When open, when the count is nonzero or null, and when the stored '@' is
                        // before the cursor, a new '@' becomes part of the query. Otherwise a
                        // fresh search opens at the '@' just typed.
                        atMentionVM.isAtMentionShowing && atMentionResultCount.value != 0 && atMentionPosition < selectionStart -> {
                            val str = editText.editableText?.safeSubstring(atMentionPosition + 1, selectionStart)
                                .also { DebugLog.d("jlee at mention search [$it]")  }
                            searchTermViewModel.text.value = str
                        }
                        else -> {
                            searchTermViewModel.text.value = ""
                            atMentionVM.showAtMention(selectionStart - 1)
                        }
                    }
                }
            }
        }else {
            atMentionVM.closeAtMention()
        }
    }
    // Branch order matters: '@' first, then whitespace closes, then an open list narrows its query
    // or closes.
    editText.selectionChangedListener = RichEditText.RichEditTextSelectionChangeListener { cursorChange ->
        val charBeforeCursor = (editText.editableText.safeCharAt(cursorChange - 1))
        val atMentionPosition = atMentionVM.atMentionPosition
        DebugLog.d("jlee at mention cursor change k2 [$charBeforeCursor] at[$cursorChange] on[${atMentionVM.isAtMentionShowing}] memory:[$atMentionPosition] count: ${atMentionResultCount.value} hasFocus: ${editText.hasFocus()}")
        // Selection changes while the editor is unfocused never change the list state.
        if (!editText.hasFocus()) return@RichEditTextSelectionChangeListener
        when {

            charBeforeCursor?.equals('@') == true -> {
                when {
                    atMentionVM.isAtMentionShowing && atMentionResultCount.value != 0 && atMentionPosition < cursorChange -> {
                        val str = editText.editableText?.safeSubstring(atMentionPosition + 1, cursorChange)
                            .also { DebugLog.d("jlee at mention search [$it]")  }
                        searchTermViewModel.text.value = str
                    }
                    else -> {
                        searchTermViewModel.text.value = ""
                        atMentionVM.showAtMention(cursorChange - 1)
                    }
                }
            }
            // A space, newline or carriage return before the cursor ends the mention search.
            charBeforeCursor?.equals(' ') == true || charBeforeCursor?.equals('\n') == true || charBeforeCursor?.equals('\r') == true -> {
                atMentionVM.closeAtMention()
            }

            atMentionVM.isAtMentionShowing -> {
                when {
                    atMentionPosition < cursorChange  -> {
                        // Example: '@' stored at 3 and cursor at 6 give substring(4, 6), the two
                        // characters typed after the '@'.
                        val str = editText.editableText?.safeSubstring(atMentionPosition + 1, cursorChange)
                                .also { DebugLog.d("jlee at mention search [$it]") }
                        searchTermViewModel.text.value = str
                    }
                    else -> {
                        // Moving the cursor to or before the stored '@' closes the list.
                        atMentionVM.closeAtMention()
                    }
                }
            }
        }
    }

    // The tag lookup keeps a second candidate fragment from being added when this setup runs
    // again; the fragment gets the scope through its args.
    if (childFragmentManager.findFragmentByTag("at-mention") == null) childFragmentManager.commit {
        add(R.id.at_mention, AtMentionFragment::class.java,
                AtMentionFragmentArgs(scope).toBundle(), "at-mention")
    }

    // Every branch of this watcher only logs; it classifies edits but changes no mention state.
    editText.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }
        // before
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            val startChar = s?.getOrNull(start)
            val preChar = s?.getOrNull(start - 1)
            DebugLog.d("jlee at mention before [$s] $start $count $after startChar:$startChar preChar:$preChar")

        }
        // on
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val startChar = s?.getOrNull(start)
            val preChar = s?.getOrNull(start - 1)
            // A single typed character, as opposed to a paste or replacement.
            val singleInsert = count == 1 && before == 0
            val singleDelete = before == 1 && count == 0
            DebugLog.d("jlee at mention on [$s] $start $before $count start:$startChar start-1:$preChar")

            when {
                startChar?.equals('@') == true && singleInsert -> {
                    DebugLog.d("jlee at mention up 1")
                }
                preChar?.equals('@') == true && singleDelete -> {
                    DebugLog.d("jlee at mention up 2")
                }
                ((startChar?.equals(' ') == true || startChar?.equals('\n') == true || startChar?.equals('\r') == true) && singleInsert)-> {
                    DebugLog.d("jlee at mention append special char")
                }
                // getOrNull gives null for index -1, so this matches edits at the very start that
                // remove more than they add.
                preChar == null && (before > count) -> {
                    DebugLog.d("jlee at mention all clear")
                }
                else -> {
                    DebugLog.d("jlee at mention visibility: ${atMentionVM.isAtMentionShowing}")

                }
            }

        }




    })
}
/**
 * Sizes the candidate list between the top bars and a bottom input bar plus keyboard, then sets up
 * the picker.
 */
fun NavFragment.setupAtMentionForBottomBar(scope: AtMentionScope,
                                                  view: View,
                                      atMention: View,
                                      editText: RichEditText,
                                      bottomInput: View,
                                      imeHeight: LiveData<Int?>,
                                      searchTermViewModel: SearchTermViewModel,
                                      atMentionVM: AtMentionViewModel,
                                      atMentionTopHeight: () -> Int = { requireActionBarHeight() + requireStatusBarHeight() },) {
    val bottomHeight = MutableLiveData<Int>()
    // Both heights are refreshed on layout changes; the top defaults to action bar plus status
    // bar.
    bottomInput.layoutChangeInParent {
        bottomHeight.value = it.height()
    }
    val topHeight = MutableLiveData<Int>()
    view.layoutChange { _, _, _ ->
        topHeight.value = atMentionTopHeight.invoke()
    }

    val itemHeight = this.dipToPx(60f)
    // The combined state is de-duplicated and debounced by 20. With no activity attached, nothing
    // here runs, not even the picker setup.
    this.activity?.screenHeight()?.let { screenHeight ->
        val listState  =  combineLatest(
                bottomHeight,
                atMentionVM.resultCount,
                imeHeight,
                atMentionVM.visibility,
                topHeight,

        ).distinctUntilChanged().debounce(20)


        listState.safeObserver(viewLifecycleOwner){
            val( bottomHeight,resultCount, keyboardHeight, visible, topHeight) = it
            DebugLog.d("jlee at mention height $bottomHeight resultCount:${resultCount} ime height:${keyboardHeight} v:$visible")
            // Unlike the scroll variant, an unknown (null) keyboard height hides the list.
            atMention.visibility = if (visible == true && keyboardHeight != null  && keyboardHeight > 0) View.VISIBLE else View.GONE
            if (visible == true){
                val imeHeight =( keyboardHeight?: 0) +  (bottomHeight  ?: 0)
                // Example: 2400 screen, 200 top, 900 keyboard and 150 bottom bar leave at most
                // 1150 for the list.
                val maxHeight = screenHeight - (topHeight ?: 0) - imeHeight
                DebugLog.d("jlee at mention height2 $maxHeight $topHeight $imeHeight $screenHeight")
                val lp = atMention.layoutParams
                // Height is only set when the params support margins; a count of zero or below is
                // sized as two rows.
                if (lp is ViewGroup.MarginLayoutParams) {
                    // 没有结果数时按 2 行计算
                    lp.height = minOf(maxHeight, (resultCount?.takeIf { count -> count > 0 } ?: 2) * itemHeight)
                    atMention.layoutParams = lp
                }

            }
        }
        setupAtMentionCandidatePicker(editText,scope, searchTermViewModel, atMentionVM)

    }

}

/**
 * Puts a mention straight at the cursor, with no '@' search range to cover, then adds a trailing
 * space.
 */
fun NavFragment.selectAtMentionCandidate(
        editText: RichEditText,
        roleId: Long?,
        role: Role?,
        user: User?
) {
    // An empty range at the cursor, so the span is inserted rather than covering typed text.
    val atAs = editText.safeCursorPosition()
    // A null or zero roleId means no role is mentioned.
    val roleInfo = roleId?.takeIf { it != 0L }?.let { id ->
        id to role?.name
    }
    // 提及角色时不再附带角色所属的 character 用户
    val  store :User? = if (roleInfo != null && user?.isCharacter == true) null else user
    editText.attachmentController.setInlineAttachment(AtMentionAttachmentSpanAdapter(
            store?.uid,
            store?.let { it.socialId ?: "-" },
            roleInfo?.first,roleInfo?.let { it.second ?: "-" },
            true

    ), atAs, atAs)

    // The cursor is read again after the span is set, so the space lands after the new mention.
    showKeyboard(editText)

    val end = editText.safeCursorPosition()
    editText.setSelection(end, end)
    // The trailing space separates the mention from whatever is typed next.
    editText.editableText?.insert(end, " ")
}
