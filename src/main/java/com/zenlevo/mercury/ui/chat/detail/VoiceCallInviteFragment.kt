/*
 * Shows an incoming voice call prompt filled from navigation arguments and reports the user's
 * choice as a Result. Reject sets the fragment result under RESULT_TYPE with accepted false, and
 * accept sets it with true. Each then dismisses the prompt. Touches outside the dialog do not
 * cancel it.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.zenlevo.hermes.utils.TypeToken
import com.zenlevo.hermes.utils.ThreadSafeArgsLazy
import com.zenlevo.hermes.utils.makeGoneIf
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.DialogVoiceCalleeBinding
import com.zenlevo.mercury.ui.common.view.loadMedia
import com.zenlevo.mercury.ui.common.view.loadMediaAsCircle
import com.zenlevo.mercurystyle.fragment.MercuryPromptFragment
import kotlinx.parcelize.Parcelize

class VoiceCallInviteFragment : MercuryPromptFragment(R.layout.dialog_voice_callee) {

    private val binding by viewBinding(DialogVoiceCalleeBinding::bind)
    /**
     * Arguments are read lazily on first use, falling back to an empty Bundle when none were set.
     */
    private val safeArgs by ThreadSafeArgsLazy(VoiceCallInviteFragmentArgs::class) { arguments ?: Bundle() }

    companion object {
        /**
         * Callers listening for the choice must use this same token to receive Result.
         */
        val RESULT_TYPE = object : TypeToken<Result>() {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call skips this when the fragment has no dialog.
        dialog?.setCanceledOnTouchOutside(false)

        binding.callerIcon.loadMediaAsCircle(safeArgs.icon)
        binding.avatarImage.loadMedia(safeArgs.avatar)
        // loadMedia is still called with a null avatar, and the view is then hidden.
        binding.avatarImage.makeGoneIf(safeArgs.avatar == null)
        binding.callerTitle.text = safeArgs.title
        binding.rejectButton.setOnClickListener {
            setFragmentResult(RESULT_TYPE, Result(false))
            dismiss()
        }
        binding.acceptButton.setOnClickListener {
            setFragmentResult(RESULT_TYPE, Result(true))
            dismiss()
        }
    }

    @Parcelize
    data class Result(
        val accepted: Boolean
    ) : Parcelable
}
