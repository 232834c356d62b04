/*
 * Shared mutable state kept in static fields that other classes read and assign directly, with no
 * accessors or synchronization: switch on/off flags, icon indices and labels, indicator values and
 * titles, option flags and the paired-device list. SwitchClickListener flips the switch flags, and
 * MainActivityResultHandler copies the option, icon, text and indicator fields into preferences
 * when setup returns RESULT_OK.
 */
package app.bluetooth2;

import java.util.ArrayList;

public abstract class AppSettings {

    /**
     * The reference is final but the list contents are not; ItemPairedData equality compares both
     * name and address.
     */
    public static final ArrayList<ItemPairedData> pairedDevices = new ArrayList<>();

    public static boolean rightIndicatorBoolean = false;

    public static String statusText = "";

    public static String detailText = "";

    public static int rightIndicator = 10;
    public static int leftIndicator = 0;
    public static String leftIndicatorTitle = "left-indicator";

    public static String rightIndicatorTitle = "right-indicator";

    public static boolean touchSound = false;
    public static boolean touchVib = false;
    public static boolean screenKeep = false;
    public static boolean autoConnect = false;


    public static boolean analyticsEnabled = false;
    public static boolean soundEnabled = false;
    public static boolean keepAwake = false;
    public static boolean loaded = false;

    public static int switch0Icon = 2;
    public static int switch1Icon = 1;
    public static int switch2Icon = 1;
    public static int switch3Icon = 1;
    public static int switch4Icon = 1;
    public static int switch5Icon = 1;
    public static int switch6Icon = 1;
    public static int switch7Icon = 1;

    public static String switch0Text = "SWITCH1";
    public static String switch1Text = "SWITCH2";
    public static String switch2Text = "SWITCH3";
    public static String switch3Text = "SWITCH4";
    public static String switch4Text = "SWITCH5";
    public static String switch5Text = "SWITCH6";
    public static String switch6Text = "SWITCH7";
    public static String switch7Text = "SWITCH8";

    /**
     * These flags count 1 to 8 while the icon and text fields count 0 to 7, so switchNOn is drawn
     * with switch(N-1)Icon, e.g. switch1On with switch0Icon.
     */
    public static boolean switch1On = false;
    public static boolean switch2On = false;
    public static boolean switch3On = false;
    public static boolean switch4On = false;
    public static boolean switch5On = false;
    public static boolean switch6On = false;
    public static boolean switch7On = false;
    public static boolean switch8On = false;

}
