/*
 * Shows a small bottom toast after a subscribe action and fills its description from the
 * notification settings of the subscribed object, picked by the numeric type in the navigation
 * arguments. onViewCreated starts a timed self-dismissal, then either reads the object from the
 * object pool or sets fixed text. The setting button opens the notification settings sheet for the
 * same type and object id and closes the toast. The timed path posts RESULT_TYPE before going
 * back; the button path goes back without posting it.
 */
package com.zenlevo.mercury.ui.user.detail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.NavBottomSheetDialogFragment
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.UnitResult
import com.zenlevo.hermes.utils.TypeToken
import com.zenlevo.hermes.utils.getFirstAncestorNotInBottomSheet
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.show
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentSubscribeBottomToastLayoutBinding
import com.zenlevo.mercury.model.Blog
import com.zenlevo.mercury.model.NFT
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubscribeButtonToastFragment : NavFragment(R.layout.fragment_subscribe_bottom_toast_layout) {
    /**
     * Supplies type, which selects the branch in onViewCreated, and objectId, which is used for
     * the lookup and passed on to the settings sheet.
     */
    private val safeArgs by threadSafeArgs<SubscribeButtonToastFragmentArgs>()
    private val binding by viewBinding(FragmentSubscribeBottomToastLayoutBinding::bind)

    /**
     * Called once per view creation, so every new view starts its own full countdown.
     */
    private fun dismissAfterTime() {
        // launchWhenResumed holds the dismissal while the view is not resumed, and the view
        // lifecycle scope cancels it when the view is destroyed, so a hidden toast never dismisses
        // itself.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // With delaySecond at 3, this waits 3 * 1000 = 3000 ms, on the main looper's clock
            // (launchWhenResumed's own dispatcher has no clock and would time it on another thread).
            withContext(Dispatchers.Main) { delay(delaySecond * 1000L) }
            // The result is set before performBack so that it is posted before this fragment
            // leaves the stack.
            setFragmentResult(SubscribeButtonToastFragment.RESULT_TYPE, UnitResult)
            performBack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The countdown starts before any lookup, so the toast closes on time even if a lookup is
        // slow or fails.
        dismissAfterTime()
        actionBarContents.barVisibility.value = View.GONE
        val objectPool = requireObjectPool()

        // Types not listed here match no branch, so the description keeps whatever text the layout
        // gives it.
        when (safeArgs.type) {
            2 -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    try {
                        // The generic like-and-comments text is set after the lookup returns, and
                        // the lookup's value may be null. If the blog or its notification is
                        // missing, this default text stays.
                        val blogData = objectPool.get(Blog::class, safeArgs.objectId, null)
                        binding.settingsDescription.text =
                            getString(R.string.toast_post_like_and_comments_subscribe_setting)
                        val blog = blogData.value
                        // A comment flag that is not true selects the like-only text, whatever the
                        // like flag says. For example, comment true and like false gives the
                        // comments-only text, and comment null with like true gives the like-only
                        // text.
                        blog?.notification?.let { ext ->
                            if (ext.receivePostComment != true) {
                                binding.settingsDescription.text =
                                    getString(R.string.toast_post_like_subscribe_setting)
                            } else {
                                if (ext.receivePostLike == true) {
                                    binding.settingsDescription.text =
                                        getString(R.string.toast_post_like_and_comments_subscribe_setting)
                                } else {
                                    binding.settingsDescription.text =
                                        getString(R.string.toast_post_comments_subscribe_setting)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // A failed lookup is passed to handleError, and the description keeps its
                        // layout text or the default set above.
                        handleError(e)
                    }
                }
            }

            // Uses the same rules as the post branch, but with the announcement strings.
            26, 37 -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    try {
                        val blogData = objectPool.get(Blog::class, safeArgs.objectId, null)
                        binding.settingsDescription.text =
                            getString(R.string.toast_announcement_like_and_comments_subscribe_setting)
                        val blog = blogData.value
                        blog?.notification?.let { ext ->
                            if (ext.receivePostComment != true) {
                                binding.settingsDescription.text =
                                    getString(R.string.toast_announcement_like_subscribe_setting)
                            } else {
                                if (ext.receivePostLike == true) {
                                    binding.settingsDescription.text =
                                        getString(R.string.toast_announcement_like_and_comments_subscribe_setting)
                                } else {
                                    binding.settingsDescription.text =
                                        getString(R.string.toast_announcement_comments_subscribe_setting)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        handleError(e)
                    }
                }
            }

            53 -> {
                // getExisting is called directly, without a coroutine or a try block, and it
                // returns nullable. When it gives null, the description is left unchanged.
                val nft = objectPool.getExisting(NFT::class, safeArgs.objectId)
                nft?.notification?.let { ext ->
                    if (ext.receiveComment != true)
                        binding.settingsDescription.text =
                            getString(R.string.col_rating_like_subscribe_setting)
                    else
                        if (ext.receiveLike == true)
                            binding.settingsDescription.text =
                                getString(R.string.col_rating_like_and_comments_subscribe_setting)
                        else
                            binding.settingsDescription.text =
                                getString(R.string.col_rating_comments_subscribe_setting)
                }
            }

            4 -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    try {
                        // Unlike the blog branches, no default text is set here, so a null user or
                        // notification leaves the layout text.
                        val user = objectPool.get(User::class, safeArgs.objectId, null).value
                        user?.notification?.let { ext ->
                            if (ext.receiveUserUpdate != true) 
                                binding.settingsDescription.text =
                                    getString(R.string.toast_user_wall_subscribe_setting)
                            else if(ext.receiveWallComment == true)
                                binding.settingsDescription.text =
                                    getString(R.string.toast_user_update_and_wall_subscribe_setting)
                            else 
                                binding.settingsDescription.text =
                                    getString(R.string.toast_user_update_subscribe_setting)
                        }
                    } catch (e: Exception) {
                        handleError(e)
                    }
                }
            }

            // This branch sets a fixed text with no lookup.
            5 -> {
                binding.settingsDescription.text = getString(R.string.toast_circle_subscribe_setting)
            }
        }
        binding.settingButton.setOnClickListener { onSubscribeClick(this, it) }
    }

    companion object {
        @JvmStatic
        fun onSubscribeClick(fragment: SubscribeButtonToastFragment, sender: View) = with(fragment) {
            val firstAncestorNotInBottomSheet = getFirstAncestorNotInBottomSheet()
            NavBottomSheetDialogFragment.create(
                R.style.MercuryBottomSheetTransparentDialogTheme,
                NotificationSettingsFragment::class,
                NotificationSettingsFragmentArgs(
                    safeArgs.type,
                    safeArgs.objectId
                ).toBundle()
            ).show(firstAncestorNotInBottomSheet)
            // Going back here posts no RESULT_TYPE, unlike the timed dismissal.
            performBack()
        }

        /**
         * This token is the key under which dismissAfterTime posts its UnitResult.
         */
        val RESULT_TYPE = object : TypeToken<UnitResult>() {}
        /**
         * This lives in the companion, so one value is shared by all instances. It sets the
         * dismissal delay in seconds.
         */
        private var delaySecond = 3
    }

}
