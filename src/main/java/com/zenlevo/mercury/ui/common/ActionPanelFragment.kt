/*
 * Shows a bottom sheet with an optional circle or tag header and two grids of actions, and reports
 * back which action was tapped. showActionPanel fills an ActionPanelBuilder through the caller's
 * lambda, copies each action's actionUI into ActionPanelFragmentArgs, and opens
 * ActionPanelFragment through promptDialogFragment with RESULT_TYPE. The fragment sends back a
 * PanelActionId made of the tapped grid and the item's position. The caller's callback uses that
 * id to find the handler in the same builder list. This works because the args arrays and the
 * builder lists are built from the same lists in the same order.
 */
package com.zenlevo.mercury.ui.common

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.zenlevo.hermes.utils.GridSpacingItemDecoration
import com.zenlevo.hermes.utils.Justify
import com.zenlevo.hermes.utils.ThreadSafeArgsLazy
import com.zenlevo.hermes.utils.TypeToken
import com.zenlevo.hermes.utils.makeGoneIf
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.screenDisplay
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.utils.waitForValue
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.hermes.viewmodel.onClickDeprecated
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentActionPanelBinding
import com.zenlevo.mercury.databinding.SubscribeCirclePreviewLayoutBinding
import com.zenlevo.mercury.model.Circle
import com.zenlevo.mercury.utils.MercuryBottomSheetDialogFragment
import com.zenlevo.mercury.utils.px
import kotlinx.coroutines.launch
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.promptDialogFragment

class ActionPanelFragment: MercuryBottomSheetDialogFragment(R.layout.fragment_action_panel) {

    /**
     * When no arguments are attached, an empty Bundle is parsed instead, so safeArgs is still
     * created.
     */
    private val safeArgs: ActionPanelFragmentArgs by ThreadSafeArgsLazy(ActionPanelFragmentArgs::class) {
        arguments ?: Bundle()
    }
    private val binding: FragmentActionPanelBinding by viewBinding(FragmentActionPanelBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = safeArgs.title
        safeArgs.headerObject?.let{ headerObject ->
            when(headerObject.objectType) {
                // circle header
                0 -> {
                    val headerView = SubscribeCirclePreviewLayoutBinding.inflate(LayoutInflater.from(requireContext()))
                    // The object pool returns an observable circle, which is observed below. It is
                    // bound to the header before any value may have arrived.
                    val circle = requireObjectPool().get(Circle::class, headerObject.objectId, null)
                    headerView.tagName.visibility = View.GONE
                    headerView.circle = circle
                    // Data binding needs a lifecycle owner to keep observing the circle; its value
                    // may still be null at first, so the verified mark below follows its updates.
                    headerView.lifecycleOwner = viewLifecycleOwner
                    // The draft count query starts here, when the view is created, rather than on
                    // the click. The same applies to the tag header below.
                    val draftCount = requireDatabase().blogDraftDao().getDraftCount(requireLoggedInUserId(), 0L)

                    circle.observe(viewLifecycleOwner) { loaded ->
                        headerView.verifiedMark.setVerifiedMark(loaded?.verifiedStatus)
                    }
                    binding.customTitleViewContainer.addView(headerView.root)
                    headerView.draftButton.setOnClickListener {
                        viewLifecycleOwner.lifecycleScope.launch {
                            // The coroutine suspends in waitForValue on draftCount, so performBack
                            // runs only after that call returns. Because it is tied to
                            // viewLifecycleOwner, the coroutine is cancelled if the view is
                            // destroyed first.
                            draftCount.waitForValue(viewLifecycleOwner)
                            performBack()
                        }
                    }
                }

                // tag header
                1 -> {
                    val headerView = SubscribeCirclePreviewLayoutBinding.inflate(LayoutInflater.from(requireContext()))
                    headerView.circleIcon.visibility = View.GONE
                    headerView.verifiedMark.visibility = View.GONE
                    headerView.text.visibility = View.GONE
                    headerView.tagName.text = headerObject.title
                    binding.customTitleViewContainer.addView(headerView.root)
                    val draftCount = requireDatabase().blogDraftDao().getDraftCount(requireLoggedInUserId(), 0L)
                    headerView.draftButton.setOnClickListener {
                        viewLifecycleOwner.lifecycleScope.launch {
                            draftCount.waitForValue(viewLifecycleOwner)
                            performBack()
                        }
                    }
                }
            }
        }
        // Set to true if any action in either list asks for an extra background. It is only read
        // after both lists are mapped, and it decides which grid layout both panels get.
        var hasExtraBg = false

        val upperAdapter = ManualListAdapter(viewLifecycleOwner)
        upperAdapter.updateItemHolders(safeArgs.upperActions.mapIndexed { index, ui ->
            hasExtraBg = hasExtraBg or ui.showExtraBg
            // The index is the action's position in upperActions, and true marks the upper grid.
            // showActionPanel uses exactly this pair to pick the handler back out of the builder.
            ActionHolder(PanelActionId(true, index), ui).onClickDeprecated { actionHolder, view ->
                setFragmentResult(RESULT_TYPE, actionHolder.actionId)
                dismiss()
            }
        })
        binding.upperPanel.adapter = upperAdapter
        val lowerAdapter = ManualListAdapter(viewLifecycleOwner)
        lowerAdapter.updateItemHolders(safeArgs.lowerActions.mapIndexed { index, ui ->
            hasExtraBg = hasExtraBg or ui.showExtraBg
            ActionHolder(PanelActionId(false, index), ui).onClickDeprecated { actionHolder, view ->
                setFragmentResult(RESULT_TYPE, actionHolder.actionId)
                dismiss()
            }
        })
        binding.lowerPanel.adapter = lowerAdapter
        if(hasExtraBg) {
            // With extra backgrounds, both grids use a fixed three columns. One decoration
            // instance, with equal left and right padding, is shared by both grids.
            val itemDecoration = GridSpacingItemDecoration(3, 10.px, Rect(10.px, 0, 10.px, 0))
            binding.upperPanel.layoutManager = GridLayoutManager(requireContext(), 3)
            binding.upperPanel.addItemDecoration(itemDecoration)
            binding.lowerPanel.layoutManager = GridLayoutManager(requireContext(), 3)
            binding.lowerPanel.addItemDecoration(itemDecoration)
        } else {
            val defaultSpacing = resources.getDimension(R.dimen.action_panel_spacing)
            val childWidth = resources.getDimension(R.dimen.action_panel_item_width)
            val marginWidth = binding.root.context.resources.getDimension(R.dimen.default_content_horizontal_margin)
            // The available width is the screen width minus the horizontal margin on each side.
            // For example, a 1080 px screen with a 48 px margin leaves 984 px, which Justify
            // splits into columns of childWidth with defaultSpacing.
            val columnInfo = Justify.getColumnLayoutInfo(
                view.context.screenDisplay().widthPixels - 2 * marginWidth, childWidth, defaultSpacing
            )
            // The Float values from the resources and from Justify are truncated to whole pixels.
            val itemDecoration = GridSpacingItemDecoration(
                columnInfo.actualSpacing.toInt(),
                defaultSpacing.toInt(),
                Rect(marginWidth.toInt(),
                    0, marginWidth.toInt(), 0)
            )
            // Both grids use the same column count, so the upper and lower items line up.
            binding.upperPanel.layoutManager = GridLayoutManager(requireContext(), columnInfo.maxChildCount)
            binding.upperPanel.addItemDecoration(itemDecoration)
            binding.lowerPanel.layoutManager = GridLayoutManager(requireContext(), columnInfo.maxChildCount)
            binding.lowerPanel.addItemDecoration(itemDecoration)
        }

        binding.title.makeGoneIf(safeArgs.title.isNullOrEmpty())
        // The placeholder stays visible only when there is no title and no header object.
        binding.titlePlaceholder.makeGoneIf(!safeArgs.title.isNullOrEmpty() || safeArgs.headerObject != null)
        binding.upperPanel.makeGoneIf(safeArgs.upperActions.isEmpty())
        binding.lowerPanel.makeGoneIf(safeArgs.lowerActions.isEmpty())
        // The hairline between the grids appears only when both lists have at least one action.
        binding.hairLine.makeGoneIf(safeArgs.lowerActions.isEmpty() || safeArgs.upperActions.isEmpty())
    }

