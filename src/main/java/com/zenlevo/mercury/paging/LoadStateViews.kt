/*
 * One function maps each of the three load states to a full set of view changes on the state
 * overlay and the content view. Every branch sets every view, so what is shown depends only on the
 * state passed in, not on what was shown before.
 */
package com.zenlevo.mercury.paging

import android.content.Context
import android.view.View
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.mercury.databinding.PagingStateBinding
import com.zenlevo.mercury.ui.common.getHumanReadableMessage

/**
 * Shows the loading or error overlay of [stateView] for [loadState], and the content view only
 * once loaded.
 */
fun updateWithLoadState(
    context: Context,
    stateView: PagingStateBinding,
    contentView: View,
    loadState: DeprecatedLoadState
) {
    when (loadState) {
        is DeprecatedLoadState.LOADED -> {
            stateView.root.setVisibleOrGone(false)
            stateView.loadingRoot.setVisibleOrGone(false)
            stateView.progressCircular.showProgress(false)
            stateView.errorRoot.setVisibleOrGone(false)
            // The error text is cleared so no old message stays on the hidden error view.
            stateView.errorTitle.text = null
            contentView.setVisibleOrGone(true)
        }
        is DeprecatedLoadState.ERROR -> {
            stateView.root.setVisibleOrGone(true)
            stateView.loadingRoot.setVisibleOrGone(false)
            stateView.progressCircular.showProgress(false)
            stateView.errorRoot.setVisibleOrGone(true)
            // The message comes from the load's throwable, turned into readable text with the
            // context.
            stateView.errorTitle.text = loadState.throwable.getHumanReadableMessage(context)
            contentView.setVisibleOrGone(false)
        }
        is DeprecatedLoadState.LOADING -> {
            stateView.root.setVisibleOrGone(true)
            stateView.loadingRoot.setVisibleOrGone(true)
            // The progress animation runs only while loading; the other two branches stop it.
            stateView.progressCircular.showProgress(true)
            stateView.errorRoot.setVisibleOrGone(false)
            stateView.errorTitle.text = null
            contentView.setVisibleOrGone(false)
        }
    }
}
