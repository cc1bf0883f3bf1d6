package com.payu.ui.model.utils

import android.content.Context
import android.content.res.Resources
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.payu.ui.model.models.PaymentLogoModel

/**
 * Puts payment logos into image views.
 */
object ImageLoader {

    /** Shows [logo] in [imageView], or [placeholder] (nothing when null) if it can't be had. */
    fun load(
        context: Context,
        imageView: ImageView,
        @DrawableRes placeholder: Int?,
        logo: PaymentLogoModel,
    ) {
        // getDrawable throws Resources.NotFoundException for an unknown id; only that falls back.
        val drawable = try {
            ContextCompat.getDrawable(context, logo.logo)
        } catch (e: Resources.NotFoundException) {
            // A null placeholder leaves the view empty; an unknown placeholder id still throws.
            placeholder?.let { ContextCompat.getDrawable(context, it) }
        }
        imageView.setImageDrawable(drawable)
    }
}
