package com.zenlevo.mercury.ui.common

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.zenlevo.hermes.utils.makeGoneIf
import com.zenlevo.hermes.utils.screenDisplay
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.MercurySpinnerBinding
import com.zenlevo.mercury.utils.px
import kotlin.math.roundToInt
import timber.log.Timber

class MercurySpinnerHud (val context: Context, val style: Int = R.style.MercuryHud) {
    private lateinit var _dialog: Dialog

    val title: MutableLiveData<String> = MutableLiveData()
    var showCancelButton: Boolean = false

    fun dismiss() {
        if (_dialog.canDismiss) {
            _dialog.dismiss()
        }
    }

    fun setTitle(str: String) {
        title.value = str
    }

    fun show() {
        val dialog = HudDialog(context, style)
        val binding = MercurySpinnerBinding.inflate(dialog.window!!.layoutInflater, null, false)
        val titleObserver = Observer<String> {
            Timber.d("@_@ spinner title: ${it}")
            // A null or empty title hides the view but keeps the previous text.
            if (!it.isNullOrEmpty()) {
                binding.title.text = it
            }
            binding.title.makeGoneIf(it.isNullOrEmpty())
        }
        (context as? LifecycleOwner)?.let {
            Timber.d("@_@ spinner title: observe")
            title.observe(it, titleObserver)
        }

        val progress = CircularProgressDrawable(context)
        progress.setColorSchemeColors(Color.WHITE)
        progress.strokeCap = Paint.Cap.ROUND

        // Converted to pixels so the ring keeps its size across screen densities.
        progress.strokeWidth = 4.5f.px.toFloat()

        progress.centerRadius = 10f.px.toFloat()

        binding.progressCircular.setImageDrawable(progress)
        progress.start()
        dialog.setOnDismissListener {
            title.removeObserver(titleObserver)
            progress.stop()
        }

        // The minimum width is 130/375 of screen width, e.g. 130 px on a 375 px screen.
        val width = (binding.root.context.screenDisplay().widthPixels * 130 / 375f).roundToInt()
        binding.root.minimumWidth = width
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        _dialog = dialog
        // showCancelButton is read only here, so it must be set before show().
        if (showCancelButton) {
            binding.cancel.visibility = View.VISIBLE
            binding.cancel.setOnClick {
                dismiss()
            }
        } else {
            binding.cancel.visibility = View.GONE
        }
    }
}
