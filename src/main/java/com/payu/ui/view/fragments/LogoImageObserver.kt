package com.payu.ui.view.fragments

import com.payu.ui.model.models.PaymentLogoModel
import com.payu.ui.model.utils.ImageLoader

import androidx.lifecycle.Observer

/**
 * This observer class is responsible for loading the emitted logo into the logo image of the
 * BankSearchFragment.
 */
class LogoImageObserver<T>(private val fragment: BankSearchFragment) : Observer<T> {

    /**
     * This method is called when a new logo model is emitted. It loads the logo into the
     * fragment's logo image view.
     * @param t The new logo model
     */
    override fun onChanged(t: T) {
        // A null emission is skipped. A non-null value of another type fails this cast.
        val logo = t as PaymentLogoModel?
        if (logo != null) {
            // Needs an attached activity and a non-null logoImageView, or the `!!` assertions
            // throw.
            ImageLoader.load(
                fragment.activity!!,
                fragment.logoImageView!!,
                null,
                logo,
            )
        }
    }
}
