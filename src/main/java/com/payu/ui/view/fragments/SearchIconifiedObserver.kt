package com.payu.ui.view.fragments

import androidx.lifecycle.Observer

/**
 * Collapses (true) or expands the NetBankingFragment's search view; collapsing clears the
 * query.
 */
class SearchIconifiedObserver<T>(private val fragment: NetBankingFragment) : Observer<T> {

    override fun onChanged(t: T) {
        val iconified = t as Boolean
        fragment.searchView?.run {
            // The query is cleared first, so collapsing leaves no filter text; expanding keeps it.
            if (iconified) setQuery("", false)
            isIconified = iconified
        }
    }
}
