/*
 * Sets up the list when the view is created. The adapter gets the optional radius, then
 * loadSuggestions checks the permission, picks the newest last known fix, and geocodes it on a new
 * background thread. The result is posted back through the RecyclerView. The permission is
 * requested with code 1, and a grant reruns loadSuggestions; a denial only shows a toast. The
 * adapter calls onItemClick, which publishes a Bundle through the parent fragment manager and then
 * dismisses the dialog.
 */
package com.zoho.livechat.android.ui.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.zoho.livechat.android.AppResources;
import com.zoho.livechat.android.models.PlaceSuggestion;
import com.zoho.livechat.android.ui.adapters.LocationSuggestionAdapter;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.ShowToastResourceKt;

import java.util.ArrayList;
import java.util.List;

/**
 * The location widget's place picker: the places the platform Geocoder gives for the device's last known
 * location, listed by LocationSuggestionAdapter, which greys out those farther than the "radius" argument
 * (meters). Without the location permission it is asked for first. A tapped place goes to the opener as the
 * fragment result RESULT_KEY (latitude, longitude, title, address) and the dialog closes.
 */
public class LocationSuggestionFragment extends DialogFragment {
    public static final String RESULT_KEY = "location";
    public RecyclerView recyclerView;
    public LocationSuggestionAdapter adapter;
    public Geocoder geocoder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.layout.siq_dialog_fragment_location, container, false);
        recyclerView = view.findViewById(AppResources.id.siq_location_suggestions_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LocationSuggestionAdapter();
        // The adapter reports taps back to this fragment's onItemClick.
        adapter.itemClickListener = this;
        Bundle arguments = getArguments();
        // Without a radius argument, the adapter's maxDistanceMeters keeps whatever value the
        // adapter gave it.
        if (arguments != null && arguments.containsKey("radius")) {
            adapter.maxDistanceMeters = arguments.getDouble("radius");
        }
        recyclerView.setAdapter(adapter);
        geocoder = new Geocoder(requireContext().getApplicationContext());
        loadSuggestions();
        return view;
    }

    /** Lists the places around the device's last known location (looked up off the main thread). */
    public void loadSuggestions() {
        Context context = requireContext().getApplicationContext();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Asked through the fragment, so the answer arrives in onRequestPermissionsResult
            // below. The list stays empty until then.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return;
        }
        Location location = lastKnownLocation(context);
        // When no enabled provider has a cached fix, nothing is listed and no new location is
        // requested.
        if (location == null) {
            return;
        }
        // Set before the lookup so the adapter measures each place's distance from this point.
        adapter.currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
        new Thread(() -> {
            ArrayList<PlaceSuggestion> places = new ArrayList<>();
            try {
                // Asks for up to 10 addresses. Any exception is logged, and the places collected
                // before it are still posted, possibly none.
                List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 10);
                for (Address address : addresses) {
                    places.add(toPlace(address));
                }
            } catch (Exception e) {
                LiveChatUtil.log(e);
            }
            // Adapter fields are changed only on the main thread, through the view's message
            // queue.
            recyclerView.post(() -> {
                adapter.items = places;
                adapter.notifyDataSetChanged();
            });
        }).start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, since a single permission was asked for. An empty
        // array counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadSuggestions();
        } else {
            ShowToastResourceKt.showToast(AppResources.string.livechat_permission_locationdenied, Toast.LENGTH_SHORT);
        }
    }

    /** The newest fix of the enabled providers. */
    private static Location lastKnownLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            // Only enabled providers are listed. A SecurityException is logged, and the newest fix
            // found before it is still returned.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                // Keeps the newest fix by time: a fix from 10:00 wins over one from 9:55.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            LiveChatUtil.log(e);
        }
        return best;
    }

    private static PlaceSuggestion toPlace(Address address) {
        PlaceSuggestion place = new PlaceSuggestion();
        place.title = address.getFeatureName();
        place.placeName = address.getPremises();
        place.locality = address.getLocality();
        place.region = address.getAdminArea();
        place.address = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
        // Coordinates are stored as strings, so 12.5 becomes "12.5", and they go into the result
        // Bundle in that form.
        place.latitude = String.valueOf(address.getLatitude());
        place.longitude = String.valueOf(address.getLongitude());
        return place;
    }

    /** A tapped place: handed to the opener, and the picker closes. */
    public void onItemClick(PlaceSuggestion place) {
        Bundle result = new Bundle();
        result.putString("latitude", place.latitude);
        result.putString("longitude", place.longitude);
        result.putString("title", place.title);
        result.putString("address", place.address);
        // The opener receives the result only if it listens for RESULT_KEY on this dialog's parent
        // fragment manager. The result is set before dismiss runs.
        getParentFragmentManager().setFragmentResult(RESULT_KEY, result);
        dismiss();
    }
}
