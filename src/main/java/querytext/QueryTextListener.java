package querytext;

import androidx.appcompat.widget.SearchView;

/** Told of a search field's query as it is typed and submitted. */
public interface QueryTextListener extends SearchView.OnQueryTextListener {
}
