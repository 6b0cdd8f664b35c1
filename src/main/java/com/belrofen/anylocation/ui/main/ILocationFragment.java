package com.belrofen.anylocation.ui.main;

import a1.d_2;

import com.belrofen.anylocation.entity.MapLocation;

public interface ILocationFragment {

    void onLocation(@d_2 MapLocation loc);
    void onBoundStateChange();
    /**
     * true shows the share-location element, false hides it.
     */
    void showShareLocation(boolean show);
}
