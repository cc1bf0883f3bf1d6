package com.payu.ui.view.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.payu.base.models.PaymentFlowState
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.ui.R
import com.payu.ui.model.adapters.BankOptionsAdapter
import com.payu.ui.viewmodel.NavigationViewModel
import com.payu.ui.viewmodel.NetBankingViewModel
import com.payu.ui.viewmodel.NetBankingViewModelFactory

/**
 * The `NetBankingFragment` class represents a fragment that allows users to choose their bank
 * for net banking transactions. It implements the `BankOptionsAdapter.OnBankClickListener`
 * interface to be notified about the result of a bank search. It also implements
 * `View.OnClickListener` to listen for specific view clicks.
 *
 * @property allBanks List of all banks.
 * @property banksRecyclerView RecyclerView for displaying banks.
 * @property banksAdapter Adapter for the banks RecyclerView.
 * @property bankViewModel ViewModel for the fragment.
 * @property navigationViewModel ViewModel for navigation events.
 * @property searchView SearchView for searching banks.
 * @property searchEditText EditText in the SearchView.
 * @property searchButton ImageView for the search button.
 * @property searchCloseButton ImageView for the close button in SearchView.
 * @property otherOptionsLayout LinearLayout for other options.
 * @property addNewCardHeader RelativeLayout for adding a new card.
 * @property allBanksTitle TextView for all banks title.
 * @property searchErrorLayout LinearLayout for search error.
 * @property searchErrorText TextView for search error text.
 * @property savedOptionTitle TextView for saved option title.
 * @property savedOptionDetails TextView for saved option details.
 */
