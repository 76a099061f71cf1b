package com.rennero.sellquick.fragments

import androidx.fragment.app.Fragment

/** The settings screen. */
class SettingsFragment : Fragment()
