// Stand-in for Google Play services ads (internal class zzbn, a bitsliced state of 165 words): only the members this project touches.
package com.google.android.gms.internal.ads;

public final class zzbn {
    public long A, B, C, D, E, F, G, H, I, J, K, L, M, N, O;
    public long P, Q, R, S, T, U, V, W, X, Y, Z, a, b, c, d;
    public long e, f, g, h, i, j, k, l, m, n, o, p, q, r, s;
    public long t, u, v, w, x, y, z, aA, aB, aC, aD, aE, aF, aG, aH;
    public long aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW;
    public long aX, aY, aZ, aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak, al;
    public long am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az, bA;
    public long bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP;
    public long bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be;
    public long bf, bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt;
    public long bu, bv, bw, bx, by, bz, ca, cb, cc, cd, ce, cf, cg, ch, ci;
}
