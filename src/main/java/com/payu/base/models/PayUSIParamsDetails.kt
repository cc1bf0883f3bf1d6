/*
 * Holds a set of billing values (cycle, interval, amount, currency, start and end dates, remarks)
 * as properties that only the class itself can set, filled once from a Builder. Callers chain the
 * Builder's setters, each storing one value and returning the same Builder, then call build, whose
 * constructor copies every field across. Fields never set keep the Builder's defaults: null for
 * the nullable ones, 0 for the interval and "INR" for the currency.
 */
package com.payu.base.models

class PayUSIParamsDetails {
    var billingCycle: PayUBillingCycle? = null
        private set
    var billingAmount: String? = null
        private set
    var billingCurrency = "INR"
        private set
    var billingInterval = 0
        private set
    var paymentStartDate: String? = null
        private set
    var paymentEndDate: String? = null
        private set
    var remarks: String? = null
        private set

    /**
     * Copies all seven Builder fields, so this default is replaced by whatever the Builder holds.
     */
    constructor(builder: Builder) {
        billingCycle = builder.billingCycle
        billingInterval = builder.billingInterval
        billingAmount = builder.billingAmount
        billingCurrency = builder.billingCurrency
        paymentStartDate = builder.paymentStartDate
        paymentEndDate = builder.paymentEndDate
        remarks = builder.remarks
    }

    class Builder {
        internal var billingCycle: PayUBillingCycle? = null
        internal var billingInterval = 0
        internal var billingAmount: String? = null
        internal var billingCurrency: String = "INR"
        internal var paymentStartDate: String? = null
        internal var paymentEndDate: String? = null
        internal var remarks: String? = null

        fun setBillingCycle(billingCycle: PayUBillingCycle): Builder {
            this.billingCycle = billingCycle
            return this
        }

        fun setBillingInterval(billingInterval: Int): Builder {
            this.billingInterval = billingInterval
            return this
        }

        fun setBillingAmount(billingAmount: String): Builder {
            this.billingAmount = billingAmount
            return this
        }

        fun setBillingCurrency(billingCurrency: String): Builder {
            this.billingCurrency = billingCurrency
            return this
        }

        fun setPaymentStartDate(paymentStartDate: String): Builder {
            this.paymentStartDate = paymentStartDate
            return this
        }

        fun setPaymentEndDate(paymentEndDate: String): Builder {
            this.paymentEndDate = paymentEndDate
            return this
        }

        fun setRemarks(remarks: String): Builder {
            this.remarks = remarks
            return this
        }

        /**
         * Each call makes a new instance from the Builder's current values, so one Builder can
         * build again after more setter calls.
         */
        fun build(): PayUSIParamsDetails {
            return PayUSIParamsDetails(this)
        }
    }
}
