/*
 * Lays out ImageProvider cells as a grid of square images, keeping any children that existed
 * before the first setImages call after the cells. setImages stores the list, inflates cells as
 * needed and hides surplus ones, and setupChild binds each visible cell to the provider at the
 * same child index. Clicks either go to an external cell listener or open a delete and preview
 * menu. A delete goes back through setImages and then notifyChanged, which feeds two-way data
 * binding. onMeasure and onLayout share one rule: exactly four visible children in display type 2
 * form a two-by-two grid.
 */
package com.zenlevo.mercury.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import androidx.databinding.InverseBindingListener
import com.zenlevo.hermes.utils.getNotGoneChildren
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermesglide.view.RoundedRectImageView
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.ImageGridCellBinding
import com.zenlevo.mercury.databinding.ImageGridCellForImeBinding
import com.zenlevo.mercurystyle.prompt.MercuryMenu
import kotlin.math.roundToInt

class ImageGridView : ViewGroup {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(
        context,
        attrs,
        defStyle,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyle,
        defStyleRes
    ) {
        // This body runs after the field initializers, so the attribute defaults replace them: no
        // spacing, 3 columns, display type 2 and edit mode on.
        context.obtainStyledAttributes(attrs, R.styleable.ImageGridView).let {
            horizontalSpacing = it.getDimension(R.styleable.ImageGridView_horizontalSpacing, 0f)
            verticalSpacing = it.getDimension(R.styleable.ImageGridView_verticalSpacing, 0f)
            columnCount = it.getInt(R.styleable.ImageGridView_columnCount, 3)
            displayType = it.getInt(R.styleable.ImageGridView_displayType, 2)
            editMode = it.getBoolean(R.styleable.ImageGridView_editMode, true)
            it.recycle()
        }
    }

    private var onCellClickListener: ((RoundedRectImageView, Int) -> Unit)? = null
    private var onCellPreviewListener: ((RoundedRectImageView, Int) -> Unit)? = null

    private val imageList = arrayListOf<ImageProvider>()

    private var horizontalSpacing: Float = 0f
    private var verticalSpacing: Float = 0f
    private var columnCount = 1
    private var displayType = 2
    private var editMode = true

    private var onImagesChangedListener: (() -> Unit)? = null
    private var onInverseBindingListener: InverseBindingListener? = null

    val images: List<ImageProvider>
        get() = imageList.toList()

    /**
     * Child count captured on the first setImages call, and -1 until then. Cells always fill child
     * indices 0 until childCount - nonCellCount, so a cell's child index equals its image index.
     */
    private var nonCellCount = -1

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val notGoneChildren = getNotGoneChildren()

        val width = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        // Four visible children in display type 2 use two columns. Otherwise rows round up, so 5
        // children in 3 columns give 2 rows.
        val rowColumnCount = if (notGoneChildren.size == 4 && displayType == 2) 2 else columnCount
        val row = notGoneChildren.size / rowColumnCount + if (notGoneChildren.size % rowColumnCount == 0) 0 else 1
        // Width always comes from columnCount, so the two-by-two case keeps the same cell size.
        // For example, width 300, spacing 10 and 3 columns give (300 - 20) / 3 ≈ 93.3, and 2 rows
        // with vertical spacing 10 give ≈ 196.7 before padding.
        val cellWidth =
            ((width - horizontalSpacing * (columnCount - 1)) / columnCount).toFloat()
        val cellHeight = cellWidth.getCellHeight()
        val height =
            row * cellHeight + verticalSpacing * (if (row > 0) row - 1 else 0)
        // every child is measured, including gone ones
        children.forEach {
            it.measure(
                MeasureSpec.makeMeasureSpec(cellWidth.roundToInt(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(cellHeight.roundToInt(), MeasureSpec.EXACTLY)
            )
        }
        setMeasuredDimension(
            width + paddingLeft + paddingRight,
            (height + paddingTop + paddingBottom).roundToInt()
        )


    }

    /**
     * Places only not-gone children, using the same column rule as onMeasure so the positions fit
     * the measured height. Child i goes to row i / columns and column i % columns.
     */
    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val notGoneChildren = getNotGoneChildren()
        val width = r - l - paddingLeft - paddingRight
        val cellWidth =
            ((width - horizontalSpacing * (columnCount - 1)) / columnCount).toFloat()


        val start = paddingLeft
        var top = paddingTop

        val _columnCount = if (notGoneChildren.size == 4 && displayType == 2) {
            2
        } else {
            columnCount
        }

        notGoneChildren.forEachIndexed { i, item ->
            val row = i / _columnCount
            val column = i - row * _columnCount
            val left = (start + column * (cellWidth + horizontalSpacing)).toInt()
            top = (paddingTop + row * (cellWidth.getCellHeight() + verticalSpacing)).toInt()
            item.layout(left, top, (left + cellWidth).toInt(), (top + cellWidth.getCellHeight()).toInt())
        }
    }


