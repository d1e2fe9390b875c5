/*
 * Shows a three-column grid of purchasable packs for the currency type in the fragment's
 * arguments, with a balance header and a payment-way picker above it. The product payload, both
 * toggle flags and the wallet are combined, debounced and passed to updateList, which rebuilds the
 * item holders and submits them to the adapter. UI state is kept in saved-state view models, each
 * under its own fixed key, so it survives recreation: payment way, third-party switch, toggles and
 * pending order. A product tap is logged and then sent to second-party or third-party billing.
 * onResume calls checkPendingOrderIfNeeded, and a finished third-party order replaces this page
 * with the order page.
 */
package com.zenlevo.mercury.ui.wallet

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.zenlevo.mercury.model.Wallet
import com.zenlevo.hermes.utils.Tuple4
import com.zenlevo.hermes.telemetry.TelemetryParamBuilder
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.recyclerview.widget.GridLayoutManager
import com.zenlevo.hermes.nav.ActionBarImageButtonItem
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.listenToBroadcast
import com.zenlevo.hermes.nav.promptNavBottomFragment
import com.zenlevo.hermes.nav.withAdapter
import com.zenlevo.hermes.telemetry.Telemeter
import com.zenlevo.hermes.telemetry.paramOf
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.debounce
import com.zenlevo.hermes.utils.getColorCompat
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.viewmodel.DiffListAdapter
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.Refreshable
import com.zenlevo.hermes.viewmodel.constructKeySavedVM
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.CellPurchaseBalanceBinding
import com.zenlevo.mercury.databinding.PagingListFragmentBinding
import com.zenlevo.mercury.model.ProductPayload
import com.zenlevo.mercury.model.PurchaseProduct
import com.zenlevo.mercury.model.getCurrentSecondPartyVendor
import com.zenlevo.mercury.paging.addViewToTop
import com.zenlevo.mercury.repository.PooledValueViewModel
import com.zenlevo.mercury.repository.pooledValueVM
import com.zenlevo.mercury.repository.repoDep
import com.zenlevo.mercury.ui.common.ON_MORE_PAYMENT
import com.zenlevo.mercury.ui.common.SavedStateValueViewModel
import com.zenlevo.mercury.ui.common.WalletViewModel
import com.zenlevo.mercury.ui.common.orZero
import com.zenlevo.mercury.ui.common.requireBillingRepository
import com.zenlevo.mercury.ui.common.requireLoggedInUser
import com.zenlevo.mercury.ui.common.requireTelemeter
import com.zenlevo.mercury.ui.common.requireWallet
import com.zenlevo.mercury.ui.layout.GridDecoration
import com.zenlevo.mercury.utils.dimensionsReduce
import com.zenlevo.mercury.utils.px
import com.zenlevo.mercury.utils.setUpRefreshLayout
import com.zenlevo.mercury.wallet.with
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.launch

/**
 * Fills the ThirdPartyBillable contract by overriding its products, pending-order, wallet and
 * toggle view models, and its order-done callback.
 */
class ConsumableBillingFragment : NavFragment(R.layout.paging_list_fragment), ThirdPartyBillable {
    override val telemetryName = "page_top_up"

    /**
     * Recomputed on every read, so it always reports the current safeArgs.type.
     */
    override val telemetryParams: Telemeter.ParamMap
        get() = paramOf("currency_type" to safeArgs.type)

    /**
     * Built on first access from the argument type, the literal 1 and the current second-party
     * vendor. It is also one of the Refreshables behind pull-to-refresh.
     */
    override val iapProducts: PooledValueViewModel<ProductPayload, ProductPayload.Param> by pooledValueVM {
        ProductPayload.Param(safeArgs.type, 1, getCurrentSecondPartyVendor())
    }

    /**
     * Starts as null and is stored under the pendingOrderKey string.
     */
    override val pendingThirdPartyOrder: SavedStateValueViewModel<ThirdPartyBillable.PendingOrder?> by constructKeySavedVM(
        { pendingOrderKey }
    ) { _: Unit, handle: SavedStateHandle ->
        SavedStateValueViewModel<ThirdPartyBillable.PendingOrder?>(handle, null)
    }

