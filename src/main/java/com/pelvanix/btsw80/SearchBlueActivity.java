/*
 * Lists paired Bluetooth devices and devices found by discovery in two RecyclerViews, shows
 * whether a device is connected, and can finish with a result and an occasional interstitial ad.
 * onCreate creates the BluetoothManager, resets its static connection flags and starts loading the
 * interstitial. Each onResume rebuilds both adapters, registers bluetoothReceiver for Bluetooth
 * broadcasts, refreshes the status line and the paired list, starts discovery and posts
 * pollingTask. onPause unregisters the receiver and onStop sets the task's stopped flag. The
 * paired list lives in the static AppSettings.pairedDevices and the found list in scanResults;
 * both are cleared before they are refilled or rescanned.
 */
package com.pelvanix.btsw80;

import app.bluetooth2.AppSettings;
import app.bluetooth2.BluetoothReceiver;
import app.bluetooth2.CallbackHolder;
import app.bluetooth2.DataListAdapter;
import app.bluetooth2.ItemPairedData;
import app.bluetooth2.ItemScanData;
import app.bluetooth2.PollingTask;
import app.bluetooth2.ReorderCallback;
import app.bluetooth2.ScanListHolder;
import app.bluetooth2.ScreenBindingFactory;
import app.bluetooth2.SearchBlueClickListener;

import app.bluetooth.BluetoothManager;

import status.StatusLog;

import holder.BindingHolder;

import bindings.ItemBinding;

import ads.AdLoadRequest;
import ads.BannerSize;
import ads.BannerView;
import ads.BannerViewBase;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.TF;
import com.google.android.gms.internal.ads.ma;

import host.HostActivity;

import adclient.ContentCallbackWrapper;
import adclient.RemoteAdProxy;

import adlog.AdLog;

import fullscreen.InterstitialAdBase;

import interstitial.InterstitialHolder;

import adload.AdRequestFactory;
import adload.InterstitialLoadCallback;

import analytics.Analytics;

import uihelper.UiHelper;

import listener.SearchActivityListener;

import tasks.DelayedRunnable;

import listener.ScanListenerTarget;

import layoutbinding.ListBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;

public final class SearchBlueActivity extends HostActivity {

    public static final int defaultFlag = 0;

    public final BindingHolder bindingHolder;
    public final Analytics analytics;
    public final UiHelper lottieHelper;
    /**
     * Built with code 2 and an empty views array in the constructor.
     */
    public final ScanListenerTarget colorHelper;
    public final StatusLog toaster;
    public final TF adManager;
    /**
     * Holds the activity, ad unit id, request holder and the loaded ad field that finishWithAd
     * reads.
     */
    public final InterstitialHolder interstitialHolder;
    /**
     * Backing list for scanAdapter; startScan empties it before each discovery.
     */
    public final ArrayList scanResults;
    public final BluetoothReceiver bluetoothReceiver;

    /**
     * Posted on every onResume; onStop marks it stopped.
     */
    public final PollingTask pollingTask;

    /**
     * Set in onCreate, which runs before any onResume, so startScan can use it.
     */
    public BluetoothManager bluetoothHelper;
    /**
     * These adapters and list helpers are rebuilt on every onResume.
     */
    public DataListAdapter pairedAdapter;
    public DataListAdapter scanAdapter;
    public ItemBinding pairedItemAction;
    public ScanListHolder scanItemAction;
    // The touch helpers and the back callback stay with their lists and the dispatcher across resumes, so the first
    // resume adds them.
    public boolean listenersAdded;

    // constructor
    public SearchBlueActivity() {
        bindingHolder = new BindingHolder(
                new ScreenBindingFactory(
                        this,
                        2
                ));
        analytics = new Analytics();
        lottieHelper = new UiHelper();

        colorHelper = new ScanListenerTarget(2);

        new DecimalFormat("###,###,###,###,###,###,###.#####################");

        View[] viewArray = new View[0];
        colorHelper.views = viewArray;

        toaster = new StatusLog(this);
        adManager = new TF(this);
        InterstitialHolder holder = new InterstitialHolder();
        holder.activity = this;
        // Used for the load in onCreate unless AppSettings.soundEnabled replaces it first.
        holder.adUnitId = "ca-app-pub-3940256099942544/1033173712";
        // Its value, cast to AdLoadRequest, is the request passed to the interstitial load.
        holder.requestHolder = new BindingHolder(AdRequestFactory.INSTANCE);
        interstitialHolder = holder;

        scanResults = new ArrayList<ItemScanData>();
        // Given this activity twice; onResume reaches runOnUiThread through its host.
        pollingTask = new PollingTask(this, this);
        // Registered in onResume and unregistered in onPause, so it gets broadcasts only while the
        // activity is resumed.
        bluetoothReceiver = new BluetoothReceiver(1, this);
    }

