package com.pelberen.chartcopy;

import charting.data.KLineData;
import charting.model.ADX;
import charting.model.ATR;
import charting.model.KDJ;
import charting.model.MACD;
import charting.model.RSI;

import java.util.ArrayList;
import java.util.List;

/**
 * Indicator maths of the K-line chart. Results are index-aligned with the bars (oldest first).
 * EMA(x, n): y = y' + (x - y') * 2 / (n + 1); SMA(x, n): y = ((n - 1) * y' + x) / n.
 */
public class HqUtils {

    /** Price decimals of the symbol on screen. */
    public static int leftScale = 2;

    private static double ema(double prev, double x, int n) {
        return prev + (x - prev) * 2 / (n + 1);
    }

    private static double sma(double prev, double x, int n) {
        return ((n - 1) * prev + x) / n;
    }

    private static float price(KLineData d, int dataIndex) {
        switch (dataIndex) {
            case 1:
                return d.open;
            case 2:
                return d.high;
            case 3:
                return d.low;
            default:
                return d.close;
        }
    }

    /**
     * n-bar moving average of the chosen price (0 close, 1 open, 2 high, 3 low), simple
     * (avgIndex 0) or exponential (1, starting at the first price), into each bar's ma under n;
     * NaN for the first n - 1 bars.
     */
    public static ArrayList<KLineData> getmovingAverage(ArrayList<KLineData> list, int dataIndex, int avgIndex, int n) {
        double sum = 0, ema = 0;
        for (int i = 0; i < list.size(); i++) {
            double p = price(list.get(i), dataIndex);
            sum += p - (i >= n ? price(list.get(i - n), dataIndex) : 0);
            ema = i == 0 ? p : ema(ema, p, n);
            list.get(i).ma.put(n, i < n - 1 ? Float.NaN : (float) (avgIndex == 1 ? ema : sum / n));
        }
        return list;
    }

    /**
     * Bollinger bands: middle = n-bar average close, upper/lower = middle +/- k population
     * standard deviations of those closes; NaN for the first n - 1 bars.
     */
    public static List<KLineData> getMaBOLL(List<KLineData> list, int n, int k) {
        for (int i = n - 1; i < list.size(); i++) {
            double sum = 0, squares = 0;
            for (int j = i - n + 1; j <= i; j++) {
                sum += list.get(j).close;
            }
            double mb = sum / n;
            for (int j = i - n + 1; j <= i; j++) {
                squares += (list.get(j).close - mb) * (list.get(j).close - mb);
            }
            double sd = Math.sqrt(squares / n);
            KLineData d = list.get(i);
            d.bollMb = (float) mb;
            d.bollUp = (float) (mb + k * sd);
            d.bollDn = (float) (mb - k * sd);
        }
        return list;
    }

    /**
     * DIF = EMA(close, shortN) - EMA(close, longN) (both starting at the first close),
     * DEA = EMA(DIF, midN) starting at 0, MACD = 2 * (DIF - DEA).
     */
    public static List<MACD> getMACD(List<KLineData> list, int shortN, int longN, int midN) {
        List<MACD> out = new ArrayList<>();
        double emaShort = 0, emaLong = 0, dea = 0;
        for (int i = 0; i < list.size(); i++) {
            double c = list.get(i).close;
            emaShort = i == 0 ? c : ema(emaShort, c, shortN);
            emaLong = i == 0 ? c : ema(emaLong, c, longN);
            double dif = emaShort - emaLong;
            dea = ema(dea, dif, midN);
            MACD m = new MACD();
            m.dif = (float) dif;
            m.dea = (float) dea;
            m.macd = (float) (2 * (dif - dea));
            out.add(m);
        }
        return out;
    }

