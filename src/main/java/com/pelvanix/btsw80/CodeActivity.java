/*
 * Shows a fixed Arduino sketch in a text field whose soft keyboard stays closed, with a banner ad
 * and four clickable controls. onCreate gets the layout through bindingHolder, fills the field,
 * configures adManager and attaches an ActionClickListener to each control. onPause, onResume and
 * onDestroy pass the lifecycle on to the banner held in adManager.q when one exists.
 */
package com.pelvanix.btsw80;

import app.ActionClickListener;
import app.bluetooth2.ScreenBindingFactory;

import status.StatusLog;

import holder.BindingHolder;

import ads.BannerSize;
import ads.BannerView;
import ads.BannerViewBase;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.google.android.gms.internal.ads.TF;

import host.HostActivity;

import layoutbinding.InputFormBinding;

public final class CodeActivity extends HostActivity {

    public static final int initialState = 0;

    /**
     * getBinding casts this holder's value to InputFormBinding, so the factory built with code 0
     * must produce that type or the cast throws ClassCastException.
     */
    public final BindingHolder bindingHolder;
    public final StatusLog permissionHelper;
    public final TF adManager;

    // constructor
    public CodeActivity() {
        bindingHolder = new BindingHolder(
                new ScreenBindingFactory(
                        this,
                        0
                ));
        permissionHelper = new StatusLog(this);
        // Configured in onCreate; its q field is read by the lifecycle methods below.
        adManager = new TF(this);
    }

    /**
     * Every view access in onCreate goes through this getter rather than a stored local.
     */
    public final InputFormBinding getBinding() {
        return (InputFormBinding) bindingHolder.getValue();
    }

    // ======
    // screen setup and adjustment
    // ======

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Sketch for the board end of the serial link at 9600 baud. Received 'A' to 'H' drive pins
        // 2 to 9 high, 'a' to 'h' drive them low, '1' sets all high and '0' sets all low. On each
        // Timer1 overflow, txDate steps through 10, 20, ..., 60, then back to 0, and two bytes go
        // out: txDate with bit 7 clear, then 60 - txDate with bit 7 set. For txDate 20 that is 20,
        // then 40 | 0x80 = 168.
        String sketch = "/*\n" +
                "      [Arduino: Txd] --> Android\n" +
                "\n" +
                "      +----------------------------------+\n" +
                "      | 7 | 6 | 5 | 4 | 3 | 2 | 1 | 0 |\n" +
                "      +----------------------------------+\n" +
                "       ---   ---------------------------\n" +
                "        |       value(0~127)\n" +
                "        |\n" +
                "        |__ 0: left indicator Select\n" +
                "        |__ 1: Right indicator Select\n" +
                "\n" +
                "\n" +
                "      [Arduino: Rxd] <-- Android \n" +
                "\n" +
                "      led(On)  : 'A','B','C','D','E','F','G','H'\n" +
                "      led(Off) : 'a','b','c','d','e','f','g','h'\n" +
                "\n" +
                "      All-On  : '1'\n" +
                "      All-Off:  '0'\n" +
                "*/\n" +
                "#include <Arduino.h>\n" +
                "#include <avr/io.h>\n" +
                "#include <avr/interrupt.h>\n" +
                "\n" +
                "byte txDate=0;\n" +
                "volatile int timer1_counter;\n" +
                "\n" +
                "//  All On (LED)\n" +
                "void allOn() {\n" +
                "  for (int pin = 2; pin <= 9; pin++) {\n" +
                "    digitalWrite(pin, HIGH);\n" +
                "  }\n" +
                "}\n" +
                "\n" +
                "//  All Off (LED)\n" +
                "void allOff() {\n" +
                "  for (int pin = 2; pin <= 9; pin++) {\n" +
                "    digitalWrite(pin, LOW);\n" +
                "  }\n" +
                "}\n" +
                "\n" +
                "\n" +
                "void setup() {\n" +
                "\n" +
                "  // pinMode(output): pin2 ~ pin9\n" +
                "  for (int pin = 2; pin <= 9; pin++) {\n" +
                "  pinMode(pin, OUTPUT);\n" +
                "  }\n" +
                "  \n" +
                "  Serial.begin(9600);\n" +
                "\n" +
                "  allOff();\n" +
                "\n" +
                "  // Reset Timer1 init.\n" +
                "  TCCR1A = 0;\n" +
                "  TCCR1B = 0;\n" +
                "\n" +
                "  // Set the Timer1 counter.\n" +
                "  // Set to a period of 1 second.\n" +
                "  timer1_counter = 34286;\n" +
                "\n" +
                "  // Loads the Timer1 counter with\n" +
                "  // a preset value.\n" +
                "  TCNT1 = timer1_counter;\n" +
                "\n" +
                "  // Enables the Timer1 overflow interrupt.\n" +
                "  TIMSK1 |= (1 << TOIE1);\n" +
                "\n" +
                "  // Set Timer 1 to normal mode and\n" +
                "  // set the division ratio to 256.\n" +
                "  TCCR1B |= (1 << CS12);\n" +
                "\n" +
                "  // Enable interrupts.\n" +
                "  sei();\n" +
                "}\n" +
                "\n" +
                "// Timer1 overflow -\n" +
                "// interrupt service routine.\n" +
                "ISR(TIMER1_OVF_vect) {\n" +
                "  // Reloads the Timer1 counter to\n" +
                "  // the preset value.\n" +
                "  TCNT1 = timer1_counter;\n" +
                "\n" +
                "  // Transmits TXD data.\n" +
                "  if(txDate>=60){\n" +
                "      txDate=0;\n" +
                "  }else{\n" +
                "    txDate=txDate+10;\n" +
                "  }  \n" +
                "\n" +
                "// bit7=0: Left-Indicator Select.\n" +
                "  Serial.write(txDate & 0x7f);\n" +
                "  delay(100);\n" +
                "\n" +
                "// bit7=1: Right-Indicator Select.\n" +
                "  Serial.write((60-txDate) | 0x80);\n" +
                "}\n" +
                "\n" +
                "//  LED-ON\n" +
                "void turnOnPin(char rx_data) {\n" +
                "  int pinMapping[8] = {2, 3, 4, 5, 6, 7, 8, 9};\n" +
                "  char cases[8] = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H'};\n" +
                "  \n" +
                "  for (int i = 0; i < 8; i++) {\n" +
                "    if (rx_data == cases[i]) {\n" +
                "      digitalWrite(pinMapping[i], HIGH);\n" +
                "      return;\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "\n" +
                "//  LED-OFF\n" +
                "void turnOffPin(char rx_data) {\n" +
                "  int pinMapping[8] = {2, 3, 4, 5, 6, 7, 8, 9};\n" +
                "  char cases[8] = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h'};\n" +
                "  \n" +
                "  for (int i = 0; i < 8; i++) {\n" +
                "    if (rx_data == cases[i]) {\n" +
                "      digitalWrite(pinMapping[i], LOW);\n" +
                "      return;\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "\n" +
                "//  MAIN\n" +
                "void loop() {\n" +
                "  if(Serial.available()){\n" +
                "    char  rx_data=Serial.read();\n" +
                "\n" +
                "    turnOnPin(rx_data);\n" +
                "    turnOffPin(rx_data);\n" +
                "\n" +
                "    if (rx_data == '1')   allOn();\n" +
                "    if (rx_data == '0')   allOff();\n" +
                "  }\n" +
                "}";

