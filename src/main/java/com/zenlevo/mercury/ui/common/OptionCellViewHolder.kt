/*
 * Binds one option row: an input limited to 50 characters with a numbered hint, a delete button
 * and two image views. Each click is routed through the fragment chain to an OptionActionReceiver,
 * which gets the row's OptionCellHolder and one of the binding's views. The two image views share
 * the receiver's onImageClick, so the passed view is what tells them apart.
 */
package com.zenlevo.mercury.ui.common

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.OptionCellBinding

class OptionCellViewHolder(val binding: OptionCellBinding) :
    ListItemViewHolder<OptionCellHolder>(binding) {

    override fun onBind(itemHolder: OptionCellHolder) {
        // Marks the holder non-recyclable on each bind, so RecyclerView will not hand this row's
        // views, with their typed text and listeners, to another position.
        setIsRecyclable(false)

        binding.cell = itemHolder

        binding.maxLength = 50
        // The hint puts the row's count into the poll_option string, so count 3 fills in 3. The
        // count is read once per bind, so a later change to count shows only after a rebind.
        binding.limitInput.editView.hint = binding.root.resources
            .getString(
                R.string.poll_option,
                itemHolder.count
            )
        // Makes the keyboard's action key a Done action instead of a move to the next field.
        binding.limitInput.editView.imeOptions = EditorInfo.IME_ACTION_DONE

        // Each listener captures this itemHolder, and every bind replaces the listeners, so they
        // refer to the most recently bound item.
        binding.deleteOptionButton.setOnClickListener {
            onDeleteButtonClick(
                this,
                itemHolder,
                it
            )
        }

        binding.emptyImage.setOnClickListener {
            onEmptyImageClick(
                this,
                itemHolder,
                it
            )
        }

        binding.headImage.setOnClickListener {
            onHeadImageClick(
                this,
                itemHolder,
                it
            )
        }
    }

    // Each handler walks up the fragment chain until a receiver handles the click,
    // then falls back to the activity.
    companion object {
        /**
         * The clicked view is used only to find the starting fragment. findFragment throws if that
         * view is not inside a fragment. The receiver gets the binding's deleteOptionButton, the
         * same view the listener is on, to use as its anchor.
         */
        @JvmStatic
        private fun onDeleteButtonClick(
            holder: OptionCellViewHolder,
            editView: OptionCellHolder, view: View
        ) {
            val startFragment = view.findFragment<Fragment>()

            var fragment: Fragment? = startFragment
            while (fragment != null) {
                val receiver = fragment as? OptionActionReceiver
                if (receiver != null && receiver.onDeleteOptionButtonClick(
                        holder.binding.deleteOptionButton,
                        editView
                    )
                ) {
                    return
                }
                fragment = fragment.parentFragment
            }

            (startFragment.activity as? OptionActionReceiver)
                ?.onDeleteOptionButtonClick(
                    holder.binding.deleteOptionButton,
                    editView
                )
        }

        /**
         * Head-image clicks pass headImage, so a receiver can tell them from empty-image clicks,
         * which use the same onImageClick callback.
         */
        @JvmStatic
        private fun onHeadImageClick(
            holder: OptionCellViewHolder,
            editView: OptionCellHolder, view: View
        ) {
            val startFragment = view.findFragment<Fragment>()

            var fragment: Fragment? = startFragment
            while (fragment != null) {
                val receiver = fragment as? OptionActionReceiver
                if (receiver != null && receiver.onImageClick(
                        holder.binding.headImage,
                        editView
                    )
                ) {
                    return
                }
                fragment = fragment.parentFragment
            }

            (startFragment.activity as? OptionActionReceiver)
                ?.onImageClick(
                    holder.binding.headImage,
                    editView
                )
        }

        @JvmStatic
        private fun onEmptyImageClick(
            holder: OptionCellViewHolder,
            editView: OptionCellHolder, view: View
        ) {
            val startFragment = view.findFragment<Fragment>()

            var fragment: Fragment? = startFragment
            while (fragment != null) {
                val receiver = fragment as? OptionActionReceiver
                if (receiver != null && receiver.onImageClick(
                        holder.binding.emptyImage,
                        editView
                    )
                ) {
                    return
                }
                fragment = fragment.parentFragment
            }

            (startFragment.activity as? OptionActionReceiver)
                ?.onImageClick(
                    holder.binding.emptyImage,
                    editView
                )
        }
    }
}
