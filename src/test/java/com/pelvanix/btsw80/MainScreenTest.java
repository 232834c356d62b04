package com.pelvanix.btsw80;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.bluetooth.BluetoothManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    Board board;
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void start() {
        board = new Board();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stop() {
        controller.pause().stop().destroy();
    }

    @Test
    public void switchTapSendsItsLetterOnceConnected() throws Exception {
        activity.getBinding().imageView3.performClick();
        Board.awaitConnectReply();
        assertTrue(BluetoothManager.connected);
        activity.getBinding().linearLayout3.performClick();
        assertEquals("A", board.received());
    }
}
