/*
 * Declares one yes-or-no availability query; ShareProviderVisibility calls it through the
 * provider's availabilityCheck field.
 */
package com.mivorio.dev2392.app231134;

public interface AvailabilityCheck {
    boolean isAvailable();
}
