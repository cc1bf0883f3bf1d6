package com.payu.ui.view.fragments

import android.widget.LinearLayout

import androidx.lifecycle.Observer

/**
 * A generic observer class that observes a LiveData object and updates the end margin of the
 * search button when the observed data changes.
 * @param T The type of data observed by this observer.
 * @property fragment The NetBankingFragment instance where the observer is used.
 */
class EndMarginObserver<T>(private val fragment: NetBankingFragment) : Observer<T> {
    /**
     * Called when the data observed by this observer changes.
     * @param t The new data.
     */
    override fun onChanged(t: T) {
        // Updates the search button in the NetBankingFragment with the new margin end value.
        fragment.searchButton?.let {
            // The search button must sit in a LinearLayout, or this cast throws.
            val layoutParams =
                it.layoutParams as LinearLayout.LayoutParams
            // The emitted Int is the margin in pixels.
            layoutParams.marginEnd = t as Int
            // Reassigning layoutParams triggers a new layout. Mutating them alone would not apply
            // the margin.
            it.layoutParams = layoutParams
        }
    }
}
