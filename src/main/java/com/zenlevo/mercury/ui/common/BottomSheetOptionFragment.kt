/*
 * Shows a list of option rows in a bottom sheet and sends the tapped choice back to the caller as
 * a fragment result. The arguments decide whether the delete and cancel buttons appear and supply
 * the options. Each option is wrapped in a SheetHolder and given to a ManualListAdapter. A button
 * tap sends its SheetItem under RESULT_TYPE and then leaves the screen.
 */
package com.zenlevo.mercury.ui.common

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.TypeToken
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentBottomSheetOptionBinding

class BottomSheetOptionFragment :
    NavFragment(R.layout.fragment_bottom_sheet_option) {

    private val binding by viewBinding(FragmentBottomSheetOptionBinding::bind)

    private val safeArgs by threadSafeArgs<BottomSheetOptionFragmentArgs>()

    companion object {
        // The anonymous subclass keeps SheetItem as a type argument at runtime, which a plain
        // generic instance would lose.
        val RESULT_TYPE: TypeToken<SheetItem> = object : TypeToken<SheetItem>() {}
    }

    // Built-in items use the reserved values -1 (delete) and -2 (cancel)
    private val defaultDelete by lazy {
        // This is lazy because getString needs an attached context, and the item is only built
        // when the delete button is tapped.
        SheetItem(
            type = -1,
            title = getString(R.string.delete),
            textColor = Color.parseColor("#EA1212")
        )
    }

    /**
     * The cancel item shares the delete item's red text color.
     */
    private val defaultCancel by lazy {
        SheetItem(
            type = -2,
            title = getString(R.string.cancel),
            textColor = Color.parseColor("#EA1212")
        )
    }

    fun back(view: View, holder: SheetHolder) {
        // The result is set before performBack, so it is in place when this screen is popped.
        setFragmentResult(
            resultToken = RESULT_TYPE,
            value = holder.sheetItem
        )
        performBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each button's visibility comes straight from its argument flag.
        binding.deleteButton.isVisible = safeArgs.showDelete
        binding.cancelButton.isVisible = safeArgs.showCancel

        binding.root.background = null
        val adapter = ManualListAdapter(viewLifecycleOwner)
        binding.listView.adapter = adapter
        // postValue applies the change later on the main thread, not right away.
        actionBarContents.barVisibility.postValue(View.GONE)
        // A null or empty option array leaves the adapter with no items.
        safeArgs.optionArray?.map { SheetHolder(it) }?.let {
            if(it.isNotEmpty()) {
                adapter.updateItemHolders(it)
            }
        }
        binding.deleteButton.setOnClick { back(it, SheetHolder(defaultDelete)) }
        binding.cancelButton.setOnClick { back(it, SheetHolder(defaultCancel)) }
    }
}
