package galbedex.lib.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel

/**
 * 页面的ViewModel，由BaseBindingActivity/BaseBindingFragment注册为页面生命周期的观察者
 */
open class BaseViewModel : ViewModel(), DefaultLifecycleObserver
