/*
 * Opens the stored value as a URL on click.
 */
package com.mivorio.dev2392.app231134;

import android.content.ActivityNotFoundException;
import android.view.View;
import android.widget.Toast;

final class TertiaryUrlListener implements View.OnClickListener {

    final Contact7164 context;
    final String value;

    TertiaryUrlListener(Contact7164 context, String value) {
        this.context = context;
        this.value = value;
    }

	@Override
    public final void onClick(View view) {
        try {
            IntentHelper.openUrl(context, value);
        } catch (ActivityNotFoundException exception) {
            Toast.makeText(context, "No application could be found to open the url.", Toast.LENGTH_SHORT).show();
        }
    }
}
