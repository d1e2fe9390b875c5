/*
 * List item carrying one payment-way code, matched against PaymentWay constants.
 */
package com.zenlevo.mercury.ui.wallet

import com.zenlevo.hermes.viewmodel.ListItemHolder

class PaymentWayHolder(val paymentWay: Int) : ListItemHolder()
