/*
 * Keeps one non-cancelable progress dialog through the shared instance. show builds and shows a
 * new dialog and keeps it; dismiss closes the kept dialog and forgets it.
 */
package com.payu.ui.model.widgets

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * The one progress dialog shown while the payment screens wait.
 */
class LoaderDialog private constructor() {

    private var dialog: Dialog? = null

    fun show(context: Context) {
        dialog = Dialog(context).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
            show()
        }
    }

    fun dismiss() {
        dialog?.dismiss()
        // Clearing the field turns a second dismiss into a no-op.
        dialog = null
    }

    companion object {
        val instance = LoaderDialog()
    }
}
