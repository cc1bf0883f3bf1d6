package com.payu.ui.view.fragments

import androidx.lifecycle.Observer

/**
 * This observer class is responsible for updating the layout of the CardsFragment.
 */
class IntValueObserver<T>(private val fragment: CardsFragment) : Observer<T> {

    /**
     * This method is called when the value of the integer changes. It updates the layout of the
     * fragment with the new value.
     * @param t The new value of the integer
     */
    override fun onChanged(t: T) {
        // A null or non-Int value fails the cast before `updateLayout` runs.
        fragment.updateLayout(t as Int)
    }
}
