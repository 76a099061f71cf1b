package itemselection;

/** Whether the item pickers answer the screen's scans and keys (off while a SKU picker shows). */
public class ItemSelectionActivityLifecycleCallbacks {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
