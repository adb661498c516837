/*
 * Declares an empty final class with no fields or methods.
 */
package com.mivorio.dev2392.app231134;

public final class RefreshDefaults {
}
