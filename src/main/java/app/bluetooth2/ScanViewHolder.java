package app.bluetooth2;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.gms.internal.ads.xr;

import recycler.ItemViewHolder;
import scan.ScanListenerTarget;

public final class ScanViewHolder extends ItemViewHolder {

    public final xr binding;

    /**
     * This works like DataViewHolder, but uses ButtonClickListener mode 2 with a
     * ScanListenerTarget. The root is also the holder's item view.
     */
    public ScanViewHolder(xr binding, final ScanListenerTarget listener) {
        super((LinearLayoutCompat) binding.n);
        this.binding = binding;

        // 클릭한 View를 클릭 리스너로 넘겨 실행합니다.
        LinearLayoutCompat root = (LinearLayoutCompat) binding.n;
        ButtonClickListener buttonClickListener = new ButtonClickListener(listener, this, 2);
        root.setOnClickListener(buttonClickListener);
    }
}
