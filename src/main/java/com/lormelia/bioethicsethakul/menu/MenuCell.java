/*
 * Binds one side-menu row and handles taps on it. updateCell shows a MenuItem's label, icon and
 * clicked flag. onClick opens the page for the row's position in the host HomeActivity and closes
 * the sliding menu. It then resets the clicked flags of the list held by menuFrag and redraws its
 * adapter, so only the tapped row looks selected.
 */
package com.lormelia.bioethicsethakul.menu;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.home.HomeFragment;
import com.lormelia.bioethicsethakul.login.LoginActivity;
import com.lormelia.bioethicsethakul.user_quiz.UserQuizFragment;
import com.lormelia.bioethicsethakul.usermanager.UserManager;
import com.baselayer.cell.BaseCell;

import java.util.ArrayList;

public class MenuCell extends BaseCell implements View.OnClickListener {

    @BindView(R.id.item_menu_tv_profilename)
    TextView tvLabel;

    @BindView(R.id.item_menu_iv_profilename)
    ImageButton ivIcon;

    public MenuCell(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void updateCell(Object model) {
        mDataSource = model;
        MenuItem data = (MenuItem) mDataSource;
        tvLabel.setText(data.getLabel());
        // The icon is a decimal string of a drawable id, written by MenuFragment with
        // Integer.toString; a non-numeric string makes parseInt throw NumberFormatException.
        ivIcon.setBackgroundResource(Integer.parseInt(data.getIcon()));
        ivIcon.setSelected(data.isClicked());

    }

    @Override
    public void onClick(View v) {
        // Positions map to pages by list order, so these cases must follow the order of the titles
        // and icons built in MenuFragment.
        int position = getLayoutPosition();
        switch (position) {
            case 0:
                ((HomeActivity) getBaseActivity()).switchContentWithOutStack(new HomeFragment());
                break;
            case 1:
                ((HomeActivity) getBaseActivity()).switchContentWithOutStack(new AboutbfaFragment());
                break;
            case 2:
                ((HomeActivity) getBaseActivity()).switchContentWithOutStack(new AboutFacilitator());
                break;
            case 3:
                ((HomeActivity) getBaseActivity()).switchContentWithOutStack(new UserQuizFragment());
                break;
            case 4:
                ((HomeActivity) getBaseActivity()).switchContentWithOutStack(new FaqFragment());
                break;
            case 6:
                // The logout dialog appears only when the label equals the logout string; any
                // other label at this position does nothing here.
                if (tvLabel.getText().toString().equals(getBaseActivity().getString(R.string.lbl_logout_menu))) {
                    // show() returns at once, so the menu toggle and selection update below run
                    // before the user answers.
                    new AlertDialog.Builder(getBaseActivity())
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setTitle(R.string.warning)
                            .setMessage(R.string.logout_warning)
                            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    UserManager.getInstance().removeUserProfileJSON();
                                    UserManager.getInstance().setUserLoggedIn(false);
                                    getBaseActivity().gotoActivity(LoginActivity.class);
                                    getBaseActivity().finish();
                                }
                            })
                            .setNegativeButton(R.string.no, null)
                            .show();
                }
                break;
            default:
                break;
        }
        ((HomeActivity) getBaseActivity()).slideMenu.toggle();
        // The cast holds only while MenuFragment's data source is an ArrayList of MenuItem.
        ArrayList<MenuItem> itemList = (ArrayList<MenuItem>) ((HomeActivity) getBaseActivity()).menuFrag.getLocalDataSource();
        for (int i = 0; i < itemList.size(); i++) {
            itemList.get(i).setClicked(false);
        }
        MenuItem data = (MenuItem) mDataSource;
        data.setClicked(true);
        // Example: tapping row 2 clears every flag, then sets item 2, so after
        // notifyDataSetChanged only row 2 draws selected.
        itemList.get(position).setClicked(true);
        ((HomeActivity) getBaseActivity()).menuFrag.menuAdapter.notifyDataSetChanged();
    }
}
