/*
 * Lets the user pick one of twenty keyboard themes and shows ads around that choice. onCreate
 * connects the twenty buttons to onClick, opens the default shared preferences and starts loading
 * a Google interstitial, a Facebook interstitial, a Google unified native ad and a Facebook
 * banner. onClick saves the chosen theme index under "theme_key" only when isKeyboardEnabled finds
 * this app's input method enabled, and then relaunches the activity. When the unified native ad
 * fails to load, loadFacebookNativeAd fills a second container instead. Back and Up both go
 * through onBackPressed, which tries an interstitial, and onDestroy releases the ad objects
 * created here.
 */
package com.ixrotra.english_keyboard.UI;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.ixrotra.english.keyboard.R;

import java.util.ArrayList;
import java.util.List;

public class ThemeActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Fetched once in onCreate; onClick uses it to toggle the soft keyboard after a theme is
     * saved, so it must be set before any click arrives.
     */
    InputMethodManager inputMethodManager;
    /**
     * Default shared preferences, opened in onCreate; onClick writes the chosen theme index to it
     * under "theme_key".
     */
    private SharedPreferences preferences;

    /**
     * Created and loaded in onCreate and replaced by showInterstitialAd after each showing
     * attempt; onDestroy destroys whichever instance is held at the end.
     */
    private InterstitialAd facebookInterstitialAd;
    /**
     * Loaded once in onCreate; onBackPressed shows it in preference to the Facebook interstitial
     * when it has loaded.
     */
    public com.google.android.gms.ads.InterstitialAd interstitialAd;
    /**
     * Built in onCreate with one registered test device and used for the Google interstitial load.
     */
    public AdRequest adRequest;

    /**
     * The inflated Facebook native layout that showFacebookNativeAd added most recently.
     */
    LinearLayout nativeAdContainer;
    /**
     * Latest Google unified native ad, kept so it can be destroyed when a newer one arrives and
     * again in onDestroy.
     */
    private UnifiedNativeAd unifiedNativeAd;

    /**
     * Created only when the unified native ad fails to load, so it can still be null when
     * onDestroy runs.
     */
    private NativeAd facebookNativeAd;
    private NativeAdLayout nativeAdLayout;

    /**
     * Created by loadBannerAd during onCreate; onDestroy destroys it unconditionally, which relies
     * on that call having run.
     */
    private AdView bannerAdView;


    /**
     * Hides the soft keyboard for the given activity by passing the window token of its root decor
     * view, so no particular focused view is needed; flags 0 sets no hide conditions.
     */
    public static void hideKeyboard(Activity activity){
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getRootView().getWindowToken(),0);
    }



    private void showFacebookNativeAd(NativeAd nativeAd) {
        // Detaches the ad from any views it was registered with before it is bound to a newly
        // inflated layout.
        nativeAd.unregisterView();


        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());


        // The parent is passed only for layout params and the view is not attached here, so it is
        // added explicitly on the next line. The ad-choices lookup below searches from the
        // activity and needs this layout already in the hierarchy.
        nativeAdContainer = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(nativeAdContainer);


        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(getApplicationContext(), nativeAd, nativeAdLayout);
        // Clearing the container first leaves exactly one options view, inserted at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);


        AdIconView nativeAdIcon = nativeAdContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdContainer.findViewById(R.id.native_ad_body);
        TextView sponsored = nativeAdContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdContainer.findViewById(R.id.native_ad_call_to_action);


        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsored.setText(nativeAd.getSponsoredTranslation());


        // Only the title and the call-to-action button open the ad; the body, social context and
        // sponsored label stay inert.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);


        // Binds the ad to the whole container, using the media and icon views found above and the
        // clickable list just built.
        nativeAd.registerViewForInteraction(nativeAdContainer, nativeAdMedia, nativeAdIcon, clickableViews);
    }


    /**
     * Registers each asset view on the Google unified ad view, fills the views from the ad, then
     * attaches the ad. The setter calls must come first because every getter below reads back what
     * they registered. Optional assets that are null are hidden: INVISIBLE keeps their space,
     * while a missing icon uses GONE and gives up its space. The headline and media are always
     * filled.
     */
    private void populateUnifiedAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        adView.setMediaView(adView.findViewById(R.id.ad_media));


        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());


        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }


        // Attaching the ad last registers the view with it after every asset view is bound and
        // filled.
        adView.setNativeAd(nativeAd);


        nativeAd.getVideoController();

    }

    /**
     * Creates a new Facebook native ad from the fb_native unit and starts loading it; the ad
     * appears only through the listener. Load errors are ignored, so if this fallback also fails
     * the container stays empty.
     */
    private void loadFacebookNativeAd() {
        facebookNativeAd = new NativeAd(this, getApplicationContext().getString(R.string.fb_native));
        facebookNativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {


                // Ignores a callback for any ad other than the one currently held, such as an
                // earlier request that a later call replaced.
                if (facebookNativeAd == null || facebookNativeAd != ad) {
                    return;
                }

                showFacebookNativeAd(facebookNativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        facebookNativeAd.loadAd();
    }

    /**
     * Requests a Google unified native ad from the native_ad unit; on success the new ad replaces
     * whatever fl_adplaceholder was showing.
     */
    private void loadUnifiedNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getApplicationContext().getString(R.string.native_ad));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {

                try {
                    // The previously held ad is destroyed before the new one is stored. Any
                    // exception here is swallowed, and the new ad is still shown below either way.
                    if (unifiedNativeAd != null) {
                        unifiedNativeAd.destroy();
                    }
                    unifiedNativeAd = nativeAd;
                } catch (Exception e) {

                }


                FrameLayout frameLayout =
                        findViewById(R.id.fl_adplaceholder);

                // Inflated with no parent because it is added to the frame by hand below.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);

                populateUnifiedAd(nativeAd, adView);
                // Clearing the frame first keeps a single ad view in it each time a load succeeds.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });


        // Falls back to the Facebook native ad when the unified ad fails to load
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

                loadFacebookNativeAd();
            }
        });

        AdLoader adLoader = builder.build();
        // Uses a plain new request rather than the adRequest field with its test device.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Returns true if any enabled input method's ID contains this app's package name. An input
     * method ID is its component name in short form, the package followed by a slash and the
     * service class, so any input method of this app matches. Every ID is logged, and the loop
     * keeps going after a match. An empty list leaves the result false.
     */
    public boolean isKeyboardEnabled() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        List<InputMethodInfo> enabledInputMethods = imm.getEnabledInputMethodList();

        int numInputMethods = enabledInputMethods.size();

        boolean keyboardEnabled = false;

        for (int i = 0; i < numInputMethods; i++) {
            InputMethodInfo imi = enabledInputMethods.get(i);
            Log.d("INPUT ID", String.valueOf(imi.getId()));
            if (imi.getId().contains(getPackageName())) {
                keyboardEnabled = true;
            }
        }
        return keyboardEnabled;
    }

    /**
     * Shows the held Facebook interstitial if it has loaded. Unless the activity is finishing, it
     * then replaces that interstitial with a fresh instance and starts loading it, ready for the
     * next call; a finishing activity keeps the one it holds, which onDestroy releases.
     * facebookInterstitialAd must be non-null here, which onCreate ensures.
     */
    public void showInterstitialAd() {
        if (facebookInterstitialAd.isAdLoaded()) {
            facebookInterstitialAd.show();
        }
        if (isFinishing()) {
            return;
        }


        facebookInterstitialAd = new InterstitialAd(getApplicationContext(), this.getApplicationContext().getString(R.string.fb_interstitial));
        facebookInterstitialAd.loadAd();
    }

    /**
     * Creates a Facebook banner of the 50-high size from the fb_banner unit, adds it to
     * banner_container and only then starts loading; the view is kept so onDestroy can release it.
     */
    public void loadBannerAd() {

        bannerAdView = new AdView(getApplicationContext(), getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);


        LinearLayout bannerAdContainer = findViewById(R.id.banner_container);
        bannerAdContainer.addView(bannerAdView);


        bannerAdView.loadAd();
    }


    /**
     * super.onBackPressed() finishes the activity first, and only then is the keyboard hidden and
     * an interstitial attempted. The Google interstitial is used when it has loaded; otherwise the
     * Facebook path runs.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        hideKeyboard(this);
       if (interstitialAd.isLoaded()) {
           interstitialAd.show();
        } else {
           showInterstitialAd();
        }
    }

    @Override

    public void onClick(View v) {
        // One editor serves every branch; each successful branch applies its own put.
        SharedPreferences.Editor edit = preferences.edit();
        Toast toast;
        // Each themeN button stores N minus one, so theme1 saves 0 and theme20 saves 19. Every
        // branch first checks isKeyboardEnabled; when it returns false, a toast asks the user to
        // enable the keyboard and the method returns without saving or relaunching. Any other view
        // id also returns early.
        switch (v.getId()) {
            case R.id.theme1_imageButton:
                if (isKeyboardEnabled())
                    edit.putInt("theme_key", 0).apply();
                else {
                    toast = Toast.makeText(this, "Please enable keyboard", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                break;
            case R.id.theme2_imageButton:
                if (isKeyboardEnabled())
                    edit.putInt("theme_key", 1).apply();
                else {
                    toast = Toast.makeText(this, "Please enable keyboard", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                break;
            case R.id.theme3_imageButton:
                if (isKeyboardEnabled())
                    edit.putInt("theme_key", 2).apply();
                else {
                    toast = Toast.makeText(this, "Please enable keyboard", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                break;
            case R.id.theme4_imageButton:
                if (isKeyboardEnabled())
                    edit.putInt("theme_key", 3).apply();
                else {
                    toast = Toast.makeText(this, "Please enable keyboard", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                break;
            case R.id.theme5_imageButton:
                if (isKeyboardEnabled())
                    edit.putInt("theme_key", 4).apply();
                else {
                    toast = Toast.makeText(this, "Please enable keyboard", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                break;
            case R.id.theme6_imageButton:
                if (isKeyboardEnabled())
                    edit.putInt("theme_key", 5).apply();
                else {
                    toast = Toast.makeText(this, "Please enable keyboard", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                break;
            case R.id.theme7_imageButton:
                if (isKeyboardEnabled())
                    edit.putInt("theme_key", 6).apply();
                else {
                    toast = Toast.makeText(this, "Please enable keyboard", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                break;
            case R.id.theme8_imageButton:
                if (isKeyboardEnabled())
                    edit.putInt("theme_key", 7).apply();
                else {
                    toast = Toast.makeText(this, "Please enable keyboard", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                break;
            case R.id.theme9_imageButton:
                if (isKeyboardEnabled())
                    edit.putInt("theme_key", 8).apply();
                else {
                    toast = Toast.makeText(this, "Please enable keyboard", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                break;

            case R.id.theme10_imageButton:
                if (isKeyboardEnabled())
                    edit.putInt("theme_key", 9).apply();
                else {
                    toast = Toast.makeText(this, "Please enable keyboard", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                break;
            case R.id.theme11_imageButton:
                if (isKeyboardEnabled())
                    edit.putInt("theme_key", 10).apply();
                else {
                    toast = Toast.makeText(this, "Please enable keyboard", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                break;
            case R.id.theme12_imageButton:
                if (isKeyboardEnabled())
                    edit.putInt("theme_key", 11).apply();
                else {
                    toast = Toast.makeText(this, "Please enable keyboard", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                break;
            case R.id.theme13_imageButton:
                if (isKeyboardEnabled())
                    edit.putInt("theme_key", 12).apply();
                else {
                    toast = Toast.makeText(this, "Please enable keyboard", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                break;
            case R.id.theme14_imageButton:
                if (isKeyboardEnabled())
                    edit.putInt("theme_key", 13).apply();
                else {
                    toast = Toast.makeText(this, "Please enable keyboard", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                break;
            case R.id.theme15_imageButton:
                if (isKeyboardEnabled())
                    edit.putInt("theme_key", 14).apply();
                else {
                    toast = Toast.makeText(this, "Please enable keyboard", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                break;
            case R.id.theme16_imageButton:
                if (isKeyboardEnabled())
                    edit.putInt("theme_key", 15).apply();
                else {
                    toast = Toast.makeText(this, "Please enable keyboard", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                break;
            case R.id.theme17_imageButton:
                if (isKeyboardEnabled())
                    edit.putInt("theme_key", 16).apply();
                else {
                    toast = Toast.makeText(this, "Please enable keyboard", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                break;
            case R.id.theme18_imageButton:
                if (isKeyboardEnabled())
                    edit.putInt("theme_key", 17).apply();
                else {
                    toast = Toast.makeText(this, "Please enable keyboard", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                break;
            case R.id.theme19_imageButton:
                if (isKeyboardEnabled())
                    edit.putInt("theme_key", 18).apply();
                else {
                    toast = Toast.makeText(this, "Please enable keyboard", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                break;
            case R.id.theme20_imageButton:
                if (isKeyboardEnabled())
                    edit.putInt("theme_key", 19).apply();
                else {
                    toast = Toast.makeText(this, "Please enable keyboard", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                break;
            default:
                return;
        }


        // Finishes the activity and starts the same intent again, with zero transitions both
        // times, so the screen is recreated without animation after the theme is saved.
        this.finish();
        overridePendingTransition(0, 0);

        startActivity(this.getIntent());
        overridePendingTransition(0, 0);
        // Toggles the soft keyboard with SHOW_FORCED once the relaunch is queued; this depends on
        // inputMethodManager having been set in onCreate.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        // The toast uses this finishing activity as its context and is shown after the relaunch
        // has been requested.
        toast = Toast.makeText(this, "Theme is selected.", Toast.LENGTH_SHORT);
        toast.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);
        // Set here so that onClick, which can only run after onCreate, finds it ready.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Assumes this activity's theme provides a support action bar; the Up arrow it enables is
        // handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Button theme1ImageButton = findViewById(R.id.theme1_imageButton);
        Button theme2ImageButton = findViewById(R.id.theme2_imageButton);
        Button theme3ImageButton = findViewById(R.id.theme3_imageButton);
        Button theme4ImageButton = findViewById(R.id.theme4_imageButton);
        Button theme5ImageButton = findViewById(R.id.theme5_imageButton);
        Button theme6ImageButton = findViewById(R.id.theme6_imageButton);
        Button theme7ImageButton = findViewById(R.id.theme7_imageButton);
        Button theme8ImageButton = findViewById(R.id.theme8_imageButton);
        Button theme9ImageButton = findViewById(R.id.theme9_imageButton);

        Button theme10ImageButton = findViewById(R.id.theme10_imageButton);
        Button theme11ImageButton = findViewById(R.id.theme11_imageButton);
        Button theme12ImageButton = findViewById(R.id.theme12_imageButton);
        Button theme13ImageButton = findViewById(R.id.theme13_imageButton);
        Button theme14ImageButton = findViewById(R.id.theme14_imageButton);
        Button theme15ImageButton = findViewById(R.id.theme15_imageButton);
        Button theme16ImageButton = findViewById(R.id.theme16_imageButton);
        Button theme17ImageButton = findViewById(R.id.theme17_imageButton);
        Button theme18ImageButton = findViewById(R.id.theme18_imageButton);
        Button theme19ImageButton = findViewById(R.id.theme19_imageButton);
        Button theme20ImageButton = findViewById(R.id.theme20_imageButton);
        // All twenty buttons share this activity as their listener; onClick tells them apart by
        // view id.
        theme1ImageButton.setOnClickListener(this);
        theme2ImageButton.setOnClickListener(this);
        theme3ImageButton.setOnClickListener(this);
        theme4ImageButton.setOnClickListener(this);
        theme5ImageButton.setOnClickListener(this);
        theme6ImageButton.setOnClickListener(this);
        theme7ImageButton.setOnClickListener(this);
        theme8ImageButton.setOnClickListener(this);
        theme9ImageButton.setOnClickListener(this);
        theme10ImageButton.setOnClickListener(this);
        theme11ImageButton.setOnClickListener(this);
        theme12ImageButton.setOnClickListener(this);
        theme13ImageButton.setOnClickListener(this);
        theme14ImageButton.setOnClickListener(this);
        theme15ImageButton.setOnClickListener(this);
        theme16ImageButton.setOnClickListener(this);
        theme17ImageButton.setOnClickListener(this);
        theme18ImageButton.setOnClickListener(this);
        theme19ImageButton.setOnClickListener(this);
        theme20ImageButton.setOnClickListener(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }


        // The built request registers one test device and is used only for the Google interstitial
        // below.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        adRequest = adRequestBuilder.build();

        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.loadAd(adRequest);


        // Must exist before showInterstitialAd or onDestroy runs, because both use it without
        // checking it first.
        facebookInterstitialAd = new InterstitialAd(getApplicationContext(), getApplicationContext().getString(R.string.fb_interstitial));
        facebookInterstitialAd.loadAd();

        // Both loads start last. The native ad appears later through its listener, while the
        // banner view is added at once and fills when its load completes.
        loadUnifiedNativeAd();
        loadBannerAd();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Routes the Up arrow through onBackPressed, so it finishes the activity and tries an
        // interstitial just as the back button does.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /** Releases the banner, the native ad and the Facebook interstitial that the activity holds. */
    @Override
    protected void onDestroy() {
        bannerAdView.destroy();
        // facebookNativeAd is set only when the unified ad failed, and unifiedNativeAd only when
        // one loaded, so both need a null check.
        if (facebookNativeAd != null) {
            facebookNativeAd.destroy();
        }
        if (unifiedNativeAd != null) {
            unifiedNativeAd.destroy();
        }
        facebookInterstitialAd.destroy();
        super.onDestroy();
    }
}
