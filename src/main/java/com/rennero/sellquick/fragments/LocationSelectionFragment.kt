package com.rennero.sellquick.fragments

import androidx.fragment.app.DialogFragment

/** The location (store) selection dialog. */
class LocationSelectionFragment : DialogFragment()
