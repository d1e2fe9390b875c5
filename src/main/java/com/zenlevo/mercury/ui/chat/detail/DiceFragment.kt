/*
 * Shows a three-column grid of dice, backed by a view model shared with the hosting activity. Once
 * the view exists, the fragment pairs the dice object with the refresh state and, on each change,
 * shows one of three panels: loading, an error with a readable message, or the dice list. The
 * error panel's button starts a new refresh.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.makeOneVisible
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.hermes.viewmodel.activityConstructVM
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.PanelDiceInputBinding
import com.zenlevo.mercury.model.DiceObject
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.repository.getRepoDep
import com.zenlevo.mercury.ui.common.getHumanReadableMessage

class DiceFragment: NavFragment(R.layout.panel_dice_input) {

    private val binding by viewBinding(PanelDiceInputBinding::bind)

    // Scoped to the hosting activity, built from the fragment's repository dependencies
    private val diceViewModel by activityConstructVM({ getRepoDep() }, ::createDiceViewModel)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = ManualListAdapter(viewLifecycleOwner)
        binding.listView.adapter = adapter
        // Lays the dice out three to a row.
        binding.listView.layoutManager = GridLayoutManager(binding.root.context, 3)

        // These are the three panels that makeOneVisible switches between, so any new state panel
        // must be added here.
        val list = listOf<ViewGroup>(binding.listView, binding.errorView, binding.loadingView)

        val combined = combineLatest(diceViewModel.dices, diceViewModel.refreshState)

        // Observing with the view lifecycle stops updates once the view is destroyed, so the
        // binding is not touched after teardown.
        combined.observe(viewLifecycleOwner){ updateDiceList(list, this, adapter, it) }


        binding.errorActionButton.setOnClickListener { onRetryClicked(this, it) }


    }

    companion object{
        const val TAG = "dice_picker"


        private fun updateDiceList(
            list: List<ViewGroup>,
            fragment: DiceFragment,
            adapter: ManualListAdapter,
            its: Pair<DiceObject?, DeprecatedLoadState?>

        ){

            val data = its.first
            val md = data?.diceList


            // A null state, like any state that is neither loading nor error, falls to the list
            // branch. For example, a null state with a null dice object shows an empty grid rather
            // than the loading panel.
            when (val state= its.second){
                is DeprecatedLoadState.LOADING -> list.makeOneVisible(fragment.binding.loadingView)
                is DeprecatedLoadState.ERROR -> {
                    list.makeOneVisible(fragment.binding.errorView)
                    fragment.binding.errorTitle.setText( state.throwable.getHumanReadableMessage(fragment.requireContext()))
                }
                else -> {
                    val holders = md?.map { (DiceHolder(it)) }
                    adapter.updateItemHolders(holders.orEmpty())
                    list.makeOneVisible(fragment.binding.listView)
                }

            }
        }


        private fun onRetryClicked(fragment: DiceFragment, view: View){
            // The clicked view is unused. Retry only asks the shared view model to refresh.
            fragment.diceViewModel.refresh(fragment.requireContext(), null)
        }


        private fun createDiceViewModel( dep: RepoDep): DiceViewModel {
            return DiceViewModel(dep.client)

        }

    }
}
