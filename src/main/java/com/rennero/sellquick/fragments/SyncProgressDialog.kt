package com.rennero.sellquick.fragments

import androidx.fragment.app.DialogFragment

/** The sync progress dialog. */
class SyncProgressDialog : DialogFragment()
