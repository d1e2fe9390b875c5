/*
 * A page that says why linked content cannot be opened, with the text picked by an integer error
 * code from the navigation arguments. The arguments are read lazily, and a fragment with no
 * arguments gets an empty Bundle. onViewCreated maps the code to a helper. Most helpers hide the
 * icon and write into the main text view. Codes it does not match go to center, which hides both
 * the icon and the text view and shows only the centred invalid-link text.
 */
package com.zenlevo.mercury.ui.post.detail

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.ThreadSafeArgsLazy
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentUnavailablePageBinding

class UnavailablePageFragment : NavFragment(R.layout.fragment_unavailable_page) {

    private val binding by viewBinding(FragmentUnavailablePageBinding::bind)

    /**
     * A fragment opened with no arguments gets an empty Bundle here instead of null.
     */
    private val safeArgs by ThreadSafeArgsLazy(UnavailablePageFragmentArgs::class) {
        arguments ?: Bundle()
    }

    companion object {
        /**
         * Equals the errorType default in UnavailablePageFragmentArgs, so opening the page with no
         * errorType shows defaultErrorView.
         */
        val DEFAULT_TYPE = -1
        val supportType = listOf(1401, 1203, 1202, 1000068, 1000053, 1000090, 1000069, 4604, 1000115, 4015)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, errorType 1000069 shares a branch with 1000053 and shows the unreachable
        // title, while a code such as 5 matches nothing and shows the centred invalid-link text.
        when (safeArgs.errorType) {
            DEFAULT_TYPE -> {
                defaultErrorView()
            }

            1401 -> {
                contentNotAvailable()
            }

            1203 -> {
                contentDisable()
            }

            1202 -> {
                contentDelete()
            }

            1000090 -> {
                nftDelete()
            }

            1000068 -> {
                merchDelete()
            }

            1000053, 1000069 -> {
                contentDisableNewly()
            }

            else -> {
                center(getString(R.string.share_menu_impr_invalid_link))
            }
        }

    }

    private fun center(centerText: String) {
        binding.icon.isVisible = false
        binding.textview.isVisible = false
        binding.centerText.isVisible = true
        binding.centerText.text = centerText
    }

    private fun visibilityDisable() {
        binding.icon.isVisible = true
        binding.textview.text =
            getString(R.string.link_in_folder_this_user_has_limited_the_view_permission_on_this_post)
    }

    private fun contentDisable() {
        noImage(getString(R.string.link_in_folder_the_content_has_been_disabled))
    }

    /**
     * A null message leaves the text view empty.
     */
    private fun noImage(message: String?) {
        binding.icon.isVisible = false
        binding.textview.text = message
    }

    private fun contentDelete() {
        binding.icon.isVisible = false
        binding.textview.text = getString(R.string.the_content_has_been_deleted)
    }

    private fun contentDisableNewly() {
        binding.icon.isVisible = false
        binding.textview.text = getString(R.string.message_unreachable_title)
    }

    private fun contentNotAvailable() {
        binding.icon.isVisible = false
        // Only the 1401 case uses a passed-in message; if there is none it falls back to the same
        // update-the-app text as the default view.
        binding.textview.text = safeArgs.message ?: getString(R.string.link_in_folder_update_latest_version)
    }

    private fun defaultErrorView() {
        binding.icon.isVisible = false
        binding.textview.text = getString(R.string.link_in_folder_update_latest_version)
    }

    private fun nftDelete() {
        binding.icon.isVisible = false
        binding.textview.text = getString(R.string.web3_ugc_proto_nft_deleted_tip)
    }

    private fun merchDelete() {
        binding.icon.isVisible = false
        binding.textview.text = getString(R.string.web3_v0_merch_deleted_tips)
    }
}
