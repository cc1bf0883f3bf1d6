package com.payu.ui.view.fragments

import android.view.View

/**
 * Tells the NetBankingFragment's view model that the search was opened.
 */
class SearchOpenClickListener(private val fragment: NetBankingFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Hides the surrounding screen parts; does nothing before the view model exists.
        fragment.bankViewModel?.onSearchOpen()
    }
}
