package com.payu.ui.view.fragments

import android.view.View

/**
 * Tells the NetBankingFragment's view model when the search field gains or loses focus.
 */
class SearchFocusChangeListener(private val fragment: NetBankingFragment) :
    View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Losing focus is passed on too; the view model acts only on gaining it.
        fragment.bankViewModel?.onSearchFocusChange(hasFocus)
    }
}
