// Stand-in for the resource kit's Dialog demo page (not in the tree): see KitDemoPage.
package com.youku.tv.resource.activity;

public class DialogActivity_ extends KitDemoPage {
}
