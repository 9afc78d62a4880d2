// Stand-in for the maker's voice service: what a page tells the voice control of its content. There
// is no voice service here, so it carries nothing.
package com.youku.android.mws.provider.asr.data;

public class ASRContextData {
}
