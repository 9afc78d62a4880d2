// Stand-in for the resource kit's Resource demo page (not in the tree): see KitDemoPage.
package com.youku.tv.resource.activity;

public class ResourceActivity_ extends KitDemoPage {
}
