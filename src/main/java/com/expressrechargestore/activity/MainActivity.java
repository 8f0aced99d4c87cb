/*
 * Chooses the side menu fragment from the role stored in the session and makes it the activity's
 * whole content. The role is matched exactly: "dealer" and "master_dealer" get their own menus,
 * and anything else, including no stored role, gets the user menu.
 */
package com.expressrechargestore.activity;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import unnamed.DealerMenuFragment;
import unnamed.MasterDealerMenuFragment;
import unnamed.SessionPrefs;
import unnamed.UserMenuFragment;

/**
 * The launcher. Shows the side menu of the role stored in the session: dealer, master dealer, or
 * the user menu for any other role.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getRole returns "" when no role is stored, so role is never null here and equals can be
        // called on it directly.
        String role = new SessionPrefs(this).getRole();
        Fragment menu;
        if (role.equals("dealer")) {
            menu = new DealerMenuFragment();
        } else if (role.equals("master_dealer")) {
            menu = new MasterDealerMenuFragment();
        } else {
            menu = new UserMenuFragment();
        }
        // replace removes any fragment already in the content container, so the container never
        // holds more than one menu.
        getFragmentManager().beginTransaction().replace(android.R.id.content, menu).commit();
    }
}
