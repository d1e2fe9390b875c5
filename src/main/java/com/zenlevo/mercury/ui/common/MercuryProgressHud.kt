package com.zenlevo.mercury.ui.common

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.View
import com.zenlevo.hermes.utils.CoroutineProgresser
import com.zenlevo.hermes.utils.makeGoneIf
import com.zenlevo.hermes.utils.screenDisplay
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.MercuryProgressBinding
import com.zenlevo.mercury.ui.common.view.ImageProvider
import com.zenlevo.mercury.ui.common.view.binding_loadImageProvider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.math.min
import kotlin.math.roundToInt

class MercuryProgressHud(val context: Context, var title: Int = 0, override val cancellable: Boolean = false): CoroutineProgresser {
    private lateinit var _dialog: Dialog
    private lateinit var _binding: MercuryProgressBinding

    private var _progress: Float = 0.toFloat()
    private var _incrementStopListener: (() -> Unit)? = null
    internal  var _abortListener: (() -> Unit)? = null
    private val MAX_AUTO_INCREMENT_PROGRESS = 0.9.toFloat()

    override fun progressStart() {
        show()
    }

    override fun progressEnd() {
        dismiss()
    }

    override fun setCancelIncrementListener(callback: () -> Unit) {
        _incrementStopListener = callback
    }

    override fun autoIncrement() {
        // Each call closes a fifth of the gap to 0.9 (0 → 0.18 → 0.324), so auto-increment alone
        // never passes 0.9. The stop listener fires only after updateProgress pushed progress
        // above it.
        if (_progress > MAX_AUTO_INCREMENT_PROGRESS) {
            _incrementStopListener?.invoke()
        } else {
            val progressGap = MAX_AUTO_INCREMENT_PROGRESS - _progress
            val p = _progress + progressGap / 5
            setProgress(p)
        }
    }

    fun dismiss() {
        if (_dialog.window != null) {
            _dialog.dismiss()
        }
    }

    override fun showCancelButton() {
        _binding.cancelButton.visibility = View.VISIBLE
    }

    override fun setProgressAbortListener(listner: () -> Unit) {
        _abortListener = listner
    }
    /**
     * Input is capped at 1, and values not above the current progress are ignored, so the bar
     * never moves backwards.
     */
    fun updateProgress(p: Float) {
        val cappedProgress: Float = min(1f, p)
        if (cappedProgress > _progress) {
            setProgress(cappedProgress)
        }
    }

    fun updateTitle(title: String?) {
        _binding.title.text = title
        _binding.title.makeGoneIf(title==null||title.isEmpty())
    }

    /**
     * Progress 0..1 maps to bar units 0..100, e.g. 0.324 → 32. Animated from API 24 on.
     */
    private fun setProgress(value: Float) {
        _progress = value
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            _binding.progressBar.setProgress((_progress * 100).roundToInt(), true)
        } else {
            _binding.progressBar.progress = (_progress * 100).roundToInt()
        }
    }

    fun updateImageProvider(image: ImageProvider?) {
        _binding.imageView.binding_loadImageProvider(image)
        _binding.imageView.makeGoneIf(image==null)
    }

    fun show() {
        val dialog = HudDialog(context, R.style.MercuryHud)
        val binding = MercuryProgressBinding.inflate(dialog.window!!.layoutInflater, null, false)


        if (title!=0) {
            binding.title.setText(title)
        }
        binding.title.makeGoneIf(title==0)
        binding.progressBar.isIndeterminate = false
        // A cancellable HUD keeps room for the button, which showCancelButton() reveals later
        binding.cancelButton.visibility = if (cancellable) View.INVISIBLE else View.GONE

        // The HUD is at least 200/375 of screen width, e.g. 200 px on a 375 px wide screen.
        val width = (binding.root.context.screenDisplay().widthPixels * 200 / 375f).roundToInt()
        binding.root.minimumWidth = width

        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        binding.cancelButton.setOnClickListener {
            MainScope().launch {
                // The abort listener runs only if the user confirms. Declining leaves the HUD and
                // its progress running.
                if (it.context.alertAreYouSure(R.string.exp_impr_cancel_progress, R.string.circle_anmt_abort, R.string.continue_str)) {
                    _abortListener?.invoke()
                    dismiss()
                }
            }
        }
        // Assigned only here, so dismiss, updateTitle and showCancelButton throw for a lateinit
        // property if called before show().
        _binding = binding
        _dialog = dialog
    }
}
