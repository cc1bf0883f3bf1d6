package com.payu.ui.view.fragments

import androidx.appcompat.widget.SearchView

/**
 * Hands each change of the search query to the NetBankingFragment's view model.
 */
class SearchQueryTextListener(private val fragment: NetBankingFragment) :
    SearchView.OnQueryTextListener {

    /**
     * False leaves submit to SearchView; filtering already runs on every change.
     */
    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean {
        fragment.bankViewModel?.onSearchQueryChange(newText)
        // Marks the change as handled here.
        return true
    }
}
