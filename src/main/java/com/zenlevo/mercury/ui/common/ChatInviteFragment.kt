/*
 * A prompt dialog with a text box and an invite button that is live only while the box holds text.
 * The close button dismisses the dialog. The invite button first goes through
 * promptAgreementIfNeeded and then calls send from its callback. The text watcher updates the
 * button's enabled state and its background together. RESULT_TYPE names the Chat type the dialog's
 * result is read as.
 */
package com.zenlevo.mercury.ui.common

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.zenlevo.hermes.utils.TypeToken
import com.zenlevo.hermes.utils.getDrawableCompat
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.DialogChatInviteBinding
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercurystyle.fragment.MercuryPromptFragment

class ChatInviteFragment : MercuryPromptFragment(R.layout.dialog_chat_invite) {
    val binding: DialogChatInviteBinding by viewBinding(DialogChatInviteBinding::bind)

    private val safeArgs by threadSafeArgs<ChatInviteFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.inviteButton.setOnClickListener {
            // Sending only goes ahead once the agreement has been accepted
            promptAgreementIfNeeded(0) {
                send()
            }
        }

        // afterTextChanged runs only after an edit, so this line gives the button the disabled
        // state that an empty box would get before the user types anything.
        binding.inviteButton.isEnabled = false

        binding.inputBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Enabled state and background come from the same emptiness test, so the green
            // drawable appears only with at least one character. A null Editable is handled the
            // same as empty text.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    binding.inviteButton.isEnabled = s.isNotEmpty()
                    binding.inviteButton.background =
                        if (s.isNotEmpty())
                            getDrawableCompat(R.drawable.bg_button_green)
                        else
                            getDrawableCompat(R.drawable.bg_button_disabled_l)
                } else {
                    binding.inviteButton.isEnabled = false
                    binding.inviteButton.background = getDrawableCompat(R.drawable.bg_button_disabled_l)
                }
            }
        })
    }

    fun send() {

    }

    companion object {
        /**
         * The anonymous subclass keeps the generic Chat type available at runtime.
         * showChatInviteDialog passes it so its callback gets a typed Chat result.
         */
        val RESULT_TYPE: TypeToken<Chat> = object : TypeToken<Chat>() {}
    }
}
