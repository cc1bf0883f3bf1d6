package com.payu.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.ui.R

/**
 * Holds the state of the net-banking screen. It reads "paymentType" and "allBanksList" from
 * [params]; each LiveData is observed by the NetBankingFragment observer named for what it sets.
 */
class NetBankingViewModel(application: Application, params: Map<String, Any>) :
    AndroidViewModel(application) {

    /**
     * A missing or wrongly typed entry throws here, when the view model is built.
     */
    private val paymentType = params["paymentType"] as PaymentType

    /**
     * The cast is unchecked, so a wrong element type only fails when fetchBanks reads it.
     */
    @Suppress("UNCHECKED_CAST")
    private val allBanks = params["allBanksList"] as ArrayList<PaymentOption>

    /** The options of the screen's payment type. */
    val banksLiveData = MutableLiveData<ArrayList<PaymentOption>>()

    /** The saved-option title and details texts. */
    val savedOptionTitleLiveData = MutableLiveData<String>()
    val savedOptionDetailsLiveData = MutableLiveData<String>()

    /** Whether the header, the other options and the all-banks title show. */
    val addNewCardHeaderVisibilityLiveData = MutableLiveData<Boolean>()
    val otherOptionsVisibilityLiveData = MutableLiveData<Boolean>()
    val allBanksTitleVisibilityLiveData = MutableLiveData<Boolean>()

    /** The search query, which the banks list is filtered by. */
    val searchQueryLiveData = MutableLiveData<String>()

    /** Whether the search view is collapsed to its icon. */
    val searchIconifiedLiveData = MutableLiveData<Boolean>()

    /** True when the search field is to give up its focus. */
    val clearSearchFocusLiveData = MutableLiveData<Boolean>()

    /** The search button's end margin in pixels. */
    val searchButtonEndMarginLiveData = MutableLiveData<Int>()

    /** Whether the saved-option title and details show. */
    val savedOptionTitleVisibilityLiveData = MutableLiveData<Boolean>()
    val savedOptionDetailsVisibilityLiveData = MutableLiveData<Boolean>()

    /** The search hint and the all-banks title texts. */
    val searchHintLiveData = MutableLiveData<String>()
    val allBanksTitleLiveData = MutableLiveData<String>()

    /**
     * Posts the screen's texts, the search button's margin and the closed-search state.
     */
    fun loadBankData() {
        // Application resources, so no activity is held.
        val resources = getApplication<Application>().resources
        savedOptionTitleLiveData.value = resources.getString(R.string.payu_access_saved_option)
        savedOptionDetailsLiveData.value =
            resources.getString(R.string.payu_access_saved_option_details)
        searchHintLiveData.value = resources.getString(R.string.payu_search_for_bank)
        allBanksTitleLiveData.value = resources.getString(R.string.payu_all_banks)
        // Converted to whole pixels; a nonzero size gives at least 1.
        searchButtonEndMarginLiveData.value =
            resources.getDimensionPixelSize(R.dimen.payu_search_button_margin_end)
        searchIconifiedLiveData.value = true
        // Starts closed: header, options, titles and saved-option texts all show.
        showSearchState(false)
    }

    /** Posts the options of the screen's payment type. */
    fun fetchBanks() {
        // A new list in the original order. For example, on an NB screen, two NB options and one
        // UPI option give the two NB ones.
        banksLiveData.value = ArrayList(allBanks.filter { it.paymentType == paymentType })
    }

    fun onSearchOpen() {
        showSearchState(true)
    }

    /** Clears the field's focus, collapses the search (which clears the query) and shows all. */
    fun onSearchClose() {
        // All three reach separate observers: focus off, search collapsed (query cleared), parts
        // shown.
        clearSearchFocusLiveData.value = true
        searchIconifiedLiveData.value = true
        showSearchState(false)
    }

    fun onSearchFocusChange(hasFocus: Boolean) {
        // Losing focus leaves the search open; only close ends it.
        if (hasFocus) showSearchState(true)
    }

    fun onSearchQueryChange(query: String?) {
        // Null becomes "", which the adapter treats as matching every bank.
        searchQueryLiveData.value = query.orEmpty()
    }

    /** While the search is open, the header, options, titles and saved-option texts hide. */
    private fun showSearchState(searching: Boolean) {
        // One flag for all five, so they always show or hide together; an open search hides them.
        listOf(
            addNewCardHeaderVisibilityLiveData,
            otherOptionsVisibilityLiveData,
            allBanksTitleVisibilityLiveData,
            savedOptionTitleVisibilityLiveData,
            savedOptionDetailsVisibilityLiveData,
        )
            .forEach { it.value = !searching }
    }
}
