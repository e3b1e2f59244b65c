/*
 * Drives SoftKeyboard through Start.showKeyboard on Robolectric and checks its background colour
 * on each start, the voice popup with pause, resume and close, and the typing of recognized
 * speech. ListeningShadow replaces Robolectric's shadow of the recognizer implementation and keeps
 * a static listening flag. Every test that reads the flag first opens the popup, which sets it
 * true, so a value left by an earlier test decides no assertion.
 */
package com.ixrotra.english_keyboard.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrotra.english.keyboard.R;
import com.ixrotra.english_keyboard.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSpeechRecognizerImpl;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SoftKeyboardTest.ListeningShadow.class)
public class SoftKeyboardTest {

    /** Robolectric's own shadow doesn't follow stopListening; this one tells whether the recognizer listens. */
    @Implements(className = "android.speech.SpeechRecognizerImpl", isInAndroidSdk = false)
    public static class ListeningShadow extends ShadowSpeechRecognizerImpl {
        static boolean listening;

        @Implementation
        protected void startListening(Intent intent) {
            listening = true;
            // Calling super keeps Robolectric's record of the last intent, which
            // voiceKeyOpensPopupAndListens compares with SoftKeyboard.recognizerIntent.
            super.startListening(intent);
        }

        @Implementation
        protected void stopListening() {
            listening = false;
        }
    }

    private static PopupWindow openVoicePopup() throws Exception {
        Start.showKeyboard().getRootView().findViewById(R.id.voice).performClick();
        // The popup is found as the latest one the application shadow saw, so it must be opened
        // just before this call.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String text(PopupWindow popup) {
        return ((TextView) popup.getContentView().findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void keyboardWearsStoredThemeEachTimeItStarts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The keyboard view is reached as the voice key's parent, so the key is expected to sit
        // directly under the inflated layout's root.
        View keyboard = (View) Start.showKeyboard().getRootView().findViewById(R.id.voice).getParent();
        // With no theme_key stored, the index is 0, whose colour is theme1.
        assertEquals(context.getColor(R.color.theme1), ((ColorDrawable) keyboard.getBackground()).getColor());

        // onStartInputView reads the preference on every start, so storing 6 and starting again
        // picks entry 6 of the zero-based theme_colors, which is theme7.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("theme_key", 6).apply();
        keyboard = (View) Start.showKeyboard().getRootView().findViewById(R.id.voice).getParent();
        assertEquals(context.getColor(R.color.theme7), ((ColorDrawable) keyboard.getBackground()).getColor());
    }

    @Test
    public void voiceKeyOpensPopupAndListens() throws Exception {
        PopupWindow popup = openVoicePopup();
        assertTrue(popup.isShowing());
        assertEquals("Tap to pause", text(popup));
        assertTrue(ListeningShadow.listening);
        // onCreate builds this intent once into a static field, and that same intent is the one
        // started.
        assertEquals(SoftKeyboard.recognizerIntent, shadowOf(SoftKeyboard.speechRecognizer).getLastRecognizerIntent());
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, popup.getWidth());
        assertEquals(RuntimeEnvironment.getApplication().getResources().getDimensionPixelSize(R.dimen.keyboard_height),
                popup.getHeight());
    }

    @Test
    public void roundButtonPausesThenResumes() throws Exception {
        PopupWindow popup = openVoicePopup();
        View fab = popup.getContentView().findViewById(R.id.fab);
        // Each tap toggles. The first pauses, showing "Tap to speak" and calling stopListening;
        // the second resumes.
        fab.performClick();
        assertEquals("Tap to speak", text(popup));
        assertFalse(ListeningShadow.listening);
        fab.performClick();
        assertEquals("Tap to pause", text(popup));
        assertTrue(ListeningShadow.listening);
    }

    @Test
    public void closeDismissesAndStopsListening() throws Exception {
        PopupWindow popup = openVoicePopup();
        popup.getContentView().findViewById(R.id.cross).performClick();
        assertFalse(popup.isShowing());
        assertFalse(ListeningShadow.listening);
    }

    @Test
    public void heardSpeechIsTypedIntoField() throws Exception {
        EditText field = Start.showKeyboard();
        Bundle results = new Bundle();
        // Two matches are given, but only the first is committed, so the field holds "hello world"
        // alone.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("hello world", "yellow world")));
        // This calls the listener set in onCreate. It finds an input connection because
        // showKeyboard started input on this field.
        shadowOf(SoftKeyboard.speechRecognizer).triggerOnResults(results);
        assertEquals("hello world", field.getText().toString());
    }
}
