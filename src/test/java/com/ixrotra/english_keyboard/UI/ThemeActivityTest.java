/*
 * Launches the manifest's launcher activity as ThemeActivity on Robolectric and checks its theme
 * buttons, what a theme tap does with the keyboard enabled or disabled, and which ad network fills
 * each ad slot. The ad classes load nothing unless a test calls their serveNext first, and a load
 * consumes what was served. So each test serves its ads before Start.launch, which drives the
 * loading. Whether the keyboard counts as enabled comes from the shadowed InputMethodManager's
 * list of enabled input methods, which only enableKeyboard fills.
 */
package com.ixrotra.english_keyboard.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.ixrotra.english.keyboard.R;
import com.ixrotra.english_keyboard.Start;
import com.ixrotra.english_keyboard.android.SoftKeyboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

    /**
     * Makes this package's SoftKeyboard the single enabled input method; the disabled-keyboard
     * test relies on skipping this call.
     */
    private void enableKeyboard() {
        shadowOf(inputMethodManager).setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo(context.getPackageName(), SoftKeyboard.class.getName(), "English", null)));
    }

    @Test
    public void launcherShowsTwentyThemesAndUpArrow() throws Exception {
        ThemeActivity activity = (ThemeActivity) Start.launch();
        for (int i = 1; i <= 20; i++) {
            // Ids are looked up by name at run time, e.g. i = 5 gives theme5_imageButton. A name
            // with no id gives 0, findViewById then returns nothing, and getText fails the test.
            Button button = activity.findViewById(context.getResources().getIdentifier("theme" + i + "_imageButton", "id", context.getPackageName()));
            assertEquals("Theme " + i, button.getText().toString());
        }
        // DISPLAY_HOME_AS_UP is one bit of the display options, so the masked value is nonzero
        // only when the up arrow is set.
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void themeTapWithKeyboardEnabledStoresItAndRestarts() throws Exception {
        enableKeyboard();
        ThemeActivity activity = (ThemeActivity) Start.launch();
        activity.findViewById(R.id.theme5_imageButton).performClick();
        // The fifth button stores 4 because the stored theme is zero-based. It is the index
        // SoftKeyboard.onStartInputView reads into theme_colors.
        assertEquals(4, PreferenceManager.getDefaultSharedPreferences(context).getInt("theme_key", -1));
        assertTrue(activity.isFinishing());
        // Restarting shows up as the finishing activity having started ThemeActivity again.
        assertEquals(ThemeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shadowOf(inputMethodManager).isSoftInputVisible());
        assertEquals("Theme is selected.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void themeTapWithKeyboardDisabledAsksToEnableIt() throws Exception {
        ThemeActivity activity = (ThemeActivity) Start.launch();
        activity.findViewById(R.id.theme5_imageButton).performClick();
        // With no enabled keyboard, no key is written at all, not even a default, and the activity
        // stays open.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).contains("theme_key"));
        assertFalse(activity.isFinishing());
        assertEquals("Please enable keyboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void googleNativeAdFillsPlaceholderAndHidesMissingFields() throws Exception {
        // The served ad has a headline, body, call to action, store and a 4.5 rating, and null in
        // its other slots. For those nulls, the checks below expect the icon GONE and the price
        // and advertiser INVISIBLE.
        AdLoader.serveNext(new UnifiedNativeAd("Headline", "Body", "Install", null, null, null, "Store", 4.5, null));
        ThemeActivity activity = (ThemeActivity) Start.launch();
        View ad = ((ViewGroup) activity.findViewById(R.id.fl_adplaceholder)).getChildAt(0);
        assertEquals("Headline", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Body", ((TextView) ad.findViewById(R.id.ad_body)).getText().toString());
        assertEquals("Install", ((TextView) ad.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertEquals("Store", ((TextView) ad.findViewById(R.id.ad_store)).getText().toString());
        assertEquals(4.5f, ((RatingBar) ad.findViewById(R.id.ad_stars)).getRating(), 0f);
        assertEquals(View.GONE, ad.findViewById(R.id.ad_app_icon).getVisibility());
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.ad_price).getVisibility());
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.ad_advertiser).getVisibility());
        // Once Google fills the placeholder, the Facebook native container stays empty.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildCount());
    }

    @Test
    public void facebookNativeAdServedWhenGoogleHasNone() throws Exception {
        // Only Facebook is served, so Google's AdLoader fails with ERROR_CODE_NO_FILL and its
        // placeholder stays empty. The null call to action makes hasCallToAction false, hence the
        // INVISIBLE button below.
        NativeAd.serveNext("Advertiser", "Body", "Social", null);
        ThemeActivity activity = (ThemeActivity) Start.launch();
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.fl_adplaceholder)).getChildCount());
        View ad = ((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildAt(0);
        assertEquals("Advertiser", ((TextView) ad.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Body", ((TextView) ad.findViewById(R.id.native_ad_body)).getText().toString());
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.native_ad_call_to_action).getVisibility());
        ViewGroup adChoices = ad.findViewById(R.id.ad_choices_container);
        assertEquals(1, adChoices.getChildCount());
        assertTrue(adChoices.getChildAt(0) instanceof AdOptionsView);
    }

    @Test
    public void upArrowFinishesHidesKeyboardAndShowsGoogleInterstitial() throws Exception {
        // This stored ad loads only if the activity sets an ad unit id before calling loadAd.
        com.google.android.gms.ads.InterstitialAd.serveNext();
        ThemeActivity activity = (ThemeActivity) Start.launch();
        // Forcing the soft input visible first lets the later false check show that the up arrow
        // hid it.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
        assertFalse(shadowOf(inputMethodManager).isSoftInputVisible());
        // The field is read directly, which works because this test shares ThemeActivity's
        // package.
        assertTrue(activity.interstitialAd.isShown());
    }

    @Test
    public void backShowsFacebookInterstitialWhenGoogleHasNoneAndKeepsItWhileFinishing() throws Exception {
        InterstitialAd.serveNext();
        ThemeActivity activity = (ThemeActivity) Start.launch();
        // This field is private, so reflection reads it before back is pressed, for comparison
        // afterwards.
        InterstitialAd shown = ReflectionHelpers.getField(activity, "facebookInterstitialAd");
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(shown.isShown());
        // destroy clears only loaded, not shown, so isShown alone can't tell whether the ad was
        // released. assertSame checks that the field still holds this same ad.
        assertSame(shown, ReflectionHelpers.getField(activity, "facebookInterstitialAd"));
    }

    @Test
    public void bannerIsAddedAndLoaded() throws Exception {
        AdView.serveNext("Banner");
        ThemeActivity activity = (ThemeActivity) Start.launch();
        // The banner's load adds one TextView with the served text: the AdView is the container's
        // first child, and the text is the AdView's first child.
        AdView banner = (AdView) ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildAt(0);
        assertEquals("Banner", ((TextView) banner.getChildAt(0)).getText().toString());
    }
}
