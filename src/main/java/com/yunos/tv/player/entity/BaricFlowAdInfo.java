package com.yunos.tv.player.entity;

/**
 * One ad inside a video's stream: where it starts and how long it lasts (ms).
 */
public class BaricFlowAdInfo {
    public int startTime;
    public int duration;
}
