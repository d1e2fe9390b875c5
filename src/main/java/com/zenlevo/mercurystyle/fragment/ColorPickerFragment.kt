/*
 * Lets the user pick a color with a hue seek bar, a saturation/value panel with a draggable
 * pointer, a six-digit hex field and a grid of preset and recent colors. Every input writes the
 * one ColorHSV kept in PickedColorViewModel.hsv and then refreshes the other views through
 * updateHSVPanelPosition, updateSVPanelColor and updateColorText. isColorTextOnListen is cleared
 * around these programmatic refreshes so that the hex text they write is not parsed back into hsv.
 * On confirm, the color is moved to the front of a recent-colors list in preferences when a pref
 * key is given, returned as a fragment result, and the fragment navigates back. Top-level helpers
 * draw the hue bar bitmap and pick an HSVColorHelper by area code.
 */
package com.zenlevo.mercurystyle.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Toast
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.toColorInt
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import com.zenlevo.hermes.nav.ActionBarImageButtonItem
import com.zenlevo.hermes.nav.ActionBarItem
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.ColorHSV
import com.zenlevo.hermes.utils.ShapedDrawables
import com.zenlevo.hermes.utils.ThreadSafeArgsLazy
import com.zenlevo.hermes.utils.TypeToken
import com.zenlevo.hermes.utils.UnequalSpacingItemDecoration
import com.zenlevo.hermes.utils.getDrawableCompat
import com.zenlevo.hermes.utils.getIntColor
import com.zenlevo.hermes.utils.getSolidColorPoundHexCode
import com.zenlevo.hermes.utils.isLightColor
import com.zenlevo.hermes.utils.makeGoneIf
import com.zenlevo.hermes.utils.mapNonNull
import com.zenlevo.hermes.utils.parcelize
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.requirePrefStore
import com.zenlevo.hermes.utils.unparcelize
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.mercurystyle.R
import com.zenlevo.mercurystyle.databinding.FragmentColorPickerBinding
import java.util.regex.Pattern
import kotlin.math.roundToInt
import keyboard.attachKeyboardListener
import kotlinx.parcelize.Parcelize
import timber.log.Timber

/**
 * Hosts the picker screen; its view state lives in viewModel, so the picked color outlives view
 * recreation while the views are rebuilt in onViewCreated.
 */
class ColorPickerFragment : NavFragment(R.layout.fragment_color_picker) {
    /**
     * Falls back to an empty Bundle when the fragment has no arguments.
     */
    private val safeArgs by ThreadSafeArgsLazy(ColorPickerFragmentArgs::class) { arguments ?: Bundle() }
    private val binding by viewBinding(FragmentColorPickerBinding::bind)

    /**
     * Payload sent back through setFragmentResult under RESULT_TYPE; colorRgb is the int from
     * hsv.toRgb().
     */
    @Parcelize
    data class Result(val colorRgb: Int) : Parcelable

    companion object {
        val RESULT_TYPE = object : TypeToken<Result>() {}

        /**
         * The hex text observer's body, also as the lambda stand-in BoundCallback calls it. Returns
         * Unit, as a lambda's invoke does.
         */
        @JvmStatic
        fun onHexTextChanged(fragment: ColorPickerFragment, doneButton: ActionBarItem, text: String): Any = with(fragment) {
            // Spaces are stripped. Writing the cleaned text back fires the TextWatcher again,
            // which re-enters this function with the clean text, and the cursor is moved to the
            // end.
            val textInHex = text.replace(" ", "")
            if (text != textInHex)
            {
                binding.colorSampleEdit.setText(textInHex)
                binding.colorSampleEdit.setSelection(binding.colorSampleEdit.text.length)
            }

            // Input longer than six characters is cut to its first six, e.g. "ff00aa12" becomes
            // "ff00aa"; this setText also re-enters through the watcher.
            if (textInHex.length > 6) {
                binding.colorSampleEdit.setText(textInHex.substring(0, 6))
                binding.colorSampleEdit.setSelection(binding.colorSampleEdit.text.length)
            }

            // Only a full six-character entry is parsed; shorter text leaves hsv and the done
            // button's handler as they were.
            if (text.length == 6)
            {
                // toColorInt throws IllegalArgumentException on text it cannot parse, which is
                // turned into null here.
                val color = try {
                    "#$text".toColorInt()
                } catch (e: IllegalArgumentException) {
                    null
                }
                // A code that fails the pattern, cannot be parsed or lies outside the helper's
                // area makes the done button show a toast instead of finishing, and hsv is left
                // unchanged.
                if (!isValidCode("#$text") || color == null || !colorInPart(color)) {
                    doneButton.onClick { toastShow() }
                    return@with Unit
                }

                doneButton.onClick { colorPickerDone() }

                // The flag is false while updateColorText is writing text derived from hsv, so
                // that text is not fed back into hsv and the panels.
                if (isColorTextOnListen) {
                    viewModel.hsv.value = ColorHSV.fromRgb(color)
                    updateHSVPanelPosition()

                    updateSVPanelColor()

                    // The sample preview follows the mode: text color or text background.
                    if (safeArgs.isTextColorChange) onlyUpdateText(color)
                    else onlyUpdateTextBackground(color)
                }
            }
            Unit
        }
    }

