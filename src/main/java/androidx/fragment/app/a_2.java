package androidx.fragment.app;

/** A fragment transaction under the app's names: c = addToBackStack, d = add with an op, k = commit. */
public final class a_2 {
    private final FragmentTransaction transaction;

    public a_2(FragmentManager manager) {
        this.transaction = manager.beginTransaction();
    }

    public void c(String name) {
        transaction.addToBackStack(name);
    }

    public void d(int containerViewId, Fragment fragment, String tag, int op) {
        transaction.doAddOp(containerViewId, fragment, tag, op);
    }

    /** Commits; with allowStateLoss also after the activity saved its state. */
    public int k(boolean allowStateLoss, boolean reordering) {
        transaction.setReorderingAllowed(reordering);
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
