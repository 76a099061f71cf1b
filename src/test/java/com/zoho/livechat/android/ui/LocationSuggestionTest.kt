/*
 * Drives the place-suggestion dialog inside a Robolectric chat activity. The dialog is shown with
 * a 2 km radius, the shadow geocoder is given two addresses and the shadow location manager a GPS
 * fix, and then a granted permission result starts the lookup that fills the list. The list is
 * measured and laid out by hand so that its rows can be checked for header, title and colour. A
 * click on the in-range row is caught through the fragment-result listener. A second test delivers
 * a denied result and checks for the toast and an empty list.
 */
package com.zoho.livechat.android.ui

import android.Manifest
import android.content.pm.PackageManager
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.zoho.livechat.android.R
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.livechat.android.ui.activities.ChatActivity
import com.zoho.livechat.android.ui.fragments.LocationSuggestionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** The location widget's place picker: places around the device's location, out-of-range ones greyed, a pick handed back. */
@RunWith(RobolectricTestRunner::class)
class LocationSuggestionTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Sets the application on the init provider first, then builds and resumes the activity.
     * show() only queues a fragment transaction, so idling the main looper is what adds the dialog
     * and creates its views before a test touches them.
     */
    private fun open(): Pair<ChatActivity, LocationSuggestionFragment> {
        MobilistenInitProvider.application = app
        val activity = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        val fragment = LocationSuggestionFragment()
        // This argument sets the 2 km limit that the first test's out-of-range row is measured
        // against.
        fragment.arguments = Bundle().apply { putDouble("radius", 2000.0) }
        fragment.show(activity.supportFragmentManager, "location")
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    /**
     * Builds an address the shadow geocoder can return. A null name lets the test check the
     * fallback title.
     */
    private fun address(name: String?, locality: String, line: String, lat: Double, lng: Double) = Address(Locale.US).apply {
        featureName = name
        this.locality = locality
        setAddressLine(0, line)
        latitude = lat
        longitude = lng
    }

    @Test
    fun placesNearTheDeviceAreListedOnceAllowedAndAPickedOneGoesBack() {
        val (activity, fragment) = open()
        // Opening the dialog has already asked for fine location, before any result is delivered.
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        // The answers are set before the permission result, so they are ready when the lookup
        // runs.
        shadowOf(fragment.geocoder).setFromLocation(listOf(
            address("MG Road Metro", "Bengaluru", "MG Road, Bengaluru", 12.9755, 77.6067),
            address(null, "Indiranagar", "100 Feet Rd", 12.9784, 77.6408)))
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // This fix at 12.9716, 77.5946 is the point that both addresses' distances are measured
        // from.
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.9716; longitude = 77.5946; time = 1000 })
        // The shadow grant keeps any permission check the fragment makes in line with the granted
        // result passed to the callback below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        fragment.onRequestPermissionsResult(1, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        var picked: Bundle? = null
        // Registered on the activity's fragment manager, so it receives whatever the dialog sets
        // under RESULT_KEY when a row is picked.
        activity.supportFragmentManager.setFragmentResultListener(LocationSuggestionFragment.RESULT_KEY, activity) { _, result -> picked = result }
        // Polls up to 2400 times at 25 ms, about 60 s, and each pass idles the looper so that
        // posted list updates land. Once two items are present, the remaining passes do nothing.
        repeat(2400) { if (fragment.adapter.itemCount < 2) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle() } }

        val list = fragment.recyclerView
        // A RecyclerView has no rows bound until it is measured and laid out, and
        // findViewHolderForAdapterPosition returns null before then. 800 by 2000 px gives room for
        // both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 2000)
        val near = list.findViewHolderForAdapterPosition(0)!!.itemView
        val far = list.findViewHolderForAdapterPosition(1)!!.itemView
        // Only the first row has the header; a place without a name shows its locality.
        assertEquals(View.VISIBLE, near.findViewById<View>(R.id.siq_location_sug_header).visibility)
        assertEquals(View.GONE, far.findViewById<View>(R.id.siq_location_sug_header).visibility)
        assertEquals("Indiranagar", far.findViewById<TextView>(R.id.siq_location_sug_place_title).text.toString())
        // About 5 km away, beyond the 2 km radius (the first is 1.4 km away): greyed and not clickable.
        assertFalse(far.findViewById<View>(R.id.siq_location_sug_place_layout).hasOnClickListeners())
        assertEquals(0xFFBDC1C6.toInt(), far.findViewById<TextView>(R.id.siq_location_sug_place_title).currentTextColor)
        assertEquals(0xFF202124.toInt(), near.findViewById<TextView>(R.id.siq_location_sug_place_title).currentTextColor)

        // Clicking the in-range row sets the fragment result and dismisses the dialog, and idling
        // delivers both.
        near.findViewById<View>(R.id.siq_location_sug_place_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("MG Road Metro", picked!!.getString("title"))
        // Coordinates come back as strings, so the latitude is compared as text.
        assertEquals("12.9755", picked!!.getString("latitude"))
        assertFalse(fragment.isAdded)
    }

    @Test
    fun aRefusedPermissionIsTold() {
        val (_, fragment) = open()
        // No geocoder or location is set up here: a denied result ends the flow before any lookup,
        // which is why the adapter stays empty.
        fragment.onRequestPermissionsResult(1, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(app.getString(R.string.livechat_permission_locationdenied), ShadowToast.getTextOfLatestToast())
        assertEquals(0, fragment.adapter.itemCount)
    }
}
