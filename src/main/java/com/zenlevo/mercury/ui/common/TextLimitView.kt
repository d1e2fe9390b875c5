/*
 * Wraps an EditText in a frame that adds a character counter against a limit, an optional clear
 * button and a hint, all configured from XML attributes read once in init. The counter uses
 * countOfCharacters and turns red past the limit, dimmed at zero and white otherwise. setText
 * writes text with the watcher detached, then installs a watcher that records the content,
 * refreshes the counter and clear button and fires the inverse-binding listener. That listener
 * lets the data-binding adapters at the end keep android:text two-way. The stored watcher is
 * shared state, and setText removes whichever one is stored before adding its own.
 */
package com.zenlevo.mercury.ui.common

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.InputType.TYPE_NULL
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import androidx.databinding.InverseBindingListener
import com.zenlevo.hermes.utils.getColorCompat
import com.zenlevo.hermes.utils.countOfCharacters
import com.zenlevo.hermes.utils.moveCursorToEnd
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.hermes.utils.setVisibleOrInvisible
import com.zenlevo.hermes.utils.showKeyboard
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.ViewTextLimitBinding
import com.zenlevo.mercury.utils.px
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter

@Suppress("JoinDeclarationAndAssignment")
class TextLimitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs) {

    /**
     * Read once from android:maxLines; 1 makes the field single-line, and any other value fixes
     * that many visible lines.
     */
    private val maxLines: Int
    /**
     * The limit the counter is compared against; it can change through setMaxCount and the
     * android:limitText adapter.
     */
    private var maxCount: Int
    private var hasClear: Boolean
    private val textSize: Int
    private val hintContent: String?
    private var hasCount: Boolean
    private val mText: String?
    private var mInputType: Int
    /**
     * The last content passed to setText or seen by the watcher that setText installs; getText and
     * the clear-button visibility read it.
     */
    private var editTextContent = ""
    private var cursorPosition = 0
    /**
     * Gate for setText: text is written into the EditText only while this is 0, and reset sets it
     * back to 0.
     */
    private var count = 0
    /**
     * The listener currently attached by this view, removed by the next setText; setWatcher
     * overwrites it without attaching or detaching anything.
     */
    private var watcher: TextWatcher? = null
    private var onInverseBindingListener: InverseBindingListener? = null

    /**
     * Colours are resolved lazily on first use, once per view.
     */
    private val colorRed: Int by lazy { resolveRedColor(context) }
    private val colorWhite: Int by lazy { resolveWhiteColor(context) }
    private val colorWhite40: Int by lazy { resolveWhite40Color(context) }

    val inflate = ViewTextLimitBinding.inflate(LayoutInflater.from(context), this, true)
    val editView: EditText = inflate.editView
    val root: View = inflate.rootContainer
    val countContainer: View = inflate.countContainer

    init {
        // Defaults are one line, limit 0, size 13 and TYPE_NULL input.
        val array = context.obtainStyledAttributes(attrs, R.styleable.TextLimitView)
        maxLines = array.getInt(R.styleable.TextLimitView_android_maxLines, 1)
        maxCount = array.getInt(R.styleable.TextLimitView_maxCount, 0)
        hasClear = array.getBoolean(R.styleable.TextLimitView_hasClear, false)
        textSize = array.getInt(R.styleable.TextLimitView_limitTextSize, 13)
        hintContent = array.getString(R.styleable.TextLimitView_hintContent)
        hasCount = array.getBoolean(R.styleable.TextLimitView_hasCount, false)
        mText = array.getString(R.styleable.TextLimitView_initialText)
        mInputType = array.getInt(R.styleable.TextLimitView_inputType, TYPE_NULL)
        // The clear button shows only when it is enabled, editTextContent is non-empty and the
        // field has focus; losing focus hides it.
        editView.setOnFocusChangeListener { _, hasFocus ->
            inflate.clearView.setVisibleOrGone(hasClear && editTextContent.isNotEmpty() && hasFocus)
        }
        setUI()
        // All attributes have been copied into fields by now, so the TypedArray can be returned.
        array.recycle()
    }

    private fun countText(text: String): Int {
        return text.countOfCharacters
    }

    private fun notifyChanged() {
        onInverseBindingListener?.onChange()
    }

