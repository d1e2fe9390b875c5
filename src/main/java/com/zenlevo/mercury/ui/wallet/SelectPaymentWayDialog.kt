/*
 * Shows a list with two payment-way rows and returns the one the user taps as a fragment result.
 * onViewCreated fills a FixedListAdapter with PaymentWayHolder rows for ways 1 and 2.
 * onClickPaymentWay takes the tapped holder, wraps its paymentWay in Result under RESULT_TYPE,
 * then navigates back.
 */
package com.zenlevo.mercury.ui.wallet

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.TypeToken
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.viewmodel.FixedListAdapter
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentWrapListBinding
import kotlinx.parcelize.Parcelize

class SelectPaymentWayDialog : NavFragment(R.layout.fragment_wrap_list) {

    companion object {
        const val TAG = "SelectPaymentWayDialogTag"
        /**
         * Type token used as the key for setFragmentResult, so the result is identified by the
         * Result class.
         */
        val RESULT_TYPE = object : TypeToken<Result>() {}
    }

    @Parcelize
    @Keep
    data class Result(
        val paymentWay: Int,
    ) : Parcelable

    private val binding by viewBinding(FragmentWrapListBinding::bind)

    @Keep
    fun onClickPaymentWay(sender: View, itemHolder: PaymentWayHolder) {
        // The result is set before performBack, so it is posted while this fragment is still
        // current.
        setFragmentResult(RESULT_TYPE, Result(itemHolder.paymentWay))
        performBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionBarContents.title.value = getString(R.string.web3_mint_coupon_choose_payment_method)
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        val adapter = FixedListAdapter(viewLifecycleOwner)
        binding.listView.adapter = adapter
        // Only these two choices exist, and the click handler passes the tapped holder's
        // paymentWay through unchanged.
        adapter.updateItemHolders(ArrayList<ListItemHolder>().apply {
            add(PaymentWayHolder(1))
            add(PaymentWayHolder(2))
        })
    }
}
