/*
 * Shows a dialog where the user enters a link and a title, then returns both as a fragment result.
 * Navigation arguments set the labels, hints, title length limit and whether the title may be
 * empty. They also seed a LinkViewModel with the starting title and link. The layout binds to that
 * view model, and the fragment watches its link and title to enable the insert button. On insert,
 * the title length is checked, the dialog goes back, and a Parcelable Result is posted under
 * RESULT_TYPE.
 */
package com.zenlevo.mercury.ui.post.compose

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zenlevo.hermes.utils.TextUtil
import com.zenlevo.hermes.utils.ThreadSafeArgsLazy
import com.zenlevo.hermes.utils.TypeToken
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.DialogAddLinkBinding
import com.zenlevo.mercury.ui.common.alertNotice
import com.zenlevo.mercurystyle.fragment.MercuryPromptFragment

class AddLinkFragment : MercuryPromptFragment(R.layout.dialog_add_link) {


    val binding by viewBinding(DialogAddLinkBinding::bind)
    /**
     * Reads the arguments, or an empty Bundle when none were passed.
     */
    private val safeArgs: AddLinkFragmentArgs by ThreadSafeArgsLazy(AddLinkFragmentArgs::class) { arguments ?: Bundle() }

    @Suppress("UNCHECKED_CAST")
    private val viewModel by viewModels<LinkViewModel> {
        object : AbstractSavedStateViewModelFactory(this@AddLinkFragment, null) {
            val arg = safeArgs
            /**
             * The saved-state handle is ignored. The view model is built only from the arguments,
             * with a null title or link becoming an empty string.
             */
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ) = LinkViewModel(safeArgs.title ?: "", safeArgs.link ?: "", safeArgs.titleHidden) as T
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // Each label and hint falls back to a string resource when its argument is null.
        binding.dialogTitle.text = safeArgs.dialogTitle ?: getString(R.string.insert_or_edit_link_title)
        binding.titleLimitInput.editView.hint = safeArgs.firstHint ?: getString(R.string.link_title)
        binding.content.hint = safeArgs.secondHint ?: getString(R.string.add_link)
        binding.insertButton.text = safeArgs.buttonText ?: getString(R.string.save)
        binding.setMaxLength(safeArgs.titleLimit)


        binding.closeButton.setOnClick { dismiss() }

        // Insert needs a non-blank link. It also needs a non-blank title unless allowTitleEmpty is
        // set. For example, link "a.com" with a blank title is enabled only when allowTitleEmpty
        // is true.
        combineLatest(viewModel.link, viewModel.title).observe(viewLifecycleOwner) { (link, title) ->
            binding.insertButton.isEnabled = if (safeArgs.allowTitleEmpty) {
                !(link.isNullOrBlank())
            } else {
                !(link.isNullOrBlank() || title.isNullOrBlank())
            }
        }

        // Initial state before the first emission of the observed values
        val link = viewModel.link.value
        val title = viewModel.title.value
        // Must use the same rule as the observer above, or the button would start in a different
        // state.
        binding.insertButton.isEnabled = if (safeArgs.allowTitleEmpty) {
            !(link.isNullOrBlank())
        } else {
            !(link.isNullOrBlank() || title.isNullOrBlank())
        }
        binding.insertButton.setOnClick {

            // Counts the trimmed title. A limit of -1 turns the check off. With a limit of 10 and
            // a 12-character title, a notice is shown and the dialog stays open.
            val lengthTitle = TextUtil.computeCountOfCharacters(viewModel.title.value?.trim())
            if (lengthTitle > safeArgs.titleLimit && safeArgs.titleLimit != -1){
                alertNotice(R.string.text_limit_number_of_characters_not_follow)
                return@setOnClick
            }

            performBack()
            // The result reads the edit views directly. The title is trimmed but the link is not.
            setFragmentResult(RESULT_TYPE, Result(
                binding.titleLimitInput.editView.text.toString().trim(),
                binding.content.text.toString()
            ))
        }

        // Keeps an outside tap from dismissing the dialog, so it closes only through the close
        // button or insert.
        dialog?.setCanceledOnTouchOutside(false)
    }

    data class Result(
        val title: String?,
        val link: String?,
    ) : Parcelable {

        /**
         * The write order must match the read order in createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(link)
        }

        override fun describeContents() = 0

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<Result> {
                override fun createFromParcel(parcel: Parcel) = Result(
                    parcel.readString(),
                    parcel.readString(),
                )

                override fun newArray(size: Int): Array<Result?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        const val ADD_LINK_TAG = "add_link"
        /**
         * The type token used as the key when posting Result.
         */
        val RESULT_TYPE: TypeToken<Result> = object : TypeToken<Result>() {}
    }
}
