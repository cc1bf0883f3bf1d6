package com.payu.ui.model.models

import androidx.annotation.DrawableRes

/**
 * The logo of a payment option, as a drawable resource.
 */
class PaymentLogoModel(@DrawableRes val logo: Int)
