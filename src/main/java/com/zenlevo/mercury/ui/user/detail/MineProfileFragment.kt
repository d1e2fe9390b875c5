/*
 * Shows a bridged web view fragment as a side menu inside a navigation fragment. When its view is
 * created, it puts that web fragment into child_container, replacing whatever was there. Closing
 * the menu shuts the drawer only if the host activity is a DrawerContainer.
 */
package com.zenlevo.mercury.ui.user.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.zenlevo.hermes.nav.DrawerContainer
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.SideMenu
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.common.jsbridge.BridgeWebViewFragment
import timber.log.Timber

class MineProfileFragment : NavFragment(R.layout.fragment_common_container), SideMenu {
    /**
     * The lazy delegate builds one web fragment per instance and logs once. A recreated view
     * reuses the same child fragment.
     */
    private val webBridgeFragment by lazy {
        Timber.d("webBridgeFragment")

        BridgeWebViewFragment.create(
            "user-center",
            "layer",
            null,
            null,
            "userCenter"
        )
    }

    companion object {
        fun create() = MineProfileFragment()
    }

    override fun closeMenu(sender: View) {
        // Any other host activity ignores the close request.
        when (val act = requireActivity()) {
            is DrawerContainer -> {
                act.setDrawerState(false)
            }
            else -> {}
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d("on create")

        val mngr = childFragmentManager
        // The child is added under this fragment's own tag, which may be null.
        mngr.beginTransaction()
            .replace(R.id.child_container, webBridgeFragment, tag)
            .show(webBridgeFragment)
            .commit()
    }
}
