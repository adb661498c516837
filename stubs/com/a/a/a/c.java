package com.a.a.a;

/**
 * Stand-in for the obfuscated XML rule parser library: the kind of event a rule listens to.
 */
public enum c {
	TAG, ATTRIBUTE, CHARACTER
}
