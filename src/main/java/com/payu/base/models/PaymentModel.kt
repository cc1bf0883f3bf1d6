package com.payu.base.models

/**
 * The option a payment is made with, and the step its flow opens at.
 */
class PaymentModel {
    /**
     * Both start null and are filled in before the model opens VpaFragment.
     */
    var paymentOption: PaymentOption? = null
    var paymentFlowState: PaymentFlowState? = null
}