    /**
     * Re-evaluates counter visibility, the limit text and the colour from the EditText's current
     * text rather than editTextContent; for example, limit 10 with 12 counted characters shows 12
     * in red.
     */
    @Suppress("DEPRECATION")
    @SuppressLint("SetTextI18n")
    private fun refreshCountView() {
        inflate.countContainer.setVisibleOrInvisible(hasCount && maxCount > 0)
        inflate.maxLength.text = "$maxCount"
        val countNumber = countText(inflate.editView.text.toString())
        inflate.countView.text = "$countNumber"
        when {
            countNumber > maxCount -> {
                inflate.countView.setTextColor(colorRed)
            }
            countNumber == 0 -> {
                inflate.countView.setTextColor(colorWhite40)
            }
            else -> {
                inflate.countView.setTextColor(colorWhite)
            }
        }
    }

    /**
     * Tapping anywhere in the root focuses the field and opens the keyboard, so the whole frame
     * acts as the touch target.
     */
    private fun setFocus() {
        inflate.root.setOnClickListener {
            inflate.editView.isFocusableInTouchMode = true
            inflate.editView.requestFocus()
            context.showKeyboard(editView)
        }
    }

    /**
     * Applies the XML configuration to the child views; the initial text is set before the watcher
     * is added, so it does not notify the binding listener.
     */
    @Suppress("DEPRECATION")
    @SuppressLint("SetTextI18n")
    private fun setUI() {
        inflate.clearView.setVisibleOrGone(hasClear && editTextContent.isNotEmpty())
        inflate.countContainer.setVisibleOrInvisible(hasCount && maxCount > 0)

        inflate.editView.textSize = textSize.toFloat()
        when {
            maxLines == 1 -> {
                inflate.editView.isSingleLine = true
                inflate.editView.gravity = Gravity.TOP
            }
            else -> {
                inflate.editView.isSingleLine = false
                inflate.editView.setLines(maxLines)
                inflate.editView.maxLines = maxLines
                inflate.editView.gravity = Gravity.TOP
            }
        }
        inflate.editView.hint = hintContent
        inflate.maxLength.text = "$maxCount"
        inflate.countView.text = "0"
        // Clearing sets empty text, which passes through the attached watcher and so refreshes the
        // counter and notifies binding.
        inflate.clearView.setOnClickListener {
            inflate.editView.setText("")
        }

        inflate.editView.inputType = mInputType
        inflate.editView.setText(mText)
        inflate.editView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // This watcher updates the counter and colour but not editTextContent, so the
                // clear-button check here sees the last setText value.
                val realCount = countText(s.toString())
                inflate.countView.text = "${countText(s.toString())}"
                when {
                    realCount > maxCount -> {
                        inflate.countView.setTextColor(colorRed)
                    }
                    realCount == 0 -> {
                        inflate.countView.setTextColor(colorWhite40)
                    }
                    else -> {
                        inflate.countView.setTextColor(colorWhite)
                    }
                }
                inflate.clearView.setVisibleOrGone(hasClear && editTextContent.isNotEmpty())
                notifyChanged()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }.also { watcher = it })
        // IME_NULL requests no special editor action.
        inflate.editView.imeOptions = EditorInfo.IME_NULL
        setFocus()
    }

    /**
     * Replaces the root background with a flat colour drawable, discarding whatever background the
     * layout gave it.
     */
    fun removeRoundCorner() {
        inflate.root.background = ColorDrawable(context.getColor(R.color.colorWhite06))
    }

    fun setHint(hint: String) {
        inflate.editView.hint = hint
    }

    /**
     * Stores the new limit and recomputes counter visibility and colour straight away.
     */
    fun setMaxCount(limit: Int) {
        this.maxCount = limit
        refreshCountView()
    }

    /**
     * Removes the stored watcher first so that writing text does not echo back to the
     * inverse-binding listener, then adds a fresh watcher at the end.
     */
    @SuppressLint("SetTextI18n")
    fun setText(content: String?) {
        cursorPosition = editView.selectionEnd
        editTextContent = content ?: ""
        editView.removeTextChangedListener(watcher)
        // Text is written only while count is 0, so once non-empty content is set, later calls
        // skip this block until reset is called; empty content leaves count at 0, so the next call
        // writes again.
        if (count == 0) {
            inflate.editView.setText(editTextContent)
            count = countText(editTextContent)
            inflate.countView.text = "$count"
            // After writing, the cursor moves to the end and that position is remembered.
            inflate.editView.moveCursorToEnd()
            cursorPosition = editView.selectionEnd
            inflate.clearView.setVisibleOrGone(hasClear && editTextContent.isNotEmpty())
            when {
                count > maxCount -> {
                    inflate.countView.setTextColor(colorRed)
                }
                count == 0 -> {
                    inflate.countView.setTextColor(colorWhite40)
                }
                else -> {
                    inflate.countView.setTextColor(colorWhite)
                }
            }
        }
        // Restores the remembered position only if it still fits; for example, an old cursor at 8
        // in text now 5 long is left alone.
        if (cursorPosition <= editView.length()) {
            editView.setSelection(cursorPosition)
        }

        editView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Unlike the watcher from setUI, this one also records the content, so getText
                // follows user typing.
                editTextContent = s.toString()
                val realCount = countText(s.toString())
                inflate.countView.text = "${countText(s.toString())}"
                when {
                    realCount > maxCount -> {
                        inflate.countView.setTextColor(colorRed)
                    }
                    realCount == 0 -> {
                        inflate.countView.setTextColor(colorWhite40)
                    }
                    else -> {
                        inflate.countView.setTextColor(colorWhite)
                    }
                }
                inflate.clearView.setVisibleOrGone(hasClear && editTextContent.isNotEmpty())
                notifyChanged()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        }.also { watcher = it })
    }

    fun setTextHintColor(color: Int) {
        inflate.editView.setHintTextColor(color)
        inflate.editView.invalidate()
    }

    fun setTextStyle(
        @StyleRes id: Int
    ) {
        inflate.editView.setTextAppearance(id)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setTextViewOnTouchListener(listener: View.OnTouchListener) {
        inflate.editView.setOnTouchListener(listener)
    }

    /**
     * Recomputes counter visibility immediately.
     */
    fun updateHasCount(value: Boolean) {
        hasCount = value
        refreshCountView()
    }

    /**
     * Only stores the flag; the clear button is re-evaluated on the next text or focus change.
     */
    fun updateHasClear(value: Boolean) {
        hasClear = value
    }

    /**
     * Sets the top spacer's height from a dp value converted through px.
     */
    fun updateTopSpacing(xdp: Int) {
        inflate.topSpace.layoutParams = (inflate.topSpace.layoutParams as ViewGroup.LayoutParams).apply {
            height = xdp.px
        }
    }

    /**
     * Returns editTextContent, which the inverse binding for android:text reads.
     */
    fun getText() = editTextContent

    @Suppress("DEPRECATION")
    fun getWatcher(): TextWatcher? {
        return watcher
    }

    fun setWatcher(watcher: TextWatcher?) {
        this.watcher = watcher
    }

    /**
     * Reopens the setText gate so the next call writes its content.
     */
    fun reset() {
        count = 0
    }

    /**
     * Fired from each watcher's afterTextChanged; data binding supplies it through
     * android:textChangedListener.
     */
    fun setOnEditTextChangedInverseBindingListener(listener: InverseBindingListener) {
        onInverseBindingListener = listener
    }

    companion object {
        private fun resolveWhiteColor(context: Context): Int = context.getColorCompat(R.color.white)

        private fun resolveWhite40Color(context: Context): Int =
            context.getColorCompat(R.color.colorWhite40)

        @Suppress("SameParameterValue")
        private fun resolveRedColor(context: Context): Int =
            context.getColorCompat(R.color.destructive)
    }

}

