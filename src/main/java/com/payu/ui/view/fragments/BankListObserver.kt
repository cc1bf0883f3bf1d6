package com.payu.ui.view.fragments

import android.view.View

import androidx.lifecycle.Observer

import com.payu.base.models.PaymentMode
import com.payu.ui.model.adapters.BankListAdapter

/**
 * This observer class is responsible for updating the UI with the list of saved banks.
 */
class BankListObserver<T>(private val fragment: SavedBanksFragment) : Observer<T> {

    /**
     * This method is called when the list of saved banks changes.
     * @param t The new list of saved banks
     */
    override fun onChanged(t: T) {
        // The element type is not checked at runtime. A list of another type fails only when an
        // element is read.
        val bankList: ArrayList<PaymentMode>? =
            t as ArrayList<PaymentMode>?
        if (bankList == null) {
            // If the list is null, hide the banks layout and finish the activity if it's not already finishing or destroyed
            fragment.noBanksLayout?.visibility = View.GONE
            if (fragment.activity != null && !fragment.activity!!.isFinishing && !fragment.activity!!.isDestroyed) {
                fragment.activity?.finish()
            }
        } else {
            // If the list is not null, show the banks layout and update the adapter with the new list of saved banks
            fragment.banksLayout?.visibility = View.VISIBLE
            // A new adapter is built on every non-null emission. `navigationViewModel` must be set
            // before the first list arrives.
            fragment.banksRecyclerView?.adapter = BankListAdapter(fragment.navigationViewModel!!, bankList)
        }
    }
}
