package com.payu.base.models

/**
 * The kind of a payment option: net banking or UPI.
 */
enum class PaymentType {
    /**
     * NetBankingViewModel lists only the options whose type matches the screen's.
     */
    NB, UPI
}
