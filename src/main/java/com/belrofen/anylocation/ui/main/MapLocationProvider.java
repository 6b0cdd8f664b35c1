package com.belrofen.anylocation.ui.main;

import a1.e_2;

import com.belrofen.anylocation.entity.MapLocation;

/**
 * 获取地图当前选点位置
 */
public interface MapLocationProvider {
    /**
     * Read on demand; each call gives the map's selection at that moment.
     */
    @e_2
    MapLocation getLocation();
}