    // Shows and starts, or hides and stops, the scanning animation.
    public static final void setScanning(SearchBlueActivity activity, boolean scanning) {
        if (scanning) {
            activity.getBinding().lottieView2.setVisibility(View.VISIBLE);
            activity.getBinding().lottieView2.playAnimation();
        } else {
            // INVISIBLE, so the animation keeps its layout space and nothing below it shifts.
            activity.getBinding().lottieView2.setVisibility(View.INVISIBLE);
            LottieAnimationView animation = activity.getBinding().lottieView2;
            // Clears autoPlay and pauses the drawable; neither is undone until the scanning branch
            // calls playAnimation.
            animation.autoPlay = false;
            animation.lottieDrawable.pauseAnimation();
        }
    }

    public final ListBinding getBinding() {
        return (ListBinding) bindingHolder.getValue();
    }

    // ==========
    // lifecycle
    // ==========

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before any other binding access.
        setContentView(getBinding().rootLayout);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        bluetoothHelper = new BluetoothManager(this);
        // These flags are static, so the reset affects every user of BluetoothManager;
        // updateConnectionStatus then treats the device as disconnected.
        BluetoothManager.connecting = false;
        BluetoothManager.connected = false;

        adManager.m = true;
        adManager.n = 2131230834;
        adManager.o = "<BANNER_AD_UNIT_ID>";
        adManager.e(BannerSize.DEFAULT);

        InterstitialHolder holder = interstitialHolder;
        // The id is replaced before it is read below, so the load uses the new id.
        if (AppSettings.soundEnabled)
            holder.adUnitId = "<INTERSTITIAL_AD_UNIT_ID>";
        String adUnitId = (String) holder.adUnitId;
        AdLoadRequest request = (AdLoadRequest) ((BindingHolder) holder.requestHolder).getValue();
        InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(holder);
        // The load starts once per onCreate; finishWithAd does nothing with the ad while holder.ad
        // is null.
        InterstitialAdBase.load((SearchBlueActivity) holder.activity, adUnitId, request, loadCallback);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        BannerViewBase banner = (BannerView) adManager.q;
        if (banner != null) banner.destroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        BannerViewBase banner = (BannerView) adManager.q;
        if (banner != null) banner.pause();
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, for example if onResume stopped before registerReceiver; the catch lets
            // onPause finish.
            unregisterReceiver(bluetoothReceiver);
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        IntentFilter btEvents;

        super.onResume();

        BannerViewBase banner = (BannerView) adManager.q;
        if (banner != null) banner.resume();

        ArrayList pairedDevices = AppSettings.pairedDevices;
        // A new adapter on each resume, over the same static list that loadPairedDevices refills.
        pairedAdapter = new DataListAdapter(1, pairedDevices);

