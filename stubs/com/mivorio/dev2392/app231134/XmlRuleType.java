package com.mivorio.dev2392.app231134;

/**
 * Stand-in for the XML rule parser library, which is not part of this project: the kind of event
 * a rule listens to.
 */
public enum XmlRuleType {
	TAG, ATTRIBUTE, CHARACTER
}
