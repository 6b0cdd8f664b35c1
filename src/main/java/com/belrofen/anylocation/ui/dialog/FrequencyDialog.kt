package com.belrofen.anylocation.ui.dialog

/**
 * 模拟频率选择对话框
 */
typealias FrequencyDialog = SelectFrequencyDialog
