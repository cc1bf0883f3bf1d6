package com.payu.base.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One payment option offered to the customer: a bank for net banking, or a UPI option.
 */
@Parcelize
data class PaymentOption(
    val bankName: String,
    val paymentType: PaymentType,
) : Parcelable
