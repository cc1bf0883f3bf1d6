/*
 * Checks that PayUSIParamsDetails.Builder.build snapshots the builder's values, and that fields
 * never set come out with their defaults.
 */
package com.payu.base.models

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PayUSIParamsDetailsTest {

    @Test
    fun buildCopiesTheBuilderSoLaterSettersLeaveItUnchanged() {
        val builder = PayUSIParamsDetails.Builder()
            .setBillingCycle(PayUBillingCycle.MONTHLY)
            .setBillingAmount("100.00")
            .setBillingInterval(1)
            .setPaymentStartDate("2026-12-01")
        val details = builder.build()

        // The builder is changed after build. The built details must still report the first cycle,
        // amount and interval.
        builder.setBillingCycle(PayUBillingCycle.YEARLY).setBillingAmount("5.00").setBillingInterval(3)
        assertEquals(PayUBillingCycle.MONTHLY, details.billingCycle)
        assertEquals("100.00", details.billingAmount)
        assertEquals(1, details.billingInterval)
        assertEquals("2026-12-01", details.paymentStartDate)
    }

    @Test
    fun unsetFieldsKeepTheirDefaults() {
        val details = PayUSIParamsDetails.Builder().build()

        // Currency is the one field expected to default to a value, INR. The interval defaults to
        // 0 and the rest to null.
        assertEquals("INR", details.billingCurrency)
        assertEquals(0, details.billingInterval)
        assertNull(details.billingCycle)
        assertNull(details.paymentEndDate)
        assertNull(details.remarks)
    }
}
