package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.payu.ui.R

/**
 * The bank-search screen. Its observers load the bank's logo and show or hide the search.
 *
 * @property logoImageView ImageView for the bank's logo.
 * @property searchLayout Layout for the search.
 */
class BankSearchFragment : Fragment() {

    /**
     * Null until onCreateView runs, so every user of these must allow for null.
     */
    var logoImageView: ImageView? = null
    var searchLayout: LinearLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_bank_search, container, false)
        // Each id must be in fragment_bank_search, or its field stays null.
        logoImageView = view.findViewById(R.id.logoImageView)
        searchLayout = view.findViewById(R.id.searchLayout)
        return view
    }
}
