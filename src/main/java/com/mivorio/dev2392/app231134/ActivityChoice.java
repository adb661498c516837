/*
 * Holds one activity that can handle an intent, with a mutable weight used for ranking. Ordering,
 * equality and hashing all look only at the weight's bit pattern. The resolveInfo and model fields
 * are never compared.
 */
package com.mivorio.dev2392.app231134;

import android.content.pm.ResolveInfo;

import java.math.BigDecimal;

public final class ActivityChoice implements Comparable {

    final ChooserDataModel model;

    public final ResolveInfo resolveInfo;

    public float weight;

    public ActivityChoice(ChooserDataModel model, ResolveInfo resolveInfo) {
        this.model = model;
        this.resolveInfo = resolveInfo;
    }

    /**
     * Sorts by descending weight. For weights 2.0 and 1.0 the bit patterns are 0x40000000 and
     * 0x3F800000. Comparing the 2.0 choice against the 1.0 one gives 0x3F800000 - 0x40000000,
     * which is negative, so the 2.0 choice comes first.
     */
    @Override
    public int compareTo(Object another) {
        return Float.floatToIntBits(((ActivityChoice) another).weight)
                - Float.floatToIntBits(weight);
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) {
            return true;
        }
        if (another == null) {
            return false;
        }
        if (getClass() != another.getClass()) {
            return false;
        }
        ActivityChoice choiceActivity = (ActivityChoice) another;
        if (Float.floatToIntBits(weight) != Float.floatToIntBits(choiceActivity.weight)) {
            return false;
        }
        return true;
    }

    /**
     * Built from the same weight bits as equals, so choices that compare equal also hash equal.
     */
    @Override
    public int hashCode() {
        return 31 + Float.floatToIntBits(weight);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append("resolveInfo:").append(resolveInfo.toString());
        // BigDecimal of a float prints its exact binary value, so 0.1f shows as
        // 0.100000001490116119384765625.
        builder.append("; weight:").append(new BigDecimal(weight));
        builder.append("]");
        return builder.toString();
    }
}
