/*
 * Callback that receives a view together with a pair of float coordinates while it is dragged.
 */
package com.gardavio.mypolice;

import android.view.View;

public interface DragListener {

    void onDrag(View view, float x, float y);
}
