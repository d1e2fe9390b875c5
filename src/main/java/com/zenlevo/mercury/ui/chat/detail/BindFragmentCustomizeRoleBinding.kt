package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import com.zenlevo.mercury.databinding.FragmentCustomizeRoleBinding

/**
 * Binds [FragmentCustomizeRoleBinding], forwarding the view based binding to [FragmentCustomizeRoleBinding.bind]
 */
internal object BindFragmentCustomizeRoleBinding : (View) -> FragmentCustomizeRoleBinding {
    /**
     * Each call binds the given view afresh; no binding is cached here.
     */
    override fun invoke(view: View) = FragmentCustomizeRoleBinding.bind(view)
}
