/*
 * Builds the PooledValueViewModel that loads a ProductPayload for the consumable billing screen,
 * and is invoked with a RepoDep that supplies the value pool.
 */
package com.zenlevo.mercury.ui.wallet

import com.zenlevo.hermes.utils.TypedValue
import com.zenlevo.mercury.model.ProductPayload
import com.zenlevo.mercury.model.getCurrentSecondPartyVendor
import com.zenlevo.mercury.repository.PooledValueViewModel
import com.zenlevo.mercury.repository.RepoDep

class PooledValueViewModelInitializer(
    private val refreshesOnInit: Boolean,
    private val fragment: ConsumableBillingFragment
) :
    Function1<RepoDep, PooledValueViewModel<ProductPayload, ProductPayload.Param>> {
    override fun invoke(dep: RepoDep): PooledValueViewModel<ProductPayload, ProductPayload.Param> {
        // The request parameter combines the type argument read through fragment.safeArgs, the
        // fixed value 1 and the current second-party vendor.
        return PooledValueViewModel(
            dep.valuePool, refreshesOnInit,
            ProductPayload::class,
            TypedValue(
                ProductPayload.Param::class, ProductPayload.Param(
                    fragment.safeArgs.type,
                    1, getCurrentSecondPartyVendor()
                )
            )
        )
    }

}
