package appstate;

/** Whether the floating launcher button shows. */
public final class LauncherState {
    /** Hidden by the host app until a visibility mode other than NEVER is set. */
    public volatile boolean hidden;
    public volatile boolean visible = true;

    /** While true, launcher refreshes leave the button as it is. */
    public static final kotlinx.coroutines.flow.MutableStateFlow<Boolean> refreshDisabled = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(false);
}
