/*
 * Holds one page of purchase products with pagination and a separate moreOptions list, and Param
 * groups three integer type filters.
 */
package com.zenlevo.mercury.model

data class ProductPayload(
    override val list: List<PurchaseProduct>?,
    override val pagination: Pagination?,
    val moreOptions: List<PurchaseProduct>?,
) : IListPayload<PurchaseProduct> {

    data class Param(
        val currencyType: Int,
        val productType: Int,
        val vendorType: Int
    )
}
