package com.payu.ui.view.fragments

import androidx.lifecycle.Observer

import com.payu.ui.model.widgets.LoaderDialog

/**
 * An observer that dismisses the loader dialog.
 *
 * It assumes that the LiveData contains a Boolean value; the loader dialog is dismissed when the
 * value is true.
 */
object LoaderObserver : Observer<Any> {
    override fun onChanged(t: Any) {
        // A non-Boolean value throws here. False leaves the dialog showing.
        if (t as Boolean) {
            LoaderDialog.instance.dismiss()
        }
    }
}
