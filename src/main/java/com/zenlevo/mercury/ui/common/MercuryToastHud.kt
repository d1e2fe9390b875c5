/*
 * Shows a small HUD dialog with a title and either an icon or a caller-supplied view, optionally
 * closed after a delay. Callers set the fields, then call show or showFor; each call builds a new
 * dialog, and only the newest is kept for dismiss.
 */
package com.zenlevo.mercury.ui.common

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import com.zenlevo.hermes.utils.makeGoneIf
import com.zenlevo.hermes.utils.screenDisplay
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.MercuryToastBinding
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

class MercuryToastHud(val context: Context) {


    var title: String? = null
    var iconRes: Int = 0
    var customContent: View? = null
    /**
     * Holds the most recent dialog; because it is lateinit, dismiss throws if neither show nor
     * showFor has run first.
     */
    private lateinit var _dialog: Dialog

    private var handler: Handler? = null

    fun dismiss() {
        handler?.removeCallbacksAndMessages("hud")
        _dialog.dismiss()
    }

    fun showFor(durationMs: Long, onDismiss: (() -> Unit)? = null) {
        show(onDismiss)
        val h = Handler()
        // Only a weak reference goes into the posted callback, so the pending dismissal doesn't
        // keep the dialog alive; if the dialog was collected, nothing happens.
        val dw = WeakReference(_dialog)
        h.postAtTime({
            try {
                dw.get()?.dismiss()
            } catch (e: Exception) {
            }
        }, "hud", SystemClock.uptimeMillis() + durationMs)
        handler = h
    }

    fun show(onDismiss: (() -> Unit)? = null) {
        val dlg = HudDialog(context, R.style.MercuryHud)
        dlg.backButtonEnabled = true

        val inflater = dlg.window!!.layoutInflater
        val binding = MercuryToastBinding.inflate(inflater, null, false)
        binding.title.text = title
        val content = customContent
        if (content != null) {
            binding.customContainer.setVisibleOrGone(true)
            binding.icon.visibility = View.GONE
            binding.customContainer.removeAllViews()
            binding.customContainer.addView(content)
        } else {
            binding.customContainer.setVisibleOrGone(false)
            binding.icon.visibility = View.VISIBLE
            if (iconRes != 0) {
                binding.icon.setImageResource(iconRes)
            }
        }
        binding.title.makeGoneIf(title.isNullOrEmpty())
        binding.icon.makeGoneIf(content != null || iconRes == 0)
        // Minimum width scales with screen width: on a 1080 px wide display, 1080 * 100 / 375 =
        // 288 px.
        binding.root.minimumWidth = (binding.root.context.screenDisplay().widthPixels * 100 / 375f).roundToInt()

        dlg.setContentView(binding.root)
        dlg.setCanceledOnTouchOutside(false)
        dlg.window?.apply {
            // Not-touch-modal plus no outside cancel lets taps outside the HUD reach the screen
            // behind it without closing it; clearing the dim keeps that screen undimmed.
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        dlg.show()
        dlg.setOnDismissListener {
            onDismiss?.invoke()
        }
        _dialog = dlg
    }
}
