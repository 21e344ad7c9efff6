/*
 * Checks the indicator maths of HqUtils on five hand-made bars, where each expected value can be
 * worked out on paper from the closes 10, 11, 12, 11 and 9.
 */
package com.pelberen.chartcopy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import charting.data.KLineData;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The indicators of five bars (open, high, low, close), against values worked out by hand.
 */
public class HqUtilsTest {

    /**
     * Each row is open, high, low, close; the highs and lows give up and down moves of 1 and 2 for
     * the DM and true-range checks.
     */
    private static final float[][] BARS = {{10, 11, 9, 10}, {10, 12, 10, 11}, {11, 13, 11, 12}, {12, 12, 10, 11}, {11, 11, 8, 9}};

    private static ArrayList<KLineData> bars() {
        ArrayList<KLineData> list = new ArrayList<>();
        for (float[] b : BARS) {
            KLineData d = new KLineData();
            d.open = b[0];
            d.high = b[1];
            d.low = b[2];
            d.close = b[3];
            list.add(d);
        }
        return list;
    }

    @Test
    public void movingAverageAndBollinger() {
        List<KLineData> list = HqUtils.getmovingAverage(bars(), 0, 0, 3);
        // With period 3, bar 1 has only two closes, so its average is expected to be NaN.
        assertTrue(Float.isNaN(list.get(1).ma.get(3)));
        assertEquals(34 / 3f, list.get(3).ma.get(3), 1e-4);
        // closes 10, 11, 12: middle 11, deviation sqrt(2/3)
        KLineData d = HqUtils.getMaBOLL(bars(), 3, 2).get(2);
        assertEquals(11f, d.bollMb, 1e-4);
        assertEquals(11 + 2 * Math.sqrt(2 / 3.0), d.bollUp, 1e-4);
        assertEquals(11 - 2 * Math.sqrt(2 / 3.0), d.bollDn, 1e-4);
    }

    @Test
    public void macd() {
        // EMA2 = 104/9, EMA3 = 45/4: DIF = 11/36; DEA = 1/9 + (11/36 - 1/9) * 2/3 = 13/54
        charting.model.MACD m = HqUtils.getMACD(bars(), 2, 3, 2).get(2);
        assertEquals(11 / 36f, m.dif, 1e-5);
        assertEquals(13 / 54f, m.dea, 1e-5);
        assertEquals(2 * (11 / 36f - 13 / 54f), m.macd, 1e-5);
    }

    @Test
    public void kdj() {
        // RSV 50, 66.67, 75: K = 1675/27, D = 4475/81, J = 3K - 2D
        charting.model.KDJ k = HqUtils.getKDJ(bars(), 3, 3, 3).get(2);
        assertEquals(1675 / 27f, k.k, 1e-3);
        assertEquals(4475 / 81f, k.d, 1e-3);
        assertEquals(6125 / 81f, k.j, 1e-3);
    }

    @Test
    public void rsi() {
        List<charting.model.RSI> rsi = HqUtils.getRsi(bars(), 2, 3, 2);
        // Bar 0 has no change before it, so its RSI is expected to be NaN.
        assertTrue(Float.isNaN(rsi.get(0).rsi1));
        // changes +1, +1, -1, -2; RSI(2) at bar 3: 0.375 / 0.875; RSI(3) at bar 4: (20/81) / (92/81)
        assertEquals(300 / 7f, rsi.get(3).rsi1, 1e-3);
        assertEquals(500 / 23f, rsi.get(4).rsi2, 1e-3);
    }

    @Test
    public void adxAndAtr() {
        // +DM 1, 1, 0, 0 and -DM 0, 0, 1, 2: DX 100, 100, 14.29; ADX(2) at bar 3 = 400/7
        assertEquals(400 / 7f, HqUtils.getAdx(bars(), 2).get(3).adx, 1e-3);
        // true ranges 2, 2, 2, 2, 3: ATR(3) at bar 4 = (2 * 2 + 3) / 3
        assertEquals(7 / 3f, HqUtils.getAtr(bars(), 3).get(4).atr, 1e-4);
    }
}
