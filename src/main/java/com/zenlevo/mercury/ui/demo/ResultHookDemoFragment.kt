/*
 * Shows a one-row list screen. The layout's list view gets a ManualListAdapter holding a single
 * "Push" cell. Tapping that cell calls openWebBridge with the "result-producer-same-layer-demo"
 * identifier in WebBridgeMode.PUSH.
 */
package com.zenlevo.mercury.ui.demo

import android.os.Bundle
import android.view.View
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.hermes.viewmodel.onClickDeprecated
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentCommonListBinding
import com.zenlevo.mercury.ui.common.WebBridgeMode
import com.zenlevo.mercury.ui.common.openWebBridge
import com.zenlevo.mercury.ui.common.view.TableCellHolder

class ResultHookDemoFragment: NavFragment(R.layout.fragment_common_list) {

    private val binding: FragmentCommonListBinding by viewBinding(FragmentCommonListBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionBarContents.title.value = "Result Consumer (OS Native)"

        // The adapter is built anew on each onViewCreated and is given viewLifecycleOwner, so it
        // is scoped to this view instance rather than to the fragment.
        val adapter = ManualListAdapter(viewLifecycleOwner)

        adapter.updateItemHolders(
            listOf(
                TableCellHolder("Push").onClickDeprecated { _, _ ->
                    openWebBridge("result-producer-same-layer-demo", WebBridgeMode.PUSH)
                },
            )
        )

        binding.listView.adapter = adapter
    }

}
