package com.belrofen.anylocation.ui.dialog

/**
 * 消息对话框：设置内容和按钮后show
 */
typealias MessageDialog = MyAlertDialog