    /**
     * Wraps each color in a holder whose second argument is mapped from viewModel.hsv and is true
     * when the current hsv equals that color by isEqualToRgb.
     */
    private fun buildHolders(list: List<Int>): List<ColorBulletHolder> {
        return list.map { ColorBulletHolder(it, viewModel.hsv.mapNonNull { hsv -> hsv.isEqualToRgb(it) }) }
    }

    /**
     * Only saturation and value are checked, each scaled by 100 before asking the helper, so a
     * color with s = 0.5 and v = 0.8 is tested as isValid(50, 80); hue plays no part.
     */
    private fun colorInPart(color: Int): Boolean {
        val hsv = ColorHSV.fromRgb(color)
        return hsvColorGetter.isValid(hsv.s * 100, hsv.v * 100)
    }

    /**
     * recentColorType 1 and 2 get their own recent-color lists; any other value shares the default
     * list.
     */
    private val recentColorsKey by lazy {
        // Use different key for different settings
        when (safeArgs.recentColorType) {
            1 -> RecentColorType.FONT_RECENT_COLORS_KEY
            2 -> RecentColorType.HIGHLIGHT_RECENT_COLORS_KEY
            else -> RecentColorType.DEFAULT_RECENT_COLORS_KEY
        }
    }

    /**
     * Falls back to a default ColorHSV when hsv is unset, so a result is always sent.
     */
    private fun colorPickerDone() {
        // Tracks the final color picked.
        val hsv = viewModel.hsv.value ?: ColorHSV()
        val prefKey = safeArgs.prefKey
        if (prefKey != null) {
            val pref = requirePrefStore(prefKey)
            val colors = pref.pref.getString(recentColorsKey.keyName, null)
                ?.let { unparcelize(RecentColors::class.java, it) } ?: RecentColors()
            val rgb = hsv.toRgb()
            // The picked color goes to the front and any earlier copy is removed: with [A, B, C]
            // stored, picking B gives [B, A, C]. The list is then cut to its first 10 entries
            // before saving.
            val update = listOf(rgb) + colors.colors.filter { it != rgb }
            requirePrefStore(prefKey).pref.edit()
                .putString(recentColorsKey.keyName, RecentColors(update.run { if (size > 10) subList(0, 10) else this }).parcelize())
                .apply()
        }
        // The result is set before performBack so it is in place before the fragment is popped.
        setFragmentResult(RESULT_TYPE, Result(hsv.toRgb()))
        performBack()
    }

    /**
     * matches() must cover the whole string, so only "#" followed by exactly six hex digits
     * passes; "#fff" and "#ff00aa12" both fail.
     */
    private fun isValidCode(color: String): Boolean {
        val pattern = "^#([0-9a-fA-F]{6})"
        val r = Pattern.compile(pattern) // 대소문자 무시
        val m = r.matcher(color)
        return m.matches()
    }

