package install;

import com.google.android.play.core.install.InstallStateUpdatedListener;

/** Told of each state of a flexible update's download and install (Play's install state listener). */
public interface InstallStateListener extends InstallStateUpdatedListener {
}
