package com.youku.tv.playmenu.model.seeta;

import java.util.ArrayList;
import java.util.List;

/**
 * An actor of the playing video for "see only him": the actor's name and the parts of the video he
 * is in, as [start, end) in milliseconds.
 */
public class SeeTaArtistData {
    public String name;
    public final List<int[]> segments = new ArrayList<int[]>();
}
