package moduleversion;

import android.content.Context;

/** Chooses between the local and the remote version of a module. */
public interface ModuleSelectionPolicy {
    androidx.camera.core.impl.utils.h_2 selectModule(Context context, String moduleId, ModuleVersionSource versions);
}