    /**
     * Text-color mode: the sample text takes the color, and the two colors of the sample's rounded
     * background are swapped by isLightColor so the text contrasts with it.
     */
    private fun onlyUpdateText(colorRgb: Int) {
        binding.colorSampleBegin.setTextColor(colorRgb)
        binding.colorSampleEdit.setTextColor(colorRgb)
        binding.colorSample.background = if (colorRgb.isLightColor) {
            ShapedDrawables.getRoundedRect(
                binding.colorSample.resources.getDimension(R.dimen.color_text_radius),
                binding.colorSample.resources.getDimension(R.dimen.one_dp),
                Color.WHITE, Color.BLACK,
            )
        } else {
            ShapedDrawables.getRoundedRect(
                binding.colorSample.resources.getDimension(R.dimen.color_text_radius),
                binding.colorSample.resources.getDimension(R.dimen.one_dp),
                Color.BLACK, Color.WHITE,
            )
        }
    }

    /**
     * Background mode: the sample's fill is the picked color, and the text turns black on light
     * colors and white on dark ones.
     */
    private fun onlyUpdateTextBackground(colorRgb: Int) {
        binding.colorSample.background =
            ShapedDrawables.getRoundedRect(
                binding.colorSample.resources.getDimension(R.dimen.color_text_radius),
                binding.colorSample.resources.getDimension(R.dimen.one_dp),
                Color.WHITE, colorRgb,
            )
        binding.colorSampleEdit.setTextColor(if (colorRgb.isLightColor) Color.BLACK else Color.WHITE)
        binding.colorSampleBegin.setTextColor(if (colorRgb.isLightColor) Color.BLACK else Color.WHITE)
    }

    /**
     * The apply button and the space above it are shown only in background-preview mode, where the
     * action bar has no done button, so this button is the confirm path there.
     */
    private fun setApplyButton(applyBtn: Button) {
        applyBtn.makeGoneIf(!safeArgs.isBgPreview)
        binding.topSpace.makeGoneIf(!safeArgs.isBgPreview)
        applyBtn.text = safeArgs.applyString
        applyBtn.setOnClickListener { colorPickerDone() }
    }

