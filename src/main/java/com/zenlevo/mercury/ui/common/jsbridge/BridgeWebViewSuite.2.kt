package com.zenlevo.mercury.ui.common.jsbridge

import android.content.Context
import android.view.View
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.mercury.databinding.BridgeWebviewStateBinding
import com.zenlevo.mercury.ui.common.getHumanReadableMessage

/**
 * Each branch sets all six fields, so no view keeps a value from the previous state, and the
 * overlay and contentView swap visibility.
 */
internal fun Context.updateWithWebLoadState(
    stateView: BridgeWebviewStateBinding,
    contentView: View,
    loadState: DeprecatedLoadState
) {
    when (loadState) {
        is DeprecatedLoadState.LOADED -> {
            stateView.root.setVisibleOrGone( false)
            stateView.loadingRoot.setVisibleOrGone( true)
            stateView.progressCircular.showProgress(false)
            stateView.errorRoot.setVisibleOrGone(false)
            stateView.errorTitle.text = null
            contentView.setVisibleOrGone(true)
        }
        is DeprecatedLoadState.ERROR -> {
            stateView.root.setVisibleOrGone( true)
            stateView.loadingRoot.setVisibleOrGone( false)
            stateView.progressCircular.showProgress(false)
            stateView.errorRoot.setVisibleOrGone(true)
            // Only the error branch sets this text; the other branches clear it so an old message
            // cannot reappear.
            stateView.errorTitle.text = (loadState.throwable).getHumanReadableMessage(this)
            contentView.setVisibleOrGone(false)
        }
        is DeprecatedLoadState.LOADING -> {
            stateView.root.setVisibleOrGone( true)
            stateView.loadingRoot.setVisibleOrGone( true)
            stateView.progressCircular.showProgress(true)
            stateView.errorRoot.setVisibleOrGone(false)
            stateView.errorTitle.text = null
            contentView.setVisibleOrGone(false)
        }
    }
}
