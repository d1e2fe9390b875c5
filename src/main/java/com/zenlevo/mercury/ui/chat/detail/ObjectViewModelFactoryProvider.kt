/*
 * Builds a new view-model factory on each call. The factory is given the owner fragment, the
 * RepoDep from getRepoDep, and the suspend loader that maps a RepoDep and a Long to a Chat.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.repository.getRepoDep

internal class ObjectViewModelFactoryProvider<T : Any>(
    private val owner: Fragment,
    private val loader: suspend (RepoDep, Long) -> Chat,
    private val fragment: CommonReactionDetailFragment
) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory =
      CommonReactionDetailObjectViewModelFactory(owner, owner.getRepoDep(), loader, fragment)
}