    /**
     * The title is set in onCreate, before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionBarContents.title.value = safeArgs.navTitle
    }

    private fun toastShow() {
        Toast.makeText(context, safeArgs.toastNormal, Toast.LENGTH_SHORT).show()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This handler is replaced by onHexTextChanged, which switches between finishing and
        // showing a toast as the typed code changes.
        val doneButton = ActionBarImageButtonItem(R.drawable.ic_small_done)
            .onClick { colorPickerDone() }
        // Outside preview mode a close button replaces the default back button.
        if (!safeArgs.isBgPreview) {
            actionBarContents.startItems.value = listOf(
                ActionBarImageButtonItem(R.drawable.ic_small_close).onClick { performBack() },
            )
            actionBarContents.hidesBackButton.value = true
        }

        setApplyButton(binding.applyButton)

        actionBarContents.endItems.value = if (safeArgs.isBgPreview) listOf() else listOf(doneButton)

        // The panel overlays are drawn at a fixed 100x50 reference size and then cropped to the
        // rect that the helper's getArea returns for that size.
        val originalSize = Rect(0, 0, 100, 50)

        val srcArea = hsvColorGetter.getArea(originalSize)

        // The black overlay is cropped the same way as the white one below, so both cover the same
        // part of the panel.
        val blackBitmap = getDrawableCompat(R.drawable.sv_panel_black).toBitmap(originalSize.width(), originalSize.height())
        binding.blackImageView.setImageBitmap(Bitmap.createBitmap(blackBitmap, srcArea.left, srcArea.top, srcArea.width(), srcArea.height()))
        blackBitmap.recycle()

        val whiteBitmap = getDrawableCompat(R.drawable.sv_panel_white).toBitmap(originalSize.width(), originalSize.height())
        binding.whiteImageView.setImageBitmap(Bitmap.createBitmap(whiteBitmap, srcArea.left, srcArea.top, srcArea.width(), srcArea.height()))
        whiteBitmap.recycle()

        // Each edit reaches onHexTextChanged by a two-step path: the TextWatcher writes the text
        // into viewModel.editText, and this observer reacts to it.
        viewModel.editText.observe(viewLifecycleOwner) { text -> onHexTextChanged(this, doneButton, text) }

        binding.colorSampleEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.editText.value = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // When the keyboard hides, the typed code is checked again, and a toast is shown if it
        // cannot be parsed, fails the pattern or lies outside the area.
        requireActivity().attachKeyboardListener(viewLifecycleOwner) { isKeyboardShown ->
            if (!isKeyboardShown) {
                val textInHex = "#" + binding.colorSampleEdit.text

                val colorInt = try {
                    textInHex.toColorInt()
                } catch (e: IllegalArgumentException) {
                    toastShow()
                    null
                }

                if (colorInt != null) {
                    // Does not form valid, or color can not be selected
                    if (!isValidCode(textInHex) || !colorInPart(colorInt)) {
                        toastShow()
                    }
                }
            }
        }

        // hsv is set only when it is still null, so a color already kept by the view model
        // survives view recreation; otherwise it comes from initColor or a default ColorHSV.
        if (viewModel.hsv.value == null) {
            if (safeArgs.initColor != null) {
                viewModel.hsv.value = ColorHSV.fromRgb(safeArgs.initColor.getIntColor())
            } else {
                viewModel.hsv.value = ColorHSV()
            }
        }
        val huePicker = binding.huePicker
        // The hue bar bitmap is rebuilt for any layout with a positive size, but skipped when the
        // current BitmapDrawable already has exactly that size.
        huePicker.addOnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
            // Update color picker background
            val bw = right - left
            if (bw <= 0) return@addOnLayoutChangeListener

            val bh = bottom - top
            if (bh <= 0) return@addOnLayoutChangeListener

            val drawable = huePicker.progressDrawable
            if (drawable is BitmapDrawable && drawable.intrinsicWidth == bw && drawable.intrinsicHeight == bh) {
                return@addOnLayoutChangeListener
            }
            huePicker.progressDrawable = BitmapDrawable(
                huePicker.resources, huePicker.context.getHueProgressBar(bw, bh)
            )
        }

        // The pointer is placed from hsv after a size change, with the flag off so no hex text is
        // parsed back.
        binding.svPanel.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            // Updates pointer position after layout changed
            val newWidth = right - left
            val oldWidth = oldRight - oldLeft
            // The pointer is repositioned when either width or height differs from the previous
            // layout.
            val newHeight = bottom - top
            val oldHeight = oldBottom - oldTop
            if (newWidth == oldWidth && newHeight == oldHeight) return@addOnLayoutChangeListener

            isColorTextOnListen = false

            updateHSVPanelPosition()

            isColorTextOnListen = true
        }


        huePicker.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Programmatic progress changes, such as the one in updateHSVPanelPosition, are
                // ignored so they do not write hsv again.
                if (!fromUser) return

                val hsv = viewModel.hsv.value ?: ColorHSV()
                // Progress 0..100 maps to hue 0..360 in float math, e.g. progress 50 gives hue
                // 180; saturation and value are kept.
                viewModel.hsv.value = ColorHSV(
                    huePicker.progress * 360 / 100f, // value in 0 ~ 100
                    hsv.s,
                    hsv.v
                )

                isColorTextOnListen = false

                updateColorText()
                updateSVPanelColor()

                isColorTextOnListen = true
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // NOP
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // NOP
            }
        })

        // Picks the color at a position of the SV panel given in the range 0..1
        val posToSv = { x: Float, y: Float ->
            val oldHsv = viewModel.hsv.value ?: ColorHSV()
            Timber.d("sfsdaasf2 oldHsv $oldHsv")
            val hsv = hsvColorGetter.toHSV(oldHsv.h, x, y)
            Timber.d("sfsdaasf2 toHSV $hsv")
            viewModel.hsv.value = hsv
            isColorTextOnListen = false
            updateColorText()
            isColorTextOnListen = true
        }

        // The pointer is centered on the touch point, and the position is divided by the panel
        // size to get 0..1, e.g. x = 150 on a 300-pixel-wide panel gives 0.5.
        binding.svPanel.setOnTouchListener(SvPanelTouchListener { x, y ->
            val left = x - binding.colorPointer.width / 2
            val top = y - binding.colorPointer.height / 2

            binding.colorPointer.x = left
            binding.colorPointer.y = top

            binding.svPanel.run { posToSv(x / width, y / height) }
        })

        // Dragging the pointer passes its values straight to posToSv, and the scroll view is kept
        // from stealing the touch until the drag ends.
        binding.colorPointer.setOnTouchListener(ColorPointerTouchListener(
            { x, y -> posToSv(x, y) },
            { binding.scrollView.requestDisallowInterceptTouchEvent(true) },
            { binding.scrollView.requestDisallowInterceptTouchEvent(false) },
        ))

        // The first sync draws the pointer, the panel tint and the hex text from hsv with the flag
        // off.
        isColorTextOnListen = false
        updateHSVPanelPosition()
        updateSVPanelColor()
        updateColorText()
        isColorTextOnListen = true

        // 색상 그리드 레이아웃
        val edge = binding.root.context.resources.getDimension(R.dimen.color_bullet_edge).roundToInt()
        // Spacing between the color bullets comes from the color_bullet_edge dimension.
        binding.listView.addItemDecoration(
            UnequalSpacingItemDecoration(0, edge)
        )

        // With no pref key, or an empty recent list, only presets are shown. Otherwise recent
        // colors that fall in the area come first, then a divider and the presets, joined by
        // ConcatAdapter.
        val prefKey = safeArgs.prefKey
        if (prefKey != null) {

            val pref = requirePrefStore(prefKey)
            val colors = pref.pref.getString(recentColorsKey.keyName, null)
                ?.let { unparcelize(RecentColors::class.java, it) } ?: RecentColors()

            if (colors.colors.isEmpty()) {
                val presetColors = buildHolders(safeArgs.presetColors.toList())
                binding.listView.adapter = ManualListAdapter(viewLifecycleOwner, presetColors)
            } else {
                // don't show previously used color if out of range
                val c = colors.colors.filter(::colorInPart)
                val recentColor = ManualListAdapter(viewLifecycleOwner, buildHolders(c))

                val divider = listOf(ColorBulletDividerHolder())
                val _presetColors = buildHolders(safeArgs.presetColors.toList())
                val presetColors = ManualListAdapter(viewLifecycleOwner, divider + _presetColors)
                binding.listView.adapter = ConcatAdapter(recentColor, presetColors)
            }
        } else {
            val presetColors = buildHolders(safeArgs.presetColors.toList())
            binding.listView.adapter = ManualListAdapter(viewLifecycleOwner, presetColors)
        }


        // Scroll back to the top
        binding.scrollView.post { binding.scrollView.scrollTo(0, 0) }
    }

    /**
     * Takes characters 1 through 6 of the pound hex code, skipping its leading character, so the
     * field holds six digits. setText fires the watcher, so callers clear isColorTextOnListen
     * around this call.
     */
    internal fun updateColorText() {
        val rgb = (viewModel.hsv.value ?: ColorHSV()).toRgb()
        binding.colorSampleEdit.setText(getSolidColorPoundHexCode(rgb).substring(1, 7))
        binding.colorSampleEdit.setSelection(binding.colorSampleEdit.text.length)
        if (safeArgs.isTextColorChange) onlyUpdateText(rgb)
        else onlyUpdateTextBackground(rgb)
    }

