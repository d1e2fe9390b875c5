/*
 * Builds and shows a dialog with an optional title and message, an optional list of toggleable
 * checkboxes, and a row of equal-width buttons, one per cancel or regular action. show() inflates
 * the layout and resets the checkbox state map. It wires each button to run its handler and
 * optionally dismiss, and starts count-down flows in a MainScope that the dismiss listener
 * cancels. The companion keeps a weak reference to the alert last shown, so other code can read
 * its alertId or dismiss it. isChecked reads the map that show() fills, and dismiss() needs show()
 * to have run first because _dialog is only set there.
 */
package com.zenlevo.mercury.ui.common

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zenlevo.hermes.utils.getColorCompat
import com.zenlevo.hermes.utils.getDrawableCompat
import com.zenlevo.hermes.utils.makeGoneIf
import com.zenlevo.hermes.utils.screenDisplay
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.AlertButtonBinding
import com.zenlevo.mercury.databinding.FragmentActionSheetBinding
import com.zenlevo.mercury.databinding.ItemDarkCheckboxBinding
import com.zenlevo.mercury.utils.countDownFlow
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MercuryAlertHorizon(context: Context, val alertId: Int = 0, val themeId: Int = R.style.MercuryAlert) :
    MercuryAlertBase(context) {

    /**
     * Assigned at the end of show(); calling dismiss() before any show() throws, because the
     * lateinit property is still uninitialized.
     */
    private lateinit var _dialog: Dialog
    var checkBoxTitleList: List<String>? = null
    /**
     * Keyed by checkbox title rather than position, so two equal titles share one entry and toggle
     * the same value.
     */
    private val checkBoxSelectedMap = hashMapOf<String, Boolean>()

    fun dismiss() {
        _dialog.dismiss()
    }

    /**
     * Returns false for a null or empty title list or an index at or past its size; otherwise
     * looks up the title at that index in the map, with false if absent.
     */
    fun isChecked(index: Int): Boolean {
        if (checkBoxTitleList.isNullOrEmpty()) {
            return false
        }
        if (index >= checkBoxTitleList!!.size) {
            return false
        }
        return checkBoxSelectedMap[checkBoxTitleList!![index]] ?: false
    }

    fun show() {
        val dialog = MercuryAlertDialog(context, themeId, cancelActions)
        val window = dialog.window!!
        val inflater = window.layoutInflater
        val binding = FragmentActionSheetBinding.inflate(inflater)
        dialog.setContentView(
            binding.root,
            ViewGroup.LayoutParams(
                (binding.root.context.screenDisplay().widthPixels * 300 / 375f).roundToInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        dialog.setCanceledOnTouchOutside(false)
        // The container hides only when both texts are empty; each text view is hidden separately
        // below.
        binding.textContainer.makeGoneIf(title.isNullOrEmpty() && message.isNullOrEmpty())
        binding.title.makeGoneIf(title.isNullOrEmpty())
        binding.message.makeGoneIf(message.isNullOrEmpty())
        binding.title.text = title
        binding.message.text = message
        if (checkBoxTitleList.isNullOrEmpty()) {
            binding.checkboxLinear.setVisibleOrGone(false)
        } else {
            binding.checkboxLinear.removeAllViews()
            // Cleared before refilling so a repeated show() starts with every box unchecked and
            // drops titles no longer in the list.
            checkBoxSelectedMap.clear()
            checkBoxTitleList?.forEach { checkboxTitle ->
                val itemBinding = ItemDarkCheckboxBinding.inflate(inflater, null, false)
                itemBinding.checkboxButton.text = checkboxTitle
                itemBinding.checkboxButton.setTextColor(Color.WHITE)
                checkBoxSelectedMap[checkboxTitle] = false
                itemBinding.checkbox.setOnClickListener {
                    // The icon's selected state is what the user sees; the map is updated right
                    // after so isChecked reports the same value.
                    itemBinding.checkboxIcon.isSelected = !itemBinding.checkboxIcon.isSelected
                    checkBoxSelectedMap[checkboxTitle] = itemBinding.checkboxIcon.isSelected
                }
                binding.checkboxLinear.addView(itemBinding.root)
            }
            binding.checkboxLinear.setVisibleOrGone(true)
        }
        // One scope per show() holds all count-downs; it is cancelled on dismiss so timers stop
        // touching the buttons.
        val countDownScope = MainScope()
        (cancelActions + actions).forEach { action ->
            val buttonBinding = AlertButtonBinding.inflate(inflater, null, false)
            if (action.countDown != null) {
                // Shows the remaining seconds; on zero runs the timeout action and dismisses shortly after
                countDownFlow(action.countDown).onEach {
                    buttonBinding.alertButton.text = action.title + " ($it)"
                    if (it == 0L) {
                        action.doWhenTimeout?.invoke()
                        // The dialog stays open 200 ms after the timeout action runs, with the
                        // label showing "(0)".
                        delay(200L)
                        if (action.autoDismiss) {
                            dismiss()
                        }
                    }
                }.launchIn(countDownScope)
            } else {
                buttonBinding.alertButton.text = action.title
            }
            buttonBinding.alertButton.setTextColor(action.color)
            if (action.preferred) {
                buttonBinding.alertButton.setTypeface(null, Typeface.BOLD)
            }
            buttonBinding.alertButton.setOnClickListener {
                action.handler.invoke()
                if (action.autoDismiss) {
                    dismiss()
                }
            }

            // A button whose colour equals the alert_button resource gets lighter text and an
            // outlined background, overriding the colour set above; any other colour keeps its own
            // text colour on the red background.
            if (action.color == context.getColorCompat(R.color.alert_button)) {
                buttonBinding.alertButton.setTextColor(context.getColorCompat(R.color.colorWhite70))
                buttonBinding.alertButton.background =
                    context.getDrawableCompat(R.drawable.round_corner_stroke_white40_r6)
            } else {
                buttonBinding.alertButton.background =
                    context.getDrawableCompat(R.drawable.bg_red_common_button)
            }
            val buttonParam = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Margins are raw pixels, so neighbouring buttons are 16 px apart; zero width with
            // weight 1 splits the row evenly.
            buttonParam.marginStart = 8
            buttonParam.marginEnd = 8
            buttonParam.weight = 1f
            binding.buttonContainer.addView(buttonBinding.alertButton, buttonParam)
        }
        dialog.show()
        // Recorded so currentAlertId and dismissAction target this alert; a later show() of
        // another alert replaces it.
        currentAlert = WeakReference(this)
        _dialog = dialog
        // Clears the shared reference and stops all count-downs whenever the dialog closes, by
        // button, timeout or dismissAction.
        dialog.setOnDismissListener {
            currentAlert = WeakReference(null)
            countDownScope.cancel()
        }
    }

    companion object {

        private var currentAlert: WeakReference<MercuryAlertHorizon> = WeakReference(null)

        /**
         * Yields 0 when no alert is recorded or it has been garbage-collected.
         */
        val currentAlertId: Int
            get() = currentAlert.get()?.alertId ?: 0

        /**
         * Dismisses the recorded alert if there is one and swallows any exception from doing so;
         * with none recorded it does nothing.
         */
        val dismissAction = {
            try {
                currentAlert.get()?.let { alert ->
                    alert.dismiss()
                    return@let Unit
                }
            } catch (ex: Exception) {
                //Ignore it
            }
        }

    }
}
