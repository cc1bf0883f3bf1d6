package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.payu.ui.R

/**
 * The cards screen. Its observers set the background layout's background and visibility, and
 * show or hide the soft keyboard.
 *
 * @property backgroundLayout The layout behind the screen.
 */
class CardsFragment : Fragment() {

    /**
     * Null until onCreateView, so updateLayout before then does nothing.
     */
    var backgroundLayout: RelativeLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_cards, container, false)
        // The id must be in fragment_cards, or backgroundLayout stays null.
        backgroundLayout = view.findViewById(R.id.backgroundLayout)
        return view
    }

    /**
     * Sets the background layout's visibility.
     *
     * @param visibility View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    fun updateLayout(visibility: Int) {
        // GONE frees the layout's space; INVISIBLE keeps it.
        backgroundLayout?.visibility = visibility
    }
}
