package galbedex.lib.ui.update

/**
 * 更新提示结束后的去向
 */
interface AppUpdateCallback {
    /** 需要退出应用（如强制更新） */
    fun callExitApp()

    /** 继续进入应用 */
    fun callNavigate()
}