    /**
     * Internal so the companion's getRegularBalance can read the type.
     */
    internal val safeArgs by threadSafeArgs<ConsumableBillingFragmentArgs>()
    private val binding by viewBinding(PagingListFragmentBinding::bind)
    override val walletViewModel: WalletViewModel by lazy { requireWallet() }

    /**
     * Defaults to 1. updatePaymentIcon only renders values 1 and 2, so any other value leaves the
     * header as it was.
     */
    internal val currentPaymentWay: SavedStateValueViewModel<Int> by constructKeySavedVM(
        { paymentWayKey }
    ) { _: Unit, handle: SavedStateHandle ->
        SavedStateValueViewModel<Int>(handle, 1)
    }

    /**
     * Defaults to false. updateList rewrites it on every list rebuild, and the setupTop observer
     * turns it into picker visibility.
     */
    private val isThirdPartyEnabled: SavedStateValueViewModel<Boolean> by constructKeySavedVM(
        { thirdPartyEnabledKey }
    ) { _: Unit, handle: SavedStateHandle ->
        SavedStateValueViewModel<Boolean>(handle, false)
    }

    /**
     * Each saved-state view model reads its key through a getter returning a fixed string, and the
     * five keys are all distinct.
     */
    private val paymentWayKey get() = "payment way"
    private val thirdPartyEnabledKey get() = "third party enabled"
    private val pendingOrderKey get() = "last iap"

    /**
     * Flipped by toggle when the header type is 0. Any other header type flips toggleMoreOptions
     * instead.
     */
    override val toggleGooglePay: SavedStateValueViewModel<Boolean> by constructKeySavedVM(
        { googlePayKey }
    ) { _: Unit, handle: SavedStateHandle ->
        SavedStateValueViewModel<Boolean>(handle, false)
    }
    override val toggleMoreOptions: SavedStateValueViewModel<Boolean> by constructKeySavedVM(
        { moreOptionsKey }
    ) { _: Unit, handle: SavedStateHandle ->
        SavedStateValueViewModel<Boolean>(handle, false)
    }
    private val googlePayKey get() = "google pay"
    private val moreOptionsKey get() = "more pay"

    /**
     * Appends to toAdd and never clears it, so the caller must pass a fresh list. Exactly one
     * source list is used: more when toggleMoreOptions is true, otherwise iap. For example, with
     * the flag false and six iap products, six holders are appended.
     */
    private fun buildHolder(
        iap: List<PurchaseProduct>,
        more: List<PurchaseProduct>,
        toAdd: MutableList<ListItemHolder>,
        toggleGooglePay: Boolean,
        toggleMoreOptions: Boolean,
    ) {
        repoDep.let { dep ->
            if (toggleMoreOptions) {
                toAdd += more.map { InAppProductHolder(it, dep.billingRepository) }
            } else {
                toAdd += iap.map { InAppProductHolder(it, dep.billingRepository) }
            }
        }
    }


    /**
     * Logs top_up_tapped with the product's params before choosing the billing path from
     * product.fromSecondParty.
     */
    fun didClickPurchase(sender: ShimmerFrameLayout, itemHolder: InAppProductHolder) {
        requireTelemeter().log("top_up_tapped") { this.with(itemHolder.product) }
        if (itemHolder.product.fromSecondParty) {
            launchSecondPartyBilling(sender, itemHolder.product)
        } else {
            launchThirdPartyBilling(
                sender,
                itemHolder.product
            )
        }

    }

