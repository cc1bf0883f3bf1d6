package com.payu.ui.view.fragments

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.Observer

/**
 * This observer class is responsible for showing or hiding the soft keyboard.
 */
class SoftInputObserver<T>(private val fragment: CardsFragment) : Observer<T> {

    /**
     * This method is called when a new value is emitted. It shows or hides the soft keyboard
     * based on the value.
     * @param t Whether the keyboard should be shown
     */
    override fun onChanged(t: T) {
        // The value must be a non-null Boolean, or this cast throws.
        val isVisible = t as Boolean
        // True forces the keyboard open. False hides it.
        if (isVisible) {
            // Requires an attached activity, or the `!!` assertion throws.
            val activity = fragment.activity!!
            if (!activity.isFinishing && !activity.isDestroyed) {
                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
                    ?.showSoftInput(
                        activity.currentFocus ?: activity.window.decorView,
                        InputMethodManager.SHOW_FORCED,
                    )
            }
        } else {
            val activity = fragment.activity!!
            if (!activity.isFinishing && !activity.isDestroyed) {
                val imManager: InputMethodManager =
                    activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE,
                    ) as InputMethodManager
                // Hiding needs a window token, which the focused view supplies when there is one,
                // else the window's decor view.
                val currentFocus: View? = activity.currentFocus
                if (currentFocus != null) {
                    imManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                } else {
                    imManager.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
                }
            }
        }
    }
}
