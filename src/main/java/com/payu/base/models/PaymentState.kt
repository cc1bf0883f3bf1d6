package com.payu.base.models

/**
 * The step a payment flow opens at. VPA asks the customer for a UPI ID.
 */
enum class PaymentState {
    /**
     * The only step; tapping the add-new header opens VpaFragment at it.
     */
    VPA
}
