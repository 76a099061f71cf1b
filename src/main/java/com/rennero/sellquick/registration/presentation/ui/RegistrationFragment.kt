package com.rennero.sellquick.registration.presentation.ui

import androidx.fragment.app.DialogFragment

/** The registration (sign-up / sign-in) screen. */
class RegistrationFragment : DialogFragment()
