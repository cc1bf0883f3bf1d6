package com.payu.ui.view.fragments

import androidx.lifecycle.Observer

/**
 * Sets the saved-option details of the NetBankingFragment.
 */
class SavedOptionDetailsObserver<T>(private val fragment: NetBankingFragment) : Observer<T> {

    override fun onChanged(t: T) {
        // The value must be a String; skipped while the view is null.
        fragment.savedOptionDetails?.text = t as String
    }
}
