/*
 * Supplies the location currently picked on the map; the result may be null, so callers must check
 * it.
 */
package com.belrofen.anylocation.ui.main;

import org.jetbrains.annotations.Nullable;

import com.belrofen.anylocation.entity.MapLocation;

/**
 * 获取地图当前选点位置
 */
public interface MapLocationProvider {
    @Nullable
    MapLocation getLocation();
}
