/*
 * Callbacks a fragment implements to get map locations, bound-state changes and whether to show
 * location sharing.
 */
package com.belrofen.anylocation.ui.main;

import org.jetbrains.annotations.NotNull;

import com.belrofen.anylocation.entity.MapLocation;

public interface ILocationFragment {

    void onLocation(@NotNull MapLocation loc);
    void onBoundStateChange();
    void showShareLocation(boolean show);
}
