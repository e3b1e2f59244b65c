package com.ixrotra.english_keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app on Robolectric, which plays Android: launches the activity that the manifest names
 * as launcher, creates the manifest's input method service and puts its keyboard view in a window
 * under a text field, and writes a PNG of each screen under target/. Not part of the test run.
 */
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Host.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Launches the manifest's launcher activity. */
    public static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /**
     * Creates the manifest's input method service, puts its keyboard view under a text field in a
     * window, binds it to the field and starts its view, as Android would; returns the field.
     */
    public static EditText showKeyboard() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        ResolveInfo ime = context.getPackageManager().queryIntentServices(new Intent(InputMethod.SERVICE_INTERFACE), 0).get(0);
        Class<? extends InputMethodService> imeClass = Class.forName(ime.serviceInfo.name).asSubclass(InputMethodService.class);
        InputMethodService service = Robolectric.buildService(imeClass).create().get();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        LinearLayout screen = new LinearLayout(controller.get());
        screen.setOrientation(LinearLayout.VERTICAL);
        EditText field = new EditText(controller.get());
        screen.addView(field, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        screen.addView(service.onCreateInputView());
        controller.get().setContentView(screen);
        controller.start().resume().visible();
        field.requestFocus();
        EditorInfo info = new EditorInfo();
        ((InputMethod) service.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(info), info);
        service.onStartInputView(info, false);
        return field;
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Host {
        @Test
        public void start() throws Exception {
            picture(launch().getWindow().getDecorView(), "theme-screen.png");
            picture(showKeyboard().getRootView(), "keyboard.png");
        }

        private static void picture(View view, String name) throws IOException {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            File file = new File("target", name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println(file.getAbsolutePath());
        }
    }
}
