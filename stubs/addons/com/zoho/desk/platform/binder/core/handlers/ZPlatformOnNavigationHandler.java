// Stand-in for the help desk portal UI SDK (not part of this build): the navigation handler it hands a binder.
package com.zoho.desk.platform.binder.core.handlers;

import android.os.Bundle;

import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData;

/** The portal UI SDK's navigation, handed to a binder: opens screens and passes results between them. */
public interface ZPlatformOnNavigationHandler {
    void startNavigation(ZPlatformNavigationData navigationData);

    /** Hands a result to the screens listening for {@code requestKey}. */
    void setResult(String requestKey, Bundle bundle);
}
