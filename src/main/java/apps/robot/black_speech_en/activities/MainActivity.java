/*
 * Builds a navigation drawer whose entries come from one of two string arrays, chosen by the
 * stored "rate" preference. A drawer tap goes through selectItem. That method either swaps the
 * content frame's fragment or opens a market dialog. currentPosition records the last entry that
 * opened a fragment. It names back-stack entries, sets the action bar title on Back and is saved
 * across recreation. Banner ads are requested on start, on resume and after each fragment swap,
 * but only while the network is available.
 */
package apps.robot.black_speech_en.activities;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.a.b;
import android.support.v7.a.f;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import apps.robot.black_speech_en.AdUtils;
import apps.robot.black_speech_en.MarketUtils;
import apps.robot.black_speech_en.R;
import apps.robot.black_speech_en.dictionary.FavoritesFragment;
import apps.robot.black_speech_en.dictionary.ModeListFragment;

import com.google.android.gms.ads.MobileAds;

public class MainActivity extends f {

    /**
     * Drawer entries and the source of action bar titles; an index here is the same number as a
     * drawer position and a selectItem case.
     */
    private String[] titles;
    private ListView drawerList;
    public DrawerLayout drawerLayout;
    public b drawerToggle;
    /**
     * Starts at 0 and changes only when a selection opens a fragment or Back pops a named entry,
     * so positions 4 and 5 never become current.
     */
    private int currentPosition = 0;


