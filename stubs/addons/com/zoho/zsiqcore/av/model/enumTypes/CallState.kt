// Stand-in for the calls add-on's call state type (the add-on is not part of this build).
package com.zoho.zsiqcore.av.model.enumTypes

/** Where a call is. */
enum class CallState { IDLE, RINGING, CONNECTED, ENDED }
