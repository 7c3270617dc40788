/*
 * Request results from an adapter; the view is null for interstitials.
 */
package com.solralix.blockplane.itl;

import android.view.ViewGroup;

public interface BlockplaneCoreListener {

    void requestAdSuccess(ViewGroup view, int type);

    void requestAdFail(ViewGroup view);
}
