package com.ixrotra.english_keyboard.android;

import android.content.Intent;
import android.content.res.TypedArray;
import android.inputmethodservice.InputMethodService;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.ixrotra.english.keyboard.R;
import com.ixrotra.english_keyboard.UI.VoiceAssistancePopup;

import java.util.ArrayList;

/**
 * The app's input method. Its keyboard view wears the theme stored under "theme_key" and has a
 * voice key that opens a VoiceAssistancePopup and starts listening. The popup uses the speech
 * recognizer and its intent to pause, resume and stop listening; the best result of each
 * recognition is typed into the field the keyboard serves.
 */
public class SoftKeyboard extends InputMethodService {

    public static SpeechRecognizer speechRecognizer;
    public static Intent recognizerIntent;

    private View keyboardView;

    @Override
    public void onCreate() {
        super.onCreate();
        recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        speechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onResults(Bundle results) {
                ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                InputConnection inputConnection = getCurrentInputConnection();
                if (matches != null && !matches.isEmpty() && inputConnection != null) {
                    inputConnection.commitText(matches.get(0), 1);
                }
            }

            @Override
            public void onReadyForSpeech(Bundle params) {
            }

            @Override
            public void onBeginningOfSpeech() {
            }

            @Override
            public void onRmsChanged(float rmsdB) {
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onError(int error) {
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
            }
        });
    }

    @Override
    public View onCreateInputView() {
        keyboardView = getLayoutInflater().inflate(R.layout.keyboard, null);
        keyboardView.findViewById(R.id.voice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoiceAssistancePopup popup = new VoiceAssistancePopup(keyboardView, SoftKeyboard.this);
                popup.listenForKeyboardHeight();
                popup.showAtLocation(keyboardView, Gravity.BOTTOM, 0, 0);
                speechRecognizer.startListening(recognizerIntent);
            }
        });
        return keyboardView;
    }

    /** Each time the keyboard starts, its view takes the colour of the stored theme (theme 1 when none is). */
    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        int theme = PreferenceManager.getDefaultSharedPreferences(this).getInt("theme_key", 0);
        TypedArray colors = getResources().obtainTypedArray(R.array.theme_colors);
        keyboardView.setBackgroundColor(colors.getColor(theme, 0));
        colors.recycle();
    }
}
