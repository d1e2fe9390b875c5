/*
 * Builds a pop-up menu on a name-card button and shows it. The menu may offer a favourite action,
 * chosen by followedByMeStatusV2, and always offers unfollow. A favourite choice marks the button
 * as progressing, then launches the fragment's add or remove coroutine in the view lifecycle
 * scope. Unfollow goes straight to the fragment.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.view.ProgressImageButton
import com.zenlevo.mercury.R
import com.zenlevo.mercurymodel.User
import com.zenlevo.mercurystyle.prompt.MercuryMenu
import kotlinx.coroutines.launch

internal class ChatNameCardFragmentUnfollow(
    private val fragment: ChatNameCardFragment,
    private val button: ProgressImageButton,
    private val user: User
) {

    companion object {
        fun runUnfollow(
            fragment: ChatNameCardFragment,
            button: ProgressImageButton,
            user: User
        ) = fragment.unfollow(button, user)

        fun showProgressAndLaunch(
            fragment: ChatNameCardFragment,
            button: ProgressImageButton,
            user: User
        ) {
            button.setProgressing(true)
            // State ordering puts only DESTROYED below INITIALIZED, so this check skips the launch
            // only for a destroyed fragment.
            if (fragment.lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                // When the fragment has no view, the LiveData value is null and nothing is
                // launched, but the progress state set above remains.
                fragment.viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                    fragment.addFavouriteWithProgress(fragment, user, button)
                }
            }
        }

        fun showProgressAndLaunchAlt(
            fragment: ChatNameCardFragment,
            button: ProgressImageButton,
            user: User
        ) {
            button.setProgressing(true)
            if (fragment.lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                fragment.viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                    fragment.removeFavouriteWithProgress(fragment, user, button)
                }
            }
        }
    }

    fun invoke() {
        val menu = MercuryMenu(fragment.requireContext())
        // Status 1 adds the favourite item and status 3 adds the remove item. Any other value
        // leaves only unfollow in the menu.
        when (user.followedByMeStatusV2) {
            1 -> menu.addItem(
                R.string.fav_widget_add_to_favorites
            ) { showProgressAndLaunch(fragment, button, user) }
            3 -> menu.addDestructiveAction(
                R.string.fav_widget_remove_from_favorites
            ) { showProgressAndLaunchAlt(fragment, button, user) }
        }
        menu.addDestructiveAction(
            R.string.unfollow
        ) { runUnfollow(fragment, button, user) }
        menu.show(button)
    }
}