class NetBankingFragment : Fragment(), BankOptionsAdapter.OnBankClickListener,
    View.OnClickListener {

    var paymentType: PaymentType? = null

    var savedOptionTitle: TextView? = null

    var savedOptionDetails: TextView? = null

    var navigationViewModel: NavigationViewModel? = null

    var bankViewModel: NetBankingViewModel? = null

    var banksRecyclerView: RecyclerView? = null
    var banksAdapter: BankOptionsAdapter? = null
    var allBanks: ArrayList<PaymentOption>? = null

    var searchView: SearchView? = null
    var searchButton: ImageView? = null
    var searchCloseButton: ImageView? = null
    var addNewCardHeader: RelativeLayout? = null

    var searchEditText: EditText? = null

    var otherOptionsLayout: LinearLayout? = null
    var allBanksTitle: TextView? = null
    var searchErrorLayout: LinearLayout? = null
    var searchErrorText: TextView? = null

    /**
     * Shows or hides the search error depending on whether the search returned any bank.
     *
     * @param noResults Whether the search returned no results.
     * @param query The searched text.
     */
    override fun onSearchResult(noResults: Boolean, query: String?) {
        // After each call, exactly one of the bank list and the error panel is visible. On results
        // the old error text is kept, but hidden.
        if (noResults) {
            banksRecyclerView?.visibility = View.GONE
            searchErrorLayout?.visibility = View.VISIBLE
            searchErrorText?.text =
                resources.getString(R.string.payu_no_results_found_related_to, query)
        } else {
            banksRecyclerView?.visibility = View.VISIBLE
            searchErrorLayout?.visibility = View.GONE
        }
    }

    /**
     * Called to do initial creation of a fragment.
     * @param savedInstanceState Bundle containing the saved instance state (if available)
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getParcelableArrayList<PaymentMode>("savedBanksList")
            allBanks = it.getParcelableArrayList("allBanksList")
            // `as?` yields null for a missing or non-PaymentType value. `onCreateView` then throws
            // at the `paymentType!!` assertion.
            paymentType = it.get("paymentType") as? PaymentType
        }
    }

    /**
     * Inflates the layout for the fragment.
     *
     * @param inflater Layout inflater.
     * @param container Parent view.
     * @param savedInstanceState Bundle for saving state.
     * @return The inflated view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_net_banking, container, false)

        // Throws if the fragment is not attached to an activity.
        navigationViewModel =
            activity?.run {
                ViewModelProvider(this)[NavigationViewModel::class.java]
            } ?: throw Exception("Invalid Activity")

        // The factory needs both `paymentType` and `allBanks` non-null. The fragment must be
        // created through `newInstance`, which puts both into the arguments.
        bankViewModel =
            ViewModelProvider(
                this,
                NetBankingViewModelFactory(
                    activity!!.application,
                    hashMapOf<String, Any>().apply {
                        put("paymentType", this@NetBankingFragment.paymentType!!)
                        put("allBanksList", this@NetBankingFragment.allBanks!!)
                    },
                ),
            )[NetBankingViewModel::class.java]

        // This runs before any observer is attached. LiveData hands its current value to an
        // observer when observation starts, so values set here are still shown.
        bankViewModel?.loadBankData()
        banksRecyclerView = view.findViewById(R.id.rvAllBanks)

        addNewCardHeader = view.findViewById(R.id.rlHeaderAddNewCard)

        view.findViewById<RecyclerView>(R.id.rv_quick_options)
        view.findViewById<LinearLayout>(R.id.ll_quick_options)
        otherOptionsLayout = view.findViewById(R.id.llOtherOptions)
        view.findViewById<TextView>(R.id.tvQuickOptions)
        allBanksTitle = view.findViewById(R.id.tvAllBanks)
        searchErrorLayout = view.findViewById(R.id.llSearchError)
        searchErrorText = view.findViewById(R.id.tvSearchErrorText)
        savedOptionTitle = view.findViewById(R.id.tvAccessSavedOption)
        savedOptionDetails = view.findViewById(R.id.tvAccessSavedOptionDetails)

        banksRecyclerView?.layoutManager =
            LinearLayoutManager(context)

        searchView = view.findViewById(R.id.searchView)
        // These are AppCompat SearchView child ids. If the layout lacks one, the lookup returns
        // null and the `?.` calls below skip that wiring.
        searchEditText =
            searchView?.findViewById(R.id.search_src_text)
        searchButton = searchView?.findViewById(R.id.search_button)
        searchCloseButton = searchView?.findViewById(R.id.search_close_btn)
        searchCloseButton?.setOnClickListener(SearchCloseClickListener(this))
        searchEditText?.onFocusChangeListener =
            SearchFocusChangeListener(this)
        searchView?.setOnSearchClickListener(
            SearchOpenClickListener(this),
        )
        searchView?.setOnQueryTextListener(
            SearchQueryTextListener(this),
        )
        // An empty query with submit false clears leftover text without submitting it.
        searchView?.setQuery("", false)

        bankViewModel?.fetchBanks()

        // The lookup goes through the activity, so it only finds views already attached to the
        // window.
        clearSearchFocus(activity!!)

        otherOptionsLayout?.setOnClickListener(this)
        searchErrorLayout?.setOnClickListener(this)
        addNewCardHeader?.setOnClickListener(this)

        // Each LiveData is observed with the fragment's view as lifecycle owner. Updates arrive
        // only while the view is at least STARTED, and the observers go when the view does.
        bankViewModel?.banksLiveData?.observe(
            viewLifecycleOwner,
            BanksObserver(this),
        )

        bankViewModel?.savedOptionTitleLiveData?.observe(
            viewLifecycleOwner,
            SavedOptionTitleObserver(this),
        )

        bankViewModel?.savedOptionDetailsLiveData?.observe(
            viewLifecycleOwner,
            SavedOptionDetailsObserver(this),
        )
        bankViewModel?.addNewCardHeaderVisibilityLiveData?.observe(
            viewLifecycleOwner,
            AddNewCardHeaderVisibilityObserver(this),
        )

        bankViewModel?.otherOptionsVisibilityLiveData?.observe(
            viewLifecycleOwner,
            OtherOptionsVisibilityObserver(this),
        )

        bankViewModel?.allBanksTitleVisibilityLiveData?.observe(
            viewLifecycleOwner,
            AllBanksTitleVisibilityObserver(this),
        )

        bankViewModel?.searchQueryLiveData?.observe(
            viewLifecycleOwner,
            SearchQueryObserver(this),
        )

        bankViewModel?.searchIconifiedLiveData?.observe(
            viewLifecycleOwner,
            SearchIconifiedObserver(this),
        )

        bankViewModel?.clearSearchFocusLiveData?.observe(
            viewLifecycleOwner,
            ClearSearchFocusObserver(this),
        )

        // This LiveData sets the search button's end margin, so it must emit an Int.
        bankViewModel?.searchButtonEndMarginLiveData?.observe(
            viewLifecycleOwner,
            EndMarginObserver(this),
        )

        bankViewModel?.savedOptionTitleVisibilityLiveData?.observe(
            viewLifecycleOwner,
            SavedOptionTitleVisibilityObserver(this),
        )

        bankViewModel?.savedOptionDetailsVisibilityLiveData?.observe(
            viewLifecycleOwner,
            SavedOptionDetailsVisibilityObserver(this),
        )

        bankViewModel?.searchHintLiveData?.observe(
            viewLifecycleOwner,
            SearchHintObserver(this),
        )

        bankViewModel?.allBanksTitleLiveData?.observe(
            viewLifecycleOwner,
            AllBanksTitleObserver(this),
        )

        return view
    }

    /**
     * Called when the view previously created by onCreateView(LayoutInflater, ViewGroup, Bundle) has been detached from the fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Handles click events for specific views.
     *
     * @param view The clicked view.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            // A tap on the error panel or on other options only moves focus away from the search
            // field.
            R.id.llSearchError, R.id.llOtherOptions -> {
                clearSearchFocus(activity!!)
            }

            // `allBanks` must be non-null here. With several UPI options the last one is used.
            // With none, the click does nothing.
            R.id.rlHeaderAddNewCard -> {
                // Navigating to UPI fragment to add UPI id
                val upiOption = allBanks!!.lastOrNull { it.paymentType == PaymentType.UPI }
                upiOption?.let { nonNullUpiOption ->
                    val paymentModel = PaymentModel().apply {
                        this.paymentOption = nonNullUpiOption
                        this.paymentFlowState = PaymentFlowState().apply {
                            this.paymentState = PaymentState.VPA
                        }
                    }
                    val vpaFragment = VpaFragment.newInstance(paymentModel)
                    // The VpaFragment is navigated to under the tag "WalletFragment". Any lookup
                    // by tag must use that string.
                    navigationViewModel?.navigate(
                        vpaFragment,
                        "WalletFragment",
                    )
                }
            }
        }
    }

    /**
     * Moves the focus from the search text field to the search container, if the field has it.
     *
     * @param activity The hosting activity.
     */
    private fun clearSearchFocus(activity: Activity) {
        // A finishing or destroyed activity is left alone, so focus is never moved in a window
        // being torn down.
        if (!activity.isFinishing && !activity.isDestroyed) {
            val searchText = activity.findViewById<EditText>(R.id.search_src_text)
            // Nothing changes unless the search text currently holds focus.
            if (searchText != null && searchText.hasFocus()) {
                val searchLayout = activity.findViewById<RelativeLayout>(R.id.rlSearchView)
                // A view that is not focusable cannot take focus, so focusability is checked
                // before requesting it.
                if (searchLayout != null && searchLayout.isFocusable) {
                    searchLayout.requestFocus()
                }
            }
        }
    }

    companion object {
        /**
         * Creates a new instance of the NetBankingFragment with provided parameters.
         *
         * @param savedBankList List of saved banks.
         * @param allBanksList   List of all banks.
         * @param paymentType   Payment type.
         * @return A new instance of the NetBankingFragment.
         */
        @JvmStatic
        fun newInstance(
            savedBankList: ArrayList<PaymentMode>?,
            allBanksList: ArrayList<PaymentOption>,
            paymentType: PaymentType,
        ) = NetBankingFragment().apply {
            // These keys must match the ones read in `onCreate`. `savedBankList` may be null.
            arguments = Bundle().apply {
                putParcelableArrayList("savedBanksList", savedBankList)
                putParcelableArrayList("allBanksList", allBanksList)
                // PaymentType is stored as Serializable and read back with `get` plus a safe cast.
                putSerializable("paymentType", paymentType)
            }
        }
    }
}
