package com.belrofen.anylocation.ui.dialog

/**
 * 好友绑定申请对话框，回调true为同意
 */
typealias FriendRequestDialog = BindRequestDialog