    /**
     * Does nothing when there is no logged-in user or uuid. The telemeter is resolved before the
     * coroutine starts, and the coroutine is cancelled with the view lifecycle.
     */
    private fun launchSecondPartyBilling(
        button: ShimmerFrameLayout,
        product: PurchaseProduct
    ) {
        val telemeter = requireTelemeter()
        requireLoggedInUser().value?.uuid?.also {
            viewLifecycleOwner.lifecycleScope.launch {
                // Calls the four-argument overload, passing the user's uuid.
                launchSecondPartyBilling(button, product, it, telemeter)
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backgroundImage.setBackgroundColor(getColorCompat(R.color.page_default_background))
        // The default back button is hidden and replaced by a close button that performs back.
        actionBarContents.hidesBackButton.value = true
        actionBarContents.startItems.value = listOf(
            ActionBarImageButtonItem(R.drawable.ic_close)
                .onClick { performBack() }
        )
        // A title is set only when the type is 104. For every other type it is null.
        actionBarContents.title.value =
            if (safeArgs.type == 104) getString(
                R.string.web3_hongbao_top_up_asset,
                getString(R.string.web3_v0_diamonds)
            )
            else null

        val adapter = DiffListAdapter(viewLifecycleOwner)
        setUpRefreshLayout(
            binding.refreshLayout,
            listOf<Refreshable>(
                iapProducts,
                requireBillingRepository(),
                walletViewModel,
            )
        )
        // The empty state is shown when the payload list is null or has size 0, because orZero
        // maps null to 0.
        bindContentStatus(
            iapProducts,
            binding.listView,
            binding.stateView,
        ) { it.list?.size.orZero() == 0 }
        // The header is inserted here, before the list observer and the adapter are attached.
        setupTop()

        // Any change among the four sources triggers a rebuild, and the 100 ms debounce folds a
        // burst, such as a refresh updating products and wallet together, into one submitList
        // call.
        iapProducts.result.combineLatest(
            toggleGooglePay.result,
            toggleMoreOptions.result,
            walletViewModel.result,
        ).debounce(100L)
            .safeObserver(viewLifecycleOwner) { updateList(this, adapter, it) }

        binding.listView.adapter = adapter
        binding.listView.setPadding(14.px, 0, 14.px, 0)
        binding.listView.addItemDecoration(GridDecoration(10.px, 11.px))
        // Three columns. withAdapter ties the layout manager to the same adapter.
        binding.listView.layoutManager =
            GridLayoutManager(requireContext(), 3).withAdapter(adapter)
        listenThirdPartyBillingDone()
    }

    private fun setupTop() {
        val padding = dimensionsReduce(R.dimen.default_content_horizontal_margin)
        val balanceViewModel =
            InAppBalanceHolder(walletViewModel.result.map { getRegularBalance(this, it) })
        CellPurchaseBalanceBinding
            .inflate(layoutInflater, binding.topInset, false)
            .also {
                it.root.setPaddingRelative(
                    padding,
                    it.root.paddingTop,
                    padding,
                    it.root.paddingBottom
                )
                it.lifecycleOwner = viewLifecycleOwner
                it.balance = balanceViewModel.balance
                // Both observers are bound to the view lifecycle, so they are re-registered
                // whenever the view is recreated.
                currentPaymentWay.result.observe(viewLifecycleOwner) { v -> updatePaymentIcon(it, this, v) }
                isThirdPartyEnabled.result.observe(viewLifecycleOwner) { enabled -> updatePaymentVisibility(it, enabled) }
                it.paymentWayPicker.setOnClick { showPicker() }
            }
            .also { binding.addViewToTop(it.root) }
    }

    /**
     * Does nothing when the view is gone. The dialog's chosen payment way is written to
     * currentPaymentWay, and the setupTop observer then redraws the icon.
     */
    internal fun showPicker() {
        view?.also {
            promptNavBottomFragment(
                it, SelectPaymentWayDialog::class,
                "SelectPaymentWayDialogTag",
                null,
                null,
                SelectPaymentWayDialog.RESULT_TYPE
            ) { _, result ->
                currentPaymentWay.result.value = result.paymentWay
            }
        }
    }

    /**
     * The check != true treats null as false, so the first tap on an unset flag stores true. The
     * update feeds the combined observer and rebuilds the list.
     */
    fun toggle(sender: View, itemHolder: TopUpPaymentHeader) {
        when (itemHolder.type) {
            0 -> toggleGooglePay.update(toggleGooglePay.result.value != true)
            else -> toggleMoreOptions.update(toggleMoreOptions.result.value != true)
        }
    }

    /**
     * Registered in the constructor. It acts only while resumed, and ignores broadcasts with no
     * TopUpPaymentHeader under "holder" or arriving when the view is null.
     */
    init {
        listenToBroadcast(ON_MORE_PAYMENT) {
            if (isResumed) {
                val holder = it["holder"] as? TopUpPaymentHeader ?: return@listenToBroadcast
                toggle(view ?: return@listenToBroadcast, holder)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        checkPendingOrderIfNeeded()
    }

    override fun onViewFirstCreated() {
        super.onViewFirstCreated()
        // The billing repository is refreshed once, on first view creation, not on every
        // recreation.
        requireBillingRepository().refresh()
    }

    override fun onThirdPartyBillingOrderDone(sender: View, orderId: Long) {
        // Opens the order page with 3 and replaces the current page, so back does not return here.
        openOrderPage(orderId, 3, replaceCurrent = true)
    }

    /*
     * The bodies of the observers and handlers above, in the form the lambda stand-ins
     * (BillingDispatchFunction, ConsumableBillingLambda, WalletDispatchFunction) call them.
     */
    companion object {
        @JvmStatic
        fun updateList(
            fragment: ConsumableBillingFragment,
            adapter: DiffListAdapter,
            values: Tuple4<ProductPayload?, Boolean?, Boolean?, Wallet?>,
        ): Any = with(fragment) {
                // Any of the four values may be null before its source has emitted.
                val (payload, googlePay, moreOptions, wallet) = values
                val list = mutableListOf<ListItemHolder>()
                wallet?.thirdPartyIapStatus?.toInt()
                // No third-party options are offered, so the third-party switch stays off.
                val thirdPartyOptions = emptyList<PurchaseProduct>()
                // Because the list above is empty, this writes false on every call, and
                // updatePaymentVisibility then hides the picker.
                isThirdPartyEnabled.result.value = thirdPartyOptions.isNotEmpty()
                // A null payload yields an empty list, which triggers the empty state through
                // bindContentStatus.
                buildHolder(
                    payload?.list ?: emptyList(),
                    thirdPartyOptions,
                    list,
                    googlePay == true,
                    moreOptions == true,
                )
                adapter.submitList(list)
        }

        @JvmStatic
        fun updatePaymentIcon(it: CellPurchaseBalanceBinding, fragment: ConsumableBillingFragment, v: Int?): Any {
            with(fragment) {
                    // A null value or any value other than 1 or 2 changes nothing.
                    when (v) {
                        1 -> {
                            it.icon.isVisible = true
                            it.icon.setImageResource(R.drawable.icon_pay_with_google)
                            it.text.text = getString(R.string.wallet_impr_in_app_purchase)
                        }
                        2 -> {
                            it.icon.isVisible = true
                            it.icon.setImageResource(R.drawable.icon_pay_with_third_party)
                            it.text.text = getString(R.string.wallet_impr_third_party_purchase)
                        }
                    }
            }
            return Unit
        }

        @JvmStatic
        fun updatePaymentVisibility(it: CellPurchaseBalanceBinding, enabled: Boolean?): Any {
                    // A null enabled value hides both views, the same as false.
                    it.paymentMethodTitle.isVisible = enabled == true
                    it.paymentWayPicker.isVisible = enabled == true
            return Unit
        }

        @JvmStatic
        fun getRegularBalance(fragment: ConsumableBillingFragment, wallet: Wallet?) =
            wallet?.regularBalance(fragment.safeArgs.type)

        @JvmStatic
        fun onBackClicked(fragment: ConsumableBillingFragment, sender: View): Any {
            fragment.performBack()
            return Unit
        }

        @JvmStatic
        fun onPickerClicked(fragment: ConsumableBillingFragment, sender: ConstraintLayout): Any {
            fragment.showPicker()
            return Unit
        }

        @JvmStatic
        fun logPurchaseTap(itemHolder: InAppProductHolder, builder: TelemetryParamBuilder): Any {
            builder.with(itemHolder.product)
            return Unit
        }
    }
}