    /**
     * Built lazily because safeArgs can be read only once the fragment has its arguments.
     */
    private val hsvColorGetter: HSVColorHelper by lazy {
        hsvColorHelperFactory(safeArgs.hsvColorArea)
    }
    /**
     * Places the pointer's center at the helper's fromHSV position times the parent's size, and
     * returns early if the parent is not a View.
     */
    private fun updateHSVPanelPosition() {
        val hsv = viewModel.hsv.value ?: ColorHSV()
        val etc = (binding.colorPointer.parent as? View) ?: return
        val sv = hsvColorGetter.fromHSV(hsv.s, hsv.v)
        binding.colorPointer.x = (sv.x * etc.width - binding.colorPointer.width / 2f)
        binding.colorPointer.y = (sv.y * etc.height - binding.colorPointer.height / 2f)

        // Hue 0..360 is mapped back to progress 0..100, e.g. hue 180 gives progress 50.
        binding.huePicker.progress = (hsv.h * 100 / 360).roundToInt()
    }

    /**
     * Tints the base panel image with the hue alone, at full saturation and value.
     */
    internal fun updateSVPanelColor() {
        val hsv = viewModel.hsv.value ?: ColorHSV()
        binding.baseImageView.binding_srcColor(hsv.toHueOnlyRgb())
    }

