package com.payu.base.models

/**
 * How often a standing instruction bills the customer.
 */
enum class PayUBillingCycle {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes any ordinal-based
     * value.
     */
    DAILY, WEEKLY, MONTHLY, YEARLY, ONCE, ADHOC
}
