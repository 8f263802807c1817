/*
 * Lists the user's saved favorites as word and translation pairs, and opens a translation screen
 * for a tapped one. On each start it reads every _VALUE string from the FAVORITES table, splits
 * each at its first "|" into word and translation, and hands the resulting items to a
 * FavoritesAdapter on the list view. The raw strings and the parsed items are kept in the same
 * order, so a clicked position indexes both lists. The scroll position is saved in the instance
 * state bundle and reapplied in onStart after the adapter is set.
 */
package apps.robot.black_speech_en.dictionary;

import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import apps.robot.black_speech_en.FavoriteItem;
import apps.robot.black_speech_en.FavoritesAdapter;
import apps.robot.black_speech_en.R;
import apps.robot.black_speech_en.activities.OtherAppsActivity;
import apps.robot.black_speech_en.activities.TranslationActivity;
import apps.robot.black_speech_en.database.FavoritesDatabase;

import java.util.ArrayList;

public final class FavoritesFragment extends Fragment {
    /**
     * Raw stored values such as "ash|one", one per row read and in cursor order; rebuilt on every
     * onStart.
     */
    private ArrayList<String> favoriteEntries;
    private ListView listView;
    private int listIndex;
    private int listTop;
    private ArrayList<FavoriteItem> favorites;
    /**
     * Kept from onCreateView to supply a Context to onStart and the click listener, so onStart
     * relies on onCreateView having run first.
     */
    private LayoutInflater inflater;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_favorites, container, false);
        listView = (ListView) rootview.findViewById(R.id.list_favorites);
        this.inflater = inflater;

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View v, final int position, long id) {
                // Splits at the first "|": for "ash|one" the index is 3, giving word "ash" and
                // translation "one"; a value with no "|" gives -1, and substring then throws
                // StringIndexOutOfBoundsException.
                int separatorIndex = favoriteEntries.get(position).indexOf("|");
                String word = favoriteEntries.get(position).substring(0, separatorIndex);
                String trans = favoriteEntries.get(position).substring(separatorIndex + 1);

                Intent translate = new Intent(inflater.getContext(), TranslationActivity.class);
                translate.putExtra("word", word);
                translate.putExtra("trans", trans);
                translate.putExtra("mode", "RU/ELF");
                startActivity(translate);

            }
        });

        // Восстановление положения списка
        if (savedInstanceState != null) {
            // Only the numbers are restored here; onStart applies them once the adapter is
            // attached. On first creation both stay 0, so the list opens at the top.
            listIndex = savedInstanceState.getInt("l_index");
            listTop = savedInstanceState.getInt("l_top");
        }
        return rootview;
    }

    // Сохранение положения
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (listView != null) {
            // Stores the first visible row and that child's top offset in pixels, which is
            // negative when the row is partly scrolled off; with no child views the offset falls
            // back to 0.
            listIndex = listView.getFirstVisiblePosition();
            View v = listView.getChildAt(0);
            listTop = (v == null) ? 0 : v.getTop();

            outState.putInt("l_index", listIndex);
            outState.putInt("l_top", listTop);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }


    @Override
    public final void onStart() {
        super.onStart();
        SQLiteDatabase db;
        Cursor cursor;

        favoriteEntries = new ArrayList<>();

        try {
            // Rows are reread on every start, so favorites added elsewhere show up when the user
            // returns here. An SQLiteException is swallowed, which keeps whatever entries were
            // read before it, possibly none.
            FavoritesDatabase favoritesDatabase = new FavoritesDatabase(inflater.getContext());
            db = favoritesDatabase.getReadableDatabase();
            cursor = db.query("FAVORITES", new String[]{"_id", "_VALUE"},
                    null, null, null, null, null);
            while (cursor.moveToNext()) {
                // Column 1 of the projection is _VALUE; the _id column is requested but not read.
                favoriteEntries.add(cursor.getString(1));
            }

            cursor.close();
            db.close();
        } catch (SQLiteException ignored) {
        }


        // Parsing runs after the read, so favorites matches favoriteEntries index for index.
        buildFavorites();
        FavoritesAdapter favoritesAdapter = new FavoritesAdapter(inflater.getContext(), favorites);
        listView.setAdapter(favoritesAdapter);
        if (listView != null) {
            listView.setSelectionFromTop(listIndex, listTop);
        }
    }


    // Formatting data
    private void buildFavorites() {
        // Builds a fresh list on each call with the same first-"|" split as the click handler, so
        // any later "|" stays inside the translation.
        favorites = new ArrayList<>();
        for (int i = 0; i < favoriteEntries.size(); i++) {
            int separatorIndex = favoriteEntries.get(i).indexOf("|");
            String word = favoriteEntries.get(i).substring(0, separatorIndex);
            String trans = favoriteEntries.get(i).substring(separatorIndex + 1);
            Log.d("Log", "FIll data: " + word + " " + trans);
            favorites.add(new FavoriteItem(word, trans));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's options-menu callbacks are not called, and the other-apps
        // item would not appear.
        setHasOptionsMenu(true);

    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.otherapps_menu, menu);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only about_developer is handled, and every item, handled or not, still returns the
        // superclass result.
        switch (item.getItemId()) {
            case R.id.about_developer:
                Intent apps = new Intent(getActivity(), OtherAppsActivity.class);
                startActivity(apps);
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
