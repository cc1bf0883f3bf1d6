package com.payu.ui.view.fragments

import android.widget.RelativeLayout

import androidx.lifecycle.Observer

/**
 * This observer class is responsible for updating the background of the CardsFragment's layout
 * with the emitted drawable resource.
 */
class BackgroundObserver<T>(private val fragment: CardsFragment) : Observer<T> {

    /**
     * This method is called when a new background resource is emitted. It sets it as the
     * background of the fragment's layout.
     * @param t The new background resource id
     */
    override fun onChanged(t: T) {
        // The value must be a drawable resource id Int. Passing 0 removes the background.
        fragment.backgroundLayout?.setBackgroundResource(t as Int)
    }
}
