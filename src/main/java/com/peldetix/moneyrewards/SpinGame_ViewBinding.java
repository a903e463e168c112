/*
 * Connects SpinGame's views: the constructor looks up spinBtn, resultTv and wheel in the source
 * view, stores them in SpinGame's fields and routes spinBtn clicks to spin. unbind clears those
 * fields and removes the click listener.
 */
package com.peldetix.moneyrewards;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpinGame_ViewBinding implements Unbinder {
    private SpinGame target;
    private View view;

    public SpinGame_ViewBinding(final SpinGame target, View source) {
        this.target = target;
        // The description string is used in the error raised when the layout lacks this id.
        View view = Utils.findRequiredView(source, R.id.spinBtn, "field 'spinBtn' and method 'spin'");
        target.spinBtn = Utils.castView(view, R.id.spinBtn, "field 'spinBtn'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.spin(clickedView);
            }
        });
        target.resultTv = Utils.findRequiredViewAsType(source, R.id.resultTv, "field 'resultTv'", TextView.class);
        target.wheel = Utils.findRequiredViewAsType(source, R.id.wheel, "field 'wheel'", ImageView.class);
        // Kept so that unbind can detach the click listener.
        this.view = view;
    }

    @Override
    public void unbind() {
        target.spinBtn = null;
        target.resultTv = null;
        target.wheel = null;
        view.setOnClickListener(null);
    }
}
