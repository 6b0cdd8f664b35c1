// Stands in for the direct ADN SDKs (Normal request type) behind EasyAds: no ad is ever filled (see NoFillAdProvider).
package org.nordaren.easyads.normal

import org.nordaren.easyads.base.NoFillAdProvider

class NormalAdProvider : NoFillAdProvider("Normal")