        super.onCreate(savedInstanceState);
        // The content view must be set before any view is read from the binding below.
        setContentView(getBinding().rootLayout);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getBinding().editText.setText(sketch);
        // Focus no longer opens the soft keyboard; the field itself stays focusable.
        getBinding().editText.setShowSoftInputOnFocus(false);
        // A transparent background replaces the default EditText background drawable.
        getBinding().editText.setBackgroundResource(android.R.color.transparent);

        // All three fields are assigned before e is called with BannerSize.DEFAULT.
        adManager.m = true;
        adManager.n = 2131230834;
        adManager.o = "<BANNER_AD_UNIT_ID>";
        adManager.e(BannerSize.DEFAULT);

        // Each control gets its own ActionClickListener built from this activity and a distinct
        // code (3, 0, 1, 2), so one listener class serves all four.
        getBinding().icon.setOnClickListener(new ActionClickListener(
                this,
                3
        ));

        getBinding().positiveButton.setOnClickListener(new ActionClickListener(
                this,
                0
        ));

        getBinding().negativeButton.setOnClickListener(new ActionClickListener(
                this,
                1
        ));

        getBinding().actionIcon.setOnClickListener(new ActionClickListener(
                this,
                2
        ));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // q is cast to BannerView and may be null, in which case there is nothing to destroy;
        // super.onDestroy runs first.
        BannerViewBase bannerView = (BannerView) adManager.q;
        if (bannerView != null) bannerView.destroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        BannerViewBase bannerView = (BannerView) adManager.q;
        // Pause and resume forward to the same banner under the same null check.
        if (bannerView != null) bannerView.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        BannerViewBase bannerView = (BannerView) adManager.q;
        if (bannerView != null) bannerView.resume();
    }
}
