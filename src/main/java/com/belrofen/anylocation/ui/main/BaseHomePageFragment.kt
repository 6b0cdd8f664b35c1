/*
 * Base for home-page fragments that receive location updates through onLocation and report through
 * canFinish whether the host may close. Subclasses call initCustomBanner to place a
 * RecommendAppFragment into customBannerContainer, and adjustLayoutParam to size a view's top
 * margin by screen aspect ratio.
 */
package com.belrofen.anylocation.ui.main

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding

import cn.wandersnail.commons.util.UiUtils

import com.belrofen.anylocation.R
import com.belrofen.anylocation.entity.MapLocation
import com.belrofen.anylocation.service.AbstractLocationService

import galbedex.lib.ui.BaseBindingFragment
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.ui.recommendapp.RecommendAppFragment

abstract class BaseHomePageFragment<VM : BaseViewModel, B : ViewDataBinding> : BaseBindingFragment<VM, B>() {
    private var locationService: AbstractLocationService? = null

    abstract fun onLocation(location: MapLocation)

    protected fun initCustomBanner() {
        childFragmentManager.beginTransaction()
            .replace(R.id.customBannerContainer, RecommendAppFragment()).commit()
    }

    protected fun adjustLayoutParam(v: View) {
        // The cast requires the view to sit directly in a ConstraintLayout, otherwise it throws.
        val param = v.layoutParams as ConstraintLayout.LayoutParams
        val ratio = UiUtils.getDisplayScreenWidth().toFloat() / UiUtils.getDisplayScreenHeight()
        // The width/height ratio picks the margin: 1080x1920 gives 0.5625 and 14dp, 1080x2160
        // gives 0.5 and 50dp, and anything narrower gets 100dp.
        param.topMargin = if (ratio >= 0.5625) {
            UiUtils.dp2px(14f)
        } else if (ratio >= 0.5) {
            UiUtils.dp2px(50f)
        } else {
            UiUtils.dp2px(100f)
        }
        v.layoutParams = param
    }

    abstract fun canFinish(): Boolean
}
