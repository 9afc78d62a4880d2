// Stand-in for the resource kit's Mask demo page (not in the tree): see KitDemoPage.
package com.youku.tv.resource.activity;

public class MaskActivity_ extends KitDemoPage {
}
