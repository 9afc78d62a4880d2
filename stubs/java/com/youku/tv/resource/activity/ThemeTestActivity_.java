// Stand-in for the resource kit's ThemeTest demo page (not in the tree): see KitDemoPage.
package com.youku.tv.resource.activity;

public class ThemeTestActivity_ extends KitDemoPage {
}