    /**
     * On a normal launch onStart and onResume both run, so two banner loads are requested before
     * the screen is first shown.
     */
    @Override
    protected void onStart() {
        super.onStart();

        if (AdUtils.isNetworkAvailable(this)) {
            AdUtils.loadBannerAd(this, MainActivity.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        //Подгрузка баннерной рекламы
        if (AdUtils.isNetworkAvailable(this)) {
            AdUtils.loadBannerAd(this, MainActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Инициализация рекламы
        if(AdUtils.isNetworkAvailable(this)) {
            // Initialization is skipped offline, just like every banner load in this activity,
            // which is gated by the same check.
            MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        }

        SharedPreferences sharedPref = getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        // With no stored value the default is true, so the titles_rate array is used.
        boolean rate = sharedPref.getBoolean("rate", true);
        //Создаем массив заголовков, чтобы потом создать ArrayAdapter с этими данными для списка в выезжающем меню
        if(rate) {
            titles = getResources().getStringArray(R.array.titles_rate);
        }
        else {
            titles = getResources().getStringArray(R.array.titles);
        }
        //Ищем ListView для выезжающего меню
        drawerList = (ListView) findViewById(R.id.drawer);
        //Создаем адаптер для списка в выезжающем меню, используем стандартный макет элементов списка.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_activated_1, titles);
        drawerList.setAdapter(adapter);
        //Настраиваем обработчик события нажатия на элемент списка в меню
        drawerList.setOnItemClickListener(new DrawerItemClickListener());

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        // On recreation the fragment manager restores the shown fragment on its own, so only the
        // title is rebuilt from the saved position.
        if (savedInstanceState == null) {
            //При первом создании показываем первый пункт меню
            selectItem(0);
        } else {
            //Если не первое создание (при смене ориентации или разворота экрана)
            currentPosition = savedInstanceState.getInt("position");
            setActionBarTitle(currentPosition);
        }

        // Both overrides call super first and then invalidateOptionsMenu, so the options menu is
        // rebuilt on each of these callbacks.
        drawerToggle = new b(this, drawerLayout) {
            @Override
            public void b(View drawerView){
                super.b(drawerView);
                invalidateOptionsMenu();
            }

            @Override
            public void a(View drawerView) {
                super.a(drawerView);
                invalidateOptionsMenu();
            }
        };

        // drawerToggle is assigned only here. onPostCreate and onOptionsItemSelected
        // read it, so it must be set before either runs.
        drawerLayout.setDrawerListener(drawerToggle);
        if (c().a() != null) {
            c().a().a(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before the default Back handling pops the back stack, the title follows the drawer
        // entry that the popped transaction's name holds; a nameless one stays in the same entry.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            int count = getFragmentManager().getBackStackEntryCount();
            // Example: starting at 0, the user picks 2 (entry named "0"), then 3 (entry named
            // "2"); Back reads "2", sets currentPosition to 2 and shows titles[2].
            String left = count > 0 ? getFragmentManager().getBackStackEntryAt(count - 1).getName() : null;
            if (left != null) {
                currentPosition = Integer.parseInt(left);
            }
            // With an empty back stack the title is simply reapplied from the unchanged
            // currentPosition.
            setActionBarTitle(currentPosition);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.a();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //Синхронизируем индикатор выезжающего меню с новой конфигурацией
        if (!drawerToggle.d) {
            drawerToggle.b = drawerToggle.b();
        }
        drawerToggle.a();
    }

    /**
     * Positions 0 to 2 open ModeListFragment with a WhichData argument, 3 opens FavoritesFragment
     * and any other unlisted position opens ModeListFragment with no arguments. Positions 4 and 5
     * only open a market dialog and leave the fragment, title and currentPosition unchanged.
     */
    private void selectItem(int position) {
        Fragment fragment;
        Log.d("Log", "SelectItem position = " + position);

        switch (position) {
            case 0:
                fragment = new ModeListFragment();
                Bundle argsMain = new Bundle();
                argsMain.putString("WhichData", "chooseDictionary");
                fragment.setArguments(argsMain);
                break;
            case 1:
                fragment = new ModeListFragment();
                Bundle argsOrcish = new Bundle();
                argsOrcish.putString("WhichData", "chooseOrcish");
                fragment.setArguments(argsOrcish);
                break;
            case 2:
                fragment = new ModeListFragment();
                Bundle argsSpeech = new Bundle();
                argsSpeech.putString("WhichData", "chooseBlackSpeech");
                fragment.setArguments(argsSpeech);
                break;
            case 3:
                fragment = new FavoritesFragment();
                break;
            case 4:
                // A null fragment skips the whole transaction block, including the title change
                // and the banner reload.
                fragment = null;
                MarketUtils.showBuyProDialog(this, "apps.robot.black_speech_en_pro");
                break;
            case 5:
                fragment = null;
                MarketUtils.rateApp(this, "apps.robot.black_speech_en");
                break;
            default:
                fragment = new ModeListFragment();
                break;
        }

        if (fragment != null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frame, fragment);
            // Each selection that replaces a shown fragment is put on the back stack under the
            // position it leaves, so Back returns to the previous fragment and its title.
            if (getFragmentManager().findFragmentById(R.id.content_frame) != null) {
                transaction.addToBackStack(String.valueOf(currentPosition));
            }
            // Only positions that open a fragment are stored for a later title lookup or saved
            // state.
            currentPosition = position;
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            transaction.commit();

            setActionBarTitle(position);

            if (AdUtils.isNetworkAvailable(this)) {
                AdUtils.loadBannerAd(this, MainActivity.class);
            }
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        assert drawer != null;
        // Runs for every position, including the dialog-only ones 4 and 5.
        drawer.e(drawerList);
    }

    /**
     * A position outside the array, negative included, raises ArrayIndexOutOfBoundsException, a
     * subclass of the caught type, so titles[0] is shown instead; for example, position 7 with a
     * six-entry array shows the first title.
     */
    private void setActionBarTitle(int position) {
        if (c().a() != null) {
            try {
                String title = titles[position];
                c().a().a(title);
            }
            catch (IndexOutOfBoundsException e) {
                String title = titles[0];
                c().a().a(title);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Read back in onCreate under the same "position" key when savedInstanceState is not null.
        savedInstanceState.putInt("position", currentPosition);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        // The home item is handled here only when drawerToggle.c_3 is true; any other item, or a
        // null one, goes to the superclass.
        if (item != null && item.getItemId() == android.R.id.home && drawerToggle.c_3) {
            //Открываем или закрываем выезжающее меню с учетом режима блокировки
            int lockMode = drawerToggle.a.a(Gravity.START);
            View drawerView = drawerToggle.a.b(Gravity.START);
            boolean visible = false;
            // If no view has START gravity, visible stays false and the lock-mode-1 check decides
            // whether drawerToggle.a.a() runs.
            if (drawerView != null) {
                visible = DrawerLayout.f(drawerView);
            }
            if (visible && lockMode != 2) {
                DrawerLayout layout = drawerToggle.a;
                View startDrawer = layout.b(Gravity.START);
                if (startDrawer == null) {
                    throw new IllegalArgumentException("No drawer view found with gravity "
                            + DrawerLayout.c(Gravity.START));
                }
                layout.e(startDrawer);
            } else if (lockMode != 1) {
                drawerToggle.a.a();
            }
            handled = true;
        } else {
            handled = false;
        }

        // A handled home press returns true so the superclass does not also act on it.
        if (!handled) {
            return super.onOptionsItemSelected(item);
        }
        else {
            return true;
        }
    }

    //Обработчик нажатия: предложение Pro-версии
    public void onMainClick(View view) {
        MarketUtils.showBuyProDialog(this, "apps.robot.black_speech_en_pro");
    }

    //Обработчик нажатия на элемент списка
    private final class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectItem(position);
        }
    }
}
