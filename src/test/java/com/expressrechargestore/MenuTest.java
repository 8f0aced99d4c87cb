/*
 * Checks the side menus end to end through MenuDriver. For each role the tests check the menu
 * fragment and its first title, the rows that session flags add, and which screen a tapped row
 * starts. They also check the pending transition after a tap and what logout does to the session
 * and to the host. Row positions are hard-coded, so adding, removing or reordering menu entries
 * moves them.
 */
package com.expressrechargestore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.expressrechargestore.activity.AccountFillsActivity;
import com.expressrechargestore.activity.DownActivity;
import com.expressrechargestore.activity.MDealerPanelActivity;
import com.expressrechargestore.activity.MainProfileActivity;
import com.expressrechargestore.activity.ProfileActivity;
import com.expressrechargestore.activity.ViewBillActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppStrings;
import unnamed.DealerMenuFragment;
import unnamed.MasterDealerMenuFragment;
import unnamed.UserMenuFragment;

/** The side menus as the launcher shows them, read and tapped as a user would. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /** Taps the row, then checks that the screen it started opens, and the transition. */
    private static void assertOpens(MenuDriver app, int position, Class<?> screen) throws Exception {
        // Every screen opened from a menu row is expected to set the same enter/exit animation
        // pair.
        app.tap(position);
        assertEquals(screen, MenuDriver.open(app.started()).getClass());
        assertEquals("abc_anim_android_rl / abc_anim", app.transition());
    }

    @Test
    public void launcherShowsTheMenuOfTheSessionRole() throws Exception {
        // Each case lists the role string, the fragment class it should install and the menu's
        // first title.
        String[][] cases = {
                {"dealer", DealerMenuFragment.class.getName(), "Dealer Panel"},
                {"master_dealer", MasterDealerMenuFragment.class.getName(), "Master Dealer Panel"},
                {"user", UserMenuFragment.class.getName(), "History"},
        };
        for (String[] role : cases) {
            MenuDriver app = new MenuDriver("role=" + role[0]);
            assertEquals(role[1], app.activity.getFragmentManager()
                    .findFragmentById(android.R.id.content).getClass().getName());
            assertEquals(role[2], app.title(0));
        }
    }

    @Test
    public void dealerMenuShowsOptionalEntriesOnlyOnExactTrue() throws Exception {
        // With only a role stored, every flag reads "false", giving the dealer's 15 base entries.
        assertArrayEquals(new String[] {"Dealer Panel", "History", "Down", "Transaction", "Social",
                "Bank Details", "Account Fills", "View Bill", "Profile", "Change Password",
                "Notifications", "Contact Us", "About Us", "Feedback", "Logout"},
                new MenuDriver("role=dealer").titles());

        // With is_dealer, payment_request and user_payment_request all "true", 15 + 4 = 19 rows.
        MenuDriver all = new MenuDriver("role=dealer,is_dealer=true,payment_request=true,"
                + "user_payment_request=true");
        assertEquals(19, all.size());
        // DMR History is inserted after History, which pushes Down to row 3 and Account Fills to
        // row 7, with DMR Account Fills after it at row 8.
        assertEquals("DMR History", all.title(2));
        assertEquals("DMR Account Fills", all.title(8));
        assertEquals("Payment Request", all.title(9));
        assertEquals("User Payment Request", all.title(10));

        // "TRUE" is not the exact string "true", so no optional entry appears and the count stays
        // 15.
        assertEquals(15, new MenuDriver("role=dealer,is_dealer=TRUE").size());
    }

    @Test
    public void dealerTapOpensTheScreenOfTheEntryId() throws Exception {
        // In the base dealer menu, row 7 is "View Bill" (0 Dealer Panel, 1 History, 2 Down, ...),
        // and tapping it must start ViewBillActivity.
        assertOpens(new MenuDriver("role=dealer"), 7, ViewBillActivity.class);
    }

    @Test
    public void masterDealerTapOpensTheScreenOfTheEntryId() throws Exception {
        MenuDriver app = new MenuDriver("role=master_dealer");
        // Both taps use one driver: started() removes the first intent, so the second check sees
        // only the intent from the second tap.
        assertOpens(app, 0, MDealerPanelActivity.class);
        assertOpens(app, 2, DownActivity.class);
    }

    @Test
    public void userMenuRunsOnItsOwnIds() throws Exception {
        // Row 4 of the user menu must open AccountFillsActivity.
        assertOpens(new MenuDriver("role=user"), 4, AccountFillsActivity.class);
    }

    @Test
    public void profileIsFullOnlyWhenCompleteAndKycVerified() throws Exception {
        // Row 8 of the base dealer menu is "Profile". It opens ProfileActivity only when both
        // flags are "true"; with kyc_verified "false" it opens MainProfileActivity instead.
        assertOpens(new MenuDriver("role=dealer,profile_complete=true,kyc_verified=true"), 8,
                ProfileActivity.class);
        assertOpens(new MenuDriver("role=dealer,profile_complete=true,kyc_verified=false"), 8,
                MainProfileActivity.class);
    }

    @Test
    public void logoutResetsTheSessionAndClosesTheHost() throws Exception {
        MenuDriver app = new MenuDriver("role=user,session=token42");
        // Logout is the last row of the user menu, found as size() - 1.
        app.tap(app.size() - 1);
        // The stored value token42 must be replaced by AppStrings.resetValue, not removed.
        assertEquals(AppStrings.resetValue, app.session());
        assertTrue(app.activity.isFinishing());
        // Logout finishes the host without starting any activity, so no intent is queued and no
        // transition is pending.
        assertNull(app.started());
        assertEquals("none", app.transition());
    }
}
