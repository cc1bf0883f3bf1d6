package com.payu.ui.view.fragments

import androidx.lifecycle.Observer

/**
 * Filters the NetBankingFragment's banks by the emitted query.
 */
class SearchQueryObserver<T>(private val fragment: NetBankingFragment) : Observer<T> {

    override fun onChanged(t: T) {
        // The query is dropped until the first banks emission creates the adapter.
        fragment.banksAdapter?.filter(t as String)
    }
}
