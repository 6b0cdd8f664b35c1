package com.belrofen.anylocation.ui.dialog

/**
 * 路线规划：选择用哪个地图应用导航，参数为起点和终点坐标
 */
typealias RoutePlanDialog = SelectMapDialog
