package com.rennero.sellquick.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.rennero.sellquick.R

/** The settings screen; its pages (e.g. the USB printers, "connectUsbPrinterFragment") are child fragments in its view. */
class SettingsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.settings_pages }
}
