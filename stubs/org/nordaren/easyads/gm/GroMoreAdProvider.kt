// Stands in for the GroMore aggregation SDK behind EasyAds: no ad is ever filled (see NoFillAdProvider).
package org.nordaren.easyads.gm

import org.nordaren.easyads.base.NoFillAdProvider

class GroMoreAdProvider : NoFillAdProvider("GroMore")
