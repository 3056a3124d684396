/*
 * Plain holder for one waveform line and whether it ends a recording section.
 */
package com.privera.kingergarten.home.widget.recordview;

public class WaveSegment {
    public float x = 0;
    public float startY = 0;
    public float endX = 0;
    public float endY = 0;
    public boolean markEnd = false;
}
