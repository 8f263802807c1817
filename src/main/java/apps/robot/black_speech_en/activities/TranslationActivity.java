/*
 * Shows a word and its translation taken from the "word" and "trans" intent extras. A menu
 * checkbox adds or removes that pair in the FAVORITES table. The checkbox starts checked if the
 * pair's stored string was among the rows read in onCreate. An interstitial is loaded only when
 * the "count" preference is missing or at least 125000 ms old. It is shown on leaving through home
 * or Back, but only if it has loaded, and then AdUtils.incrementLaunchCount is called.
 */
package apps.robot.black_speech_en.activities;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.support.v7.a.f;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import apps.robot.black_speech_en.AdUtils;
import apps.robot.black_speech_en.MarketUtils;
import apps.robot.black_speech_en.R;
import apps.robot.black_speech_en.database.FavoritesDatabase;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class TranslationActivity extends f {
    private String word;
    private String translation;
    private InterstitialAd interstitialAd;
    /**
     * Filled once in onCreate from every FAVORITES row; checkbox toggles change the database but
     * not this list.
     */
    private ArrayList<String> favorites = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translation);

        //Подгрузка баннерной рекламы
        if(AdUtils.isNetworkAvailable(this)) {
            AdUtils.loadBannerAd(this, TranslationActivity.class);
        }

        //Интерстишл при закрытии активити
        SharedPreferences sharedPref = getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        boolean showInterstitial = false;

        if (sharedPref.contains("count"))
        {
            long lastTime = sharedPref.getLong("count", 0L);
            long currentTime = System.currentTimeMillis();

            //(currentTime - lastTime) value of the difference in milliseconds
            Log.d("Log", "Diff " + (currentTime - lastTime));
            // Example: a stored value of 1000000 and a current time of 1100000 differ by 100000,
            // below 125000, so no interstitial; at 1125000 the difference reaches the limit and
            // one is loaded.
            if(currentTime - lastTime >= 125000) {
                showInterstitial = true;
            }
        }
        else {
            showInterstitial = true;
        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        if(showInterstitial) {
            AdRequest adRequestInterstitial = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequestInterstitial);
        }
        else {
            // null means no interstitial on exit.
            interstitialAd = null;
        }

        TextView wordView = (TextView) findViewById(R.id.word_textView);
        TextView translationView = (TextView) findViewById(R.id.translation_textView);

        word = getIntent().getStringExtra("word");
        translation = getIntent().getStringExtra("trans");

        // Runs before the options menu is built, so onCreateOptionsMenu can compare against the
        // rows read here.
        loadFavorites();

        assert c().a() != null;
        c().a().a(true);
        c().a().a();
        c().a().a(word);

        assert wordView != null;
        wordView.setText(word);
        assert translationView != null;
        translationView.setText(translation);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                //Закрываем текущую Activity при нажатии на кнопку
                //Показываем интерстишл при закрытии текущей активити
                if (interstitialAd != null) {
                    // An ad still loading or failed to load is skipped, and incrementLaunchCount
                    // runs only when one is actually shown.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        AdUtils.incrementLaunchCount(this);
                    }
                }
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Reads column index 1, the _VALUE text, of every row in table order; a SQLiteException is
     * swallowed, leaving the list with whatever rows were read before it.
     */
    private void loadFavorites() {
        try {
            SQLiteOpenHelper favoritesDatabaseHelper = new FavoritesDatabase(this);
            SQLiteDatabase database = favoritesDatabaseHelper.getReadableDatabase();
            Cursor cursor = database.query("FAVORITES",
                    new String[] {"_id", "_VALUE"}, null, null, null,
                    null, null);

            while (cursor.moveToNext()) {
                favorites.add(cursor.getString(1));
            }

            cursor.close();
            database.close();
        } catch (SQLiteException ignored){}
    }

    @Override
    public void onBackPressed() {
        // The interstitial check runs after super.onBackPressed() returns, using the same rules as
        // the home button.
        super.onBackPressed();
        //Показываем интерстишл при закрытии текущей активити
        if(interstitialAd != null) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
                AdUtils.incrementLaunchCount(this);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        //Подгрузка баннерной рекламы
        if (AdUtils.isNetworkAvailable(this)) {
            AdUtils.loadBannerAd(this, TranslationActivity.class);
        }
    }

    //Создание меню
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.trans_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.trans_checkbox);
        CheckBox checkBox = (CheckBox) menuItem.getActionView();
        // A missing mode counts as "" and is treated like "RU/ELF", giving word|translation; any
        // other mode reverses it. Example: word "x", translation "y", no mode gives "x|y", and
        // another mode gives "y|x".
        String mode = getIntent().getStringExtra("mode");

        // An empty favorites list skips the loop and leaves the checkbox in its layout default; a
        // match anywhere checks it.
        for (int i = 0; i < favorites.size(); i++) {
            if(mode == null) {
                mode = "";
            }

            String curFavorite;
            if (mode.equals("RU/ELF") || mode.equals("")) {
                curFavorite = word + "|" + translation;
            }
            else {
                curFavorite = translation + "|" + word;
            }

            if (curFavorite.equals(favorites.get(i))) {
                checkBox.setChecked(true);
            }
        }

        // The listener is attached after the initial setChecked, so checking a stored pair here
        // does not insert it again.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String addOrDelete;

                if(isChecked) {
                    addOrDelete = "Add";
                }
                else {
                    addOrDelete = "Delete";
                }

                try {
                    SQLiteOpenHelper favoritesDatabaseHelper = new FavoritesDatabase(TranslationActivity.this);
                    SQLiteDatabase db = favoritesDatabaseHelper.getWritableDatabase();

                    // The key is rebuilt with the same rule as above, so the string inserted or
                    // deleted is the one the menu compares against.
                    String mode = getIntent().getStringExtra("mode");
                    if (mode == null) {
                        mode = "";
                    }

                    if (addOrDelete.equals("Add")) {
                        ContentValues contentValues = new ContentValues();

                        if (mode.equals("RU/ELF") || mode.equals("")) {
                            contentValues.put("_VALUE", word + "|" + translation);
                        } else {
                            contentValues.put("_VALUE", translation + "|" + word);
                        }
                        // Inserts without checking for an existing row; the delete below removes
                        // every row with that value.
                        db.insert("FAVORITES", null, contentValues);
                        db.close();
                    } else if (addOrDelete.equals("Delete")) {
                        if (mode.equals("RU/ELF") || mode.equals("")) {
                            db.delete("FAVORITES", "_VALUE = ?",
                                    new String[]{word + "|" + translation});
                        } else {
                            db.delete("FAVORITES", "_VALUE = ?",
                                    new String[]{translation + "|" + word});
                        }
                        db.close();
                    }
                } catch (SQLiteException e) {
                    // On failure only a toast appears; the checkbox keeps its new state even
                    // though the database did not change.
                    Toast toast = Toast.makeText(TranslationActivity.this,
                            "База данных недоступна", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });
        return true;
    }

    //Обработчик нажатия: предложение Pro-версии
    public void onTranslationClick(View view) {
        // Opens the same Pro offer dialog that the main screen uses.
        MarketUtils.showBuyProDialog(this, "apps.robot.black_speech_en_pro");
    }
}
