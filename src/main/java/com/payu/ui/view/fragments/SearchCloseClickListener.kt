package com.payu.ui.view.fragments

import android.view.View

/**
 * Tells the NetBankingFragment's view model that the search's close button was tapped.
 */
class SearchCloseClickListener(private val fragment: NetBankingFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Does nothing while the view model is not set.
        fragment.bankViewModel?.onSearchClose()
    }
}
