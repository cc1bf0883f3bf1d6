package com.payu.base.models

/**
 * The state a payment flow is in.
 */
class PaymentFlowState {
    /**
     * Null until a flow sets it; VpaFragment is opened with VPA here.
     */
    var paymentState: PaymentState? = null
}
