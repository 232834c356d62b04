// Stand-in for Google's consent (UMP) SDK: the form's view (a plain text instead of the web form), hidden until shown.
package consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class ConsentFormView extends FrameLayout {
    public final VisibilityController visibilityController = new VisibilityController(this);
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ConsentFormView(Context context) {
        super(context);
        TextView text = new TextView(context);
        text.setText("Consent form (stand-in)");
        addView(text);
        setVisibility(View.INVISIBLE);
    }

    // The web form's events have no receiver here.
    public void dispatchEvent(String name, String args) {
    }
}
