// Stand-in for the resource kit's Tag demo page (not in the tree): see KitDemoPage.
package com.youku.tv.resource.activity;

public class TagActivity_ extends KitDemoPage {
}
