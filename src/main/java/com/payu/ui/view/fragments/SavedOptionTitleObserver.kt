package com.payu.ui.view.fragments

import androidx.lifecycle.Observer

/**
 * Sets the saved-option title of the NetBankingFragment.
 */
class SavedOptionTitleObserver<T>(private val fragment: NetBankingFragment) : Observer<T> {

    override fun onChanged(t: T) {
        // The value must be a String; skipped while the view is null.
        fragment.savedOptionTitle?.text = t as String
    }
}
