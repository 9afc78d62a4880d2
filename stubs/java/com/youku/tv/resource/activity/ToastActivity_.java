// Stand-in for the resource kit's Toast demo page (not in the tree): see KitDemoPage.
package com.youku.tv.resource.activity;

public class ToastActivity_ extends KitDemoPage {
}
