// Stand-in for the AMap search SDK's com.amap.api.services.geocoder.GeocodeResult. Callers only name the type
// (in OnGeocodeSearchListener.onGeocodeSearched); the stand-in offers no forward geocoding, so it has no members.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
