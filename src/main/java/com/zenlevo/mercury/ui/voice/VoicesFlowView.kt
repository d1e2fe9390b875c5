/*
 * Shows a vertical list of voice cells bound to a list of VoiceProvider, reusing inflated cells
 * and hiding surplus ones instead of removing them. setVoices copies the list, grows the cell pool
 * and calls setupChild for each cell, which routes taps to playback and the delete button to a
 * menu through the companion's static functions. Cells sit before any children declared in layout,
 * so a cell's view index matches its position in voiceList and childBindings. Deleting through the
 * menu updates all three together and calls notifyChanged, which two-way data binding uses to read
 * the list back.
 */
package com.zenlevo.mercury.ui.voice

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.databinding.InverseBindingListener
import androidx.lifecycle.LifecycleOwner
import com.zenlevo.hermes.view.VStack
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.VoiceCellBinding
import com.zenlevo.mercury.ui.common.clockTick
import com.zenlevo.mercurystyle.prompt.MercuryMenu
import androidx.core.content.ContextCompat

class VoicesFlowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : VStack(context, attrs, defStyle) {

    /**
     * Read from the first attribute of the VoicesFlowView styleable, false when unset, and passed
     * to each cell binding addChild creates.
     */
    private val deleteAllowed: Boolean
    private val voiceList = ArrayList<VoiceProvider>()
    private var onInverseBindingListener: InverseBindingListener? = null
    private var onVoicesChangedListener: (() -> Unit)? = null
    private val childBindings = ArrayList<VoiceCellBinding>()
    /**
     * Count of children that are not voice cells, recorded once on the first setVoices call; -1
     * means it has not been recorded yet.
     */
    private var nonCellCount = -1
    private val voiceColor: Int

    var audioPlayer: AudioPlayer? = null
    var lifecycleOwner: LifecycleOwner? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.VoicesFlowView).apply {
            deleteAllowed = getBoolean(0, false)
            voiceColor = ContextCompat.getColor(context, R.color.voice_bar_bg)
            recycle()
        }
    }

    fun addChild() {
        val binding = VoiceCellBinding.inflate(LayoutInflater.from(context), this, false)
        binding.deletable = deleteAllowed
        binding.lifecycleOwner = lifecycleOwner
        // Inserting at the current cell count places the new cell after existing cells but before
        // the non-cell children, e.g. 2 non-cell children and 1 cell give childCount 3, so the
        // cell goes in at index 1.
        addView(binding.root, childCount - nonCellCount)
        childBindings.add(binding)
    }

    fun setVoices(voices: List<VoiceProvider>?) {
        if (nonCellCount == -1) {
            nonCellCount = childCount
        }
        val newVoices = voices ?: emptyList<VoiceProvider>()
        // A list with the same contents skips all work, since ArrayList equality compares element
        // by element.
        if (voiceList == newVoices) return

        voiceList.clear()
        voiceList.addAll(newVoices)

        val childCount  = childCount - nonCellCount
        val voiceCount = voiceList.size

        // Cells are only ever added here; when the list shrinks the extra cells stay and
        // setupChild hides them, e.g. going from 3 voices to 1 keeps 3 cells with two hidden.
        if (childCount < voiceCount) {
            repeat(voiceList.size - (this@VoicesFlowView.childCount - nonCellCount)) {
                addChild()
            }
        }

        for (i in 0 until this.childCount - nonCellCount) {
            setupChild(i)
        }
    }

    fun getVoices() : List<VoiceProvider> {
        return voiceList.toList()
    }

    /**
     * Binds the cell at index to the voice at the same position, or hides it when there is none; a
     * visible cell needs audioPlayer to be set.
     */
    fun setupChild(index: Int) {
        val cellBinding = childBindings[index]
        if (index < voiceList.size) {
            val voice = voiceList[index]
            val cell = cellBinding.root
            cell.isVisible = true
            cellBinding.voiceState = voice.getVoiceState(audioPlayer!!)
            cellBinding.deleteButton.setOnClickListener { showCellMenu(this, cell, it) }
            cell.setOnClickListener { playVoice(voice, this, it) }

            // Applies the new voiceState at once instead of on the next frame.
            cellBinding.executePendingBindings()
        } else {
            cellBinding.root.isVisible = false
        }
    }

    private fun showCellMenu(cell: View, anchor: View) {
        val menu = MercuryMenu(context)
        menu.addItem(R.string.delete) {
            // The index is looked up at tap time because earlier deletions shift positions; view
            // index equals list index because cells come first.
            val index = indexOfChild(cell)
            val voice = voiceList[index]
            val audioSource = voice.getAudioSource()
            if (audioSource != null) {
                audioPlayer!!.detach(audioSource)
            }

            voiceList.removeAt(index)
            childBindings.removeAt(index)
            removeView(cell)
            // setVoices never calls this, so only a deletion made here reports the list back to
            // bindings.
            notifyChanged()
        }
        // Dismissing the menu clears the cell's selected state.
        menu.show(anchor, Gravity.BOTTOM) { cell.isSelected = false }
    }

    private fun playVoice(voice: VoiceProvider, clicked: View) {
        clicked.clockTick()
        // grab audio focus before toggling playback
        val audioSource = voice.getAudioSource()
        // A voice without an audio source gives only the tick feedback.
        if (audioSource != null) {
            context.getAudioFocus(audioPlayer) {
                audioPlayer!!.toggle(lifecycleOwner!!, audioSource)
            }
        }
    }

    fun setOnVoicesChangedInverseBindingListener(listener: InverseBindingListener) {
        onInverseBindingListener = listener
    }

    fun setOnVoicesChangedListener(listener: () -> Unit) {
        onVoicesChangedListener = listener
    }

    /**
     * Fires the data binding listener first, then the plain callback; either one may be unset.
     */
    fun notifyChanged() {
        onInverseBindingListener?.onChange()
        onVoicesChangedListener?.invoke()
    }

    companion object {
        /**
         * The delete menu of one voice cell, anchored at the tapped view.
         */
        @JvmStatic
        fun showCellMenu(view: VoicesFlowView, cell: View, anchor: View) = view.showCellMenu(cell, anchor)

        /**
         * Plays or pauses the voice of a tapped cell once audio focus is granted.
         */
        @JvmStatic
        fun playVoice(voice: VoiceProvider, view: VoicesFlowView, clicked: View) = view.playVoice(voice, clicked)
    }
}
