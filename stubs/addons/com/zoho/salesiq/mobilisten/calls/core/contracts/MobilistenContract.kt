// Stand-in for the optional calls add-on's contract type (the add-on is a separate library that is not
// part of this build); the module loads the add-on's implementation by name and registers it.
package com.zoho.salesiq.mobilisten.calls.core.contracts

/** What the calls add-on implements so the live-chat module can hand calls to it. */
interface MobilistenContract
