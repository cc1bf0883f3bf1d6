package com.payu.ui.model.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.PaymentOption
import com.payu.ui.R

/**
 * Lists the names of [banks]; [filter] narrows them to a query and tells [listener] whether
 * any is left.
 */
class BankOptionsAdapter(
    private val banks: ArrayList<PaymentOption>,
    private val listener: OnBankClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as the full list, so every bank shows until the first filter.
     */
    private var shownBanks: List<PaymentOption> = banks

    /** Shows the banks whose name holds [query], in any case. */
    fun filter(query: String?) {
        // A null or empty query matches every name; "ban" keeps a name like "My Bank" in any case.
        shownBanks = banks.filter { it.bankName.contains(query.orEmpty(), ignoreCase = true) }
        // The whole list is rebound, since a new filtered list is built each time.
        notifyDataSetChanged()
        // Called after the swap, so the listener sees the new count. True means nothing matched.
        listener.onSearchResult(shownBanks.isEmpty(), query)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_bank, parent, false),
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = shownBanks[position].bankName
    }

    override fun getItemCount() = shownBanks.size

    /** Told the result of each search. */
    interface OnBankClickListener {
        fun onSearchResult(noResults: Boolean, query: String?)
    }
}
