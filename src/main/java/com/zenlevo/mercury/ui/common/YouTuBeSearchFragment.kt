/*
 * A prompt dialog that returns a YouTube link to its caller, either typed in by the user or picked
 * from a pushed page. The typed text lives in TextEditViewModel, and observing it turns the add
 * button on or off. Add checks the text through YoutubePickerFragment.isYoutubeVideoUrl. Search
 * forwards whatever the picker returns. Both paths post a WebViewUrl under
 * WebViewFragment.RESULT_TYPE and then dismiss.
 */
package com.zenlevo.mercury.ui.common

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.zenlevo.hermes.nav.navPushFragment
import com.zenlevo.hermes.utils.TypeToken
import com.zenlevo.hermes.utils.getDrawableCompat
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.DialogAddYoutubeBinding
import com.zenlevo.mercury.ui.chat.view.WebViewFragment
import com.zenlevo.mercury.ui.chat.view.WebViewFragmentArgs
import com.zenlevo.mercury.ui.chat.view.WebViewUrl
import com.zenlevo.mercurystyle.fragment.MercuryPromptFragment

class YouTuBeSearchFragment : MercuryPromptFragment(R.layout.dialog_add_youtube) {

    private val binding by viewBinding(DialogAddYoutubeBinding::bind)
    private val viewModel by viewModels<TextEditViewModel>()

    /**
     * Returns the value from isYoutubeVideoUrl only when the input is non-null and non-empty and
     * that call gives a non-null result; otherwise it returns null.
     */
    private fun checkYouTuBeLink(urlIn: String?): String? {
        val url = urlIn ?: return null
        val videoUrl = YoutubePickerFragment.isYoutubeVideoUrl(url)
        return if (url.isNotEmpty() && videoUrl != null) {
            return videoUrl
        } else
            null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.viewModel = viewModel

        // The button state follows the text, so null or "" disables add and swaps in the disabled
        // background.
        viewModel.text.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                binding.addButton.setBackground(getDrawableCompat(R.drawable.bg_button_disabled_l))
                binding.addButton.isEnabled = false
            } else {
                binding.addButton.setBackground(getDrawableCompat(R.drawable.bg_button_green))
                binding.addButton.isEnabled = true
            }
        }

        binding.addButton.setOnClickListener {
            val url = checkYouTuBeLink(viewModel.text.value)
            // A rejected link shows a hud message and leaves the dialog open for editing.
            if (url.isNullOrEmpty()) {
                infoHud(R.string.apr22_impr_invalid_youtube_link_please_verify)
            } else {
                setFragmentResult(WebViewFragment.RESULT_TYPE, WebViewUrl(url))
                dismiss()
            }
        }

        binding.searchButton.setOnClickListener {
            // The picker opens at the YouTube home page. Its result is re-posted under the same
            // key, so the caller receives the same shape from either path.
            navPushFragment(it!!, R.id.navigation_youtube_picker, WebViewFragmentArgs("https://www.youtube.com/").toBundle(), WebViewFragment.RESULT_TYPE) { _, r ->
                setFragmentResult(WebViewFragment.RESULT_TYPE, WebViewUrl(r.url))
                dismiss()
            }
        }
    }

    companion object {
        val RESULT_TYPE = object : TypeToken<WebViewUrl>() {}
    }

}
