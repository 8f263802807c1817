/*
 * Stand-in for the support library's SearchView: the framework android.widget.SearchView, whose
 * listener's a(String) is told each time the query text changes. Like the support SearchView in a
 * framework action bar, it takes no part in the menu item's expanding and collapsing: its field
 * is always open, and the query stays as typed when the menu is rebuilt.
 */
package android.support.v7.widget;

import android.content.Context;

public class SearchView extends android.widget.SearchView {
    public interface OnQueryTextListener {
        /** The query text changed. */
        boolean a(String newText);
    }

    public SearchView(Context context) {
        super(context);
        setIconifiedByDefault(false);
    }

    @Override
    public void onActionViewExpanded() {
    }

    @Override
    public void onActionViewCollapsed() {
    }

    public void setOnQueryTextListener(final OnQueryTextListener listener) {
        super.setOnQueryTextListener(new android.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submit is never passed on, whereas the library hands it to its listener's
                // onQueryTextSubmit.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return listener.a(newText);
            }
        });
    }
}
