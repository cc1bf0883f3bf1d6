package com.payu.base.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A bank the customer saved before.
 */
@Parcelize
data class PaymentMode(val name: String) : Parcelable
