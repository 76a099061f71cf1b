// Stand-in for the help desk portal UI SDK (not part of this build): the handler it hands a list screen's binder.
package com.zoho.desk.platform.binder.core.handlers;

/** What a portal list screen lets its binder do on it. */
public interface ZPlatformOnListUIHandler extends ZPlatformOnUIHandler {
    /** Empties the list shown. */
    void clearData();
}
