/*
 * Callback reporting a clicked view together with its position in a list.
 */
package com.dortanor.littlebearaccount.mvp.ui.listener;

import android.view.View;

public interface OnItemClickListener {

    void onClick(View v, int position);
}
