package com.payu.ui.view.fragments

import androidx.lifecycle.Observer

/**
 * Sets the all-banks title of the NetBankingFragment.
 */
class AllBanksTitleObserver<T>(private val fragment: NetBankingFragment) : Observer<T> {

    override fun onChanged(t: T) {
        // The value must be a String; skipped while the view is null.
        fragment.allBanksTitle?.text = t as String
    }
}
