package com.payu.ui.view.fragments

import android.view.View

import androidx.lifecycle.Observer

/**
 * This observer class is responsible for updating the visibility of the search layout in the
 * BankSearchFragment.
 */
class VisibilityObserver<T>(private val fragment: BankSearchFragment) : Observer<T> {

    /**
     * This method is called when a new visibility value is emitted. It updates the
     * visibility of the search layout in the fragment with the new visibility.
     * @param t Whether the search layout should be visible
     */
    override fun onChanged(t: T) {
        // The value must be a non-null Boolean, or this cast throws.
        val visibility = t as Boolean
        // Updates the visibility of the search layout in the BankSearchFragment with the new visibility.
        fragment.searchLayout?.let {
            // False maps to GONE rather than INVISIBLE, so the layout gives up its space.
            it.visibility = if (visibility) View.VISIBLE else View.GONE
        }
    }
}
