/*
 * Builds the side menu: a vertical RecyclerView whose rows are MenuItem objects made from the
 * menu_item_titles array and five drawable ids. initObjects stores the list as the local data
 * source, and initListenerOrAdapter hands that same list to a GeneralBaseAdapter with MenuCell
 * rows, so the list must exist before the adapter is made. MenuCell later edits this list and
 * calls menuAdapter.
 */
package com.lormelia.bioethicsethakul.menu;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lormelia.bioethicsethakul.AppConstants;
import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.base.BaseEthakulFragment;
import com.baselayer.adapter.GeneralBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class MenuFragment extends BaseEthakulFragment {
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;

    TextView tvMenuProfileName;
    GeneralBaseAdapter<MenuCell> menuAdapter;
    EditText etSearchMenu;

    private String[] menuItemTitles;
    private int[] menuItemIcons;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, R.layout.fragment_menu);
        return mView;
    }

    @Override
    public void initViews() {
        super.initViews();
        rvMenu.setHasFixedSize(true);
        rvMenu.setLayoutManager(new LinearLayoutManager(getBaseActivity()));

    }

    @Override
    public void initObjects() {
        super.initObjects();
        setLocalDataSource(getMenuItemsList());
    }

    private List getMenuItemsList() {
        List<MenuItem> itemList = new ArrayList<>();
        menuItemTitles = getResources().getStringArray(R.array.menu_item_titles);
        menuItemIcons = new int[]{
                R.drawable.home_selector_menu,
                R.drawable.bfa_selector_menu,
                R.drawable.facilitator_selector_menu,
                R.drawable.quiz_selector_menu,
                R.drawable.quicktour_selector_menu};
        // The row count matches the five icons and the positions 0–4 that MenuCell opens pages for.
        for (int i = 0; i < AppConstants.NAV_ITEMS_NUMBER; i++) {
            MenuItem menuItem = new MenuItem();
            // Only index 0 starts selected.
            if (i == 0) {
                menuItem.setClicked(true);
            } else {
                menuItem.setClicked(false);
            }
            // Index i reads both arrays, so NAV_ITEMS_NUMBER must not exceed the length of
            // menu_item_titles or of the five-entry icon array, or an
            // ArrayIndexOutOfBoundsException follows.
            menuItem.setLabel(menuItemTitles[i]);
            // Icons are kept as decimal strings of resource ids; MenuCell turns them back with
            // Integer.parseInt.
            menuItem.setIcon(Integer.toString(menuItemIcons[i]));
            itemList.add(menuItem);
        }
        return itemList;
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        // The adapter receives the list from getLocalDataSource, which MenuCell later casts to
        // ArrayList and changes in place.
        menuAdapter = new GeneralBaseAdapter<>(mContext, R.layout.item_menu, MenuCell.class, getLocalDataSource());
        rvMenu.setAdapter(menuAdapter);
    }
}
