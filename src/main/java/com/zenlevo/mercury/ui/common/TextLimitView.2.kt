package com.zenlevo.mercury.ui.common

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.zenlevo.hermes.utils.getColorCompat
import com.zenlevo.hermes.utils.getCountOfCharacters
import com.zenlevo.mercury.R

/**
 * The hint colour is set after the when, so it applies even when textStyleType matches none of the
 * TextStyleType values and the appearance is left unchanged.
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

@BindingAdapter(value = ["android:text"])
fun TextLimitView.binidng_setLimitText(text : String){
    this.setText(text)
}

/**
 * Two-way binding reads android:text through this getter when the listener registered by
 * binding_setOnEditTextChangedListener fires.
 */
@InverseBindingAdapter(attribute = "android:text")
fun TextLimitView.binding_getEditText(): String {
    return text
}

@BindingAdapter(value = ["android:textChangedListener"])
fun TextLimitView.binding_setOnEditTextChangedListener(listener: InverseBindingListener) {
    setOnEditTextChangedInverseBindingListener(listener)
}

/**
 * Counts with getCountOfCharacters rather than String.length.
 */
fun countText(content : String) = content.getCountOfCharacters()
