package com.youku.core.egg;

/**
 * Stand-in for the maker's debug environment picker; nothing picks one, so the api is empty
 * (official).
 */
public class EggDialog {
    public static String egg_dialog_api = "";
}
