/*
 * Each click reads the editor's text once and acts on that snapshot according to the kind fixed at
 * construction. Edits made after the click do not affect a copy, share or save already under way.
 * The listener keeps no state of its own beyond the screen and the kind.
 */
package app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;

import com.pelvanix.btsw80.CodeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The code screen's buttons, chosen by kind: 0 copies the sketch to the clipboard, 1 shares it as text, 2 saves it to a
 * file in the app's storage and says where, and any other kind goes back.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final CodeActivity activity;
    public final int kind;

    public ActionClickListener(CodeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CodeActivity codeActivity = this.activity;
        // String.valueOf turns the editor's Editable into a plain String, so later typing cannot
        // change what this click copies, shares or saves.
        String code = String.valueOf(codeActivity.getBinding().editText.getText());
        switch (this.kind) {
            case 0:
                // The cast relies on "clipboard" naming the platform clipboard service.
                ClipboardManager clipboard = (ClipboardManager) codeActivity.getSystemService("clipboard");
                clipboard.setPrimaryClip(ClipData.newPlainText("sketch", code));
                return;
            case 1:
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, code);
                // A null chooser title lets the system show its own default heading.
                codeActivity.startActivity(Intent.createChooser(send, null));
                return;
            case 2:
                // Every save writes to the same name in the app's private files directory, so it
                // replaces the previous sketch.
                File file = new File(codeActivity.getFilesDir(), "sketch.ino");
                // Try-with-resources closes the stream whether the write succeeds or throws.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // getBytes uses the platform default charset, which is UTF-8 on Android.
                    out.write(code.getBytes());
                    // The message appears only after the write returns. A failed open or write
                    // skips it and only prints the stack trace.
                    codeActivity.permissionHelper.show("Saved to " + file.getPath());
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
                return;
            default:
                codeActivity.finish();
                return;
        }
    }
}
