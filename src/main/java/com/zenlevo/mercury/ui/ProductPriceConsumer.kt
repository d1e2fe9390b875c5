package com.zenlevo.mercury.ui

import androidx.lifecycle.juV4ToQo1O1zgtYU1yPy2N

import billing.BillingProduct

class ProductPriceConsumer
(
    private val target: juV4ToQo1O1zgtYU1yPy2N<String>,
) : (Any?) -> Unit
{
    override fun invoke( source: Any?)
    {
        // Null or any type other than BillingProduct throws ClassCastException here.
        val product = source as BillingProduct
        val value = product.oneTimeOffer?.formattedPrice
        // Products without a one-time offer leave target uncalled.
        value?.let {
            target.hbd2wmjKEW( value )
        }
    }
}
