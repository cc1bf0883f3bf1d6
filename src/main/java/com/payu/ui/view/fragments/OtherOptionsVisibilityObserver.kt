package com.payu.ui.view.fragments

import android.view.View

import androidx.lifecycle.Observer

/**
 * Shows or hides the other options of the NetBankingFragment.
 */
class OtherOptionsVisibilityObserver<T>(private val fragment: NetBankingFragment) : Observer<T> {

    override fun onChanged(t: T) {
        // Hidden with GONE while searching, so the list gets the space.
        fragment.otherOptionsLayout?.visibility = if (t as Boolean) View.VISIBLE else View.GONE
    }
}
