/*
 * Holds the labels that the side menus show, and the session preference key with the value that
 * logout stores under it. The tests compare row titles with these exact strings, so changing one
 * changes what they expect.
 */
package unnamed;

/** The side menu's labels, and the session key with the value that logout leaves in it. */
public class AppStrings {

    /**
     * Each menu label is matched exactly by MenuRunner's tap names and by MenuTest's expected
     * titles.
     */
    public static final String menuDealerPanel = "Dealer Panel";
    public static final String menuMasterDealerPanel = "Master Dealer Panel";
    public static final String menuHistory = "History";
    public static final String menuDmrHistory = "DMR History";
    public static final String menuDown = "Down";
    public static final String menuTransaction = "Transaction";
    public static final String menuSocial = "Social";
    public static final String menuBankDetails = "Bank Details";
    public static final String menuAccountFills = "Account Fills";
    public static final String menuDmrAccountFills = "DMR Account Fills";
    public static final String menuPaymentRequest = "Payment Request";
    public static final String menuUserPaymentRequest = "User Payment Request";
    public static final String menuViewBill = "View Bill";
    public static final String menuProfile = "Profile";
    public static final String menuChangePassword = "Change Password";
    public static final String menuNotifications = "Notifications";
    public static final String menuContactUs = "Contact Us";
    public static final String menuAboutUs = "About Us";
    public static final String menuFeedback = "Feedback";
    public static final String menuLogout = "Logout";

    /**
     * MenuDriver reads the stored session under this key to see the effect of a logout.
     */
    public static final String sessionKey = "session";
    /**
     * Logout stores this string under sessionKey rather than removing the key, so the stored
     * session afterwards reads as this value and not as null.
     */
    public static final String resetValue = "0";
}
