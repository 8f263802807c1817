/*
 * Shows a fixed list of six other apps through OtherAppsAdapter. Tapping a row passes that app's
 * package name to MarketUtils.rateApp. The home button closes the screen.
 */
package apps.robot.black_speech_en.activities;

import android.os.Bundle;
import android.support.v7.a.f;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import apps.robot.black_speech_en.AppInfo;
import apps.robot.black_speech_en.MarketUtils;
import apps.robot.black_speech_en.OtherAppsAdapter;
import apps.robot.black_speech_en.R;

import java.util.ArrayList;

public class OtherAppsActivity extends f {

    private ListView appListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_apps);

        // The order of these entries must match the listener's switch: the row at index i opens
        // the package in case i, for example row 3 leads to the simlish package.
        ArrayList<AppInfo> list = new ArrayList<AppInfo>();

        list.add(new AppInfo("Black speech/Orcish dictionary Pro", "In Pro version you will have an access to grammar and phrasebook sections", R.drawable.black_speech_icon_pro));
        list.add(new AppInfo("Sindarin Dictionary", "Dictionary, phrasebook and pronunciation", R.drawable.sindarin_icon));
        list.add(new AppInfo("Sindarin Dictionary Pro", "Dictionary, phrasebook with additional phrases, pronunciation and no ads", R.drawable.sindarin_icon_pro));
        list.add(new AppInfo("Simlish dictionary", "Some words and phrases in simlish, so you can make out what your sims are talking about", R.drawable.simlish_logo));
        list.add(new AppInfo("Interactive dictionary", "Your own dictionary which you can use in many languages", R.drawable.interactive_icon));
        list.add(new AppInfo("Text analyzer", "This app shows you most frequent words in your text with their quantity", R.drawable.analyzer_icon));

        final OtherAppsAdapter adapter = new OtherAppsAdapter(this, list);
        appListView = (ListView) findViewById(R.id.activity_other_apps_listview);
        appListView.setAdapter(adapter);

        appListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Cases cover exactly the six rows added above; a row added to the list without a
                // new case would do nothing when tapped.
                switch (position) {
                    case 0:
                        MarketUtils.rateApp(OtherAppsActivity.this, "apps.robot.black_speech_en_pro");
                        break;

                    case 1:
                        MarketUtils.rateApp(OtherAppsActivity.this, "apps.robot.sindarin_dictionary_en");
                        break;

                    case 2:
                        MarketUtils.rateApp(OtherAppsActivity.this, "apps.robot.sindarin_dictionary_en_noad");
                        break;

                    case 3:
                        MarketUtils.rateApp(OtherAppsActivity.this, "apps.robot.simlish_dictionary_en");
                        break;

                    case 4:
                        MarketUtils.rateApp(OtherAppsActivity.this, "apps.robot.polyglot");
                        break;

                    case 5:
                        MarketUtils.rateApp(OtherAppsActivity.this, "mrspock.maxworldintext");
                        break;
                }
            }
        });

        // The home button and the "Other apps" title are set only when c().a() returns non-null;
        // otherwise the bar is left as is.
        if (c().a() != null) {
            c().a().a(true);
            c().a().a("Other apps");
        }
    }

    //При нажатии пользователем кнопки в меню
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than home, including ones inflated by a menu, goes to the superclass.
        switch (item.getItemId()) {

            case android.R.id.home:
                //Закрываем текущую Activity при нажатии на кнопку
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
