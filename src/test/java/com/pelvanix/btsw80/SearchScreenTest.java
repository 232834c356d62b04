/*
 * Robolectric tests for the search screen, reached the way the main screen reaches it: each test
 * starts MainActivity in start, taps its search button through open, and builds SearchBlueActivity
 * from the intent the main screen asked to start for a result. Bluetooth state comes from a Board
 * built before each test, whose adapter and devices the tests reshape through Robolectric shadows,
 * while broadcasts, clicks and touch gestures drive the screen. Static fields on BluetoothManager
 * and AppSettings are written directly by tests and read by the screens, so a test that sets them
 * shapes what its later steps see. Each step that posts work is followed by idle, so the main
 * looper runs it before the asserts.
 */
package com.pelvanix.btsw80;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.bluetooth.BluetoothManager;
import app.bluetooth2.AppSettings;

import java.util.Arrays;
import java.util.LinkedHashSet;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {
    /**
     * Built fresh before each test; tests reach Bluetooth state through its adapter, its device
     * and Board.ADDRESS.
     */
    Board board;
    ActivityController<MainActivity> mainController;
    ActivityController<SearchBlueActivity> controller;
    MainActivity main;
    SearchBlueActivity search;
    /**
     * The start-for-result request recorded by the latest successful open; its intent builds the
     * search screen and later carries the result back to the main screen.
     */
    ShadowActivity.IntentForResult request;

    @Before
    public void start() {
        board = new Board();
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        // Idling lets start-up work post its requests, and the loop below drains every
        // start-for-result recorded so far, so open reads only the request made by its own tap.
        idle();
        while (shadowOf(main).getNextStartedActivityForResult() != null) ; // the start's permission request
    }

    @After
    public void stop() {
        // controller stays null when no open in the test started the search screen; the search
        // screen is torn down before the main one.
        if (controller != null) controller.pause().stop().destroy();
        mainController.pause().stop().destroy();
    }

    static void idle() {
        // Runs every task queued on the main looper that is due now, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Taps the main screen's search button; opens the screen it asks for and returns true, or false when it asks for none.
    boolean open() {
        main.getBinding().imageView5.performClick();
        idle();
        // null means the tap started nothing, as in the refusals checked by
        // searchButtonRefusedWhileConnectedBluetoothOffOrNotPermitted.
        request = shadowOf(main).getNextStartedActivityForResult();
        if (request == null) return false;
        assertEquals(SearchBlueActivity.class.getName(), request.intent.getComponent().getClassName());
        // Building from request.intent hands the search screen the same extras the main screen
        // sent.
        controller = Robolectric.buildActivity(SearchBlueActivity.class, request.intent).setup();
        search = controller.get();
        idle();
        return true;
    }

    BluetoothDevice device(String address, String name) {
        // The adapter hands back a device object for the address; the name is set through its
        // shadow, and a null name is used to test unnamed devices.
        BluetoothDevice d = board.adapter.getRemoteDevice(address);
        shadowOf(d).setName(name);
        return d;
    }

    void broadcast(String action, BluetoothDevice d) {
        // Sent through the search screen's own context so its registered receivers get it;
        // adapter-level actions pass a null device extra.
        search.sendBroadcast(new Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, d));
        idle();
    }

    // "name address" of every row of a list.
    static String rows(RecyclerView list) {
        // Only the rows currently laid out as children are read; an empty list gives "", and two
        // rows give for example "Lamp AA:00:00:00:00:01, Fan AA:00:00:00:00:02".
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            s.append(i == 0 ? "" : ", ").append(((TextView) row.findViewById(R.id.title)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.subtitle)).getText());
        }
        return s.toString();
    }

    // A finger from (x0, y0) to (x1, y1) on the list, as the system delivers it.
    static void gesture(RecyclerView list, float x0, float y0, float x1, float y1) {
        // All three events share down time t and are spaced 50 ms apart: down at (x0, y0), then
        // move and up at (x1, y1), with meta state 0.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 50, actions[i], i == 0 ? x0 : x1, i == 0 ? y0 : y1, 0);
            list.dispatchTouchEvent(e);
            e.recycle();
        }
        idle();
    }

    static float middle(RecyclerView list, int row) {
        View v = list.getChildAt(row);
        // Vertical centre of the row in list coordinates; a row from top 0 to bottom 100 gives 50.
        return (v.getTop() + v.getBottom()) / 2f;
    }

    String status() {
        return search.getBinding().textView.getText().toString();
    }

    // The status line as the once-a-second poll shows it, waiting at most 2.5 s for it to become text.
    void awaitStatus(String text) throws InterruptedException {
        // 50 rounds of 50 ms cap the wait at 2.5 s; sleeping lets real time pass for the poll and
        // idle runs whatever it posted, and the final assert reports the last text seen on
        // timeout.
        for (int i = 0; i < 50 && !status().equals(text); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(text, status());
    }

    @Test
    public void opensFromMainScreenWithPairedListScanAndStatus() throws Exception {
        assertTrue(open());
        assertEquals("Device is not connected", status());
        assertEquals("HC-06 " + Board.ADDRESS, rows(search.getBinding().recyclerView1));
        // Opening the screen starts discovery on the adapter at once.
        assertTrue(board.adapter.isDiscovering());
        // The screen reacts to these broadcasts even with a null device, showing lottieView2 while
        // discovery runs and hiding it when it ends.
        broadcast(BluetoothAdapter.ACTION_DISCOVERY_STARTED, null);
        assertEquals(View.VISIBLE, search.getBinding().lottieView2.getVisibility());
        assertEquals("Action discovery started", ShadowToast.getTextOfLatestToast());
        broadcast(BluetoothAdapter.ACTION_DISCOVERY_FINISHED, null);
        assertEquals(View.INVISIBLE, search.getBinding().lottieView2.getVisibility());
        AppSettings.statusText = "HC-06";
        AppSettings.detailText = Board.ADDRESS;
        // The poll reads these static fields, so setting them is enough to see the status change
        // to "name / address".
        BluetoothManager.connected = true;
        awaitStatus("HC-06 / " + Board.ADDRESS);
        assertEquals(View.VISIBLE, search.getBinding().lottieView1.getVisibility());
        BluetoothManager.connected = false;
        awaitStatus("Device is not connected");
        assertEquals(View.GONE, search.getBinding().lottieView1.getVisibility());
    }

    @Test
    public void searchButtonRefusedWhileConnectedBluetoothOffOrNotPermitted() {
        // The three refusals are checked in order, each cause undone before the next, so every
        // failed open has exactly one reason.
        BluetoothManager.connected = true;
        assertFalse(open());
        assertEquals("You cannot move while connected.", ShadowToast.getTextOfLatestToast());
        BluetoothManager.connected = false;
        shadowOf(board.adapter).setEnabled(false);
        assertFalse(open());
        assertEquals(main.getString(R.string.bluetooth_is_off), ShadowToast.getTextOfLatestToast());
        shadowOf(board.adapter).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.BLUETOOTH_CONNECT");
        assertFalse(open());
        assertEquals(main.getString(R.string.bluetooth_not_available), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void namedUnbondedFoundDeviceListedOnceAndTapPairsIt() {
        assertTrue(open());
        BluetoothDevice lamp = device("AA:00:00:00:00:01", "Lamp"), fan = device("AA:00:00:00:00:02", "Fan");
        // Lamp arrives twice, one device has no name and board.device is already bonded, so only
        // Lamp and Fan should be listed, in arrival order.
        for (BluetoothDevice d : new BluetoothDevice[]{lamp, lamp, device("AA:00:00:00:00:03", null), board.device, fan}) {
            broadcast(BluetoothDevice.ACTION_FOUND, d);
        }
        RecyclerView found = search.getBinding().recyclerView2;
        assertEquals("Lamp AA:00:00:00:00:01, Fan AA:00:00:00:00:02", rows(found));
        // With bond creation set to succeed, tapping Fan's row bonds it while Lamp stays unbonded.
        shadowOf(fan).setCreatedBond(true);
        found.getChildAt(1).performClick();
        assertEquals(BluetoothDevice.BOND_BONDED, fan.getBondState());
        assertEquals(BluetoothDevice.BOND_NONE, lamp.getBondState());
        // The bonded set is updated before the bond-state broadcast, after which Fan shows in the
        // paired list and the found list is empty.
        shadowOf(board.adapter).setBondedDevices(new LinkedHashSet<>(Arrays.asList(board.device, fan)));
        broadcast(BluetoothDevice.ACTION_BOND_STATE_CHANGED, fan); // the bond is made: fan moves to the paired list
        assertEquals("HC-06 " + Board.ADDRESS + ", Fan AA:00:00:00:00:02", rows(search.getBinding().recyclerView1));
        assertEquals("", rows(found));
    }

    @Test
    public void pairedRowTapCancelsDiscoveryThenPairsAndRecordsDevice() {
        assertTrue(open());
        // Cleared so that only the second tap's effect on the recorded name and address shows.
        AppSettings.statusText = AppSettings.detailText = "";
        shadowOf(board.device).setBondState(BluetoothDevice.BOND_NONE);
        shadowOf(board.device).setCreatedBond(true);
        View row = search.getBinding().recyclerView1.getChildAt(0);
        // Discovery is still running from open, so the first tap only cancels it: no bond forms
        // and nothing is recorded.
        row.performClick();
        assertFalse(board.adapter.isDiscovering());
        assertEquals(search.getString(R.string.discovery_cancelled), ShadowToast.getTextOfLatestToast());
        assertEquals(BluetoothDevice.BOND_NONE, board.device.getBondState());
        assertEquals("", AppSettings.statusText);
        // With discovery off, the same tap now pairs, raises BluetoothManager.pairing and records
        // the device's name and address.
        row.performClick();
        assertEquals(search.getString(R.string.pairing_started), ShadowToast.getTextOfLatestToast());
        assertEquals(BluetoothDevice.BOND_BONDED, board.device.getBondState());
        assertTrue(BluetoothManager.pairing);
        assertEquals("HC-06", AppSettings.statusText);
        assertEquals(Board.ADDRESS, AppSettings.detailText);
    }

    @Test
    public void searchAgainAndBluetoothOnOffButtons() {
        assertTrue(open());
        broadcast(BluetoothDevice.ACTION_FOUND, device("AA:00:00:00:00:01", "Lamp"));
        // Stopped first so that the search-again tap visibly clears the found list and restarts
        // discovery.
        board.adapter.cancelDiscovery();
        search.getBinding().imageView1.performClick();
        assertEquals(0, search.getBinding().recyclerView2.getChildCount());
        assertTrue(board.adapter.isDiscovering());
        // button1 turns the adapter off; a second press only reports that it is already off.
        search.getBinding().button1.performClick();
        assertEquals(search.getString(R.string.close_soon), ShadowToast.getTextOfLatestToast());
        assertFalse(board.adapter.isEnabled());
        search.getBinding().button1.performClick();
        assertEquals(search.getString(R.string.already_close), ShadowToast.getTextOfLatestToast());
        search.getBinding().imageView1.performClick();
        assertEquals(search.getString(R.string.bluetooth_not_available), ShadowToast.getTextOfLatestToast());
        search.getBinding().button2.performClick();
        assertTrue(board.adapter.isEnabled());
        // Location turned off blocks a new search with the location_off toast, and discovery stays
        // stopped.
        shadowOf((LocationManager) search.getSystemService("location")).setLocationEnabled(false);
        board.adapter.cancelDiscovery();
        search.getBinding().imageView1.performClick();
        assertEquals(search.getString(R.string.location_off), ShadowToast.getTextOfLatestToast());
        assertFalse(board.adapter.isDiscovering());
    }

    @Test
    public void backReturnsOkAndMainScreenSavesDevice() {
        assertTrue(open());
        AppSettings.statusText = "Lamp";
        AppSettings.detailText = "AA:00:00:00:00:01";
        // Back after a device was recorded finishes the screen with RESULT_OK and no interstitial
        // loaded.
        search.onBackPressed();
        // Set after back but before the result reaches the main screen, which then shows
        // lottieView and is no longer busy.
        BluetoothManager.connected = true; // the link came up meanwhile
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertNull(search.interstitialHolder.ad);
        // Passing request.intent lets the shadow match the result to the original request.
        shadowOf(main).receiveResult(request.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        idle();
        SharedPreferences prefs = main.getSharedPreferences("BTSW80", Context.MODE_PRIVATE);
        assertEquals("Lamp", prefs.getString("currentBlueConnectName", null));
        assertEquals("AA:00:00:00:00:01", prefs.getString("currentBlueConnectAddress", null));
        assertEquals(View.VISIBLE, main.getBinding().lottieView.getVisibility());
        assertFalse(main.busy);
    }

    @Test
    public void rowsDragAndSwipeOnBothListsAndTapsStillPairTheirDevice() {
        BluetoothDevice[] all = {board.device, device("AA:00:00:00:00:09", "Desk"), device("AA:00:00:00:00:08", "Door"),
                device("AA:00:00:00:00:01", "Lamp"), device("AA:00:00:00:00:02", "Fan"), device("AA:00:00:00:00:03", "Pump")};
        // Rows 0 to 2 form the paired list and rows 3 to 5 arrive as found devices.
        for (int i = 1; i < 3; i++) shadowOf(all[i]).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(board.adapter).setBondedDevices(new LinkedHashSet<>(Arrays.asList(all).subList(0, 3)));
        assertTrue(open());
        for (int i = 3; i < 6; i++) broadcast(BluetoothDevice.ACTION_FOUND, all[i]);
        // Discovery is stopped so that row taps pair instead of cancelling discovery.
        board.adapter.cancelDiscovery();
        for (RecyclerView list : new RecyclerView[]{search.getBinding().recyclerView1, search.getBinding().recyclerView2}) {
            // Every device is reset to unbonded with bond creation succeeding, so after the taps
            // only devices still listed end up bonded.
            for (BluetoothDevice d : all) {
                shadowOf(d).setBondState(BluetoothDevice.BOND_NONE);
                shadowOf(d).setCreatedBond(true);
            }
            String[] r = rows(list).split(", ");
            float w = list.getWidth();
            // Dragging row 0 onto row 1 swaps them: rows A, B, C become B, A, C.
            gesture(list, w / 2, middle(list, 0), w / 2, middle(list, 1));
            assertEquals(r[1] + ", " + r[0] + ", " + r[2], rows(list));
            gesture(list, 10, middle(list, 1), w / 3, middle(list, 1)); // short of half the width: stays
            assertEquals(3, list.getChildCount());
            // A swipe almost the full width removes row 1, which after the swap holds r[0],
            // leaving r[1] and r[2].
            gesture(list, 10, middle(list, 1), w - 10, middle(list, 1));
            assertEquals(r[1] + ", " + r[2], rows(list));
            list.getChildAt(0).performClick();
            list.getChildAt(1).performClick();
            // A device is bonded exactly when its address is still in this list, so the swiped row
            // and the other list's devices stay unbonded.
            for (BluetoothDevice d : all) assertEquals(rows(list).contains(d.getAddress()), d.getBondState() == BluetoothDevice.BOND_BONDED);
        }
    }
}
