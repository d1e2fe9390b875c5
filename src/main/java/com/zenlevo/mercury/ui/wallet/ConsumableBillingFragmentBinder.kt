/*
 * Wraps PagingListFragmentBinding.bind as a function object that turns a root View into its
 * binding.
 */
package com.zenlevo.mercury.ui.wallet

import android.view.View
import com.zenlevo.mercury.databinding.PagingListFragmentBinding

private object ConsumableBillingFragmentBinder : (View) -> PagingListFragmentBinding {
    override fun invoke(p0: View): PagingListFragmentBinding = PagingListFragmentBinding.bind(p0)
}