    /**
     * Height equals width, so every cell is square in both measure and layout.
     */
    private fun Float.getCellHeight(): Float = this

    /**
     * A null list counts as empty, and an equal list returns early without rebinding. Cells are
     * added but never removed: surplus cells turn GONE, and each kept cell is rebound so its click
     * handler captures its current index.
     */
    fun setImages(images: List<ImageProvider>?) {
        if (nonCellCount == -1) nonCellCount = childCount
        val imgs = images ?: listOf()
        if (imageList == imgs) return
        imageList.clear()
        imageList.addAll(imgs)
        if (childCount - nonCellCount < imageList.size) {
            repeat(imageList.size - (childCount - nonCellCount)) {
                addChild()
            }

        }
        for (i in 0 until childCount - nonCellCount) {
            val child = getChildAt(i)
            if (i < imageList.size) {
                child.setupChild()
            } else {
                child.visibility = View.GONE
            }
        }
    }

    private fun addChild(): View {
        val root = if (displayType == 3) {
            ImageGridCellForImeBinding.inflate(
                LayoutInflater.from(context),
                this,
                false
            ).root
        } else {
            ImageGridCellBinding.inflate(LayoutInflater.from(context), this, false).root
        }
        // Inserting at the end of the cell range keeps the earlier non-cell children after all
        // cells.
        addView(root, childCount - nonCellCount)
        return root
    }

    /**
     * Must match how addChild inflated the cell for the current displayType.
     */
    private fun View.getImageView(): RoundedRectImageView =
        if (displayType == 3) {
            ImageGridCellForImeBinding.bind(this).cellImage
        } else {
            ImageGridCellBinding.bind(this).image
        }

    /**
     * In this class only a removal calls this, so a setImages call coming from a binding does not
     * report back as a change.
     */
    fun notifyChanged() {
        onInverseBindingListener?.onChange()
        onImagesChangedListener?.invoke()
    }

    /**
     * Drops every provider equal to the one at this cell's index, not only this position, then
     * relays out and notifies listeners.
     */
    private fun View.removeChild() {
        val provider = imageList[indexOfChild(this)]
        setImages(imageList.filter { provider != it })
        requestLayout()
        notifyChanged()
    }

    /**
     * Display type 3 shows a play button for video providers and removes the cell directly from
     * its close button. Other types set a click handler on the whole cell.
     */
    private fun View.setupChild() {
        visibility = View.VISIBLE
        val index = indexOfChild(this)
        val provider = imageList[index]
        val imageView = getImageView()

        imageView.binding_loadImageProvider(provider)
        if (displayType == 3) {
            val videoButton = findViewById<View>(R.id.video_play_button)
            videoButton.visibility = if (provider.isVideo) {
                View.VISIBLE
            } else {
                View.GONE
            }
            findViewById<ImageView>(R.id.close_button).setOnClick {
                removeChild()
            }
        } else {
            setOnClickListener {
                // An external cell listener, if set, replaces the built-in selection and menu
                // behaviour.
                onCellClickListener.let {
                    if (it == null) {
                        isSelected = !isSelected
                        if (isSelected) {
                            if (editMode) {
                                val builder = MercuryMenu(this@ImageGridView.context)
                                builder.addItem(R.string.delete) {
                                    this.removeChild()
                                }
                                builder.addItem(R.string.preview) {
                                    onCellPreviewListener?.invoke(imageView, index)
                                }
                                // Clearing the selection when the menu closes lets the next click
                                // select the cell and open the menu again.
                                builder.show(this, Gravity.BOTTOM) {
                                    isSelected = false
                                }
                            } else {
                                // Outside edit mode a click previews at once and resets the
                                // selection straight away.
                                onCellPreviewListener?.invoke(imageView, index)
                                isSelected = false
                            }

                        }
                    } else {
                        it(imageView, index)
                    }
                }
            }
        }

    }

    fun setOnCellClickListener(listener: ((view: RoundedRectImageView, index: Int) -> Unit)) {
        onCellClickListener = listener
    }

    fun setOnCellPreviewClickListener(listener: ((view: RoundedRectImageView, index: Int) -> Unit)) {
        onCellPreviewListener = listener
    }

    fun setOnImagesChangedListener(listener: () -> Unit) {
        onImagesChangedListener = listener
    }

    fun setOnImagesChangedInverseBindingListener(
        listener: InverseBindingListener
    ) {
        onInverseBindingListener = listener
    }

}
