/*
 * Builds and shows a custom dialog with a title, a message, optional checkboxes and action
 * buttons, and keeps a shared weak reference to the alert shown last. show() inflates the layout
 * and fills the text and checkbox rows. It then lays the buttons out either as a two-button
 * horizontal row or as a vertical stack, wires their clicks and countdowns, shows the dialog and
 * records it. Checkbox state is kept in a map that isChecked reads back. The dismiss listener
 * clears the shared reference and stops all countdowns, and dismiss() and the companion's
 * dismissAction rely on show() having run first.
 */
package com.zenlevo.mercury.ui.common

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.text.method.ScrollingMovementMethod
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.zenlevo.hermes.utils.makeGoneIf
import com.zenlevo.hermes.utils.screenDisplay
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.AlertButtonBinding
import com.zenlevo.mercury.databinding.AlertPreferredButtonBinding
import com.zenlevo.mercury.databinding.ItemCheckboxBinding
import com.zenlevo.mercury.databinding.MercuryAlertBinding
import com.zenlevo.mercury.utils.countDownFlow
import com.zenlevo.mercury.utils.getScreenWidth
import com.zenlevo.mercurystyle.prompt.dipToPxF
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class MercuryAlert(
    context: Context,
    val alertId: Int = 0,
    val themeId: Int = R.style.MercuryAlert,
) : MercuryAlertBase(context) {

    companion object {
        /**
         * Weak, so the companion does not keep a closed alert alive. It is set after show() and
         * reset to empty by the dismiss listener.
         */
        private var currentAlert = WeakReference<MercuryAlert>(null)

        /**
         * Closes the alert shown last, if one is still referenced. Exceptions are logged rather
         * than thrown, for example when the dialog field is not yet set.
         */
        val dismissAction = {
            try {
                currentAlert.get()?.dismiss()
            } catch (ignore: Exception) {
                Timber.e(ignore)
            }
        }

        /**
         * Gives 0 both when no alert is referenced and when the referenced alert kept the default
         * id.
         */
        val currentAlertId get() = currentAlert.get()?.alertId ?: 0

    }

    @SuppressLint("InflateParams")
    fun show() {
        // One scope per show() call, so cancelling it on dismiss stops every countdown this dialog
        // started.
        val countDownScope = MainScope()
        val dialog = MercuryAlertDialog(context, themeId, cancelActions).also { d ->
            d.window!!.apply {
                val binding = MercuryAlertBinding.inflate(layoutInflater)
                // The width is 300/375 of the screen width, so a 1080 px screen gives 864 px. The
                // height follows the content.
                d.setContentView(binding.root, ViewGroup.LayoutParams(
                    (binding.root.context.screenDisplay().widthPixels * 300 / 375f).roundToInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT))
                // Only the buttons or the dialog's own cancel handling can close it, not a tap
                // outside.
                d.setCanceledOnTouchOutside(false)
                // The whole text block is hidden only when both title and message are empty.
                binding.textContainer.makeGoneIf(title.isNullOrEmpty() && message.isNullOrEmpty())
                binding.title.makeGoneIf(title.isNullOrEmpty())
                binding.message.makeGoneIf(message.isNullOrEmpty())
                // Lets a message that is too long for its view scroll inside it.
                binding.message.movementMethod = ScrollingMovementMethod()
                binding.title.text = this@MercuryAlert.title
                binding.message.text = this@MercuryAlert.message

                if (checkBoxTitleList.isNullOrEmpty()) {
                    binding.checkboxLinear.setVisibleOrGone(false)
                } else {
                    binding.checkboxLinear.removeAllViews()
                    // This runs on every show, so each title starts unchecked and earlier
                    // selections are dropped. Titles are the map keys, so equal titles share one
                    // entry.
                    checkBoxSelectedMap.clear()
                    checkBoxTitleList?.forEach { cb_title ->
                        ItemCheckboxBinding.inflate(layoutInflater, null, false).apply {
                            checkboxButton.text = cb_title
                            checkBoxSelectedMap[cb_title] = false
                            checkbox.setOnClickListener {
                                // The icon's selected state is toggled first, and the map copies
                                // it so isChecked can read it without the views.
                                checkboxIcon.isSelected = !checkboxIcon.isSelected
                                checkBoxSelectedMap[cb_title] = checkboxIcon.isSelected
                            }
                            binding.checkboxLinear.addView(root)
                        }
                    }
                    binding.checkboxLinear.setVisibleOrGone(true)
                }

                // Cancel actions come first, then the other actions.
                val allButtons = arrayListOf<AlertAction>().apply {
                    addAll(cancelActions)
                    addAll(actions)
                }
                val paint = Paint().apply { textSize = this@MercuryAlert.context.dipToPxF(17f) }
                // This is half the dialog width less 20%. For a 1080 px screen: 864 / 2 * 0.8 =
                // 345.6 px, compared against titles measured at 17 dp.
                val maxWidth = getScreenWidth() * 300 / 375 / 2 * 0.8
                // Buttons sit side by side only when there are exactly two and both titles fit
                // under that width. Otherwise they stack vertically in list order.
                val sideBySide = allButtons.size == 2 &&
                        paint.measureText(allButtons.first().title) < maxWidth &&
                        paint.measureText(allButtons.last().title) < maxWidth
                val shownButtons = arrayListOf<AlertAction>().apply {
                    when {
                        sideBySide -> {
                            // The else branch is reached only with no cancel actions, so both
                            // buttons are regular actions.
                            if (cancelActions.size > 0) {
                                addAll(allButtons)
                            } else {
                                addAll(actions.apply { this.reverse() })   // ボタンを1、2から2、1へ入れ替え
                            }
                        }
                        else -> addAll(allButtons)
                    }
                }
                shownButtons.forEach { button ->
                    val buttonBinding = if (button.preferred) AlertPreferredButtonBinding.inflate(layoutInflater, null, false)
                                    else AlertButtonBinding.inflate(layoutInflater, null, false)
                    // Both button layouts must contain a Button with this id, or the lookup finds
                    // nothing.
                    val buttonView = buttonBinding.root.findViewById<Button>(R.id.alert_button)
                    button.countDown?.let { countDown ->
                        countDownFlow(countDown).onEach {
                            // Each emitted value rewrites the label as the title plus the
                            // remaining count. At 0 the timeout callback runs, then after 200 ms
                            // the dialog closes if autoDismiss is set.
                            buttonView.text = "${button.title} (${it})"
                            if (it == 0L) {
                                button.doWhenTimeout?.invoke()
                                delay(200)
                                if (button.autoDismiss) dismiss()
                            }
                        }.launchIn(countDownScope)
                    } ?: run {
                        buttonView.text = button.title
                    }
                    buttonView.setTextColor(button.color)
                    buttonView.setOnClickListener {
                        // The handler runs before the dismiss, so it still sees the dialog open.
                        button.handler()
                        if (button.autoDismiss) dismiss()
                    }
                    if (sideBySide) {
                        // A weight of 1 on each of the two buttons splits the horizontal row
                        // evenly.
                        val lp = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            1f
                        )
                        binding.buttonHorizontalContainer.addView(buttonView, lp)
                    } else {
                        binding.buttonContainer.addView(buttonView)
                    }
                }
            }
        }
        dialog.show()
        // The shared reference is set after the dialog is shown but before _dialog is assigned.
        currentAlert = WeakReference(this)
        this._dialog = dialog
        // Runs on every kind of close, clearing the shared reference and ending any countdown
        // still running.
        dialog.setOnDismissListener {
            currentAlert = WeakReference(null)
            countDownScope.cancel()
        }
    }

    var checkBoxTitleList: List<String>? = null
    private val checkBoxSelectedMap = hashMapOf<String, Boolean>()
    /**
     * Returns false when there are no titles, when the index is past the end, or when the title
     * has no stored state.
     */
    fun isChecked(index: Int): Boolean {
        return if (checkBoxTitleList.isNullOrEmpty()) false
                else if (index < checkBoxTitleList!!.size) checkBoxSelectedMap[checkBoxTitleList!![index]] ?: false
                else false
    }

    /**
     * Assigned only in show(), so calling dismiss() earlier throws.
     */
    private lateinit var _dialog : Dialog
    fun dismiss() {
        _dialog.dismiss()
    }
}
