/*
 * Shows a list of mode names chosen by the "WhichData" argument and reacts to a tapped row.
 * onActivityCreated stores the mode and picks one of three string arrays for a PhraseAdapter,
 * taking its Context from the inflater saved in onCreateView. onListItemClick switches on that
 * same mode. In the dictionary mode it swaps in a DictionaryFragment for the tapped position; in
 * any other mode it shows a pro-version notice.
 */
package apps.robot.black_speech_en.dictionary;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ListFragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.a.e;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import apps.robot.black_speech_en.BuyProDialogListener;
import apps.robot.black_speech_en.CancelDialogListener;
import apps.robot.black_speech_en.PhraseAdapter;
import apps.robot.black_speech_en.R;
import apps.robot.black_speech_en.activities.OtherAppsActivity;

public final class ModeListFragment extends ListFragment {
    /**
     * Set in onActivityCreated from the arguments and read again on every click, so both switches
     * must agree on the mode strings.
     */
    String mode;
    LayoutInflater inflater;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        this.inflater = inflater;
        // The default ListFragment view is kept; only the inflater is stored.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments must carry a non-null WhichData value, because a switch on a null String
        // throws NullPointerException; an unrecognised value leaves the list without an adapter.
        mode = getArguments().getString("WhichData");
        switch (mode) {
            case "chooseDictionary":
                setListAdapter(new PhraseAdapter(inflater.getContext(),
                        getResources().getStringArray(R.array.dictionary_mode)));
                break;
            case "chooseOrcish":
                setListAdapter(new PhraseAdapter(inflater.getContext(),
                        getResources().getStringArray(R.array.orcish_mode)));
                break;
            case "chooseBlackSpeech":
                setListAdapter(new PhraseAdapter(inflater.getContext(),
                        getResources().getStringArray(R.array.blackSpeech_mode)));
                break;
        }
    }

    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        switch (mode) {
            case "chooseDictionary": {
                Fragment dictionaryFragment = new DictionaryFragment();
                Bundle args = new Bundle();
                // The tapped row index is passed as "pos", so the row order in
                // R.array.dictionary_mode decides the value handed over.
                args.putInt("pos", position);
                dictionaryFragment.setArguments(args);
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.content_frame, dictionaryFragment);
                // Adding the transaction to the back stack lets Back return to this list instead
                // of leaving the activity.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragmentTransaction.commit();
                break;
            }
            // Every mode other than chooseDictionary lands here, including the orcish and black
            // speech lists, so every row in those lists leads to the same notice.
            default:
                Activity context = getActivity();
                // The chain is given a title, the message, a buy label paired with a
                // BuyProDialogListener built from the pro package name and the activity, and a
                // cancel label paired with a CancelDialogListener; the result of b() is then
                // shown.
                e.a builder = new e.a(context);
                builder.a("Oops").b("This section is only available in a Pro version. You can buy " +
                        "the Pro version in Google play and get access to this section.")
                        .a().a("Buy the pro version", new BuyProDialogListener("apps." +
                        "robot.black_speech_en_pro", context))
                        .b("Cancel", new CancelDialogListener());
                e dialog = builder.b();
                dialog.show();
                break;
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is needed for the menu callbacks below to run and add the other-apps item.
        setHasOptionsMenu(true);

    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.otherapps_menu, menu);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // about_developer starts OtherAppsActivity, and the superclass result is returned for
        // every item.
        switch (item.getItemId()) {
            case R.id.about_developer:
                Intent apps = new Intent(getActivity(), OtherAppsActivity.class);
                startActivity(apps);
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
