/*
 * Robolectric tests for the code screen that MainActivity opens from imageView6. Setup starts
 * MainActivity on a fresh Board, discards the start's permission request, taps the button, and
 * builds CodeActivity from the intent that tap started. It keeps the sketch text the screen first
 * shows. The tests check that the text cannot be typed over and that a second code screen is not
 * opened while one is open. They also check that its buttons copy, share and save the sketch and
 * close the screen.
 */
package com.pelvanix.btsw80;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CodeScreenTest {
    ActivityController<MainActivity> mainController;
    ActivityController<CodeActivity> codeController;
    MainActivity main;
    CodeActivity code;
    Intent request;
    String sketch;

    @Before
    public void start() {
        // Board's constructor resets the static switch and Bluetooth state left by earlier tests
        // and grants permissions before MainActivity starts.
        new Board();
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        shadowOf(Looper.getMainLooper()).idle();
        // This first started-for-result intent is thrown away so that the next call returns the
        // intent from the imageView6 tap.
        shadowOf(main).getNextStartedActivityForResult(); // the start's permission request
        main.getBinding().imageView6.performClick();
        request = shadowOf(main).getNextStartedActivityForResult().intent;
        codeController = Robolectric.buildActivity(CodeActivity.class, request).setup();
        code = codeController.get();
        // Captured once, so every later check compares against the text as first shown.
        sketch = code.getBinding().editText.getText().toString();
    }

    @After
    public void stop() {
        // Both controllers are driven through pause, stop and destroy, ending their lifecycles
        // before the next test builds new ones.
        codeController.pause().stop().destroy();
        mainController.pause().stop().destroy();
    }

    @Test
    public void codeButtonShowsTheSketchReadOnly() {
        assertEquals(CodeActivity.class.getName(), request.getComponent().getClassName());
        assertTrue(sketch.startsWith("/*\n      [Arduino: Txd] --> Android"));
        assertTrue(sketch.contains("Serial.write((60-txDate) | 0x80);") && sketch.endsWith("}"));
        // Typing on a keyboard changes nothing.
        EditText editText = code.getBinding().editText;
        editText.requestFocus();
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X));
        assertEquals(sketch, editText.getText().toString());
        // A second tap while the screen is open starts nothing; after it closes, the button opens it again.
        main.getBinding().imageView6.performClick();
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        // Delivering a cancelled result for the first request is what lets the next tap start the
        // screen again.
        shadowOf(main).receiveResult(request, Activity.RESULT_CANCELED, null);
        main.getBinding().imageView6.performClick();
        assertEquals(CodeActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void copyShareSaveAndBack() throws Exception {
        // Each step checks one button in turn: positiveButton copies, negativeButton shares
        // through a chooser, actionIcon writes sketch.ino in the files directory, and icon
        // finishes the screen.
        code.getBinding().positiveButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) code.getSystemService("clipboard");
        assertEquals(sketch, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        code.getBinding().negativeButton.performClick();
        Intent chooser = shadowOf(code).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(sketch, send.getStringExtra(Intent.EXTRA_TEXT));

        code.getBinding().actionIcon.performClick();
        File file = new File(code.getFilesDir(), "sketch.ino");
        assertEquals(sketch, new String(Files.readAllBytes(file.toPath())));
        assertEquals("Saved to " + file.getPath(), ShadowToast.getTextOfLatestToast());

        code.getBinding().icon.performClick();
        assertTrue(code.isFinishing());
    }
}
