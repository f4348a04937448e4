/*
 * Runs a fixed, branch-free network of AND, OR, XOR and AND-NOT steps over integer fields of a
 * shared CipherState, changing many of them in place. Each operator works on each bit position
 * separately, so every bit lane of the fields is its own independent copy of the same boolean
 * circuit. BitslicePermutation keeps the CipherState given to its constructor, and permute runs
 * the whole network over it in one pass. Many fields serve as both inputs and scratch values, so
 * the steps only give their result in the exact order written, because a field read after being
 * overwritten sees its new value.
 */
package unnamed;

/**
 * Wraps one CipherState and changes it in place on every permute call. Nothing is reset between
 * calls, so a second call on the same instance starts from whatever field values the first call
 * left.
 */
final class BitslicePermutation implements BlockTransform {

    /**
     * Holds the reference passed to the constructor, not a copy, so every change permute makes is
     * visible through any other reference to the same CipherState. If it is null, permute throws
     * NullPointerException on its first field read.
     */
    private CipherState state;

    /**
     * Only stores the reference. The package-visible constructor below reaches it through
     * this(...).
     */
    private BitslicePermutation(CipherState cipherState) {
        this.state = cipherState;
    }

    // Bitsliced boolean network over the shared state words; the byte arrays are not read or written.
    @Override
    public final void permute(byte[] in, byte[] out) {
        // t118 is a scratch value here, t29 & ~t45, folded into t149 at once and overwritten by
        // the next step. For example, t29 = 0b1100 and t45 = 0b1010 give t118 = 0b0100, and with
        // t149 = 0b0011 the new t149 is 0b0111.
        state.t118 = state.t29 & ~state.t45;
        state.t149 = state.t118 ^ state.t149;
        state.t118 = state.t53 | state.t45;
        state.t118 = state.t103 ^ state.t118;
        // t88 (t45 ^ t29) feeds t141 and t77 here. It is then left untouched until the t37 block,
        // which reads it again, so nothing in between may reuse t88.
        state.t88 = state.t45 ^ state.t29;
        state.t141 = state.t88 ^ state.t53;
        state.t77 = state.t88 & ~state.t53;
        // t140 ends up as t139 & t53, because t139 ^ (t139 & ~t53) keeps only the bits where t53
        // is set. For example, t139 = 0b1100 and t53 = 0b1010 give t139 & ~t53 = 0b0100, and XOR
        // with t139 gives 0b1000.
        state.t139 = state.t45 & state.t29;
        state.t140 = state.t139 & ~state.t53;
        state.t140 = state.t139 ^ state.t140;
        // t159 and t112 both start as t53 | t139. t159 is mixed with t103 at once, while t112
        // keeps the plain OR until the t37 block ORs t37 into it.
        state.t159 = state.t53 | state.t139;
        state.t159 = state.t103 ^ state.t159;
        state.t112 = state.t53 | state.t139;
        state.t104 = state.t29 & ~state.t139;
        state.t67 = state.t53 | state.t104;
        state.t67 = state.t103 ^ state.t67;
        state.t164 = state.t139 & ~state.t53;
        state.t164 = state.t45 ^ state.t164;
        state.t129 = state.t139 & ~state.t53;
        state.t129 = state.t29 ^ state.t129;
        // From here the old t82 is cleared wherever t34 is set and mixed with t99. The result then
        // goes through t72 into t7, and t7 later serves as a mask in the t37 and t15 blocks.
        state.t82 = state.t82 & ~state.t34;
        state.t82 = state.t99 ^ state.t82;
        state.t72 = state.t34 | state.t72;
        state.t72 = state.t100 ^ state.t72;
        state.t72 = state.t50 & ~state.t72;
        state.t72 = state.t82 ^ state.t72;
        state.t7 = state.t72 ^ state.t7;
        state.t72 = state.t26 & state.t34;
        state.t72 = state.t2 ^ state.t72;
        // Each XOR in this chain adds the previous field into the next. In the end t25 holds the
        // XOR of its old value with the old t85, t73 and t133 and the new t72, and t25 then drives
        // the t17 and t33 steps that follow.
        state.t133 = state.t72 ^ state.t133;
        state.t73 = state.t133 ^ state.t73;
        state.t85 = state.t73 ^ state.t85;
        state.t25 = state.t85 ^ state.t25;
        state.t85 = state.t17 & ~state.t25;
        // t73 and t133 both take t25 | t17. XOR with t17 then turns t133 into t25 & ~t17: with t25
        // = 0b1100 and t17 = 0b1010 the OR is 0b1110 and the XOR gives 0b0100. After that t33 and
        // ~t9 mask it.
        state.t73 = state.t25 | state.t17;
        state.t133 = state.t25 | state.t17;
        state.t133 = state.t17 ^ state.t133;
        state.t133 = state.t33 & ~state.t133;
        state.t133 = state.t133 & ~state.t9;
        state.t106 = state.t25 | state.t106;
        state.t117 = state.t117 & ~state.t34;
        state.t117 = state.t155 ^ state.t117;
        // t57 absorbs t132, and t132 is free for reuse at once. The new t57, together with t41,
        // t33, t3 and t25, drives every step down to the update of t36.
        state.t132 = state.t117 ^ state.t132;
        state.t57 = state.t132 ^ state.t57;
        state.t132 = state.t57 & state.t41;
        state.t147 = state.t132 ^ state.t147;
        state.t147 = state.t147 | state.t3;
        state.t147 = state.t57 ^ state.t147;
        state.t117 = state.t33 & state.t132;
        state.t117 = state.t132 ^ state.t117;
        state.t102 = state.t117 ^ state.t102;
        state.t102 = state.t25 | state.t102;
        // t155 and t72 both start as t33 & ~t117. t72 is narrowed by t3 right away, while t155
        // keeps its value until t66 is mixed into it.
        state.t117 = state.t41 & ~state.t132;
        state.t155 = state.t33 & ~state.t117;
        state.t72 = state.t33 & ~state.t117;
        state.t72 = state.t3 & ~state.t72;
        state.t82 = state.t117 ^ state.t33;
        state.t100 = state.t41 & ~state.t57;
        state.t100 = state.t33 & state.t100;
        state.t99 = state.t3 & ~state.t100;
        state.t119 = state.t57 ^ state.t119;
        state.t74 = state.t119 | state.t3;
        state.t74 = state.t25 | state.t74;
        state.t74 = state.t119 ^ state.t74;
        state.t74 = state.t49 | state.t74;
        state.t119 = state.t33 & state.t57;
        state.t56 = state.t119 & ~state.t3;
        state.t124 = state.t57 & ~state.t41;
        state.t154 = state.t124 ^ state.t154;
        state.t124 = state.t3 & state.t154;
        state.t124 = state.t25 | state.t124;
        // t138 = t57 | t41 is read twice more, by the t99 and t124 chains. Its bits are a superset
        // of both inputs, which is why XOR with them later selects only the bits set in one of
        // them.
        state.t138 = state.t57 | state.t41;
        state.t66 = state.t138 ^ state.t66;
        state.t72 = state.t66 ^ state.t72;
        state.t102 = state.t72 ^ state.t102;
        state.t99 = state.t138 ^ state.t99;
        state.t99 = state.t99 & ~state.t25;
        state.t72 = state.t3 & ~state.t57;
        state.t66 = state.t57 ^ state.t41;
        state.t81 = state.t33 & state.t66;
        state.t81 = state.t117 ^ state.t81;
        state.t81 = state.t3 & ~state.t81;
        state.t81 = state.t119 ^ state.t81;
        state.t81 = state.t81 & ~state.t25;
        state.t81 = state.t56 ^ state.t81;
        // t49 and t102 finish t81 here, and the result is folded into t105. t105 is not changed
        // again in this method, but it is read further down as a mask in the t26 block.
        state.t81 = state.t49 | state.t81;
        state.t81 = state.t102 ^ state.t81;
        state.t105 = state.t81 ^ state.t105;
        state.t143 = state.t66 ^ state.t143;
        state.t143 = state.t143 ^ state.t3;
        state.t155 = state.t66 ^ state.t155;
        state.t155 = state.t155 & ~state.t3;
        state.t155 = state.t82 ^ state.t155;
        state.t106 = state.t155 ^ state.t106;
        state.t155 = state.t3 & state.t66;
        state.t155 = state.t82 ^ state.t155;
        state.t99 = state.t155 ^ state.t99;
        state.t155 = state.t33 & state.t66;
        state.t155 = state.t132 ^ state.t155;
        state.t155 = state.t155 | state.t3;
        state.t155 = state.t154 ^ state.t155;
        state.t124 = state.t155 ^ state.t124;
        state.t124 = state.t124 & ~state.t49;
        state.t124 = state.t106 ^ state.t124;
        // t0 takes the t124 result. The new t0 becomes a selector in the t62, t32 and t24 blocks,
        // so this update must come before them.
        state.t0 = state.t124 ^ state.t0;
        state.t124 = state.t33 & ~state.t66;
        state.t124 = state.t138 ^ state.t124;
        state.t124 = state.t124 | state.t3;
        state.t124 = state.t100 ^ state.t124;
        state.t124 = state.t124 & ~state.t25;
        state.t124 = state.t143 ^ state.t124;
        state.t74 = state.t124 ^ state.t74;
        // t14 is written only here in the whole method, so this XOR is the only change permute
        // makes to it.
        state.t14 = state.t74 ^ state.t14;
        state.t144 = state.t66 ^ state.t144;
        state.t72 = state.t144 ^ state.t72;
        state.t72 = state.t25 | state.t72;
        state.t72 = state.t147 ^ state.t72;
        state.t72 = state.t72 | state.t49;
        state.t72 = state.t99 ^ state.t72;
        // t36 takes its new value here. t72 = t6 | t36 is then held unchanged across the t48, t37,
        // t15, t19 and t24 blocks until it is mixed with t59 in the t44 block.
        state.t36 = state.t72 ^ state.t36;
        state.t72 = state.t6 | state.t36;

        // A second network starts here, built around t48. The new t48 selects which bits of t70,
        // t150, t131, t93, t107, t111 and t115 survive, and it keeps this value until it is
        // reassigned near the t1 block.
        state.t59 = state.t130 | state.t59;
        state.t59 = state.t18 ^ state.t59;
        state.t48 = state.t59 ^ state.t48;
        state.t70 = state.t70 & state.t48;
        state.t70 = state.t123 ^ state.t70;
        state.t150 = state.t48 & ~state.t150;
        state.t150 = state.t122 ^ state.t150;
        state.t150 = state.t150 & ~state.t86;
        state.t131 = state.t48 & ~state.t131;
        state.t131 = state.t153 ^ state.t131;
        state.t93 = state.t48 & ~state.t93;
        state.t93 = state.t114 ^ state.t93;
        state.t93 = state.t86 | state.t93;
        state.t93 = state.t70 ^ state.t93;
        // t37 absorbs the t93 result and then drives the long run of t21, t5, t29 and t84 steps
        // below. t93 is immediately reused as scratch.
        state.t37 = state.t93 ^ state.t37;
        state.t93 = state.t37 | state.t103;
        state.t93 = state.t157 ^ state.t93;
        state.t93 = state.t7 & ~state.t93;
        state.t141 = state.t141 ^ state.t37;
        state.t157 = state.t37 & ~state.t146;
        state.t157 = state.t140 ^ state.t157;
        state.t70 = state.t157 & state.t7;
        state.t70 = state.t157 ^ state.t70;
        state.t70 = state.t61 & ~state.t70;
        state.t112 = state.t37 | state.t112;
        state.t112 = state.t77 ^ state.t112;
        state.t112 = state.t7 & state.t112;
        state.t159 = state.t159 & ~state.t37;
        state.t159 = state.t89 ^ state.t159;
        state.t159 = state.t7 & ~state.t159;
        state.t118 = state.t37 & ~state.t118;
        state.t118 = state.t146 ^ state.t118;
        state.t159 = state.t118 ^ state.t159;
        state.t158 = state.t158 & ~state.t37;
        state.t158 = state.t53 ^ state.t158;
        state.t93 = state.t158 ^ state.t93;
        state.t93 = state.t61 & state.t93;
        state.t140 = state.t140 & ~state.t37;
        state.t140 = state.t139 ^ state.t140;
        state.t140 = state.t7 & ~state.t140;
        state.t140 = state.t141 ^ state.t140;
        state.t93 = state.t140 ^ state.t93;
        state.t2 = state.t93 ^ state.t2;
        // t93, t140 and t158 all take t135 | t2 and are each developed separately later. t118
        // becomes (t2 | t135) ^ t135, which equals t2 & ~t135: with t2 = 0b1100 and t135 = 0b1010
        // the OR is 0b1110 and the XOR gives 0b0100.
        state.t93 = state.t135 | state.t2;
        state.t140 = state.t135 | state.t2;
        state.t141 = state.t135 & ~state.t2;
        state.t158 = state.t135 | state.t2;
        state.t118 = state.t2 | state.t135;
        state.t118 = state.t135 ^ state.t118;
        state.t103 = state.t37 | state.t103;
        state.t103 = state.t149 ^ state.t103;
        state.t67 = state.t37 | state.t67;
        state.t67 = state.t146 ^ state.t67;
        state.t112 = state.t67 ^ state.t112;
        state.t67 = state.t21 & ~state.t37;
        state.t146 = state.t146 & ~state.t37;
        state.t146 = state.t164 ^ state.t146;
        // t164 = t37 | t5 first feeds t149 and t89 (both t21 & t164) and then drops t5 to become
        // t37 & ~t5. The two reads must come before that narrowing.
        state.t164 = state.t37 | state.t5;
        state.t149 = state.t21 & state.t164;
        state.t89 = state.t21 & state.t164;
        state.t164 = state.t164 & ~state.t5;
        state.t149 = state.t164 ^ state.t149;
        state.t149 = state.t29 & ~state.t149;
        state.t164 = state.t21 & ~state.t37;
        state.t157 = state.t21 & state.t37;
        state.t114 = state.t5 & ~state.t37;
        state.t89 = state.t114 ^ state.t89;
        state.t101 = state.t89 ^ state.t101;
        state.t101 = state.t84 & state.t101;
        state.t114 = state.t21 & state.t114;
        state.t114 = state.t5 ^ state.t114;
        state.t89 = state.t37 & state.t5;
        state.t157 = state.t89 ^ state.t157;
        state.t157 = state.t29 & ~state.t157;
        state.t157 = state.t114 ^ state.t157;
        state.t153 = state.t21 & state.t89;
        state.t153 = state.t29 & ~state.t153;
        state.t153 = state.t120 ^ state.t153;
        state.t101 = state.t153 ^ state.t101;
        // t153 reads t101 | t121 before the next step replaces t101 with t121 & t101. Swapping
        // these two steps would give t153 the narrowed value instead.
        state.t153 = state.t101 | state.t121;
        state.t101 = state.t121 & state.t101;
        state.t120 = state.t21 & ~state.t89;
        state.t120 = state.t29 & ~state.t120;
        state.t122 = state.t21 & ~state.t89;
        state.t122 = state.t37 ^ state.t122;
        state.t96 = state.t122 ^ state.t96;
        state.t96 = state.t84 & ~state.t96;
        state.t164 = state.t89 ^ state.t164;
        state.t122 = state.t29 & state.t164;
        state.t122 = state.t114 ^ state.t122;
        state.t122 = state.t84 & ~state.t122;
        state.t164 = state.t29 & state.t164;
        state.t89 = state.t5 & ~state.t89;
        state.t67 = state.t89 ^ state.t67;
        state.t164 = state.t67 ^ state.t164;
        state.t164 = state.t84 & ~state.t164;
        state.t164 = state.t157 ^ state.t164;
        state.t89 = state.t21 & ~state.t89;
        state.t89 = state.t37 ^ state.t89;
        state.t149 = state.t89 ^ state.t149;
        state.t96 = state.t149 ^ state.t96;
        // This is the same read-before-narrowing order as for t101: t149 needs the full t96 | t121
        // before t96 becomes t121 & t96.
        state.t149 = state.t96 | state.t121;
        state.t149 = state.t164 ^ state.t149;
        // t149 is mixed with the t48 phase value and then masks t158, which keeps only the bits
        // that t149 has and t158 lacks.
        state.t149 = state.t149 ^ state.t48;
        state.t158 = state.t149 & ~state.t158;
        state.t96 = state.t121 & state.t96;
        state.t96 = state.t164 ^ state.t96;
        // t34 is changed here after being read as an input by the first network. Every later read
        // of t34 sees this new value.
        state.t34 = state.t96 ^ state.t34;
        state.t96 = state.t118 & ~state.t34;
        state.t120 = state.t89 ^ state.t120;
        state.t122 = state.t120 ^ state.t122;
        state.t101 = state.t122 ^ state.t101;
        state.t52 = state.t101 ^ state.t52;
        state.t153 = state.t122 ^ state.t153;
        state.t62 = state.t153 ^ state.t62;
        // t153 ends up as t0 | t62: XOR with t0 adds back exactly the t0 bits that t62 & ~t0 left
        // out. With t0 = 0b1100 and t62 = 0b1010, t62 & ~t0 = 0b0010 and XOR gives 0b1110.
        state.t153 = state.t62 & ~state.t0;
        state.t153 = state.t0 ^ state.t153;
        state.t122 = state.t62 & state.t0;
        state.t88 = state.t37 | state.t88;
        state.t88 = state.t129 ^ state.t88;
        state.t88 = state.t7 & ~state.t88;
        state.t88 = state.t146 ^ state.t88;
        state.t70 = state.t88 ^ state.t70;
        state.t22 = state.t70 ^ state.t22;
        state.t98 = state.t37 | state.t98;
        state.t98 = state.t77 ^ state.t98;
        state.t98 = state.t7 & ~state.t98;
        state.t98 = state.t104 ^ state.t98;
        state.t98 = state.t61 & ~state.t98;
        state.t98 = state.t112 ^ state.t98;
        state.t4 = state.t98 ^ state.t4;
        // These steps take every two-input mix of the new t4 and t20. With t4 = 0b1100 and t20 =
        // 0b1010: t98 = 0b1000, t112 and t70 are t20 & ~t4 = 0b0010, t104 and t101 are t4 & ~t20 =
        // 0b0100, t146 = 0b0110 and t129 = 0b1110.
        state.t98 = state.t4 & state.t20;
        state.t112 = state.t20 & ~state.t98;
        state.t104 = state.t4 & ~state.t20;
        state.t77 = state.t104 & ~state.t36;
        state.t70 = state.t20 & ~state.t4;
        state.t88 = state.t36 & state.t70;
        state.t146 = state.t4 ^ state.t20;
        state.t129 = state.t20 | state.t4;
        state.t101 = state.t129 & ~state.t20;
        state.t139 = state.t37 | state.t139;
        state.t139 = state.t113 ^ state.t139;
        state.t139 = state.t139 & state.t7;
        state.t139 = state.t103 ^ state.t139;
        state.t139 = state.t139 & state.t61;
        state.t139 = state.t159 ^ state.t139;
        // t16 is written only here. It is read later in the t32 and t24 blocks, so this update
        // must precede them.
        state.t16 = state.t139 ^ state.t16;
        state.t107 = state.t48 & ~state.t107;
        state.t107 = state.t13 ^ state.t107;
        state.t107 = state.t86 | state.t107;
        state.t111 = state.t48 & state.t111;
        state.t111 = state.t110 ^ state.t111;
        state.t150 = state.t111 ^ state.t150;
        // t15 absorbs the t150 result and, with t61, t39 and t31, drives the steps up to the
        // update of t54. t150 is reused as scratch at once.
        state.t15 = state.t150 ^ state.t15;
        state.t150 = state.t15 ^ state.t39;
        state.t111 = state.t150 & state.t31;
        state.t111 = state.t151 ^ state.t111;
        state.t71 = state.t111 ^ state.t71;
        state.t111 = state.t15 & ~state.t61;
        state.t151 = state.t61 | state.t111;
        state.t151 = state.t151 & ~state.t39;
        // t110 becomes t111 & t39, since XOR removes from t111 the bits where t39 is clear. t31
        // then masks it.
        state.t110 = state.t111 & ~state.t39;
        state.t110 = state.t111 ^ state.t110;
        state.t110 = state.t110 & state.t31;
        state.t13 = state.t111 ^ state.t39;
        state.t13 = state.t31 & state.t13;
        state.t111 = state.t39 | state.t111;
        state.t139 = state.t15 ^ state.t61;
        state.t136 = state.t139 ^ state.t136;
        state.t159 = state.t15 & ~state.t39;
        state.t68 = state.t159 ^ state.t68;
        state.t68 = state.t68 & ~state.t23;
        state.t159 = state.t15 & ~state.t39;
        state.t159 = state.t139 ^ state.t159;
        state.t159 = state.t159 & state.t31;
        state.t159 = state.t151 ^ state.t159;
        state.t159 = state.t23 | state.t159;
        state.t151 = state.t15 | state.t61;
        state.t103 = state.t31 & ~state.t151;
        state.t103 = state.t150 ^ state.t103;
        state.t79 = state.t103 ^ state.t79;
        state.t151 = state.t39 | state.t151;
        state.t151 = state.t15 ^ state.t151;
        // t150 = t61 & ~(t61 & ~t15) reduces to t61 & t15. For example, t61 = 0b1100 and t15 =
        // 0b1010 give t61 & ~t15 = 0b0100 and then 0b1000.
        state.t103 = state.t61 & ~state.t15;
        state.t150 = state.t61 & ~state.t103;
        state.t150 = state.t39 | state.t150;
        state.t150 = state.t103 ^ state.t150;
        state.t150 = state.t31 & state.t150;
        state.t150 = state.t139 ^ state.t150;
        state.t160 = state.t150 ^ state.t160;
        state.t76 = state.t103 ^ state.t76;
        state.t76 = state.t76 & ~state.t23;
        state.t76 = state.t110 ^ state.t76;
        state.t76 = state.t7 & ~state.t76;
        state.t76 = state.t79 ^ state.t76;
        // t32 is updated and then split against t16 and t0. t76 = t32 & ~t16, both t79 and t150
        // equal t32 & t16, t113 and t89 both equal t16 | t32, t120 = t16 & ~t32 and t164 = t16 ^
        // t32. The t24 and t8 blocks read these values.
        state.t32 = state.t76 ^ state.t32;
        state.t76 = state.t32 & ~state.t16;
        state.t79 = state.t32 & ~state.t76;
        state.t110 = state.t0 | state.t32;
        state.t150 = state.t32 & state.t16;
        state.t139 = state.t150 & state.t0;
        state.t113 = state.t16 | state.t32;
        state.t120 = state.t16 & ~state.t32;
        state.t89 = state.t120 | state.t32;
        state.t164 = state.t16 ^ state.t32;
        state.t157 = state.t0 | state.t164;
        state.t103 = state.t39 | state.t103;
        state.t13 = state.t103 ^ state.t13;
        state.t142 = state.t13 ^ state.t142;
        state.t142 = state.t7 & state.t142;
        state.t142 = state.t160 ^ state.t142;
        state.t50 = state.t142 ^ state.t50;
        state.t142 = state.t15 & state.t61;
        state.t111 = state.t142 ^ state.t111;
        state.t111 = state.t31 | state.t111;
        state.t111 = state.t128 ^ state.t111;
        state.t94 = state.t111 ^ state.t94;
        state.t94 = state.t94 & state.t7;
        state.t94 = state.t71 ^ state.t94;
        // t28 is updated, and these steps combine it with t6 and t36. t128 and t13 both get t6 &
        // ~t28, and t160 and t128 then narrow that value further to bits where t36 is also clear.
        state.t28 = state.t94 ^ state.t28;
        state.t94 = state.t28 | state.t6;
        state.t94 = state.t36 & ~state.t94;
        state.t71 = state.t28 | state.t36;
        state.t111 = state.t28 | state.t6;
        state.t128 = state.t6 & ~state.t28;
        state.t160 = state.t128 & ~state.t36;
        state.t128 = state.t128 & ~state.t36;
        state.t13 = state.t6 & ~state.t28;
        state.t142 = state.t142 & ~state.t39;
        state.t103 = state.t142 & state.t31;
        state.t103 = state.t136 ^ state.t103;
        state.t68 = state.t103 ^ state.t68;
        state.t68 = state.t7 & ~state.t68;
        state.t142 = state.t31 & ~state.t142;
        state.t142 = state.t151 ^ state.t142;
        state.t159 = state.t142 ^ state.t159;
        state.t68 = state.t159 ^ state.t68;
        state.t54 = state.t68 ^ state.t54;
        state.t68 = state.t54 & ~state.t0;
        // This step still reads the first value of t48, because t48 is not reassigned until near
        // the t1 block.
        state.t115 = state.t48 & ~state.t115;
        state.t115 = state.t95 ^ state.t115;
        state.t107 = state.t115 ^ state.t107;
        // t19 takes the t107 result and drives the next block through t11, t35, t91, t92, t116,
        // t134, t57 and t27. That block ends by updating t42, t38 and t24.
        state.t19 = state.t107 ^ state.t19;
        state.t107 = state.t3 & ~state.t19;
        state.t107 = state.t134 ^ state.t107;
        state.t107 = state.t107 & ~state.t11;
        state.t162 = state.t19 | state.t162;
        state.t162 = state.t91 ^ state.t162;
        state.t162 = state.t162 ^ state.t11;
        state.t115 = state.t92 & ~state.t19;
        state.t115 = state.t116 ^ state.t115;
        state.t95 = state.t19 | state.t91;
        state.t95 = state.t3 ^ state.t95;
        state.t108 = state.t95 ^ state.t108;
        state.t95 = state.t35 & ~state.t19;
        state.t95 = state.t92 ^ state.t95;
        state.t95 = state.t95 & state.t11;
        state.t159 = state.t19 | state.t35;
        state.t159 = state.t91 ^ state.t159;
        state.t159 = state.t11 | state.t159;
        state.t142 = state.t19 | state.t35;
        state.t151 = state.t116 ^ state.t19;
        state.t151 = state.t11 & ~state.t151;
        state.t151 = state.t142 ^ state.t151;
        state.t151 = state.t57 | state.t151;
        state.t142 = state.t3 & ~state.t19;
        state.t142 = state.t11 | state.t142;
        // t103 becomes t134 & t19, since t134 ^ (t134 & ~t19) keeps only t134 bits where t19 is
        // set. t134 itself is overwritten further down, after this value has been taken.
        state.t103 = state.t134 & ~state.t19;
        state.t103 = state.t134 ^ state.t103;
        state.t126 = state.t103 ^ state.t126;
        state.t126 = state.t57 | state.t126;
        state.t107 = state.t103 ^ state.t107;
        state.t107 = state.t57 | state.t107;
        state.t95 = state.t103 ^ state.t95;
        state.t95 = state.t95 & ~state.t57;
        state.t95 = state.t19 ^ state.t95;
        state.t95 = state.t27 & ~state.t95;
        state.t161 = state.t103 ^ state.t161;
        state.t103 = state.t11 | state.t19;
        state.t151 = state.t103 ^ state.t151;
        state.t151 = state.t27 & ~state.t151;
        state.t103 = state.t116 & ~state.t19;
        state.t103 = state.t35 ^ state.t103;
        state.t103 = state.t103 & state.t11;
        state.t103 = state.t35 ^ state.t103;
        state.t103 = state.t57 | state.t103;
        state.t136 = state.t19 | state.t91;
        state.t134 = state.t134 & ~state.t19;
        state.t134 = state.t92 ^ state.t134;
        state.t75 = state.t134 ^ state.t75;
        state.t75 = state.t75 & ~state.t57;
        state.t75 = state.t162 ^ state.t75;
        state.t162 = state.t125 & ~state.t19;
        state.t162 = state.t3 ^ state.t162;
        state.t162 = state.t162 & state.t11;
        state.t162 = state.t136 ^ state.t162;
        state.t126 = state.t162 ^ state.t126;
        state.t116 = state.t116 & ~state.t19;
        state.t116 = state.t91 ^ state.t116;
        state.t91 = state.t11 & ~state.t116;
        state.t91 = state.t115 ^ state.t91;
        state.t103 = state.t91 ^ state.t103;
        state.t151 = state.t103 ^ state.t151;
        state.t42 = state.t151 ^ state.t42;
        state.t142 = state.t116 ^ state.t142;
        state.t107 = state.t142 ^ state.t107;
        state.t95 = state.t107 ^ state.t95;
        state.t38 = state.t95 ^ state.t38;
        state.t163 = state.t19 | state.t163;
        state.t163 = state.t125 ^ state.t163;
        state.t159 = state.t163 ^ state.t159;
        state.t159 = state.t159 & ~state.t57;
        state.t159 = state.t161 ^ state.t159;
        state.t159 = state.t27 & ~state.t159;
        state.t159 = state.t126 ^ state.t159;
        // t24 takes the t159 result. The steps down to the t87 chain combine it with t2, t135,
        // t149, t32 and t0, and the results are folded into other fields in later blocks.
        state.t24 = state.t159 ^ state.t24;
        state.t159 = state.t2 | state.t24;
        state.t93 = state.t159 ^ state.t93;
        state.t158 = state.t93 ^ state.t158;
        state.t158 = state.t32 & ~state.t158;
        state.t159 = state.t135 | state.t159;
        state.t159 = state.t149 | state.t159;
        state.t89 = state.t24 & state.t89;
        state.t89 = state.t32 ^ state.t89;
        state.t126 = state.t135 | state.t24;
        state.t161 = state.t24 & state.t120;
        state.t125 = state.t2 ^ state.t24;
        state.t95 = state.t149 | state.t125;
        state.t107 = state.t125 & ~state.t135;
        state.t107 = state.t2 ^ state.t107;
        state.t142 = state.t125 ^ state.t135;
        state.t116 = state.t125 & ~state.t135;
        state.t151 = state.t24 & state.t32;
        state.t151 = state.t0 | state.t151;
        state.t151 = state.t89 ^ state.t151;
        // t89 = t2 & ~t24 here, and t91 = t89 | t24 below is simply t2 | t24. With t2 = 0b1100 and
        // t24 = 0b1010, t89 = 0b0100 and t91 = 0b1110.
        state.t89 = state.t2 & ~state.t24;
        state.t103 = state.t89 & ~state.t135;
        state.t103 = state.t103 & ~state.t149;
        state.t159 = state.t89 ^ state.t159;
        state.t159 = state.t32 & ~state.t159;
        state.t91 = state.t89 | state.t24;
        state.t115 = state.t91 ^ state.t135;
        state.t103 = state.t115 ^ state.t103;
        state.t89 = state.t89 & ~state.t149;
        state.t89 = state.t93 ^ state.t89;
        state.t89 = state.t32 & state.t89;
        state.t89 = state.t103 ^ state.t89;
        state.t103 = state.t24 & state.t2;
        state.t93 = state.t103 & ~state.t149;
        state.t93 = state.t107 ^ state.t93;
        state.t93 = state.t32 & ~state.t93;
        state.t115 = state.t103 & ~state.t135;
        state.t115 = state.t103 ^ state.t115;
        state.t95 = state.t115 ^ state.t95;
        state.t95 = state.t32 & ~state.t95;
        state.t115 = state.t115 & ~state.t149;
        state.t115 = state.t126 ^ state.t115;
        state.t93 = state.t115 ^ state.t93;
        state.t103 = state.t149 | state.t103;
        state.t103 = state.t142 ^ state.t103;
        state.t159 = state.t103 ^ state.t159;
        state.t103 = state.t164 ^ state.t24;
        state.t142 = state.t24 & ~state.t120;
        state.t142 = state.t150 ^ state.t142;
        state.t115 = state.t24 & state.t150;
        state.t157 = state.t115 ^ state.t157;
        state.t115 = state.t24 & ~state.t135;
        state.t140 = state.t24 ^ state.t140;
        state.t126 = state.t149 & ~state.t140;
        state.t126 = state.t107 ^ state.t126;
        state.t95 = state.t126 ^ state.t95;
        state.t126 = state.t24 & ~state.t164;
        state.t126 = state.t164 ^ state.t126;
        state.t113 = state.t24 & ~state.t113;
        state.t113 = state.t120 ^ state.t113;
        // t162 = t24 & ~(t24 & ~t2) reduces to t24 & t2, the same value t103 was given a few steps
        // earlier, while t107 keeps t24 & ~t2.
        state.t107 = state.t24 & ~state.t2;
        state.t162 = state.t24 & ~state.t107;
        state.t136 = state.t135 | state.t162;
        state.t136 = state.t125 ^ state.t136;
        state.t136 = state.t136 & ~state.t149;
        state.t136 = state.t140 ^ state.t136;
        state.t158 = state.t136 ^ state.t158;
        state.t116 = state.t162 ^ state.t116;
        state.t115 = state.t162 ^ state.t115;
        // t162 becomes t107 & t135, by the same XOR reduction used above. In the same way, the
        // t140 pair below gives t135 & ~t107.
        state.t162 = state.t107 & ~state.t135;
        state.t162 = state.t107 ^ state.t162;
        state.t136 = state.t32 & ~state.t162;
        state.t140 = state.t135 | state.t107;
        state.t140 = state.t107 ^ state.t140;
        state.t140 = state.t149 & ~state.t140;
        state.t140 = state.t125 ^ state.t140;
        state.t136 = state.t140 ^ state.t136;
        state.t140 = state.t149 | state.t107;
        state.t140 = state.t115 ^ state.t140;
        state.t140 = state.t32 & state.t140;
        state.t140 = state.t162 ^ state.t140;
        state.t107 = state.t135 | state.t107;
        state.t107 = state.t91 ^ state.t107;
        state.t107 = state.t149 | state.t107;
        state.t107 = state.t116 ^ state.t107;
        state.t107 = state.t107 ^ state.t32;
        state.t116 = state.t24 & ~state.t76;
        state.t116 = state.t79 ^ state.t116;
        state.t91 = state.t0 | state.t116;
        state.t91 = state.t113 ^ state.t91;
        state.t116 = state.t0 | state.t116;
        state.t116 = state.t76 ^ state.t116;
        state.t113 = state.t24 & ~state.t32;
        state.t113 = state.t120 ^ state.t113;
        state.t113 = state.t0 | state.t113;
        state.t113 = state.t142 ^ state.t113;
        state.t79 = state.t24 & ~state.t79;
        state.t79 = state.t164 ^ state.t79;
        state.t79 = state.t0 | state.t79;
        state.t79 = state.t161 ^ state.t79;
        // t161 becomes t32 | t24, because XOR adds back the t32 bits that t24 & ~t32 excludes. It
        // then feeds t164 before t0 is ORed into t161, so the order of these three steps matters.
        state.t161 = state.t24 & ~state.t32;
        state.t161 = state.t32 ^ state.t161;
        state.t164 = state.t161 & ~state.t0;
        state.t164 = state.t24 ^ state.t164;
        state.t161 = state.t0 | state.t161;
        state.t76 = state.t24 & state.t76;
        state.t76 = state.t32 ^ state.t76;
        state.t161 = state.t76 ^ state.t161;
        state.t142 = state.t0 | state.t76;
        state.t142 = state.t103 ^ state.t142;
        state.t120 = state.t24 & ~state.t32;
        state.t120 = state.t0 | state.t120;
        state.t120 = state.t126 ^ state.t120;
        state.t150 = state.t24 & state.t150;
        state.t150 = state.t16 ^ state.t150;
        state.t150 = state.t0 & state.t150;
        state.t150 = state.t103 ^ state.t150;
        state.t87 = state.t163 ^ state.t87;
        state.t87 = state.t57 | state.t87;
        state.t87 = state.t108 ^ state.t87;
        state.t87 = state.t87 & state.t27;
        state.t87 = state.t75 ^ state.t87;
        // t44 takes the t87 result. The following steps combine it with t6, t28 and t36 into
        // values that the t60 block reads.
        state.t44 = state.t87 ^ state.t44;
        // t87 = t44 & ~t6 and t75 = t6 & ~t44. t108 then reduces to t75 & t28 masked by ~t36: with
        // t75 = 0b1100 and t28 = 0b1010, t75 & ~t28 = 0b0100 and XOR gives 0b1000.
        state.t87 = state.t44 & ~state.t6;
        state.t75 = state.t6 & ~state.t44;
        state.t108 = state.t75 & ~state.t28;
        state.t108 = state.t75 ^ state.t108;
        state.t108 = state.t108 & ~state.t36;
        state.t75 = state.t75 & ~state.t28;
        state.t75 = state.t87 ^ state.t75;
        state.t163 = state.t75 & ~state.t36;
        state.t75 = state.t75 & ~state.t36;
        state.t103 = state.t44 ^ state.t6;
        state.t126 = state.t103 & ~state.t28;
        // t115 = t6 & ~(t44 & t6) equals t6 & ~t44, the value t75 held before its later narrowing.
        state.t162 = state.t44 & state.t6;
        state.t115 = state.t6 & ~state.t162;
        state.t71 = state.t115 ^ state.t71;
        state.t125 = state.t28 | state.t115;
        state.t125 = state.t87 ^ state.t125;
        state.t125 = state.t125 ^ state.t36;
        state.t111 = state.t115 ^ state.t111;
        state.t134 = state.t111 & ~state.t36;
        state.t75 = state.t111 ^ state.t75;
        state.t13 = state.t162 ^ state.t13;
        state.t160 = state.t13 ^ state.t160;
        state.t92 = state.t162 & ~state.t28;
        state.t92 = state.t92 & ~state.t36;
        state.t92 = state.t115 ^ state.t92;
        state.t115 = state.t28 | state.t162;
        // t67 = t6 | t44. t123 then becomes (t28 | t67) ^ t67, which is t28 & ~t67, and has t36
        // flipped into it.
        state.t67 = state.t6 | state.t44;
        state.t114 = state.t67 & ~state.t28;
        state.t123 = state.t28 | state.t67;
        state.t123 = state.t67 ^ state.t123;
        state.t123 = state.t123 ^ state.t36;
        state.t59 = state.t28 | state.t67;
        state.t59 = state.t87 ^ state.t59;
        state.t72 = state.t59 ^ state.t72;
        state.t59 = state.t67 & ~state.t28;
        state.t59 = state.t162 ^ state.t59;
        state.t59 = state.t59 & ~state.t36;
        state.t87 = state.t67 & ~state.t6;
        state.t163 = state.t87 ^ state.t163;
        state.t126 = state.t87 ^ state.t126;
        state.t128 = state.t126 ^ state.t128;
        state.t126 = state.t36 & ~state.t126;
        state.t126 = state.t111 ^ state.t126;
        state.t111 = state.t28 | state.t87;
        state.t111 = state.t162 ^ state.t111;
        state.t134 = state.t111 ^ state.t134;
        state.t114 = state.t87 ^ state.t114;
        state.t114 = state.t36 | state.t114;
        state.t114 = state.t13 ^ state.t114;
        state.t67 = state.t28 | state.t67;
        state.t67 = state.t103 ^ state.t67;
        state.t59 = state.t67 ^ state.t59;
        // This is the last step that reads the t48 selector from the t59 step. From here on t48 is
        // reused as scratch inside the t1 block.
        state.t48 = state.t78 & state.t48;
        state.t48 = state.t69 ^ state.t48;
        state.t86 = state.t48 | state.t86;
        state.t86 = state.t131 ^ state.t86;
        // t1 takes the t86 result and drives the next block with t17, t25, t33, t9 and t63. In
        // that block t48, t69, t78 and t67 are all reused as scratch.
        state.t1 = state.t86 ^ state.t1;
        state.t86 = state.t17 & state.t1;
        state.t131 = state.t17 & ~state.t86;
        state.t131 = state.t25 | state.t131;
        state.t131 = state.t33 & state.t131;
        state.t73 = state.t86 ^ state.t73;
        state.t73 = state.t33 & ~state.t73;
        state.t133 = state.t73 ^ state.t133;
        state.t133 = state.t63 | state.t133;
        state.t73 = state.t86 & ~state.t25;
        state.t73 = state.t86 ^ state.t73;
        state.t86 = state.t33 & state.t73;
        state.t73 = state.t33 & ~state.t73;
        // t48 = t1 ^ t17. t69 and t78 both take t25 | t48, and XOR with t48 turns t78 into t25 &
        // ~t48.
        state.t48 = state.t1 ^ state.t17;
        state.t69 = state.t25 | state.t48;
        state.t78 = state.t25 | state.t48;
        state.t78 = state.t48 ^ state.t78;
        state.t78 = state.t33 & ~state.t78;
        state.t67 = state.t48 & ~state.t25;
        state.t67 = state.t48 ^ state.t67;
        state.t86 = state.t67 ^ state.t86;
        state.t131 = state.t67 ^ state.t131;
        state.t85 = state.t48 ^ state.t85;
        state.t78 = state.t85 ^ state.t78;
        state.t78 = state.t9 | state.t78;
        state.t78 = state.t131 ^ state.t78;
        state.t78 = state.t63 | state.t78;
        state.t131 = state.t33 & state.t85;
        state.t85 = state.t85 & ~state.t33;
        state.t48 = state.t25 | state.t48;
        state.t48 = state.t1 ^ state.t48;
        state.t67 = state.t1 & ~state.t17;
        state.t67 = state.t67 ^ state.t25;
        state.t85 = state.t67 ^ state.t85;
        state.t103 = state.t25 | state.t1;
        state.t103 = state.t33 & ~state.t103;
        state.t103 = state.t48 ^ state.t103;
        state.t103 = state.t103 & ~state.t9;
        // t48 = t1 | t17 feeds t13 first. Masking with ~t17 below then leaves t1 & ~t17.
        state.t48 = state.t1 | state.t17;
        state.t13 = state.t33 & state.t48;
        state.t13 = state.t67 ^ state.t13;
        state.t103 = state.t13 ^ state.t103;
        state.t48 = state.t48 & ~state.t17;
        state.t131 = state.t48 ^ state.t131;
        state.t131 = state.t9 | state.t131;
        state.t131 = state.t86 ^ state.t131;
        state.t131 = state.t63 & state.t131;
        state.t65 = state.t1 | state.t65;
        state.t65 = state.t97 ^ state.t65;
        // t60 absorbs t65 and drives the steps that update t3, t23 and t5 and leave t17 mixed into
        // t115. t22, t52 and t38 are the other selectors here.
        state.t60 = state.t65 ^ state.t60;
        state.t65 = state.t38 | state.t60;
        state.t128 = state.t60 & ~state.t128;
        state.t128 = state.t75 ^ state.t128;
        state.t71 = state.t60 & state.t71;
        state.t71 = state.t108 ^ state.t71;
        state.t71 = state.t71 | state.t52;
        state.t108 = state.t60 & ~state.t22;
        state.t75 = state.t22 | state.t108;
        state.t94 = state.t60 & ~state.t94;
        state.t94 = state.t134 ^ state.t94;
        state.t115 = state.t60 & ~state.t115;
        state.t115 = state.t163 ^ state.t115;
        state.t115 = state.t52 | state.t115;
        state.t163 = state.t22 | state.t60;
        state.t92 = state.t60 & state.t92;
        state.t92 = state.t125 ^ state.t92;
        state.t71 = state.t92 ^ state.t71;
        state.t3 = state.t71 ^ state.t3;
        state.t59 = state.t60 & ~state.t59;
        state.t59 = state.t126 ^ state.t59;
        state.t115 = state.t59 ^ state.t115;
        state.t115 = state.t115 ^ state.t17;
        state.t59 = state.t60 & state.t22;
        state.t126 = state.t22 & ~state.t60;
        state.t71 = state.t38 & ~state.t126;
        state.t92 = state.t22 & ~state.t126;
        state.t72 = state.t60 & state.t72;
        state.t72 = state.t123 ^ state.t72;
        state.t72 = state.t52 | state.t72;
        state.t72 = state.t94 ^ state.t72;
        state.t23 = state.t72 ^ state.t23;
        state.t160 = state.t60 & state.t160;
        state.t160 = state.t114 ^ state.t160;
        state.t160 = state.t160 & ~state.t52;
        state.t160 = state.t128 ^ state.t160;
        state.t5 = state.t160 ^ state.t5;
        state.t160 = state.t60 ^ state.t22;
        state.t127 = state.t1 | state.t127;
        state.t127 = state.t80 ^ state.t127;
        // t10 and t8 each absorb a value keyed on t1. The new t8 then gates the t151, t157, t76,
        // t120, t161 and t110 results before they update t41, t27, t31 and t84.
        state.t10 = state.t127 ^ state.t10;
        state.t127 = state.t1 & ~state.t25;
        state.t127 = state.t17 ^ state.t127;
        state.t73 = state.t127 ^ state.t73;
        state.t127 = state.t25 | state.t1;
        state.t127 = state.t1 ^ state.t127;
        state.t80 = state.t33 & ~state.t127;
        state.t80 = state.t69 ^ state.t80;
        state.t80 = state.t9 | state.t80;
        state.t137 = state.t1 | state.t137;
        state.t137 = state.t152 ^ state.t137;
        state.t8 = state.t137 ^ state.t8;
        state.t151 = state.t8 & state.t151;
        state.t151 = state.t116 ^ state.t151;
        state.t151 = state.t62 & state.t151;
        state.t157 = state.t8 & state.t157;
        state.t157 = state.t79 ^ state.t157;
        state.t157 = state.t157 | state.t62;
        state.t76 = state.t8 & state.t76;
        state.t76 = state.t139 ^ state.t76;
        state.t76 = state.t62 | state.t76;
        state.t120 = state.t8 & state.t120;
        state.t120 = state.t91 ^ state.t120;
        state.t120 = state.t120 & ~state.t62;
        state.t161 = state.t8 & state.t161;
        state.t161 = state.t113 ^ state.t161;
        state.t76 = state.t161 ^ state.t76;
        state.t41 = state.t76 ^ state.t41;
        state.t164 = state.t8 & ~state.t164;
        state.t164 = state.t142 ^ state.t164;
        state.t157 = state.t164 ^ state.t157;
        state.t27 = state.t157 ^ state.t27;
        // t157 reduces to t5 & t27, since t5 ^ (t5 & ~t27) keeps only the t5 bits where t27 is
        // set. t142, t76 and t161 take the OR, XOR and t5 & ~t27 of the same pair.
        state.t157 = state.t5 & ~state.t27;
        state.t157 = state.t5 ^ state.t157;
        state.t142 = state.t27 | state.t5;
        state.t76 = state.t5 ^ state.t27;
        state.t161 = state.t5 & ~state.t27;
        state.t151 = state.t164 ^ state.t151;
        state.t31 = state.t151 ^ state.t31;
        state.t110 = state.t8 & state.t110;
        state.t110 = state.t150 ^ state.t110;
        state.t120 = state.t110 ^ state.t120;
        state.t84 = state.t120 ^ state.t84;
        state.t120 = state.t5 | state.t84;
        state.t110 = state.t5 & ~state.t84;
        state.t64 = state.t64 & ~state.t1;
        state.t64 = state.t145 ^ state.t64;
        // t58 absorbs t64 and is split against t34: t91 = t58 & ~t34, and t139 = t58 & ~t91, which
        // equals t58 & t34.
        state.t58 = state.t64 ^ state.t58;
        state.t64 = state.t42 & state.t58;
        state.t145 = state.t34 ^ state.t58;
        state.t150 = state.t42 & state.t145;
        state.t151 = state.t34 & ~state.t58;
        state.t164 = state.t58 | state.t151;
        state.t113 = state.t34 | state.t58;
        state.t91 = state.t58 & ~state.t34;
        state.t139 = state.t58 & ~state.t91;
        state.t79 = state.t50 & ~state.t91;
        state.t116 = state.t1 & ~state.t25;
        state.t137 = state.t116 & ~state.t33;
        state.t137 = state.t9 | state.t137;
        state.t137 = state.t85 ^ state.t137;
        state.t133 = state.t137 ^ state.t133;
        // t40 absorbs t133 and gates updates to t15, t89, t37 and t19. t89 also has t1 flipped in
        // and is then read as the t115 selector.
        state.t40 = state.t133 ^ state.t40;
        state.t140 = state.t40 & ~state.t140;
        state.t140 = state.t136 ^ state.t140;
        state.t15 = state.t140 ^ state.t15;
        state.t140 = state.t15 & ~state.t23;
        state.t136 = state.t31 | state.t15;
        state.t133 = state.t15 & state.t23;
        state.t89 = state.t40 & ~state.t89;
        state.t89 = state.t158 ^ state.t89;
        state.t89 = state.t89 ^ state.t1;
        state.t158 = state.t89 & state.t115;
        state.t95 = state.t40 & ~state.t95;
        state.t95 = state.t107 ^ state.t95;
        state.t37 = state.t95 ^ state.t37;
        state.t95 = state.t37 & ~state.t5;
        state.t107 = state.t5 | state.t37;
        state.t93 = state.t40 & state.t93;
        state.t93 = state.t159 ^ state.t93;
        state.t19 = state.t93 ^ state.t19;
        state.t93 = state.t19 & ~state.t27;
        state.t159 = state.t27 | state.t19;
        state.t116 = state.t33 & state.t116;
        state.t116 = state.t127 ^ state.t116;
        state.t116 = state.t9 | state.t116;
        state.t116 = state.t73 ^ state.t116;
        state.t131 = state.t116 ^ state.t131;
        // t26 takes the t131 result. The rest of the method mostly combines it with t34, t58, t42,
        // t50, t135, t2 and t105, and writes results into t7, t21, t57, t47 and t39.
        state.t26 = state.t131 ^ state.t26;
        state.t131 = state.t26 & ~state.t113;
        state.t131 = state.t42 & state.t131;
        state.t73 = state.t26 & ~state.t58;
        state.t73 = state.t42 | state.t73;
        state.t113 = state.t113 ^ state.t26;
        state.t131 = state.t113 ^ state.t131;
        state.t127 = state.t26 & state.t34;
        state.t127 = state.t58 ^ state.t127;
        state.t127 = state.t42 & state.t127;
        state.t137 = state.t26 & ~state.t91;
        state.t137 = state.t151 ^ state.t137;
        state.t85 = state.t42 & state.t137;
        state.t85 = state.t139 ^ state.t85;
        state.t152 = state.t26 & state.t164;
        state.t152 = state.t34 ^ state.t152;
        state.t64 = state.t152 ^ state.t64;
        state.t64 = state.t50 & state.t64;
        state.t152 = state.t135 | state.t26;
        state.t69 = state.t2 | state.t152;
        state.t152 = state.t2 | state.t152;
        state.t152 = state.t26 ^ state.t152;
        state.t128 = state.t26 & ~state.t34;
        state.t128 = state.t145 ^ state.t128;
        state.t114 = state.t42 & state.t128;
        state.t128 = state.t128 & ~state.t42;
        state.t72 = state.t26 & ~state.t139;
        state.t72 = state.t58 ^ state.t72;
        state.t94 = state.t26 & state.t135;
        state.t123 = state.t94 & ~state.t34;
        state.t123 = state.t118 ^ state.t123;
        state.t123 = state.t123 & ~state.t105;
        state.t125 = state.t94 & ~state.t2;
        state.t134 = state.t94 ^ state.t2;
        state.t134 = state.t134 | state.t34;
        state.t134 = state.t94 ^ state.t134;
        state.t134 = state.t105 | state.t134;
        state.t97 = state.t26 & ~state.t91;
        state.t97 = state.t91 ^ state.t97;
        state.t97 = state.t97 & ~state.t42;
        state.t97 = state.t137 ^ state.t97;
        state.t79 = state.t97 ^ state.t79;
        state.t97 = state.t135 ^ state.t26;
        state.t69 = state.t97 ^ state.t69;
        state.t137 = state.t34 & state.t69;
        state.t137 = state.t105 | state.t137;
        state.t69 = state.t34 & ~state.t69;
        state.t86 = state.t2 | state.t97;
        state.t48 = state.t86 | state.t34;
        state.t48 = state.t152 ^ state.t48;
        state.t134 = state.t48 ^ state.t134;
        state.t134 = state.t10 & state.t134;
        state.t86 = state.t86 & ~state.t34;
        state.t48 = state.t26 & ~state.t135;
        state.t96 = state.t48 ^ state.t96;
        state.t96 = state.t96 & ~state.t105;
        state.t152 = state.t48 ^ state.t2;
        state.t48 = state.t26 & ~state.t48;
        state.t48 = state.t2 | state.t48;
        state.t48 = state.t94 ^ state.t48;
        state.t48 = state.t34 & ~state.t48;
        state.t48 = state.t97 ^ state.t48;
        state.t13 = state.t26 & state.t91;
        state.t13 = state.t91 ^ state.t13;
        state.t13 = state.t42 & ~state.t13;
        state.t13 = state.t113 ^ state.t13;
        state.t64 = state.t13 ^ state.t64;
        state.t13 = state.t26 & ~state.t34;
        state.t13 = state.t58 ^ state.t13;
        state.t128 = state.t13 ^ state.t128;
        state.t128 = state.t50 & ~state.t128;
        state.t113 = state.t42 & ~state.t13;
        state.t113 = state.t72 ^ state.t113;
        state.t113 = state.t50 & state.t113;
        state.t72 = state.t26 & ~state.t145;
        state.t72 = state.t145 ^ state.t72;
        state.t150 = state.t72 ^ state.t150;
        state.t150 = state.t50 & ~state.t150;
        state.t150 = state.t85 ^ state.t150;
        state.t150 = state.t4 | state.t150;
        state.t72 = state.t42 & ~state.t72;
        state.t85 = state.t26 & ~state.t151;
        state.t85 = state.t145 ^ state.t85;
        state.t85 = state.t42 | state.t85;
        state.t85 = state.t13 ^ state.t85;
        state.t113 = state.t85 ^ state.t113;
        state.t150 = state.t113 ^ state.t150;
        // t7 takes its second update here, and this new value immediately masks t136.
        state.t7 = state.t150 ^ state.t7;
        state.t136 = state.t7 & state.t136;
        state.t150 = state.t26 & ~state.t34;
        state.t150 = state.t139 ^ state.t150;
        state.t139 = state.t42 & ~state.t150;
        state.t139 = state.t150 ^ state.t139;
        state.t150 = state.t26 & state.t58;
        state.t150 = state.t145 ^ state.t150;
        state.t145 = state.t42 & state.t150;
        state.t145 = state.t34 ^ state.t145;
        state.t145 = state.t50 & state.t145;
        state.t145 = state.t127 ^ state.t145;
        state.t145 = state.t4 | state.t145;
        state.t73 = state.t150 ^ state.t73;
        state.t128 = state.t73 ^ state.t128;
        state.t145 = state.t128 ^ state.t145;
        state.t21 = state.t145 ^ state.t21;
        // t145 = t37 & ~t21, and t128 = t37 & ~t145 reduces to t37 & t21. For example, t37 =
        // 0b1100 and t21 = 0b1010 give t145 = 0b0100 and t128 = 0b1000.
        state.t145 = state.t37 & ~state.t21;
        state.t128 = state.t37 & ~state.t145;
        state.t107 = state.t145 ^ state.t107;
        state.t107 = state.t107 & ~state.t84;
        state.t107 = state.t21 ^ state.t107;
        state.t73 = state.t5 | state.t145;
        state.t73 = state.t37 ^ state.t73;
        state.t73 = state.t84 | state.t73;
        state.t150 = state.t5 | state.t145;
        state.t127 = state.t145 & ~state.t5;
        state.t113 = state.t21 & ~state.t37;
        state.t85 = state.t5 | state.t113;
        state.t13 = state.t5 | state.t113;
        state.t13 = state.t128 ^ state.t13;
        state.t128 = state.t37 | state.t113;
        state.t85 = state.t128 ^ state.t85;
        state.t85 = state.t84 | state.t85;
        state.t128 = state.t128 & ~state.t5;
        state.t128 = state.t21 ^ state.t128;
        state.t85 = state.t128 ^ state.t85;
        state.t113 = state.t113 & ~state.t5;
        state.t113 = state.t145 ^ state.t113;
        state.t110 = state.t113 ^ state.t110;
        state.t113 = state.t37 | state.t21;
        state.t95 = state.t113 ^ state.t95;
        state.t113 = state.t84 & ~state.t95;
        state.t113 = state.t21 ^ state.t113;
        state.t73 = state.t95 ^ state.t73;
        state.t95 = state.t21 ^ state.t5;
        state.t145 = state.t95 | state.t84;
        state.t145 = state.t127 ^ state.t145;
        state.t95 = state.t95 | state.t84;
        state.t95 = state.t13 ^ state.t95;
        state.t13 = state.t21 ^ state.t37;
        state.t150 = state.t13 ^ state.t150;
        state.t120 = state.t150 ^ state.t120;
        state.t150 = state.t26 & state.t164;
        state.t72 = state.t150 ^ state.t72;
        state.t72 = state.t50 & state.t72;
        state.t72 = state.t131 ^ state.t72;
        state.t72 = state.t72 & ~state.t4;
        state.t72 = state.t79 ^ state.t72;
        state.t57 = state.t72 ^ state.t57;
        // After t57 changes, t72 and t79 both take t57 & ~t41, and t131, t150 and t128 all take
        // t57 & t41. t127 = t3 & (t41 ^ t57) keeps the t3 bits where exactly one of the two is
        // set.
        state.t72 = state.t57 & ~state.t41;
        state.t79 = state.t57 & ~state.t41;
        state.t131 = state.t57 & state.t41;
        state.t150 = state.t57 & state.t41;
        state.t13 = state.t57 & state.t3;
        state.t127 = state.t41 ^ state.t57;
        state.t127 = state.t3 & state.t127;
        state.t128 = state.t57 & state.t41;
        state.t164 = state.t26 & state.t164;
        state.t164 = state.t151 ^ state.t164;
        state.t114 = state.t164 ^ state.t114;
        state.t114 = state.t50 & ~state.t114;
        state.t114 = state.t139 ^ state.t114;
        state.t114 = state.t114 & ~state.t4;
        state.t114 = state.t64 ^ state.t114;
        // t47 is written only here, so this XOR is the only change permute makes to it.
        state.t47 = state.t114 ^ state.t47;
        state.t114 = state.t135 & ~state.t26;
        state.t64 = state.t114 | state.t26;
        state.t139 = state.t64 & ~state.t2;
        state.t139 = state.t135 ^ state.t139;
        state.t86 = state.t139 ^ state.t86;
        state.t137 = state.t86 ^ state.t137;
        state.t134 = state.t137 ^ state.t134;
        // t134 has t25 flipped in. t137 and t164 then both take t115 | t134, and t86 and t151 both
        // take t134 & ~t115.
        state.t134 = state.t134 ^ state.t25;
        state.t137 = state.t115 | state.t134;
        state.t86 = state.t134 & ~state.t115;
        state.t164 = state.t115 | state.t134;
        state.t151 = state.t134 & ~state.t115;
        state.t69 = state.t139 ^ state.t69;
        state.t64 = state.t64 & ~state.t2;
        state.t64 = state.t64 & ~state.t34;
        state.t64 = state.t125 ^ state.t64;
        state.t64 = state.t10 & ~state.t64;
        state.t141 = state.t114 ^ state.t141;
        state.t141 = state.t141 | state.t34;
        state.t141 = state.t2 ^ state.t141;
        state.t141 = state.t105 | state.t141;
        state.t125 = state.t2 | state.t114;
        state.t125 = state.t135 ^ state.t125;
        state.t91 = state.t34 & state.t125;
        state.t91 = state.t152 ^ state.t91;
        state.t91 = state.t91 & ~state.t105;
        state.t91 = state.t48 ^ state.t91;
        state.t125 = state.t125 & ~state.t34;
        state.t125 = state.t97 ^ state.t125;
        state.t141 = state.t125 ^ state.t141;
        state.t125 = state.t114 & ~state.t2;
        state.t125 = state.t114 ^ state.t125;
        state.t125 = state.t34 & state.t125;
        state.t125 = state.t118 ^ state.t125;
        state.t123 = state.t125 ^ state.t123;
        state.t123 = state.t10 & ~state.t123;
        state.t123 = state.t91 ^ state.t123;
        // t39 takes the t123 result. t123 and t125 both become t39 & ~t31, t91 = t31 ^ t39, and
        // t118 and t48 both equal t39 & t31.
        state.t39 = state.t123 ^ state.t39;
        state.t123 = state.t39 & ~state.t31;
        state.t91 = state.t31 ^ state.t39;
        state.t125 = state.t39 & ~state.t31;
        state.t118 = state.t39 & state.t31;
        state.t48 = state.t39 & state.t31;
        // This is the last step, so the values every field holds now are what permute leaves in
        // the state. It rebuilds t67 from t2 | t114 mixed with t97.
        state.t67 = state.t2 | state.t114;
        state.t67 = state.t97 ^ state.t67;
    }

    /**
     * Package-visible way to create an instance. It delegates to the private constructor, so the
     * instance works on the very CipherState object passed here.
     */
    BitslicePermutation(CipherState cipherState, byte extra) {
        this(cipherState);
    }
}
