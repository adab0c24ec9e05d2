/*
 * Stand-in for the ad SDK's banner view, which no registry here serves: a plain, empty view that
 * shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }
}
