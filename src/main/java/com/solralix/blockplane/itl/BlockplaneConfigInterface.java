/*
 * What an adapter needs from its host layout: the activity, held weakly, the requested ad type and
 * size, and a way to add its ad view with layout params.
 */
package com.solralix.blockplane.itl;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.solralix.blockplane.controller.adsmogoconfigsource.BlockplaneConfigCenter;

import java.lang.ref.WeakReference;

public interface BlockplaneConfigInterface {

    WeakReference<Activity> getActivityReference();

    BlockplaneConfigCenter getBlockplaneConfigCenter();

    void addMogoView(ViewGroup view, RelativeLayout.LayoutParams params);
}