        getBinding().recyclerView1.setLayoutManager(
                new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        RecyclerView pairedList = getBinding().recyclerView1;
        pairedList.setAdapter(pairedAdapter);
        getBinding().recyclerView1.setHasFixedSize(true);

        RecyclerView pairedRecycler = getBinding().recyclerView1;
        // Rebuilt each resume over the paired RecyclerView and the static list; loadPairedDevices
        // reads this field, so it must exist before that call below.
        pairedItemAction = new ItemBinding(
                pairedRecycler,
                null,
                pairedDevices);

        // touch listener
        if (!listenersAdded) {
            new ItemTouchHelper(
                    new ReorderCallback(1, pairedItemAction))
                    .attachToRecyclerView(pairedRecycler);
        }

        pairedAdapter.listener =
                new SearchActivityListener(
                        1,
                        this);

        ArrayList scanList = scanResults;
        // scanResults is the same list object across resumes, so its entries stay until startScan
        // clears them.
        scanAdapter = new DataListAdapter(2, scanList);

        getBinding().recyclerView2.setLayoutManager(
                new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        RecyclerView scanListView = getBinding().recyclerView2;
        scanListView.setAdapter(scanAdapter);
        getBinding().recyclerView2.setHasFixedSize(true);

        RecyclerView scanRecycler = getBinding().recyclerView2;
        // Must be set before startScan, which clears and notifies through it.
        scanItemAction = new ScanListHolder(
                scanRecycler,
                scanList,
                1);

        // touch listener
        if (!listenersAdded) {
            new ItemTouchHelper(new ReorderCallback(2, scanItemAction))
                    .attachToRecyclerView(scanRecycler);
        }

        scanAdapter.listener = new ScanListenerTarget(1, this);

        // Covers found devices, discovery start and end, adapter on and off state, link-level
        // connect and disconnect, adapter connection state, bonding changes and pairing requests.
        btEvents = new IntentFilter();
        btEvents.addAction("android.bluetooth.device.action.FOUND");
        btEvents.addAction("android.bluetooth.adapter.action.DISCOVERY_STARTED");
        btEvents.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
        btEvents.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        btEvents.addAction("android.bluetooth.device.action.ACL_CONNECTED");
        btEvents.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        btEvents.addAction("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED");
        btEvents.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
        btEvents.addAction("android.bluetooth.device.action.PAIRING_REQUEST");

        // Matched by the unregisterReceiver in onPause.
        registerReceiver(bluetoothReceiver, btEvents);

        // Both refreshes run after the list helpers exist; without pairedItemAction,
        // loadPairedDevices would throw NullPointerException on the first resume.
        updateConnectionStatus();
        loadPairedDevices();

        // click listeners
        getBinding().imageView1.setOnClickListener(new SearchBlueClickListener(
                this,
                0
        ));

        getBinding().button2.setOnClickListener(new SearchBlueClickListener(
                this,
                1
        ));

        getBinding().button1.setOnClickListener(new SearchBlueClickListener(
                this,
                2
        ));

        if (!listenersAdded) {
            getOnBackPressedDispatcher().addCallback(
                    this
                    , new CallbackHolder(this, 1));
            listenersAdded = true;
        }

        // Runs on every resume, so returning to the screen clears the found list and restarts
        // discovery when Bluetooth and location are on.
        startScan();

        // post the polling task to the UI thread
        PollingTask pollingTask = this.pollingTask;
        Runnable delayedRunnable = new DelayedRunnable(5, pollingTask);
        ((SearchBlueActivity) pollingTask.host).runOnUiThread(delayedRunnable);
    }

    @Override
    public final void onStop() {
        PollingTask pollingTask = this.pollingTask;

        super.onStop();
        // stopped is written while holding pollingTask.lock.
        synchronized (pollingTask.lock) {
            pollingTask.stopped = true;
        }
    }

    // ========
    // logic
    // ========

    // Returns a result, finishes, and shows the interstitial on roughly one call in four.
    public final void finishWithAd() {
        Intent targetIntent;
        int adTrigger;

        targetIntent = new Intent();
        targetIntent.putExtra("streetkey", "streetname");
        // setResult comes before finish, because a result set after finish is not delivered to the
        // caller.
        setResult(RESULT_OK, targetIntent);
        finish();

        // nextInt(4) gives 0 to 3, so adTrigger is 1 to 4, and only 2 continues.
        adTrigger = new Random().nextInt(4) + 1;
        if (adTrigger != 2) return;

        InterstitialHolder holder = interstitialHolder;

        InterstitialAdBase ad = (InterstitialAdBase) holder.ad;
        // No ad loaded yet: nothing is shown, and the activity has already finished.
        if (ad == null) return;

        com.google.ads.mediation.d_2 fullScreenListener = new com.google.ads.mediation.d_2(holder);

        // The loaded ad must be an ma, or this cast throws ClassCastException.
        ma maBinding = (ma) ad;

        RemoteAdProxy remoteAd;

        try {
            remoteAd = maBinding.c;

            // The content callback wraps the d_2 built from holder and is set only when the remote
            // ad object exists.
            if (remoteAd != null)
                remoteAd.setContentCallback(
                        new ContentCallbackWrapper(
                            fullScreenListener));
        } catch (RemoteException e) {
            // A RemoteException is logged and does not stop the show below.
            AdLog.log("#007 Could not call remote method.", e);
        }

        // holder.ad is read again here instead of reusing ad.
        InterstitialAdBase loadedAd = (InterstitialAdBase) holder.ad;
        if (loadedAd == null) return;

        // Shown after finish(), on the activity stored in holder, which is this activity.
        loadedAd.show((SearchBlueActivity) holder.activity);
    }

    public final void startScan() {
        boolean bluetoothEnabled;

        // Bluetooth is checked first, then location; each missing one shows its own string
        // resource through toaster and skips discovery.
        bluetoothEnabled = BluetoothManager.isEnabled();
        StatusLog toaster = this.toaster;

        if (bluetoothEnabled) {
            boolean locationEnabled;
            locationEnabled = BluetoothManager.isLocationEnabled();

            if (locationEnabled) {
                // clear scan results and update adapters
                scanResults.clear();

                ScanListHolder scanItemAction = this.scanItemAction;
                ArrayList items = scanItemAction.items;
                // The helper's own list is cleared, and its adapter notified, only if the list
                // held items.
                if (items.size() != 0) {
                    items.clear();
                    RecyclerView.Adapter adapter = scanItemAction.recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }

                // Notified whether or not anything was cleared above.
                RecyclerView.Adapter adapter = this.scanItemAction.listView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                BluetoothManager helper = bluetoothHelper;
                // deviceCount is static and restarts at 0 for the new discovery.
                BluetoothManager.deviceCount = 0;
                // Both conditions are read again just before discovery starts.
                if (BluetoothManager.isLocationEnabled() && BluetoothManager.isEnabled()) {
                    // Without scan permission, discovery does not start and only a console line is
                    // written.
                    if (helper.hasScanPermission()) {
                        BluetoothManager.adapter.startDiscovery();
                    } else {
                        System.out.println("permission.BLUETOOTH_SCAN is not GRANTED");
                    }
                }
            } else {
                // show message
                String message = getString(2131755042);

                toaster.show(message);
            }
        } else {
            // show message
            String message = getString(2131755085);

            toaster.show(message);
        }
    }

    public final void updateConnectionStatus() {
        boolean connected;

        String deviceName, macAddress;

        connected = BluetoothManager.connected;
        if (connected) {
            // show connection animation and status
            if (getBinding().lottieView1.getVisibility() != View.VISIBLE) {
                getBinding().lottieView1.setVisibility(View.VISIBLE);
                getBinding().lottieView1.playAnimation();
                deviceName = AppSettings.statusText;
                macAddress = AppSettings.detailText;
                getBinding().textView.setText(deviceName + " / " + macAddress);
                TextView textView = getBinding().textView;
                ScanListenerTarget.applyTextColor(textView, 6383);
            }
        } else if (getBinding().lottieView1.getVisibility() != View.GONE) {
            // hide connection animation and status
            getBinding().lottieView1.setVisibility(View.GONE);
            // The disconnected state uses GONE, which frees the space, unlike the scan
            // animation. This branch also runs only on a change.
            LottieAnimationView animation = getBinding().lottieView1;
            animation.autoPlay = false;
            animation.lottieDrawable.pauseAnimation();
            getBinding().textView.setText("Device is not connected");
            TextView textView = getBinding().textView;
            ScanListenerTarget.applyTextColor(textView, 4868682);
        }
    }

    public final void loadPairedDevices() {
        String devicePairedName;
        String devicePairedAddress;
        int i;

        // Cleared first, so each call rebuilds the list instead of appending to old entries.
        AppSettings.pairedDevices.clear();

        ItemBinding pairedItemAction = this.pairedItemAction;

        ArrayList items = (ArrayList) pairedItemAction.subtitle;
        // The binding's own list is cleared, and its adapter notified, only if the list held
        // items.
        if (items.size() != 0) {
            items.clear();
            RecyclerView.Adapter adapter = ((RecyclerView) pairedItemAction.root).getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        // Entries are copied only when queryPairedDevices returns true; otherwise the list stays
        // empty.
        if (BluetoothManager.queryPairedDevices()) {
            int pairedCount = BluetoothManager.pairedCount;

            // pairedCount must not exceed the length of BluetoothManager.pairedDevices, or
            // devices[i] throws ArrayIndexOutOfBoundsException.
            for (i = 0; i < pairedCount; i += 1) {
                ArrayList deviceList;

                deviceList = AppSettings.pairedDevices;

                BluetoothDevice[] devices = BluetoothManager.pairedDevices;

                // Name and address come from the same array slot, so each ItemPairedData pairs one
                // device's values.
                devicePairedName = devices[i].getName();

                devicePairedAddress = devices[i].getAddress();

                ItemPairedData pairedDevice = new ItemPairedData();

                pairedDevice.pairedDeviceName = devicePairedName;
                pairedDevice.pairedDeviceAddress = devicePairedAddress;

                deviceList.add(pairedDevice);
            }
        }

        ItemBinding itemBinding = this.pairedItemAction;

        RecyclerView listView = (RecyclerView) itemBinding.root;

        RecyclerView.Adapter adapter = listView.getAdapter();
        // Notified at the end in every case, so the view refreshes even when no devices were
        // added.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
