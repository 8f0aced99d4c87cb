/*
 * Builds the plain user's side menu and maps taps on its rows to activities or logout. Unlike the
 * dealer menus, it has no panel or Down row and no user payment request row, and its ids run from
 * 0 to 15. SessionPrefs flags decide whether the DMR rows and the payment request row appear. The
 * list is stored in MenuHolder.items and shown through MenuAdapter. At tap time the handler reads
 * the tapped entry's id back from MenuHolder.items and branches on it.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.expressrechargestore.R;
import com.expressrechargestore.activity.AboutUsActivity;
import com.expressrechargestore.activity.AccountFillsActivity;
import com.expressrechargestore.activity.BankDetailsActivity;
import com.expressrechargestore.activity.ChangePasswordActivity;
import com.expressrechargestore.activity.ContactUsActivity;
import com.expressrechargestore.activity.DMRAccountFillsActivity;
import com.expressrechargestore.activity.DMRHistoryActivity;
import com.expressrechargestore.activity.ExpandableSocialListViewActivity;
import com.expressrechargestore.activity.FeedbackActivity;
import com.expressrechargestore.activity.HistoryActivity;
import com.expressrechargestore.activity.MainProfileActivity;
import com.expressrechargestore.activity.NotificationsActivity;
import com.expressrechargestore.activity.PaymentRequestActivity;
import com.expressrechargestore.activity.ProfileActivity;
import com.expressrechargestore.activity.TransactionActivity;
import com.expressrechargestore.activity.ViewBillActivity;

import java.util.ArrayList;
import java.util.List;

public class UserMenuFragment extends BaseFragment {

    /**
     * Set only when the list layout is inflated.
     */
    private RecyclerView recyclerView;
    /**
     * A new instance is made in each onCreateView and kept for the click handler's profile and
     * logout steps.
     */
    SessionPrefs prefs;
    MenuAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        prefs = new SessionPrefs(getActivity());
        // Ids are tied to entries, not positions; a flag that is off removes a row and shifts
        // every later row up by one.
        List<MenuItem> items = new ArrayList<>();

        items.add(new MenuItem(0, "\uf1da", AppStrings.menuHistory));
        // Only the exact string "true" enables a row; the dealer flag governs both DMR rows, ids 1
        // and 7.
        if (prefs.isDealer().equals("true")) {
            items.add(new MenuItem(1, "\uf1da", AppStrings.menuDmrHistory));
        }
        items.add(new MenuItem(2, "\uf002", AppStrings.menuTransaction));
        items.add(new MenuItem(3, "\uf0a4", AppStrings.menuSocial));
        items.add(new MenuItem(4, "\uf19c", AppStrings.menuBankDetails));
        // Here payment request (id 5) comes before account fills (id 6), unlike the dealer menus,
        // where it follows the account fills rows.
        if (prefs.isPaymentRequestEnabled().equals("true")) {
            items.add(new MenuItem(5, "\uf0b1", AppStrings.menuPaymentRequest));
        }
        items.add(new MenuItem(6, "\uf15d", AppStrings.menuAccountFills));
        if (prefs.isDealer().equals("true")) {
            items.add(new MenuItem(7, "\uf15d", AppStrings.menuDmrAccountFills));
        }

        items.add(new MenuItem(8, "\uf0f6", AppStrings.menuViewBill));
        items.add(new MenuItem(9, "\uf21b", AppStrings.menuProfile));
        items.add(new MenuItem(10, "\uf084", AppStrings.menuChangePassword));
        // Notifications uses id 15 but is listed before contact us (11), so display order differs
        // from id order.
        items.add(new MenuItem(15, "\uf0f3", AppStrings.menuNotifications));
        items.add(new MenuItem(11, "\uf0c0", AppStrings.menuContactUs));
        items.add(new MenuItem(12, "\uf05a", AppStrings.menuAboutUs));
        items.add(new MenuItem(13, "\uf1e0", AppStrings.menuFeedback));
        items.add(new MenuItem(14, "\uf08b", AppStrings.menuLogout));


        // Taps are resolved against the shared MenuHolder.items field, not this local list. The
        // other menu fragments also assign that field, so the latest assignment governs the
        // lookup.
        MenuHolder.items = items;
        View view;
        // An empty list would fall back to fragment_account with no list or tap handling.
        if (MenuHolder.items.size() > 0) {
            view = inflater.inflate(R.layout.tablist, container, false);
            recyclerView = view.findViewById(R.id.more_list);
            adapter = new MenuAdapter(getActivity(), MenuHolder.items);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setItemAnimator(new MenuItemAnimator());
            recyclerView.setAdapter(adapter);

            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(),
                    recyclerView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, int position) {
                    // Example: with the dealer flag off and payment requests on, position 1 holds
                    // Transaction (id 2), so TransactionActivity starts. With the dealer flag on,
                    // position 1 is DMR history (id 1).
                    int key = MenuHolder.items.get(position).getId();
                    if(key==0) {
                        startActivity(new Intent(getActivity(), HistoryActivity.class));
                    } else if(key==1) {
                        startActivity(new Intent(getActivity(), DMRHistoryActivity.class));
                    } else if(key==2) {
                        startActivity(new Intent(getActivity(), TransactionActivity.class));
                    } else if(key==3) {
                        startActivity(new Intent(getActivity(), ExpandableSocialListViewActivity.class));
                    } else if(key==4) {
                        startActivity(new Intent(getActivity(), BankDetailsActivity.class));
                    } else if(key==5) {
                        startActivity(new Intent(getActivity(), PaymentRequestActivity.class));
                    } else if(key==6) {
                        startActivity(new Intent(getActivity(), AccountFillsActivity.class));
                    } else if(key==7) {
                        startActivity(new Intent(getActivity(), DMRAccountFillsActivity.class));
                    } else if(key==8) {
                        startActivity(new Intent(getActivity(), ViewBillActivity.class));
                    } else if(key==9) {
                        // Both profile-complete and KYC-verified must be "true" for
                        // ProfileActivity; if either is not, MainProfileActivity opens instead.
                        if (prefs.isProfileComplete().equals("true") && prefs.isKycVerified().equals("true")) {
                            startActivity(new Intent(getActivity(), ProfileActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), MainProfileActivity.class));
                        }
                    } else if(key==10) {
                        startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
                    } else if(key==11) {
                        startActivity(new Intent(getActivity(), ContactUsActivity.class));
                    } else if(key==12) {
                        startActivity(new Intent(getActivity(), AboutUsActivity.class));
                    } else if(key==13) {
                        startActivity(new Intent(getActivity(), FeedbackActivity.class));
                    } else if(key == 14) {
                        // Logout saves the reset value under the session key, then finishes the
                        // host activity and returns before any transition is set.
                        prefs.saveValues(AppStrings.sessionKey,AppStrings.resetValue,AppStrings.resetValue);
                        getActivity().finish();
                        return;
                    } else if(key == 15) {
                        startActivity(new Intent(getActivity(), NotificationsActivity.class));
                    } else {
                        // Ids without a branch start nothing and skip the transition.
                        return;
                    }
                    // Applies the slide transition to the activity just launched by one of the
                    // branches above.
                    getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                }

                // Long presses do nothing.
                @Override
                public void onLongClick(View view, int position) {

                }
            }));

        } else {
            view = inflater.inflate(R.layout.fragment_account, container, false);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden in the host window while this menu is shown; the mode is
        // set before the superclass call.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onActivityCreated(savedInstanceState);
    }
}
