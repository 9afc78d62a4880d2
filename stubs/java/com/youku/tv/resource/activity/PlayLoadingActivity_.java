// Stand-in for the resource kit's PlayLoading demo page (not in the tree): see KitDemoPage.
package com.youku.tv.resource.activity;

public class PlayLoadingActivity_ extends KitDemoPage {
}
