package com.payu.ui.view.fragments

import androidx.lifecycle.Observer

/**
 * Sets the hint of the NetBankingFragment's search view.
 */
class SearchHintObserver<T>(private val fragment: NetBankingFragment) : Observer<T> {

    override fun onChanged(t: T) {
        // The value must be a String; skipped while searchView is null.
        fragment.searchView?.queryHint = t as String
    }
}
