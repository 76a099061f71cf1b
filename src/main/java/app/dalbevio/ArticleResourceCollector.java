package app.dalbevio;

import androidx.fragment.app.DialogFragment;

/** The dialog base of the product SKU picker. */
public abstract class ArticleResourceCollector extends DialogFragment {
}
