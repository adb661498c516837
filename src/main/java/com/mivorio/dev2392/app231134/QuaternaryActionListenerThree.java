package com.mivorio.dev2392.app231134;

import android.view.View;

/**
 * Each click passes the stored value to IntentHelper.startAction; the clicked view is ignored.
 */
final class QuaternaryActionListenerThree implements View.OnClickListener {

    final Contact7143 context;
    final String value;

    QuaternaryActionListenerThree(Contact7143 context, String value) {
        this.context = context;
        this.value = value;
    }

	@Override
    public final void onClick(View view) {
        IntentHelper.startAction(context, value);
    }
}
