package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.payu.base.models.PaymentModel
import com.payu.ui.R

/**
 * The screen where the customer enters a UPI ID (VPA) for a UPI payment.
 *
 * @property paymentModel The UPI option and the flow state the screen was opened with.
 */
class VpaFragment : Fragment() {

    /**
     * Set only by newInstance, not from arguments, so it is null when the fragment is made another
     * way.
     */
    var paymentModel: PaymentModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_vpa, container, false)

    companion object {
        /**
         * Creates a VpaFragment for the given payment.
         *
         * @param paymentModel The UPI option and the flow state.
         * @return A new instance of the VpaFragment.
         */
        @JvmStatic
        fun newInstance(paymentModel: PaymentModel) = VpaFragment().apply {
            this.paymentModel = paymentModel
        }
    }
}
