/*
 * Builds the dealer's side menu as a vertical list and turns taps on it into screen launches or a
 * logout. onCreateView reads session flags from SessionPrefs to decide which optional entries
 * appear. It stores the resulting list in MenuHolder.items and hands it to MenuAdapter for
 * display. The touch listener later reads MenuHolder.items by tapped position and takes that
 * entry's numeric id, so ids, not list positions, pick the screen. The prefs instance built in
 * onCreateView is read again at tap time for the profile check and written for logout.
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
import com.expressrechargestore.activity.DealerPanelActivity;
import com.expressrechargestore.activity.DownActivity;
import com.expressrechargestore.activity.ExpandableSocialListViewActivity;
import com.expressrechargestore.activity.FeedbackActivity;
import com.expressrechargestore.activity.HistoryActivity;
import com.expressrechargestore.activity.MainProfileActivity;
import com.expressrechargestore.activity.NotificationsActivity;
import com.expressrechargestore.activity.PaymentRequestActivity;
import com.expressrechargestore.activity.ProfileActivity;
import com.expressrechargestore.activity.TransactionActivity;
import com.expressrechargestore.activity.UserPaymentRequestActivity;
import com.expressrechargestore.activity.ViewBillActivity;

import java.util.ArrayList;
import java.util.List;

public class DealerMenuFragment extends BaseFragment {

    /**
     * Assigned only when the list layout is inflated; it stays null when the fallback layout is
     * used.
     */
    private RecyclerView recyclerView;
    MenuAdapter adapter;
    /**
     * Created again on every onCreateView and kept in a field so the click handler can check
     * profile flags and reset the session later.
     */
    SessionPrefs prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        prefs = new SessionPrefs(getActivity());
        // Each entry has a fixed id but no fixed position: every flag that is off drops one row,
        // so later entries move up a place and keep their ids.
        List<MenuItem> items = new ArrayList<>();
        items.add(new MenuItem(0, "\uf007", AppStrings.menuDealerPanel));
        items.add(new MenuItem(1, "\uf1da", AppStrings.menuHistory));
        // Flags come back as strings, so only the exact value "true" adds the entry and any other
        // value leaves it out; the dealer flag gates both DMR entries, ids 2 and 8.
        if (prefs.isDealer().equals("true")) {
            items.add(new MenuItem(2, "\uf1da", AppStrings.menuDmrHistory));
        }
        items.add(new MenuItem(3, "\uf022", AppStrings.menuDown));
        items.add(new MenuItem(4, "\uf002", AppStrings.menuTransaction));
        items.add(new MenuItem(5, "\uf0a4", AppStrings.menuSocial));
        items.add(new MenuItem(6, "\uf19c", AppStrings.menuBankDetails));
        items.add(new MenuItem(7, "\uf15d", AppStrings.menuAccountFills));
        if (prefs.isDealer().equals("true")) {
            items.add(new MenuItem(8, "\uf15d", AppStrings.menuDmrAccountFills));
        }
        // Payment request (id 9) and user payment request (id 10) each depend on their own flag,
        // so either one can appear without the other.
        if (prefs.isPaymentRequestEnabled().equals("true")) {
            items.add(new MenuItem(9, "\uf0b1", AppStrings.menuPaymentRequest));
        }
        if (prefs.isUserPaymentRequestEnabled().equals("true")) {
            items.add(new MenuItem(10, "\uf007", AppStrings.menuUserPaymentRequest));
        }
        items.add(new MenuItem(11, "\uf0f6", AppStrings.menuViewBill));
        items.add(new MenuItem(12, "\uf21b", AppStrings.menuProfile));
        items.add(new MenuItem(13, "\uf084", AppStrings.menuChangePassword));
        // Notifications carries id 18 but sits between change password (13) and contact us (14),
        // so list order does not follow id order.
        items.add(new MenuItem(18, "\uf0f3", AppStrings.menuNotifications));
        items.add(new MenuItem(14, "\uf0c0", AppStrings.menuContactUs));
        items.add(new MenuItem(15, "\uf05a", AppStrings.menuAboutUs));
        items.add(new MenuItem(16, "\uf1e0", AppStrings.menuFeedback));
        items.add(new MenuItem(17, "\uf08b", AppStrings.menuLogout));
        // The list is published in the shared MenuHolder.items field, which the click handler
        // reads at tap time instead of the local list. The other menu fragments assign the same
        // field, so a tap position resolves against whichever list was stored last.
        MenuHolder.items = items;
        View view;
        // An empty list falls back to the fragment_account layout with no RecyclerView or touch
        // handling.
        if (MenuHolder.items.size() > 0) {
            view = inflater.inflate(R.layout.tablist, container, false);
            recyclerView = view.findViewById(R.id.more_list);
            adapter = new MenuAdapter(getActivity(), MenuHolder.items);
            // The menu rows do not change the RecyclerView's own size, so fixed size lets it skip
            // remeasuring itself when the adapter changes.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setItemAnimator(new MenuItemAnimator());
            recyclerView.setAdapter(adapter);

            // Taps are caught by one RecyclerTouchListener on the whole RecyclerView rather than
            // by listeners on individual rows.
            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(),
                    recyclerView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, int position) {
                    // Example: with the dealer flag off, position 2 holds Down (id 3), so key is 3
                    // and DownActivity starts. With the flag on, position 2 is DMR history (id 2).
                    int key = MenuHolder.items.get(position).getId();
                    if (key == 0) {
                        startActivity(new Intent(getActivity(), DealerPanelActivity.class));
                    } else if (key == 1) {
                        startActivity(new Intent(getActivity(), HistoryActivity.class));
                    } else if (key == 2) {
                        startActivity(new Intent(getActivity(), DMRHistoryActivity.class));
                    } else if (key == 3) {
                        startActivity(new Intent(getActivity(), DownActivity.class));
                    } else if (key == 4) {
                        startActivity(new Intent(getActivity(), TransactionActivity.class));
                    } else if (key == 5) {
                        startActivity(new Intent(getActivity(), ExpandableSocialListViewActivity.class));
                    } else if (key == 6) {
                        startActivity(new Intent(getActivity(), BankDetailsActivity.class));
                    } else if (key == 7) {
                        startActivity(new Intent(getActivity(), AccountFillsActivity.class));
                    } else if (key == 8) {
                        startActivity(new Intent(getActivity(), DMRAccountFillsActivity.class));
                    } else if (key == 9) {
                        startActivity(new Intent(getActivity(), PaymentRequestActivity.class));
                    } else if (key == 10) {
                        startActivity(new Intent(getActivity(), UserPaymentRequestActivity.class));
                    } else if (key == 11) {
                        startActivity(new Intent(getActivity(), ViewBillActivity.class));
                    } else if (key == 12) {
                        // Both profile-complete and KYC-verified must read "true" to open
                        // ProfileActivity; if either differs, the user goes to MainProfileActivity
                        // instead.
                        if (prefs.isProfileComplete().equals("true") && prefs.isKycVerified().equals("true")) {
                            startActivity(new Intent(getActivity(), ProfileActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), MainProfileActivity.class));
                        }
                    } else if (key == 13) {
                        startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
                    } else if (key == 14) {
                        startActivity(new Intent(getActivity(), ContactUsActivity.class));
                    } else if (key == 15) {
                        startActivity(new Intent(getActivity(), AboutUsActivity.class));
                    } else if (key == 16) {
                        startActivity(new Intent(getActivity(), FeedbackActivity.class));
                    } else if (key == 17) {
                        // Logout writes the reset value under the session key and then finishes
                        // the host activity. The early return skips the transition override
                        // because no new screen was started.
                        prefs.saveValues(AppStrings.sessionKey, AppStrings.resetValue, AppStrings.resetValue);
                        getActivity().finish();
                        return;
                    } else if (key == 18) {
                        startActivity(new Intent(getActivity(), NotificationsActivity.class));
                    } else {
                        // An id with no branch returns without starting a screen or changing the
                        // transition.
                        return;
                    }
                    // Sets the slide-in transition for the activity just started; only branches
                    // that called startActivity reach this line.
                    getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                }

                // Long presses are ignored.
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
