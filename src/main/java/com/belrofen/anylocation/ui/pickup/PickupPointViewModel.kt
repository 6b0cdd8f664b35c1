/*
 * Holds the screen state bound to the layout: the search text, the resolved address, the button
 * label and the input tips, which start empty.
 */
package com.belrofen.anylocation.ui.pickup

import androidx.lifecycle.MutableLiveData
import com.amap.api.services.help.Tip
import galbedex.lib.ui.BaseViewModel

class PickupPointViewModel : BaseViewModel() {

    val inputText = MutableLiveData<String>()

    val address = MutableLiveData<String>()

    val buttonText = MutableLiveData<String>()

    val tips: MutableLiveData<List<Tip>> = MutableLiveData<List<Tip>>().apply { value = emptyList() }
}
