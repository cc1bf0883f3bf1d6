/*
 * Robolectric tests for the LiveData-style observers of the saved-banks, cards and bank-search
 * fragments, plus the loader observer. Each test puts a fragment into a shared PaymentActivity,
 * builds an observer around it and calls onChanged directly. It then checks the fragment's views,
 * the activity's finishing state, the soft keyboard or the loader dialog. After any step that
 * posts UI work, the main looper must be drained before asserting.
 */
package com.payu.ui.view.fragments

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.ui.model.models.PaymentLogoModel
import com.payu.ui.model.widgets.LoaderDialog
import com.payu.ui.view.activities.PaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Feeds the observers of the saved-banks, cards and bank-search screens, shown in the activity. */
@RunWith(RobolectricTestRunner::class)
class ScreenObserversTest {

    /**
     * setup() drives the activity to resumed. The extras give it an empty bank list and the NB
     * payment type.
     */
    private val activity = Robolectric.buildActivity(
        PaymentActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PaymentActivity::class.java)
            .putParcelableArrayListExtra("allBanksList", arrayListOf<PaymentOption>())
            .putExtra("paymentType", PaymentType.NB),
    ).setup().get()

    /**
     * commitNow attaches the fragment at once, so its view fields are set when this returns.
     */
    private fun <F : Fragment> show(fragment: F): F {
        activity.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment).commitNow()
        // Idling the main looper runs any work the fragment posted while being shown.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun bankListObserverListsSavedBanksOrFinishesOnNull() {
        val fragment = show(SavedBanksFragment())
        val observer = BankListObserver<ArrayList<PaymentMode>?>(fragment)

        // Without this idle, the recycler view would have no laid-out children to count.
        observer.onChanged(arrayListOf(PaymentMode("HDFC Bank"), PaymentMode("Axis Bank")))
        shadowOf(Looper.getMainLooper()).idle()
        val list = fragment.banksRecyclerView!!
        assertEquals(View.VISIBLE, fragment.banksLayout!!.visibility)
        // Expects one TextView row per bank, in the order given.
        assertEquals(
            listOf("HDFC Bank", "Axis Bank"),
            (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() },
        )
        assertFalse(activity.isFinishing)

        // A null list is expected to finish the activity rather than clear the list.
        observer.onChanged(null)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cardsObserversSetBackgroundVisibilityAndKeyboard() {
        val fragment = show(CardsFragment())
        val layout = fragment.backgroundLayout!!

        // A drawable resource id becomes the layout's background.
        BackgroundObserver<Int>(fragment).onChanged(android.R.drawable.btn_default)
        assertNotNull(layout.background)
        // The Int is applied as a raw View visibility constant.
        IntValueObserver<Int>(fragment).onChanged(View.GONE)
        assertEquals(View.GONE, layout.visibility)

        val keyboard = shadowOf(activity.getSystemService(InputMethodManager::class.java))
        SoftInputObserver<Boolean>(fragment).onChanged(true)
        assertTrue(keyboard.isSoftInputVisible)
        // A second true must leave the keyboard shown, so true does not toggle it.
        SoftInputObserver<Boolean>(fragment).onChanged(true)
        assertTrue(keyboard.isSoftInputVisible)
        SoftInputObserver<Boolean>(fragment).onChanged(false)
        assertFalse(keyboard.isSoftInputVisible)
    }

    @Test
    fun bankSearchObserversLoadTheLogoAndToggleTheSearch() {
        val fragment = show(BankSearchFragment())
        val logo = fragment.logoImageView!!

        val observer = LogoImageObserver<PaymentLogoModel?>(fragment)
        observer.onChanged(PaymentLogoModel(android.R.drawable.star_on))
        assertNotNull(logo.drawable)
        // Null is expected to keep the previous logo.
        observer.onChanged(null)
        assertNotNull(logo.drawable)
        // A model with a zero id is expected to clear the image.
        observer.onChanged(PaymentLogoModel(0))
        assertNull(logo.drawable)

        VisibilityObserver<Boolean>(fragment).onChanged(false)
        assertEquals(View.GONE, fragment.searchLayout!!.visibility)
        VisibilityObserver<Boolean>(fragment).onChanged(true)
        assertEquals(View.VISIBLE, fragment.searchLayout!!.visibility)
    }

    @Test
    fun loaderObserverDismissesTheLoaderOnTrueOnly() {
        LoaderDialog.instance.show(activity)
        // The latest shadow dialog is the loader just shown.
        val dialog: Dialog = ShadowDialog.getLatestDialog()

        // Only true dismisses the loader; false leaves it showing.
        LoaderObserver.onChanged(false)
        assertTrue(dialog.isShowing)
        LoaderObserver.onChanged(true)
        assertFalse(dialog.isShowing)
    }
}