    companion object {
        /**
         * The anonymous subclass keeps the PanelActionId type argument. The fragment and
         * showActionPanel share this one token, so the result is posted and read as the same type.
         */
        val RESULT_TYPE: TypeToken<PanelActionId> = object : TypeToken<PanelActionId>() {}
    }
}

/**
 * Extension on the calling NavFragment. The sender view is passed on to promptDialogFragment, and
 * the lambda configures a fresh builder for each call.
 */
fun <FragmentT : NavFragment> FragmentT.showActionPanel(
        sender: View,
        config : ActionPanelBuilder<FragmentT>.() -> Unit) {
    // config runs before the args are built, so the title, actions and header it sets are what the
    // sheet shows.
    val builder = ActionPanelBuilder<FragmentT>().also {
        it.config()
    }

    promptDialogFragment(
            sender,
            ActionPanelFragment::class,
            null,
            ActionPanelFragmentArgs(
                builder.title,
                builder.upperActions.map { it.actionUI }.toTypedArray(),
                builder.lowerActions.map { it.actionUI }.toTypedArray(),
                builder.customHeader
            ).toBundle(),
            ActionPanelFragment.RESULT_TYPE
    ) { fragment, it ->
        val handler =
            if(it.isUpper) {
                // Index lookup into the builder's list. It relies on the list keeping the order it
                // had when the args were built.
                builder.upperActions[it.index].handler
            } else {
                builder.lowerActions[it.index].handler
            }

        // launchWhenResumed uses the caller's lifecycleScope. The handler is held until the caller
        // is resumed again, which may happen after the sheet has closed.
        lifecycleScope.launchWhenResumed {
            handler(fragment)
        }
    }
}
