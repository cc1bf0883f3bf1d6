package com.payu.ui.view.fragments

import android.view.View

import androidx.lifecycle.Observer

/**
 * Shows or hides the all-banks title of the NetBankingFragment.
 */
class AllBanksTitleVisibilityObserver<T>(private val fragment: NetBankingFragment) : Observer<T> {

    override fun onChanged(t: T) {
        // GONE rather than INVISIBLE, so the list moves up while searching.
        fragment.allBanksTitle?.visibility = if (t as Boolean) View.VISIBLE else View.GONE
    }
}
