package com.payu.ui.view.fragments

import android.view.View

import androidx.lifecycle.Observer

/**
 * Shows or hides the add-new header of the NetBankingFragment.
 */
class AddNewCardHeaderVisibilityObserver<T>(private val fragment: NetBankingFragment) :
    Observer<T> {

    override fun onChanged(t: T) {
        // The value must be a Boolean; false gives GONE, so the header takes no space.
        fragment.addNewCardHeader?.visibility = if (t as Boolean) View.VISIBLE else View.GONE
    }
}
