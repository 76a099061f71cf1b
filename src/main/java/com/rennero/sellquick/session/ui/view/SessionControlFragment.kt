package com.rennero.sellquick.session.ui.view

import androidx.fragment.app.DialogFragment

/** Opens or closes the cash session (argument `session_open`). */
class SessionControlFragment : DialogFragment()
