package com.payu.ui.view.fragments

import com.payu.base.models.PaymentOption
import com.payu.ui.model.adapters.BankOptionsAdapter

import androidx.lifecycle.Observer

/**
 * Shows the emitted banks in the NetBankingFragment's list, through a new adapter that later
 * searches filter.
 */
class BanksObserver<T>(private val fragment: NetBankingFragment) : Observer<T> {

    override fun onChanged(t: T) {
        @Suppress("UNCHECKED_CAST")
        fragment.banksAdapter = BankOptionsAdapter(t as ArrayList<PaymentOption>, fragment)
        fragment.banksRecyclerView?.adapter = fragment.banksAdapter
    }
}
