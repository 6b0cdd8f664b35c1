package com.belrofen.anylocation

import android.app.AppOpsManager
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Process
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLocationManager

/**
 * Does for the host what Android does and Robolectric 4.18.1 leaves out: test providers. A fix set on a test
 * provider reaches the listeners as ShadowLocationManager.simulateLocation; each call throws SecurityException,
 * as Android does, unless the app holds the mock-location app-op (a test may set it to MODE_ERRORED).
 * Registered in src/test/resources/robolectric.properties.
 */
@Implements(LocationManager::class)
class MockProviderShadow : ShadowLocationManager() {
    /** Test provider name to the enabled state that its real provider had before. */
    private val testProviders = mutableMapOf<String, Boolean>()

    private fun checkAllowed() {
        val app = RuntimeEnvironment.getApplication()
        val ops = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        if (ops.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), app.packageName) != AppOpsManager.MODE_ALLOWED) {
            throw SecurityException("${app.packageName} not allowed to perform MOCK_LOCATION")
        }
    }

    private fun checkTest(provider: String) =
        require(provider in testProviders) { "Provider \"$provider\" unknown" }

    @Implementation
    protected fun addTestProvider(
        provider: String, requiresNetwork: Boolean, requiresSatellite: Boolean, requiresCell: Boolean,
        hasMonetaryCost: Boolean, supportsAltitude: Boolean, supportsSpeed: Boolean, supportsBearing: Boolean,
        powerRequirement: Int, accuracy: Int,
    ) {
        checkAllowed()
        testProviders.getOrPut(provider) { isProviderEnabled(provider) }
    }

    @Implementation
    protected fun setTestProviderEnabled(provider: String, enabled: Boolean) {
        checkAllowed()
        checkTest(provider)
        setProviderEnabled(provider, enabled)
    }

    @Implementation
    protected fun setTestProviderLocation(provider: String, location: Location) {
        checkAllowed()
        checkTest(provider)
        simulateLocation(provider, Location(location).apply { isMock = true })
    }

    @Implementation
    protected fun removeTestProvider(provider: String) {
        checkAllowed()
        checkTest(provider)
        setProviderEnabled(provider, testProviders.remove(provider)!!)
    }
}
