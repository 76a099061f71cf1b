// Stand-in for the calls add-on's call action type (the add-on is not part of this build).
package com.zoho.zsiqcore.av.model.enumTypes

/** What the other side of a call asked for. */
enum class CallAction { INVITE, ACCEPT, DECLINE, END }
