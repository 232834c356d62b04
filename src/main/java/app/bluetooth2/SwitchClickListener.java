/*
 * Routes clicks on MainActivity's controls to one action chosen by the kind fixed at construction.
 * Kinds 0 to 4 and 6 to 8 toggle switches 1 to 8, kinds 9 and 10 turn all switches on or off,
 * kinds 5 and 12 show and hide the paired-device list, 11 connects to a paired device, and the
 * default kind turns the Bluetooth adapter on or off. Kinds 13, 14 and 15 launch setup, code and
 * device search screens, each guarded by a MainActivity flag that MainActivityResultHandler clears
 * when that screen returns. Bluetooth-dependent kinds check support, enabled state and permission
 * first and report a failure through showErrorMessage.
 */
package app.bluetooth2;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.bluetooth.BluetoothManager;

import com.pelvanix.btsw80.CodeActivity;
import com.pelvanix.btsw80.MainActivity;
import com.pelvanix.btsw80.SearchBlueActivity;
import com.pelvanix.btsw80.SetupActivity;

public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 to 15 falls to the default branch, which toggles the Bluetooth
     * adapter.
     */
    public final int kind;
    public final MainActivity activity;

    public SwitchClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Every branch works on the activity captured at construction; the clicked view is used only
     * for the press animation.
     */
    @Override
    public final void onClick(View view) {

        MainActivity mainActivity = this.activity;

        switch (this.kind) {
            // Kinds 0 to 4 and 6 to 8 follow one pattern: feedback and animation always run, and
            // the switch changes only if checkPreconditions returns true; otherwise the click has
            // no effect beyond the feedback.
            case 0: {
                mainActivity.playFeedback();
                mainActivity.animateView(view);
                if (mainActivity.checkPreconditions()) {
                    // The flag is flipped before the calls below, so setSwitchState and
                    // setSwitchIcon both get the new value; e.g. false becomes true and both
                    // receive true.
                    AppSettings.switch1On = !AppSettings.switch1On;
                    // sendSwitchCommand takes only the 1-based switch number, not the new state.
                    mainActivity.sendSwitchCommand(1);
                    mainActivity.setSwitchState(1, AppSettings.switch1On);

                    // Each switch has its own binding view: imageView15, 17, 19, 21, 23, 25, 27
                    // and 29 for switches 1 to 8.
                    ImageView switch1IconIv = mainActivity.getBinding().imageView15;
                    // Icon fields are 0-based, so switch 1 is drawn with switch0Icon; each later
                    // case shifts the same way, up to switch 8 with switch7Icon.
                    mainActivity.setSwitchIcon(switch1IconIv, AppSettings.switch0Icon, AppSettings.switch1On);
                    return;
                }
                return;
            }
            case 1: {
                mainActivity.playFeedback();
                mainActivity.animateView(view);
                if (mainActivity.checkPreconditions()) {
                    AppSettings.switch2On = !AppSettings.switch2On;
                    mainActivity.sendSwitchCommand(2);
                    mainActivity.setSwitchState(2, AppSettings.switch2On);

                    ImageView switch2IconIv = mainActivity.getBinding().imageView17;
                    mainActivity.setSwitchIcon(switch2IconIv, AppSettings.switch1Icon, AppSettings.switch2On);
                    return;
                }
                return;
            }
            case 2: {
                mainActivity.playFeedback();
                mainActivity.animateView(view);
                if (mainActivity.checkPreconditions()) {
                    AppSettings.switch3On = !AppSettings.switch3On;
                    mainActivity.sendSwitchCommand(3);
                    mainActivity.setSwitchState(3, AppSettings.switch3On);

                    ImageView switch3IconIv = mainActivity.getBinding().imageView19;
                    mainActivity.setSwitchIcon(switch3IconIv, AppSettings.switch2Icon, AppSettings.switch3On);

                    return;
                }
                return;
            }
            case 3: {
                mainActivity.playFeedback();
                mainActivity.animateView(view);
                if (mainActivity.checkPreconditions()) {
                    AppSettings.switch4On = !AppSettings.switch4On;
                    mainActivity.sendSwitchCommand(4);
                    mainActivity.setSwitchState(4, AppSettings.switch4On);

                    ImageView switch4IconIv = mainActivity.getBinding().imageView21;
                    mainActivity.setSwitchIcon(switch4IconIv, AppSettings.switch3Icon, AppSettings.switch4On);
                    return;
                }
                return;
            }
            case 4: {
                mainActivity.playFeedback();
                mainActivity.animateView(view);
                if (mainActivity.checkPreconditions()) {
                    AppSettings.switch5On = !AppSettings.switch5On;
                    mainActivity.sendSwitchCommand(5);
                    mainActivity.setSwitchState(5, AppSettings.switch5On);

                    ImageView switch5IconIv = mainActivity.getBinding().imageView23;
                    mainActivity.setSwitchIcon(switch5IconIv, AppSettings.switch4Icon, AppSettings.switch5On);
                    return;
                }
                return;
            }
            // Kind 5 sits between switches 5 and 6 but opens the paired-device list instead of
            // toggling a switch, and does not animate the view.
            case 5: {
                BluetoothManager bluetoothManager = mainActivity.bluetooth;
                // Support is tested here and again below; both failures show code 5, so the outer
                // test only decides whether feedback plays.
                if (bluetoothManager.isSupported()) {
                    mainActivity.playFeedback();
                    BluetoothManager recheckedManager = mainActivity.bluetooth;
                    // Checks run in the order support, enabled, permission, and the first failure
                    // picks the code: 5, then 1, then 3.
                    if (!recheckedManager.isSupported()) {
                        mainActivity.showErrorMessage(5);
                    } else if (!BluetoothManager.isEnabled()) {
                        mainActivity.showErrorMessage(1);
                    } else if (!BluetoothManager.hasPermission()) {
                        mainActivity.showErrorMessage(3);
                    } else {
                        // Paired devices are refreshed before the list container is made visible.
                        mainActivity.refreshPairedDevices();
                        // Kind 12 hides the list again.
                        mainActivity.getBinding().frameLayout2.setVisibility(View.VISIBLE);
                    }
                    return;
                } else {
                    // An unsupported adapter shows code 5 without calling playFeedback.
                    mainActivity.showErrorMessage(5);
                    return;
                }
            }
            case 6: {
                mainActivity.playFeedback();
                mainActivity.animateView(view);
                if (mainActivity.checkPreconditions()) {
                    // 클릭된 스위치의 상태를 직접 변경
                    AppSettings.switch6On = !AppSettings.switch6On;
                    mainActivity.sendSwitchCommand(6);
                    mainActivity.setSwitchState(6, AppSettings.switch6On);

                    ImageView switch6IconIv = mainActivity.getBinding().imageView25;
                    mainActivity.setSwitchIcon(switch6IconIv, AppSettings.switch5Icon, AppSettings.switch6On);
                    return;
                }
                return;
            }
            case 7: {
                mainActivity.playFeedback();
                mainActivity.animateView(view);
                if (mainActivity.checkPreconditions()) {
                    // 클릭된 스위치의 상태를 직접 변경
                    AppSettings.switch7On = !AppSettings.switch7On;
                    mainActivity.sendSwitchCommand(7);
                    mainActivity.setSwitchState(7, AppSettings.switch7On);

                    ImageView switch7IconIv = mainActivity.getBinding().imageView27;
                    mainActivity.setSwitchIcon(switch7IconIv, AppSettings.switch6Icon, AppSettings.switch7On);
                    return;
                }
                return;
            }
            case 8: {
                mainActivity.playFeedback();
                mainActivity.animateView(view);
                if (mainActivity.checkPreconditions()) {
                    // 클릭된 스위치의 상태를 직접 변경
                    AppSettings.switch8On = !AppSettings.switch8On;
                    mainActivity.sendSwitchCommand(8);
                    mainActivity.setSwitchState(8, AppSettings.switch8On);

                    ImageView switch8IconIv = mainActivity.getBinding().imageView29;
                    mainActivity.setSwitchIcon(switch8IconIv, AppSettings.switch7Icon, AppSettings.switch8On);
                    return;
                }
                return;
            }
            case 9: {
                mainActivity.playFeedback();
                mainActivity.animateView(view);

                if (mainActivity.checkPreconditions()) {

                    // The all-on command string is sent before the eight flags are set, then icons
                    // and states are redrawn from those flags.
                    mainActivity.sendCommand("1");

                    AppSettings.switch1On = true;
                    AppSettings.switch2On = true;
                    AppSettings.switch3On = true;
                    AppSettings.switch4On = true;
                    AppSettings.switch5On = true;
                    AppSettings.switch6On = true;
                    AppSettings.switch7On = true;
                    AppSettings.switch8On = true;

                    mainActivity.updateSwitchIcons();
                    mainActivity.updateSwitchStates();
                    return;
                }
                return;
            }
            case 10: {
                mainActivity.playFeedback();
                mainActivity.animateView(view);

                if (mainActivity.checkPreconditions()) {

                    // Mirror of kind 9: sends "0" and clears all eight flags before redrawing.
                    mainActivity.sendCommand("0");

                    AppSettings.switch1On = false;
                    AppSettings.switch2On = false;
                    AppSettings.switch3On = false;
                    AppSettings.switch4On = false;
                    AppSettings.switch5On = false;
                    AppSettings.switch6On = false;
                    AppSettings.switch7On = false;
                    AppSettings.switch8On = false;

                    mainActivity.updateSwitchIcons();
                    mainActivity.updateSwitchStates();
                    return;
                }
                return;
            }
            // Same checks and codes as kind 5, but the view is animated and a successful check
            // connects to a paired device.
            case 11: {
                BluetoothManager bluetoothManager = mainActivity.bluetooth;
                if (bluetoothManager.isSupported()) {
                    mainActivity.playFeedback();
                    mainActivity.animateView(view);
                    BluetoothManager recheckedManager = mainActivity.bluetooth;
                    if (!recheckedManager.isSupported()) {
                        mainActivity.showErrorMessage(5);
                    } else if (!BluetoothManager.isEnabled()) {
                        mainActivity.showErrorMessage(1);
                    } else if (!BluetoothManager.hasPermission()) {
                        mainActivity.showErrorMessage(3);
                    } else {
                        mainActivity.connectToPairedDevice();
                    }
                    return;
                } else {
                    mainActivity.showErrorMessage(5);
                    return;
                }
            }
            case 12: {
                mainActivity.playFeedback();
                // No Bluetooth check or animation here, so the list can always be closed.
                mainActivity.getBinding().frameLayout2.setVisibility(View.GONE);
                return;
            }
            case 13: {
                mainActivity.playFeedback();
                mainActivity.animateView(view);
                // consentChecked serves as a launch guard: it blocks a second setup launch until
                // MainActivityResultHandler kind 3 clears it.
                if (mainActivity.consentChecked) {
                    return;
                }
                // The flag is set before launch, so a second click arriving before the screen
                // opens returns early.
                mainActivity.consentChecked = true;
                Intent intent = new Intent(mainActivity, SetupActivity.class);
                mainActivity.permissionLauncher.launch(intent);
                return;
            }
            case 14: {
                mainActivity.playFeedback();
                // Same guard pattern as kind 13 using the connected flag; no animation plays for
                // this control.
                if (mainActivity.connected) {
                    return;
                }
                mainActivity.connected = true;
                Intent intent = new Intent(mainActivity, CodeActivity.class);
                mainActivity.locationLauncher.launch(intent);
                return;
            }
            case 15: {
                BluetoothManager bluetoothManager = mainActivity.bluetooth;
                if (bluetoothManager.isSupported()) {
                    // While a device is connected this returns with a message before any feedback
                    // or checks.
                    if (BluetoothManager.connected) {
                        mainActivity.messageHelper.show("You cannot move while connected.");
                        return;
                    }
                    mainActivity.playFeedback();
                    mainActivity.animateView(view);
                    BluetoothManager recheckedManager = mainActivity.bluetooth;
                    if (!recheckedManager.isSupported()) {
                        mainActivity.showErrorMessage(5);
                    } else if (!BluetoothManager.isEnabled()) {
                        mainActivity.showErrorMessage(1);
                    } else if (!BluetoothManager.hasPermission()) {
                        mainActivity.showErrorMessage(3);
                    } else if (!mainActivity.busy) {
                        mainActivity.busy = true;
                        Intent intent = new Intent(mainActivity, SearchBlueActivity.class);
                        // busy stays set until MainActivityResultHandler's default kind clears it,
                        // which on RESULT_OK also saves the connected device.
                        mainActivity.enableBluetoothLauncher.launch(intent);
                    }
                    return;
                } else {
                    mainActivity.showErrorMessage(5);
                    return;
                }
            }
            default: {
                mainActivity.playFeedback();
                mainActivity.animateView(view);
                // Permission is checked before the enabled state, so without permission code 3 is
                // shown whatever the adapter state.
                if (!BluetoothManager.hasPermission()) {
                    mainActivity.showErrorMessage(3);
                } else if (BluetoothManager.isEnabled()) {
                    BluetoothManager bluetoothManager = mainActivity.bluetooth;
                    // Both conditions already held to reach here; they are tested again before
                    // acting on the adapter.
                    if (BluetoothManager.isEnabled() && BluetoothManager.hasPermission()) {
                        // On API 33 and above disable is never called; only a short toast is shown.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            Toast.makeText(bluetoothManager.activity, "As of Android13 and higher, apps cannot turn off Bluetooth.",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            // Below API 33 the adapter is disabled and the static connected flag
                            // is cleared right after the disable call.
                            BluetoothManager.adapter.disable();
                            BluetoothManager.connected = false;
                        }
                    }
                } else if (!BluetoothManager.isEnabled() && BluetoothManager.hasPermission()) {
                    BluetoothManager.adapter.enable();
                }
                return;
            }
        }
    }
}
