package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.payu.ui.R
import com.payu.ui.viewmodel.NavigationViewModel

/**
 * The saved-banks screen. BankListObserver fills its list, or finishes the activity when there
 * are none.
 *
 * @property noBanksLayout Layout shown while there are no saved banks.
 * @property banksLayout Layout holding the saved banks.
 * @property banksRecyclerView RecyclerView for the saved banks.
 * @property navigationViewModel ViewModel for navigation events.
 */
class SavedBanksFragment : Fragment() {

    /**
     * All four stay null until onCreateView runs.
     */
    var noBanksLayout: LinearLayout? = null
    var banksLayout: LinearLayout? = null
    var banksRecyclerView: RecyclerView? = null
    var navigationViewModel: NavigationViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_saved_banks, container, false)
        // Scoped to the activity, so this is the same instance the activity observes for
        // navigation.
        navigationViewModel =
            ViewModelProvider(requireActivity())[NavigationViewModel::class.java]
        noBanksLayout = view.findViewById(R.id.noBanksLayout)
        banksLayout = view.findViewById(R.id.banksLayout)
        banksRecyclerView = view.findViewById(R.id.banksRecyclerView)
        // A RecyclerView lays out no rows without a layout manager, so it is set before the view
        // is returned.
        banksRecyclerView?.layoutManager = LinearLayoutManager(context)
        return view
    }
}
