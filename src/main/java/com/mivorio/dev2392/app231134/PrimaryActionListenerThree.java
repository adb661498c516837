package com.mivorio.dev2392.app231134;

import android.view.View;

/**
 * Each click passes the stored value to IntentHelper.startAction; the clicked view is ignored.
 */
final class PrimaryActionListenerThree implements View.OnClickListener {

    final Contact7139 context;
    final String value;

    PrimaryActionListenerThree(Contact7139 context, String value) {
        this.context = context;
        this.value = value;
    }

	@Override
    public final void onClick(View view) {
        IntentHelper.startAction(context, value);
    }
}
