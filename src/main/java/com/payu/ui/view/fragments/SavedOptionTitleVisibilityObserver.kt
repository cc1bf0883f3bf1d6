package com.payu.ui.view.fragments

import android.view.View

import androidx.lifecycle.Observer

/**
 * Shows or hides the saved-option title of the NetBankingFragment.
 */
class SavedOptionTitleVisibilityObserver<T>(private val fragment: NetBankingFragment) :
    Observer<T> {

    override fun onChanged(t: T) {
        // True shows, false gives GONE; the value must be a Boolean.
        fragment.savedOptionTitle?.visibility = if (t as Boolean) View.VISIBLE else View.GONE
    }
}
