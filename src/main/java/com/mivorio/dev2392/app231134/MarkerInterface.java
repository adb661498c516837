/*
 * Declares an interface with no methods.
 */
package com.mivorio.dev2392.app231134;

public interface MarkerInterface {
}
