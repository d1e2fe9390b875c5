package com.zenlevo.hermes.utils

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Rect
import android.util.Size
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlin.reflect.KFunction

fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.makeGoneIf(f: Boolean) {
    visibility = if (f) View.GONE else View.VISIBLE
}

fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * A disabled view is drawn at half opacity.
 */
fun View.setEnabledAndDark(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) 1f else 0.5f
}

// The binding adapters the generated bindings call for the selected, enabled and updateText
// attributes.
fun setSelected(view: View, selected: Boolean) {
    view.isSelected = selected
}

fun setEnabled(view: View, enabled: Boolean) {
    view.isEnabled = enabled
}

/**
 * Sets the text only when it differs, so that a rebind keeps the cursor of an edited field.
 */
fun setUpdateText(view: TextView, text: String?) {
    if (view.text.toString() != text.orEmpty()) view.text = text
}

/**
 * Repeated clicks are filtered through [OnceClickListener].
 */
fun View.setOnClick(listener: (View) -> Unit) {
    setOnClickListener(object : OnceClickListener() {
        override fun onSingleClick(v: View) = listener(v)
    })
}

/**
 * Shows [visible] and hides every other view of the list.
 */
fun List<View>.makeOneVisible(visible: View?) {
    forEach { it.setVisibleOrGone(it == visible) }
}

fun TextView.makeUnderline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun EditText.moveCursorToEnd() {
    setSelection(text.length)
}

fun View.setScale(scale: Float) {
    scaleX = scale
    scaleY = scale
}

fun View.spToPx(sp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics).toInt()

fun View.dipToPx(dip: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, resources.displayMetrics).roundToInt()

fun View.dipToPx(dip: Int): Int = dipToPx(dip.toFloat())

fun View.dipToPxF(dip: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, resources.displayMetrics)

fun View.getSize(): Size = Size(width, height)

fun View.findActivity(): Activity? {
    var context = context
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/**
 * The entry name of the view's id, or null when it has none or the id is not a resource.
 */
fun View.getResIdName(resources: Resources = this.resources): String? {
    if (id == View.NO_ID) return null
    return try {
        resources.getResourceEntryName(id)
    } catch (e: Resources.NotFoundException) {
        null
    }
}

/**
 * Measures this view for the given parent specs and its own layout params, with no parent padding.
 */
fun View.measureChildNoPadding(parentWidthMeasureSpec: Int, parentHeightMeasureSpec: Int) {
    val lp = layoutParams
    measure(
        ViewGroup.getChildMeasureSpec(parentWidthMeasureSpec, 0, lp.width),
        ViewGroup.getChildMeasureSpec(parentHeightMeasureSpec, 0, lp.height)
    )
}

fun ViewGroup.measureChildNoPadding(child: View, parentWidthMeasureSpec: Int, parentHeightMeasureSpec: Int) =
    child.measureChildNoPadding(parentWidthMeasureSpec, parentHeightMeasureSpec)

/**
 * The weight of LinearLayout params; 0 for any other params.
 */
fun View.getLayoutWeight(): Float = (layoutParams as? LinearLayout.LayoutParams)?.weight ?: 0f

fun ViewGroup.getNotGoneChildren(): List<View> = children.filter { it.visibility != View.GONE }.toList()

/**
 * Runs [action] on every descendant, depth first; not on this view.
 */
fun View.forEachDescendants(action: (View) -> Unit) {
    if (this !is ViewGroup) return
    children.forEach {
        action(it)
        it.forEachDescendants(action)
    }
}

/**
 * This view or the first descendant, depth first, that matches.
 */
fun View.findDescendantMatches(predicate: (View) -> Boolean): View? {
    if (predicate(this)) return this
    if (this is ViewGroup) {
        children.forEach { child -> child.findDescendantMatches(predicate)?.let { return it } }
    }
    return null
}

/**
 * This view and every descendant that matches, depth first.
 */
fun View.findAllDescendantsMatches(predicate: (View) -> Boolean): List<View> {
    val result = mutableListOf<View>()
    if (predicate(this)) result += this
    forEachDescendants { if (predicate(it)) result += it }
    return result
}

/**
 * A short horizontal shake.
 */
fun View.animateWiggle() {
    val d = 8f * resources.displayMetrics.density
    ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f, d, -d, d, -d, d / 2, -d / 2, 0f).apply {
        duration = 400
        start()
    }
}

/**
 * The frame of [view] in its parent's coordinates.
 */
fun getFrame(view: View): Rect = Rect(view.left, view.top, view.right, view.bottom)

/**
 * [rect], given in [view]'s own coordinates, moved into window coordinates.
 */
fun convertRectToWindowSpace(view: View, rect: Rect): Rect {
    val location = IntArray(2)
    view.getLocationInWindow(location)
    return Rect(rect).apply { offset(location[0], location[1]) }
}

/**
 * The character offset under the touch point.
 */
fun TextView.getTouchOffset(event: MotionEvent): Int {
    val layout = layout ?: return -1
    val x = event.x.toInt() - totalPaddingLeft + scrollX
    val y = event.y.toInt() - totalPaddingTop + scrollY
    return layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
}

fun ViewPager2.getRecyclerView(): RecyclerView? = getChildAt(0) as? RecyclerView

fun ViewPager2.addOnPageSelectedListener(listener: (Int) -> Unit) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = listener(position)
    })
}

/**
 * "#RRGGBB" of a colour; alpha is dropped.
 */
fun Int.getSolidColorPoundHexCode(): String = String.format("#%06X", 0xFFFFFF and this)

val KClass<*>.zeroParamsConstructor: KFunction<Any>?
    get() = constructors.firstOrNull { it.parameters.isEmpty() } as KFunction<Any>?

fun Bitmap.saveAsJpgToTempFile(prefix: String, quality: Int, directory: File?): File {
    val file = File.createTempFile(prefix, ".jpg", directory)
    FileOutputStream(file).use { compress(Bitmap.CompressFormat.JPEG, quality, it) }
    return file
}

@JvmName("solidColorPoundHexCodeOf")
fun getSolidColorPoundHexCode(color: Int): String = color.getSolidColorPoundHexCode()
