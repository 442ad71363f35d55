/*
 * Drives the player's popup menu as a user would. Each test opens a fresh player screen, taps
 * btnMenu, finds the popup's list, clicks one of its six positions and inspects the intent the
 * activity started, the ads log or the update-checker log. Positions 0 to 5 are feedback, contact,
 * more apps, share, rate and check update, so reordering the menu breaks these tests. The rate
 * test registers package-manager handlers for links, because which link the listener opens depends
 * on which one resolves.
 */
package talravik.shriganesh108names;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The six items of the player's popup menu, tapped in the popup that btnMenu opens. */
@RunWith(RobolectricTestRunner.class)
public class MenuClickListenerTest {

    /**
     * The app's store page; share and rate both expect this exact link.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=talravik.shriganesh108names";

    private SongPlayActivity activity;

    @Before
    public void openPlayer() {
        activity = AppHost.openPlayer();
    }

    private Intent tap(int position) {
        activity.findViewById(R.id.btnMenu).performClick();
        // Runs the work the click posted before the popup window is looked up.
        shadowOf(getMainLooper()).idle();
        // The popup's content view holds its ListView at some depth, so listIn searches for it; if
        // none is found, getCount below throws a NullPointerException.
        ListView items = listIn(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView());
        assertEquals(6, items.getCount());
        // Clicks the row by position and id without a row view; the started intent is then taken
        // from the activity's shadow, which gives null if the item started nothing.
        items.performItemClick(null, position, items.getItemIdAtPosition(position));
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Depth-first search that returns the first ListView at or under view, or null when there is
     * none.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = listIn(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean textInterstitialRequested() {
        return AppHost.interstitialLogged("requested", activity, R.string.interstitial_ad_unit_id_text_image);
    }

    @Test
    public void feedbackMailsTheDeveloperWithTheVersionInTheSubject() {
        Intent mail = tap(0);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:"), mail.getData());
        // ACTION_SENDTO with a bare mailto: URI keeps the choice to mail apps, and EXTRA_EMAIL
        // must be a string array, here holding only the email_id resource.
        assertArrayEquals(new String[] {activity.getString(R.string.email_id)},
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(activity.getString(R.string.app_name) + " Feedback: 1.1 (Android "
                + Build.VERSION.RELEASE + ")", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void contactOpensTheContactScreenAndRequestsATextInterstitial() {
        Intent contact = tap(1);
        assertEquals(ContactActivity.class.getName(), contact.getComponent().getClassName());
        assertTrue(textInterstitialRequested());

        // Clears the log so the banner assertion below counts only what the contact screen
        // requests, not the player's own banner.
        ShadowLog.clear();
        // The contact screen is built from the very intent the menu started, so any extras it
        // carries reach it.
        ContactActivity screen = Robolectric.buildActivity(ContactActivity.class, contact).setup().get();
        assertEquals("Version: 1.1", ((TextView) screen.findViewById(R.id.version)).getText().toString());
        assertTrue(AppHost.logged("Ads", "Banner requested"));
    }

    @Test
    public void moreAppsOpensTheDevelopersStorePage() {
        Intent more = tap(2);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", more.getDataString());
    }

    @Test
    public void shareOffersAChooserWithTheStoreLink() {
        Intent chooser = tap(3);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as EXTRA_INTENT; its text must end with a
        // newline and then the store link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + STORE_PAGE));
    }

    @Test
    public void rateOpensTheMarketLinkOrElseTheStorePage() {
        // With checkActivities(true), startActivity throws when nothing resolves the intent, so
        // only registered links can open: the first tap, with just the store page registered, gets
        // the store page, and the second, with the market link registered too, gets the market
        // link.
        shadowOf(activity.getApplication()).checkActivities(true);
        handle(STORE_PAGE);
        assertEquals(STORE_PAGE, tap(4).getDataString());

        String market = "market://details?id=talravik.shriganesh108names";
        handle(market);
        assertEquals(market, tap(4).getDataString());
    }

    private void handle(String link) {
        // Registers one handler for ACTION_VIEW on exactly this link, so resolving that intent
        // finds an activity.
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "store";
        handler.activityInfo.name = "store.Page";
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), handler);
    }

    @Test
    public void checkUpdateUsesTheDialogFormAndRequestsATextInterstitial() {
        tap(5);
        // The checker stub logs the display form it was given: DIALOG here, against SNACKBAR when
        // the player screen opens.
        assertTrue(AppHost.logged("AppUpdater", "No newer version; nothing shown as DIALOG"));
        assertTrue(textInterstitialRequested());
    }

    @Test
    public void anUnknownItemIsNotHandled() {
        // A menu item with id 1, which the listener does not handle, so onMenuItemClick must give
        // false.
        MenuItem other = new PopupMenu(activity, activity.findViewById(R.id.btnMenu)).getMenu().add(0, 1, 0, "Other");
        assertFalse(new MenuClickListener(activity).onMenuItemClick(other));
    }
}
