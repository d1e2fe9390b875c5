package com.zenlevo.mercury.ui

import androidx.lifecycle.MediatorLiveData

import com.android.billingclient.api.ProductDetails

class ProductPriceConsumer
(
    private val target: MediatorLiveData<String>,
) : (Any?) -> Unit
{
    override fun invoke( source: Any?)
    {
        // Null or any type other than ProductDetails throws ClassCastException here.
        val product = source as ProductDetails
        val value = product.oneTimePurchaseOfferDetails?.formattedPrice
        // Products without a one-time offer leave target uncalled.
        value?.let {
            target.setValue( value )
        }
    }
}