    /**
     * Called when a color bullet is picked: it sets hsv from that color, then refreshes the
     * pointer, hue bar, text and panel tint.
     */
    fun onColorBulletSelect(sender: View, itemHolder: ColorBulletHolder) {
        viewModel.hsv.value = ColorHSV.fromRgb(itemHolder.colorRgb)
        updateHSVPanelPosition()
        updateColorText()
        updateSVPanelColor()
    }

    val viewModel: PickedColorViewModel by viewModels()

    /**
     * When false, onHexTextChanged leaves hsv and the panels alone.
     */
    private var isColorTextOnListen = true
}

/**
 * Converts the color string with getIntColor and applies it through the Int overload.
 */
fun ImageView.binding_srcColor(color: String) {
    binding_srcColor(getIntColor(color))
}

/**
 * A null color leaves the current tint unchanged.
 */
fun ImageView.binding_srcColor(color: Int?) {
    if (color != null)
        imageTintList = ColorStateList.valueOf(color)
}

/**
 * Builds a one-pixel-high strip whose hue runs from 0 up to but not including 360 across the
 * width, at full saturation and value; for a width of 360, pixel x has hue x.
 */
private fun getHueLine(width: Int): Bitmap {
    val bitmap = Bitmap.createBitmap(width, 1, Bitmap.Config.ARGB_8888)
    for (x in 0 until width) {
        val hue = x * 360f / width
        for (y in 0 until bitmap.height) {
            bitmap.setPixel(
                x,
                y,
                Color.HSVToColor(
                    floatArrayOf(
                        hue,
                        1f,
                        1f
                    )
                )
            )
        }
    }
    return bitmap
}

// Draws a vertically centered, rounded hue bar with a white outline.
fun Context.getHueProgressBar(
    width: Int,
    height: Int
): Bitmap {
    // The radius and bar height come from dimension resources, and the bar height is rounded to
    // whole pixels.
    val radius = resources.getDimension(R.dimen.hue_bar_radius)
    val barHeight = resources.getDimension(R.dimen.hue_bar_height).roundToInt()

    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    // Centers the bar vertically: a height of 40 with a bar height of 10 gives a margin of 15, so
    // the bar spans rows 15 to 25.
    val margin = (height - barHeight) / 2

    val rect = Rect(
        0,
        margin,
        width,
        margin + barHeight
    )

    val outlineSize = resources.getDimension(R.dimen.sv_panel_border_width)
    val halfOutline = outlineSize / 2f

    val path = Path()
    path.addRoundRect(
        RectF(rect),
        radius,
        radius,
        Path.Direction.CCW
    )

    // Clipping to the rounded rect gives the stretched hue strip rounded ends; drawBitmap with a
    // null source rect scales the whole one-pixel strip to fill rect.
    canvas.clipPath(path)
    canvas.drawBitmap(
        getHueLine(width),
        null,
        rect,
        Paint()
    )

    // The outline is inset by half its stroke width and its radius is reduced to match, so the
    // stroke stays inside the clipped bar.
    val outlineRect = RectF(rect)
    outlineRect.inset(halfOutline, halfOutline)

    val outlineRadius = radius - halfOutline
    val paint = Paint()
    paint.apply {
        style = Paint.Style.STROKE
        strokeWidth = outlineSize
        color = Color.WHITE
    }

    canvas.drawRoundRect(
        outlineRect,
        outlineRadius,
        outlineRadius,
        paint
    )

    return bitmap
}

/**
 * Area code 1 selects the background-color helper, 2 the theme-color helper, and any other value
 * the full-color helper.
 */
fun hsvColorHelperFactory(area: Int): HSVColorHelper = when(area) {
    1 -> HSVColorBackgroundColor()
    2 -> HSVColorThemeColor()

    else -> HSVColorFullColor()
}

private const val MAX_RECENT_COLORS_COUNT = 10
