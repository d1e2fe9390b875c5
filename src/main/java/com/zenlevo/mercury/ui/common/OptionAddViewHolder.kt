/*
 * Binds the add-option row and sends its button clicks to the nearest OptionActionReceiver. The
 * search starts at the fragment holding the view and moves to each parent fragment, then to the
 * activity.
 */
package com.zenlevo.mercury.ui.common

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.OptionAddBinding

class OptionAddViewHolder(val binding: OptionAddBinding) :
    ListItemViewHolder<OptionAddHolder>(binding) {

    /**
     * The listener is set on every bind. The handler needs only the clicked view, so it captures
     * no item data.
     */
    override fun onBind(itemHolder: OptionAddHolder) {
        binding.cell = itemHolder
        binding.addOptionButton.setOnClickListener {
            onAddOptionButtonClick(it)
        }
    }

    companion object {

        // Walks up the fragment chain until a receiver handles the click, then falls back to the activity.
        @JvmStatic
        private fun onAddOptionButtonClick(view: View) {
            val startFragment = view.findFragment<Fragment>()

            var fragment: Fragment? = startFragment
            while (fragment != null) {
                val receiver = fragment as? OptionActionReceiver
                // A true result ends the search; false lets an outer fragment or the activity try.
                if (receiver != null && receiver.onAddOptionButtonClick()) {
                    return
                }
                fragment = fragment.parentFragment
            }

            (startFragment.activity as? OptionActionReceiver)
                ?.onAddOptionButtonClick()
        }
    }
}
