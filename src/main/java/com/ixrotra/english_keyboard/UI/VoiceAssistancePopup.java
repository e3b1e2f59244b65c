/*
 * Shows a popup as wide as the screen and as tall as the keyboard that drives voice input through
 * SoftKeyboard's shared speechRecognizer and recognizerIntent. A round button pauses and resumes
 * listening, with a label naming what the next tap does, and a cross dismisses the popup and stops
 * listening. listenForKeyboardHeight resizes the popup whenever the anchor's layout changes.
 * dismiss removes that listener and saves the emoji recents.
 */
package com.ixrotra.english_keyboard.UI;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import at.markushi.ui.CircleButton;

import com.ixrotra.english.keyboard.R;
import com.ixrotra.english_keyboard.android.SoftKeyboard;

import github.ankushsachdeva.emojicon.EmojiconRecentsManager;

public class VoiceAssistancePopup extends PopupWindow {

    private Boolean keyboardShown;
    private int keyboardHeight = 0;
    /**
     * False while listening; each tap on the round button flips it and changes the label to match.
     */
    private boolean isPaused = false;

    Context context;
    View anchorView;
    /**
     * The single layout listener on the anchor's view tree; each listenForKeyboardHeight call
     * replaces it and dismiss removes it.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public VoiceAssistancePopup(View anchorView, Context context) {
        super(context);
        this.context = context;
        this.anchorView = anchorView;
        setContentView(createContentView());
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // Starts at the keyboard_height dimension until listenForKeyboardHeight sets a measured
        // height.
        setDimensions(WindowManager.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.keyboard_height));

    }

    private View createContentView() {
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.google_voice_assistance, null, false);
        final TextView text = popupView.findViewById(R.id.text);
        text.setText("Tap to pause");
        CircleButton circleButton = popupView.findViewById(R.id.fab);
        circleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When paused, listening restarts with the shared intent and the label returns to
                // the pause hint; otherwise listening stops and the label shows the speak hint.
                if (isPaused) {
                    text.setText("Tap to pause");
                    isPaused = false;
                    SoftKeyboard.speechRecognizer.startListening(SoftKeyboard.recognizerIntent);
                } else {
                    isPaused = true;
                    text.setText("Tap to speak");
                    SoftKeyboard.speechRecognizer.stopListening();
                }
            }
        });
        View cross = popupView.findViewById(R.id.cross);
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SoftKeyboard.speechRecognizer.stopListening();
            }
        });

        return popupView;
    }

    /**
     * Uses the display metrics on API 17 and above, and falls back to the anchor's root view
     * height on older versions.
     */
    private int getScreenHeight() {
        int screenHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(metrics);
            screenHeight = metrics.heightPixels;
        } else {
            screenHeight = anchorView.getRootView().getHeight();
        }

        return screenHeight;
    }

    /** Follows the keyboard's height on each layout of the anchor, with one listener until dismiss. */
    public void listenForKeyboardHeight() {
        // Drops the listener from any earlier call so that only one stays registered.
        anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
                anchorView.getWindowVisibleDisplayFrame(r);
                int screenHeight = getScreenHeight();
                // Screen height minus the visible frame's height, less the status bar, gives the
                // keyboard height. For example, a 1920 screen with a visible frame from 63 to 1100
                // and a status bar of 63 gives 1920 - 1037 - 63 = 820.
                int keyboardHeight = screenHeight - (r.bottom - r.top);
                //check status bar height
                int resourceId = context.getResources().getIdentifier("status_bar_height",
                        "dimen", "android");
                if (resourceId > 0) {
                    keyboardHeight -= context.getResources(). getDimensionPixelSize(resourceId);
                }
                // A result of 100 or less is treated as no keyboard, and the last measured height
                // is kept.
                if (keyboardHeight > 100) {
                    VoiceAssistancePopup.this.keyboardHeight = keyboardHeight;
                    setDimensions(WindowManager.LayoutParams.MATCH_PARENT, VoiceAssistancePopup.this.keyboardHeight);
                } else {
                    // keyboard probably just became hidden
                    keyboardShown = false;
                }
            }
        };
        anchorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void setDimensions(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removing the listener stops further resizing after dismissal; listenForKeyboardHeight
        // must be called again to resume it.
        anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        EmojiconRecentsManager.getInstance(context).saveRecents();
    }
}
