package fragmenttransactions;

import androidx.fragment.app.FragmentManager;

/** Starts a fragment transaction under the app's name for it. */
public final class FragmentTransactions {
    private FragmentTransactions() {
    }

    /** A transaction on [manager]; [owner] is the manager asked for it (the same one). */
    public static androidx.fragment.app.a_2 begin(FragmentManager owner, FragmentManager manager) {
        return new androidx.fragment.app.a_2(manager);
    }
}
