/*
 * On click, starts an action for the stored value through IntentHelper.startActionWithExtras,
 * passing empty strings for both extras and ignoring the view.
 */
package com.mivorio.dev2392.app231134;

import android.view.View;

final class PrimaryEmptyArgsListener implements View.OnClickListener {

    final Contact7164 context;
    final String value;

    PrimaryEmptyArgsListener(Contact7164 context, String value) {
        this.context = context;
        this.value = value;
    }

	@Override
    public final void onClick(View view) {
        IntentHelper.startActionWithExtras(context, value, "", "");
    }
}
