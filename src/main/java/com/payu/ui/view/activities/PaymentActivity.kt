package com.payu.ui.view.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.payu.base.models.PaymentType
import com.payu.ui.view.fragments.NetBankingFragment
import com.payu.ui.viewmodel.NavigationViewModel

/**
 * The screen a host app starts. It reads the extras "savedBanksList", "allBanksList" and
 * "paymentType", shows the net-banking screen for them, and shows each fragment that
 * NavigationViewModel is asked to navigate to, onto the back stack under its tag.
 */
class PaymentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navigation = ViewModelProvider(this)[NavigationViewModel::class.java].fragmentLiveData
        navigation.observe(this) { target ->
            val (fragment, tag) = target ?: return@observe
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment, tag)
                .addToBackStack(tag)
                .commit()
            // Handled once: a recreated activity does not navigate again.
            navigation.value = null
        }
        // Only on first creation; after recreation the fragment manager restores the screen and
        // back stack.
        if (savedInstanceState == null) {
            // savedBanksList may be absent, but allBanksList must be present and paymentType must
            // be a PaymentType, or this throws.
            val fragment = NetBankingFragment.newInstance(
                intent.getParcelableArrayListExtra("savedBanksList"),
                intent.getParcelableArrayListExtra("allBanksList")!!,
                intent.getSerializableExtra("paymentType") as PaymentType,
            )
            // No back stack entry here, so back from this screen leaves the activity.
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit()
        }
    }
}
