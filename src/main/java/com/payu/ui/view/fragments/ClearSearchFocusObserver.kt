package com.payu.ui.view.fragments

import androidx.lifecycle.Observer

/**
 * Takes the focus off the NetBankingFragment's search field when true is emitted.
 */
class ClearSearchFocusObserver<T>(private val fragment: NetBankingFragment) : Observer<T> {

    override fun onChanged(t: T) {
        // False does nothing; this observer only ever takes focus away.
        if (t as Boolean) fragment.searchEditText?.clearFocus()
    }
}
