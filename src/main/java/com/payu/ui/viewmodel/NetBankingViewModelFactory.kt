package com.payu.ui.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates the [NetBankingViewModel] of a net-banking screen with that screen's parameters.
 */
class NetBankingViewModelFactory(
    private val application: Application,
    private val params: HashMap<String, Any>,
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always builds a NetBankingViewModel, cast unchecked, so request only
     * that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        NetBankingViewModel(application, params) as T
}
