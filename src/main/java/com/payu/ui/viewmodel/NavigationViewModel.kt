package com.payu.ui.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by the activity and its fragments: a fragment asks for another screen through
 * [navigate], and the activity, which observes [fragmentLiveData], shows it.
 */
class NavigationViewModel : ViewModel() {

    /** The fragment to show next, with the tag it is shown under; null once shown. */
    val fragmentLiveData = MutableLiveData<Pair<Fragment, String>?>()

    fun navigate(fragment: Fragment, tag: String) {
        // Setting value needs the main thread; the latest request replaces any not yet shown.
        fragmentLiveData.value = Pair(fragment, tag)
    }
}
