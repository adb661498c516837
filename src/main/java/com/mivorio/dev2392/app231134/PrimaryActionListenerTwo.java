package com.mivorio.dev2392.app231134;

import android.view.View;

/**
 * Each click passes the stored value to IntentHelper.performAction; the clicked view is ignored.
 */
final class PrimaryActionListenerTwo implements View.OnClickListener {

    final Contact7164 context;
    final String value;

    PrimaryActionListenerTwo(Contact7164 context, String value) {
        this.context = context;
        this.value = value;
    }

	@Override
    public final void onClick(View view) {
        IntentHelper.performAction(context, value);
    }
}
