package com.belrofen.anylocation.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 最近位置
 */
@Entity(tableName = "mock_location")
class MockLocation {
    /**
     * 主键，自增
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0

    /**
     * id
     */
    var userId = ""

    /**
     * 纬度
     */
    var lat = 0.0

    /**
     * 经度
     */
    var lng = 0.0

    /**
     * 地址
     */
    var address = ""

    /**
     * 使用状态
     */
    var checked = false

    /**
     * 常用地址名称
     */
    var name = ""

}