/**
 * Maps a TextStyleType constant to a text appearance; other values leave the appearance as it is,
 * and the hint colour is set in every case.
 */
@BindingAdapter(value = ["android:textStyle"])
fun TextLimitView.binding_setTextStyle(textStyleType: Int) {
    when (textStyleType) {
        TextStyleType.DIN_REGULAR -> {
            inflate.editView.setTextAppearance(R.style.textInterRegular)
        }
        TextStyleType.DIN_MEDIUM -> {
            inflate.editView.setTextAppearance(R.style.textInterMedium)
        }
        TextStyleType.DIN_BOLD -> {
            inflate.editView.setTextAppearance(R.style.textInterBold)
        }
    }
    inflate.editView.setHintTextColor(getColorCompat(R.color.input_text_hint_color))
}

@BindingAdapter(value = ["android:limitText"])
fun TextLimitView.binding_setLimitText (limit:Int){
    this.setMaxCount(limit)
}

/**
 * Two-way android:text: data goes in through setText and comes back from getText when a watcher
 * calls notifyChanged.
 */
@BindingAdapter(value = ["android:text"])
fun TextLimitView.binidng_setLimitText(text : String?){
    this.setText(text)
}

@InverseBindingAdapter(attribute = "android:text")
fun TextLimitView.binding_getEditText(): String {
    return getText()
}

@BindingAdapter(value = ["android:textChangedListener"])
fun TextLimitView.binding_setOnEditTextChangedListener(listener: InverseBindingListener) {
    setOnEditTextChangedInverseBindingListener(listener)
}

/**
 * Top-level counter using the same countOfCharacters rule as the view's private countText.
 */
fun countText(content : String) = content.countOfCharacters