    /**
     * RSV = (close - lowest low) / (highest high - lowest low) * 100 over the last n bars (50 when
     * flat); K = SMA(RSV, m1), D = SMA(K, m2), both starting at 50; J = 3K - 2D.
     */
    public static List<KDJ> getKDJ(List<KLineData> list, int n, int m1, int m2) {
        List<KDJ> out = new ArrayList<>();
        double k = 50, d = 50;
        for (int i = 0; i < list.size(); i++) {
            float high = -Float.MAX_VALUE, low = Float.MAX_VALUE;
            for (int j = Math.max(0, i - n + 1); j <= i; j++) {
                high = Math.max(high, list.get(j).high);
                low = Math.min(low, list.get(j).low);
            }
            double rsv = high == low ? 50 : (list.get(i).close - low) / (high - low) * 100;
            k = sma(k, rsv, m1);
            d = sma(d, k, m2);
            KDJ kdj = new KDJ();
            kdj.k = (float) k;
            kdj.d = (float) d;
            kdj.j = (float) (3 * k - 2 * d);
            out.add(kdj);
        }
        return out;
    }

    /**
     * RSI(n) = SMA(max(change, 0), n) / SMA(|change|, n) * 100 with change = close - previous
     * close and both averages starting at 0; 50 while nothing moved, NaN on the first bar.
     */
    public static List<RSI> getRsi(List<KLineData> list, int n1, int n2, int n3) {
        List<RSI> out = new ArrayList<>();
        int[] ns = {n1, n2, n3};
        double[] up = new double[3], all = new double[3];
        float[] values = new float[3];
        for (int i = 0; i < list.size(); i++) {
            double change = i == 0 ? 0 : list.get(i).close - list.get(i - 1).close;
            for (int t = 0; t < 3; t++) {
                up[t] = sma(up[t], Math.max(change, 0), ns[t]);
                all[t] = sma(all[t], Math.abs(change), ns[t]);
                values[t] = i == 0 ? Float.NaN : all[t] == 0 ? 50 : (float) (up[t] / all[t] * 100);
            }
            RSI rsi = new RSI();
            rsi.rsi1 = values[0];
            rsi.rsi2 = values[1];
            rsi.rsi3 = values[2];
            out.add(rsi);
        }
        return out;
    }

    /**
     * +DM = high - previous high when above 0 and above -DM, -DM = previous low - low when above
     * 0 and above +DM (else 0); both smoothed with SMA(n) from 0. DX = |+DM - -DM| / (+DM + -DM)
     * * 100 (the +DI/-DI ratio: the true range cancels out), ADX = SMA(DX, n) starting at the first
     * DX; NaN on the first bar.
     */
    public static List<ADX> getAdx(List<KLineData> list, int n) {
        List<ADX> out = new ArrayList<>();
        double plus = 0, minus = 0, adx = 0;
        for (int i = 0; i < list.size(); i++) {
            ADX a = new ADX();
            a.adx = Float.NaN;
            if (i > 0) {
                double up = list.get(i).high - list.get(i - 1).high;
                double down = list.get(i - 1).low - list.get(i).low;
                plus = sma(plus, up > down && up > 0 ? up : 0, n);
                minus = sma(minus, down > up && down > 0 ? down : 0, n);
                double dx = plus + minus == 0 ? 0 : Math.abs(plus - minus) / (plus + minus) * 100;
                adx = i == 1 ? dx : sma(adx, dx, n);
                a.adx = (float) adx;
            }
            out.add(a);
        }
        return out;
    }

    /**
     * True range = max(high - low, |high - previous close|, |low - previous close|) (high - low
     * on the first bar); ATR = SMA(TR, n) starting at the first TR.
     */
    public static List<ATR> getAtr(List<KLineData> list, int n) {
        List<ATR> out = new ArrayList<>();
        double atr = 0;
        for (int i = 0; i < list.size(); i++) {
            KLineData d = list.get(i);
            double tr = d.high - d.low;
            if (i > 0) {
                double pc = list.get(i - 1).close;
                tr = Math.max(tr, Math.max(Math.abs(d.high - pc), Math.abs(d.low - pc)));
            }
            atr = i == 0 ? tr : sma(atr, tr, n);
            ATR a = new ATR();
            a.atr = (float) atr;
            out.add(a);
        }
        return out;
    }
}
