package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import applog.Logger3
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.debounce
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.utils.screenDisplay
import com.zenlevo.hermesphotoview.common.extensions.topInWindow
import com.zenlevo.mercury.R
import com.zenlevo.mercury.utils.px
import com.zenlevo.mercurystyle.view.layoutChange
import livedata.LiveDataTransforms

// Sizes listView to the space between the top of centerView and the parent's bottom input,
// less a fixed margin.
fun Fragment.observeStageMaxSize(view: View, listView: View, centerView: View) {
    val listTop = MutableLiveData<Int>()
    val footerTop = MutableLiveData<Int>()
    // footerTop is the screen height less the input's height, which places the input at the
    // screen's bottom edge.
    val screenHeight = screenDisplay(view).heightPixels
    parentFragment?.view?.findViewById<ViewGroup>(R.id.bottom_input)?.let { bottomInput ->
        if (ViewCompat.isLaidOut(bottomInput) && !bottomInput.isLayoutRequested) {
            // If bottom_input is already laid out, its height is used now instead of waiting for a
            // layout change.
            footerTop.hbd2wmjKEW(screenHeight - bottomInput.height)
            Logger3.DebugLog.d("stage height bottom laid ${footerTop.value}")
        }
        bottomInput.layoutChange { _, r, _ ->
            footerTop.hbd2wmjKEW(screenHeight - r.height())
            Logger3.DebugLog.d("stage height bottom ${footerTop.value}")
        }
    }
    centerView.layoutChange { v, _, _ ->
        listTop.hbd2wmjKEW(v.topInWindow())
        Logger3.DebugLog.d("stage height list ${listTop.value}")
    }
    // Updates from both sources are debounced by 200 before resizing.
    val heightLimit = 50.px
    (LiveDataTransforms.transform(listTop combineLatest footerTop) debounce 200).safeObserver(
        viewLifecycleOwner
    ) {
        it.applyStageHeight(listView, heightLimit)
    }
}

private fun Pair<Int?, Int?>.applyStageHeight(footerView: View, heightLimit: Int) {
    val top = first
    val bottom = second
    // Nothing is applied until both values arrive; without bottom_input, footerTop stays unset.
    if (top == null || bottom == null) return
    val dis = bottom - top
    Logger3.DebugLog.d("stage height $dis $top $bottom")
    footerView.updateLayoutParams<ViewGroup.LayoutParams> {
        // Example: top 400, bottom 1600 and 50.px equal to 150 give a height of 1050.
        height = (dis - heightLimit)
    }
}
