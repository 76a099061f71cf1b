/*
 * Looks up the views of the fragment_bluetooth_printer layout once, when the layout is inflated,
 * and keeps them in final fields so callers do not repeat findViewById. A binding can only be made
 * through inflate, which builds the view tree and passes its root to the private constructor.
 */
package com.zoho.peripheralmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.peripheralmanager.R;

/** View binding of layout fragment_bluetooth_printer. */
public final class FragmentBluetoothPrinterBinding {
    private final View rootView;
    public final LinearLayout availablePrinters;
    public final FloatingActionButton closeButton;
    public final Button doneButton;
    public final LinearLayout myPrinters;
    public final ProgressBar progressBar;

    private FragmentBluetoothPrinterBinding(View rootView) {
        this.rootView = rootView;
        this.availablePrinters = rootView.findViewById(R.id.availablePrinters);
        this.closeButton = rootView.findViewById(R.id.closeButton);
        this.doneButton = rootView.findViewById(R.id.doneButton);
        this.myPrinters = rootView.findViewById(R.id.myPrinters);
        this.progressBar = rootView.findViewById(R.id.progressBar);
    }

    public static FragmentBluetoothPrinterBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout parameters; the caller must
        // return or add getRoot itself, as a fragment's onCreateView does.
        return new FragmentBluetoothPrinterBinding(inflater.inflate(R.layout.fragment_bluetooth_printer, parent, false));
    }

    public View getRoot() {
        return rootView;
    }
}
