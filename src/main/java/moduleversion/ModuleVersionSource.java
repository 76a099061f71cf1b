package moduleversion;

import android.content.Context;

/** The versions of a module that are at hand. */
public interface ModuleVersionSource {
    int getLocalVersion(Context context, String moduleId);

    int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
}
