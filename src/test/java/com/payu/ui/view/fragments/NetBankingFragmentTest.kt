/*
 * Starts PaymentActivity through Robolectric, as a host app would, and checks the net-banking
 * screen it builds. The checks cover the options of the given type, the screen texts and the
 * search button's margin, and filtering through the SearchView with its no-results panel. They
 * also cover closing the search, opening the VPA screen from the add-new header and coming back,
 * and moving focus off the search field. The helpers idle the main looper, so pending fragment
 * transactions and layout have run before views are read.
 */
package com.payu.ui.view.fragments

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.ui.R
import com.payu.ui.view.activities.PaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts PaymentActivity as a host app does and uses its net-banking screen. */
@RunWith(RobolectricTestRunner::class)
class NetBankingFragmentTest {

    private val upi = PaymentOption("Any UPI app", PaymentType.UPI)
    private val banks = arrayListOf(
        PaymentOption("HDFC Bank", PaymentType.NB),
        PaymentOption("State Bank of India", PaymentType.NB),
    )

    /**
     * Only allBanksList and paymentType NB go into the intent. savedBanksList is absent, so the
     * activity reads null for it.
     */
    private fun start(options: ArrayList<PaymentOption>): PaymentActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentActivity::class.java)
            .putParcelableArrayListExtra("allBanksList", options)
            .putExtra("paymentType", PaymentType.NB)
        return Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
            .also { idle() }
    }

    /**
     * Throws instead of returning null when the id is not in the current view hierarchy.
     */
    private fun <V : View> PaymentActivity.find(id: Int): V = findViewById<V>(id)!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns the texts of the RecyclerView's laid-out child rows. It idles first so that adapter
     * changes have been applied.
     */
    private fun PaymentActivity.listed(): List<String> {
        idle()
        val list = find<RecyclerView>(R.id.rvAllBanks)
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    private fun PaymentActivity.shown(id: Int) = find<View>(id).visibility == View.VISIBLE

    private fun PaymentActivity.text(id: Int) = find<TextView>(id).text.toString()

    @Test
    fun listsTheBanksOfTheGivenTypeWithTheScreenTexts() {
        // Three options go in, but the UPI one is dropped because the screen's type is NB. That
        // leaves the two bank names in input order.
        val activity = start(ArrayList(banks + upi))

        assertEquals(listOf("HDFC Bank", "State Bank of India"), activity.listed())
        assertEquals("All Banks", activity.text(R.id.tvAllBanks))
        assertEquals("Access your saved options", activity.text(R.id.tvAccessSavedOption))
        assertEquals(
            "Search for bank",
            activity.find<SearchView>(R.id.searchView).queryHint.toString(),
        )
        val margin = activity.resources.getDimensionPixelSize(R.dimen.payu_search_button_margin_end)
        val button = activity.find<View>(R.id.search_button)
        // The expected margin comes from the dimension resource itself, so the test holds whatever
        // value it has.
        assertEquals(margin, (button.layoutParams as LinearLayout.LayoutParams).marginEnd)
    }

    @Test
    fun searchFiltersByNameShowsTheErrorAndCloseRestoresTheScreen() {
        val activity = start(ArrayList(banks + upi))
        val searchView = activity.find<SearchView>(R.id.searchView)
        // The five views that opening the search must hide and closing it must show again.
        val hidden = listOf(
            R.id.rlHeaderAddNewCard, R.id.llOtherOptions, R.id.tvAllBanks,
            R.id.tvAccessSavedOption, R.id.tvAccessSavedOptionDetails,
        )

        activity.find<View>(R.id.search_button).performClick()
        assertTrue(hidden.none { activity.shown(it) })

        // Matching ignores case, so "state" keeps only "State Bank of India".
        searchView.setQuery("state", false)
        assertEquals(listOf("State Bank of India"), activity.listed())

        // No match empties the list. The RecyclerView must hide, and the error panel must show and
        // name the query.
        searchView.setQuery("xyz", false)
        assertFalse(activity.shown(R.id.rvAllBanks))
        assertTrue(activity.shown(R.id.llSearchError))
        assertEquals("No results found related to xyz", activity.text(R.id.tvSearchErrorText))

        searchView.setQuery("HDFC", false)
        assertTrue(activity.shown(R.id.rvAllBanks))
        assertFalse(activity.shown(R.id.llSearchError))
        assertEquals(listOf("HDFC Bank"), activity.listed())

        // Closing must clear the query, collapse the view, take focus off the text field, show the
        // five views again and list both banks.
        activity.find<View>(R.id.search_close_btn).performClick()
        assertEquals("", searchView.query.toString())
        assertTrue(searchView.isIconified)
        assertFalse(activity.find<View>(R.id.search_src_text).hasFocus())
        assertTrue(hidden.all { activity.shown(it) })
        assertEquals(listOf("HDFC Bank", "State Bank of India"), activity.listed())
    }

    @Test
    fun addUpiIdOpensVpaFragmentForTheLastUpiOptionAndBackReturns() {
        // Two UPI options are given. The VPA screen is expected to get the last one, upi, rather
        // than "Other UPI".
        val activity = start(ArrayList(banks + PaymentOption("Other UPI", PaymentType.UPI) + upi))

        activity.find<View>(R.id.rlHeaderAddNewCard).performClick()
        idle()
        // The VPA fragment is looked up under the tag WalletFragment, which is the tag it was put
        // on the back stack under.
        val vpa = activity.supportFragmentManager.findFragmentByTag("WalletFragment") as VpaFragment
        assertTrue(vpa.isVisible)
        assertEquals(upi, vpa.paymentModel?.paymentOption)
        assertEquals(PaymentState.VPA, vpa.paymentModel?.paymentFlowState?.paymentState)

        // Back pops that entry, and the bank list must show both banks again.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(listOf("HDFC Bank", "State Bank of India"), activity.listed())
    }

    @Test
    fun addUpiIdWithoutUpiOptionStaysOnTheList() {
        // With no UPI option among those given, tapping the header must not open the VPA screen.
        val activity = start(banks)

        activity.find<View>(R.id.rlHeaderAddNewCard).performClick()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("WalletFragment"))
    }

    @Test
    fun tapOnErrorPanelOrOtherOptionsMovesFocusOffTheSearchField() {
        val activity = start(banks)
        val searchText = activity.find<View>(R.id.search_src_text)

        // Each pass reopens the search and focuses its text field. It then taps the error panel or
        // the other options and expects focus to move to rlSearchView.
        for (id in listOf(R.id.llSearchError, R.id.llOtherOptions)) {
            activity.find<View>(R.id.search_button).performClick()
            searchText.requestFocus()
            assertTrue(searchText.hasFocus())
            activity.find<View>(id).performClick()
            assertFalse(searchText.hasFocus())
            assertTrue(activity.find<View>(R.id.rlSearchView).isFocused)
        }
    }
}
