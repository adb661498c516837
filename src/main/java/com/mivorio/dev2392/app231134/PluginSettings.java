package com.mivorio.dev2392.app231134;

/**
 * Settings handed to a banner plugin's setup; the plugins here read none of them.
 */
public final class PluginSettings {
}
