/*
 * Relays each change in the data model it is registered on to the owner's onDataModelChanged,
 * after DataSetObserver's own onChanged has run.
 */
package com.mivorio.dev2392.app231134;

import android.database.DataSetObserver;

final class ChooserDataObserver extends DataSetObserver {
    final ActivityChooserView owner;

    ChooserDataObserver(ActivityChooserView owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        this.owner.onDataModelChanged();
    }
}
