// Stand-in for the old download app's error model, which its service reports to observers; this
// stand-in service reports none.
package com.yunos.tv.offline_downloader.model;

public class ErrorItem {
}
