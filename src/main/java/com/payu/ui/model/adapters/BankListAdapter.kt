/*
 * Binds the name of each saved bank, in list order, into a TextView row inflated from item_bank.
 * Binding reads only the row's own view.
 */
package com.payu.ui.model.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.PaymentMode
import com.payu.ui.R
import com.payu.ui.viewmodel.NavigationViewModel

/**
 * Lists the names of the customer's saved [banks].
 */
class BankListAdapter(
    navigationViewModel: NavigationViewModel,
    private val banks: ArrayList<PaymentMode>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * An anonymous holder is enough because binding uses only itemView. attachToRoot is false
     * because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_bank, parent, false),
        ) {}

    /**
     * The cast needs the root of item_bank to be a TextView.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = banks[position].name
    }

    override fun getItemCount() = banks.size
}
