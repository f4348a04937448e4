/*
 * Advances a shared CipherState by one fixed pass of a boolean circuit. processBlock reads and
 * rewrites named word fields of that state in a set order, using only AND, AND-NOT, OR and XOR, so
 * each bit position of every word is worked out independently of the others. The state object is
 * handed in at construction and kept by reference, so the results exist only as new field values
 * that any other holder of the same CipherState sees. There are no locals, and many fields serve
 * as scratch that is overwritten once read, which makes the order of assignments part of the
 * logic.
 */
package unnamed;

/**
 * Final and package-private, so it cannot be subclassed and only classes in package unnamed can
 * reach its non-private constructor; the BlockTransform contract is met by processBlock alone.
 */
final class BitslicedCipherRound implements BlockTransform
{
    /**
     * The only field: a reference to the CipherState whose fields processBlock rewrites. Only the
     * constructor sets it, and every round built over the same CipherState object reads and writes
     * the same fields.
     */
    private CipherState state;

    private BitslicedCipherRound(CipherState state)
    {
        // Keeps the reference as given, with no copy and no null check; a null state is only
        // noticed when processBlock first dereferences it and throws NullPointerException.
        this.state = state;
    }

    // The byte parameter only makes this signature differ from the private constructor.
    BitslicedCipherRound(CipherState state, byte unused)
    {
        // Delegates to the private constructor, so both paths leave the object in the same state
        // and the byte argument is dropped.
        this(state);
    }

    // One pass of the bitsliced circuit over the shared state words; the byte arrays are not read.
    @Override
    public final void processBlock(byte[] input, byte[] output)
    {
        // AND-NOT clears the bits of t67 wherever t34 has a 1; in the low four bits, t67 = 1100
        // and t34 = 1010 give 1100 & 0101 = 0100. t34 is read here with its value on entry, before
        // it is rewritten further down.
        state.t67 = state.t67 & ~state.t34;
		  state.t67 = state.t139 ^ state.t67;
		  state.t67 = state.t105 | state.t67;
		  state.t67 = state.t69 ^ state.t67;
		  // Assignments of the form x = y ^ x fold a new word into the field's old contents rather
		  // than replacing it; t64 takes t67 here, and t45 then takes the new t64, so t45 ends up
		  // depending on every step above it.
		  state.t64 = state.t67 ^ state.t64;
		  state.t45 = state.t64 ^ state.t45;
		  state.t114 = state.t2 | state.t114;
		  state.t114 = state.t94 ^ state.t114;
		  state.t114 = state.t114 | state.t34;
		  state.t114 = state.t152 ^ state.t114;
		  state.t96 = state.t114 ^ state.t96;
		  state.t96 = state.t10 & state.t96;
		  state.t96 = state.t141 ^ state.t96;
		  // t43 keeps this folded value from here on and is read again only near the end, where it
		  // masks and is mixed into later results, so nothing in between may overwrite it.
		  state.t43 = state.t96 ^ state.t43;
		  state.t78 = state.t116 ^ state.t78;
		  // t78 is folded into t30 just after being updated itself; the new t30 then acts,
		  // together with t0, t62 and t54, as the selector for most of the next block.
		  state.t30 = state.t78 ^ state.t30;
		  // From here t78 no longer holds the sum built two steps up: it is reused as scratch for
		  // t30 & t0, which is why the fold into t30 has to come first.
		  state.t78 = state.t30 & state.t0;
		  state.t116 = state.t62 & ~state.t78;
		  // t96 and t141 both start as t62 & t78; only t141 is then masked by t54, while t96 is
		  // kept for a later XOR with t18.
		  state.t96 = state.t62 & state.t78;
		  state.t141 = state.t62 & state.t78;
		  state.t141 = state.t54 & ~state.t141;
		  state.t114 = state.t54 & state.t78;
		  // Because t78 is t30 & t0, t0 & ~t78 reduces to t0 & ~t30: with t0 = 1100 and t30 =
		  // 1010, t78 = 1000 and the result is 1100 & 0111 = 0100, the same as 1100 & 0101.
		  state.t152 = state.t0 & ~state.t78;
		  state.t94 = state.t62 & ~state.t152;
		  state.t64 = state.t62 & ~state.t152;
		  state.t64 = state.t30 ^ state.t64;
		  state.t67 = state.t62 & ~state.t152;
		  state.t67 = state.t78 ^ state.t67;
		  state.t67 = state.t67 | state.t54;
		  // t152 is overwritten with t62 & ~t152 only after t94, t64 and t67 have each taken that
		  // same expression; moving this step up would feed them the new t152 instead.
		  state.t152 = state.t62 & ~state.t152;
		  // t69 was already read while building t67 at the top of the method; it is rebuilt here
		  // from t30, t160, t163 and t38, so that earlier read saw its value on entry.
		  state.t69 = state.t30 | state.t160;
		  state.t69 = state.t163 ^ state.t69;
		  state.t69 = state.t69 ^ state.t38;
		  state.t139 = state.t108 & ~state.t30;
		  state.t139 = state.t139 & state.t38;
		  state.t139 = state.t163 ^ state.t139;
		  state.t139 = state.t139 & ~state.t6;
		  state.t139 = state.t69 ^ state.t139;
		  state.t69 = state.t160 & ~state.t30;
		  state.t69 = state.t59 ^ state.t69;
		  state.t69 = state.t69 & state.t38;
		  state.t97 = state.t30 | state.t0;
		  state.t87 = state.t62 & ~state.t97;
		  // t97 ^ (t62 & ~t97) equals t97 | t62, since the two terms never share a set bit: with
		  // t97 = 0011 and t62 = 0101 the AND-NOT gives 0100 and the XOR gives 0111.
		  state.t87 = state.t97 ^ state.t87;
		  state.t87 = state.t54 & ~state.t87;
		  state.t111 = state.t62 & state.t97;
		  state.t111 = state.t30 ^ state.t111;
		  state.t114 = state.t111 ^ state.t114;
		  state.t114 = state.t38 | state.t114;
		  state.t111 = state.t54 & state.t111;
		  state.t162 = state.t97 | state.t54;
		  state.t116 = state.t97 ^ state.t116;
		  state.t97 = state.t116 ^ state.t54;
		  // The pair t30, t0 is taken in several forms, namely t30 & t0, t30 | t0, t30 & ~t0, t30
		  // ^ t0 and t0 & ~t30, and each is then combined with t62 and t54 to build the terms of
		  // this block.
		  state.t18 = state.t30 & ~state.t0;
		  state.t152 = state.t18 ^ state.t152;
		  state.t152 = state.t152 & ~state.t54;
		  state.t152 = state.t153 ^ state.t152;
		  state.t130 = state.t18 ^ state.t62;
		  state.t111 = state.t130 ^ state.t111;
		  state.t130 = state.t18 & ~state.t54;
		  state.t130 = state.t116 ^ state.t130;
		  state.t130 = state.t38 | state.t130;
		  state.t96 = state.t18 ^ state.t96;
		  state.t116 = state.t62 & state.t18;
		  state.t116 = state.t78 ^ state.t116;
		  state.t116 = state.t54 & ~state.t116;
		  state.t116 = state.t96 ^ state.t116;
		  state.t116 = state.t116 & ~state.t38;
		  state.t116 = state.t97 ^ state.t116;
		  state.t18 = state.t62 & state.t18;
		  // The old t97 has just been consumed through t116; only then is t97 reused for t30 ^ t0,
		  // so this step must stay below those reads.
		  state.t97 = state.t30 ^ state.t0;
		  state.t18 = state.t97 ^ state.t18;
		  state.t67 = state.t18 ^ state.t67;
		  state.t67 = state.t67 & ~state.t38;
		  state.t96 = state.t62 & state.t97;
		  state.t96 = state.t78 ^ state.t96;
		  state.t99 = state.t62 & ~state.t97;
		  state.t99 = state.t78 ^ state.t99;
		  state.t78 = state.t60 & ~state.t30;
		  // t60 ^ (t60 & ~t30) leaves t60 & t30: with t60 = 1100 and t30 = 1010 the AND-NOT gives
		  // 0100 and the XOR gives 1000.
		  state.t78 = state.t60 ^ state.t78;
		  state.t78 = state.t78 & state.t38;
		  state.t78 = state.t30 ^ state.t78;
		  state.t78 = state.t78 & ~state.t6;
		  state.t78 = state.t30 ^ state.t78;
		  state.t78 = state.t14 & ~state.t78;
		  state.t147 = state.t0 & ~state.t30;
		  state.t144 = state.t62 & state.t147;
		  state.t66 = state.t54 & ~state.t144;
		  state.t66 = state.t64 ^ state.t66;
		  state.t66 = state.t38 | state.t66;
		  state.t66 = state.t111 ^ state.t66;
		  state.t144 = state.t54 & state.t144;
		  state.t144 = state.t99 ^ state.t144;
		  // t99 is set to t62 & t147 twice in a few steps, and t144 got the same value above, each
		  // time as a fresh start for a different combination; t147 holds t0 & ~t30 throughout.
		  state.t99 = state.t62 & state.t147;
		  state.t99 = state.t97 ^ state.t99;
		  state.t141 = state.t99 ^ state.t141;
		  state.t141 = state.t38 | state.t141;
		  state.t99 = state.t62 & state.t147;
		  state.t99 = state.t147 ^ state.t99;
		  state.t99 = state.t54 & state.t99;
		  state.t99 = state.t18 ^ state.t99;
		  state.t130 = state.t99 ^ state.t130;
		  state.t130 = state.t46 & state.t130;
		  state.t130 = state.t66 ^ state.t130;
		  // t121 takes its fold here and at once becomes a selector: it is ORed into t161 and t130
		  // and cleared out of t76 next, and it masks many terms further down.
		  state.t121 = state.t130 ^ state.t121;
		  state.t161 = state.t121 | state.t161;
		  state.t76 = state.t76 & ~state.t121;
		  // t130 was consumed by the fold into t121 just above, so it is free to be reused for
		  // t121 | t157; t157 is read here before it is first written further down.
		  state.t130 = state.t121 | state.t157;
		  state.t66 = state.t54 & state.t147;
		  state.t66 = state.t153 ^ state.t66;
		  state.t66 = state.t66 & ~state.t38;
		  state.t66 = state.t144 ^ state.t66;
		  state.t66 = state.t46 & ~state.t66;
		  state.t66 = state.t116 ^ state.t66;
		  // t9 takes its fold and then, with t134, t115 and t89, selects the terms of the
		  // following block.
		  state.t9 = state.t66 ^ state.t9;
		  state.t66 = state.t9 & state.t134;
		  state.t116 = state.t66 & ~state.t115;
		  state.t144 = state.t66 & ~state.t115;
		  state.t137 = state.t66 ^ state.t137;
		  state.t66 = state.t9 & ~state.t134;
		  state.t153 = state.t66 & ~state.t115;
		  // t66 ^ (t66 & ~t115) leaves t66 & t115: with t66 = 1100 and t115 = 1010 the AND-NOT
		  // gives 0100 and the XOR gives 1000.
		  state.t153 = state.t66 ^ state.t153;
		  state.t99 = state.t66 ^ state.t115;
		  state.t18 = state.t89 & ~state.t99;
		  state.t97 = state.t89 & state.t99;
		  state.t97 = state.t137 ^ state.t97;
		  state.t66 = state.t66 & state.t89;
		  state.t66 = state.t153 ^ state.t66;
		  state.t153 = state.t134 ^ state.t9;
		  state.t137 = state.t153 & ~state.t89;
		  state.t151 = state.t153 ^ state.t151;
		  state.t111 = state.t89 & state.t151;
		  state.t64 = state.t89 & ~state.t151;
		  state.t64 = state.t9 ^ state.t64;
		  state.t74 = state.t134 | state.t9;
		  // t74 is t134 | t9, so clearing the t9 bits leaves t134 & ~t9, the same value t151 is
		  // given a few steps further down.
		  state.t124 = state.t74 & ~state.t9;
		  state.t143 = state.t89 | state.t124;
		  state.t143 = state.t99 ^ state.t143;
		  state.t164 = state.t124 ^ state.t164;
		  state.t124 = state.t164 & state.t89;
		  state.t124 = state.t9 ^ state.t124;
		  state.t164 = state.t164 & state.t89;
		  state.t116 = state.t74 ^ state.t116;
		  state.t164 = state.t116 ^ state.t164;
		  state.t86 = state.t74 ^ state.t86;
		  state.t86 = state.t86 & ~state.t89;
		  state.t116 = state.t9 & ~state.t115;
		  state.t116 = state.t134 ^ state.t116;
		  state.t116 = state.t116 & ~state.t89;
		  state.t116 = state.t151 ^ state.t116;
		  state.t151 = state.t134 & ~state.t9;
		  state.t144 = state.t151 ^ state.t144;
		  state.t18 = state.t144 ^ state.t18;
		  state.t144 = state.t151 & ~state.t115;
		  state.t144 = state.t74 ^ state.t144;
		  state.t111 = state.t144 ^ state.t111;
		  state.t137 = state.t144 ^ state.t137;
		  state.t151 = state.t151 & ~state.t115;
		  state.t151 = state.t9 ^ state.t151;
		  state.t158 = state.t151 ^ state.t158;
		  state.t151 = state.t9 ^ state.t115;
		  state.t151 = state.t89 | state.t151;
		  state.t151 = state.t153 ^ state.t151;
		  // t94 still holds the t62 & ~t152 value taken near the start of the method, since
		  // nothing in between writes it, and t147 still holds t0 & ~t30.
		  state.t94 = state.t147 ^ state.t94;
		  state.t94 = state.t54 & state.t94;
		  state.t94 = state.t96 ^ state.t94;
		  state.t67 = state.t94 ^ state.t67;
		  state.t94 = state.t126 ^ state.t30;
		  state.t94 = state.t94 & ~state.t38;
		  // These three steps select bit by bit: where t38 is 1 the result is t126, where it is 0
		  // the result is t30. With t126 = 1100, t30 = 1010 and t38 = 0011, the XOR is 0110,
		  // masking gives 0100, and the final XOR gives 1000, whose low two bits come from t126
		  // and high two from t30.
		  state.t94 = state.t126 ^ state.t94;
		  state.t94 = state.t6 | state.t94;
		  state.t126 = state.t60 & ~state.t30;
		  state.t65 = state.t126 ^ state.t65;
		  state.t65 = state.t6 | state.t65;
		  state.t96 = state.t126 & state.t38;
		  state.t96 = state.t163 ^ state.t96;
		  state.t96 = state.t6 | state.t96;
		  state.t96 = state.t126 ^ state.t96;
		  state.t96 = state.t14 & state.t96;
		  state.t96 = state.t139 ^ state.t96;
		  // t33 is read here with its value on entry, since it is first written much further down;
		  // t96 then joins t41, t57 and t3 as a selector for the next block.
		  state.t96 = state.t96 ^ state.t33;
		  state.t164 = state.t164 & ~state.t96;
		  state.t164 = state.t137 ^ state.t164;
		  state.t137 = state.t96 & ~state.t41;
		  state.t139 = state.t57 & state.t137;
		  state.t137 = state.t137 ^ state.t57;
		  state.t13 = state.t137 ^ state.t13;
		  state.t158 = state.t158 | state.t96;
		  state.t137 = state.t41 | state.t96;
		  state.t126 = state.t57 & ~state.t137;
		  state.t126 = state.t96 ^ state.t126;
		  state.t126 = state.t126 & state.t3;
		  state.t163 = state.t57 & state.t137;
		  state.t147 = state.t57 & ~state.t137;
		  state.t153 = state.t3 & ~state.t147;
		  // t128 is read here before it is replaced by t137 & ~t96, which, since t137 is t41 |
		  // t96, equals t41 & ~t96.
		  state.t153 = state.t128 ^ state.t153;
		  state.t128 = state.t137 & ~state.t96;
		  state.t144 = state.t137 ^ state.t57;
		  state.t74 = state.t3 | state.t144;
		  state.t131 = state.t137 ^ state.t131;
		  state.t126 = state.t131 ^ state.t126;
		  state.t131 = state.t96 & state.t41;
		  state.t99 = state.t3 | state.t131;
		  state.t100 = state.t131 ^ state.t57;
		  state.t100 = state.t100 ^ state.t3;
		  // t131 is t96 & t41 at this point, so t96 & ~t131 is the same as t96 & ~t41.
		  state.t138 = state.t96 & ~state.t131;
		  state.t139 = state.t138 ^ state.t139;
		  state.t72 = state.t138 ^ state.t72;
		  state.t72 = state.t3 | state.t72;
		  state.t72 = state.t57 ^ state.t72;
		  state.t150 = state.t138 ^ state.t150;
		  state.t138 = state.t3 & ~state.t150;
		  state.t106 = state.t41 ^ state.t96;
		  state.t163 = state.t106 ^ state.t163;
		  state.t163 = state.t3 | state.t163;
		  state.t155 = state.t57 & state.t106;
		  state.t155 = state.t131 ^ state.t155;
		  state.t155 = state.t155 & ~state.t3;
		  state.t155 = state.t150 ^ state.t155;
		  state.t150 = state.t57 & state.t106;
		  state.t150 = state.t128 ^ state.t150;
		  state.t150 = state.t3 & ~state.t150;
		  state.t106 = state.t57 & ~state.t106;
		  state.t106 = state.t137 ^ state.t106;
		  state.t106 = state.t3 | state.t106;
		  state.t106 = state.t147 ^ state.t106;
		  // t79 takes t96 and is at once folded into both t163 and t127, so those two carry t96 as
		  // well.
		  state.t79 = state.t96 ^ state.t79;
		  state.t163 = state.t79 ^ state.t163;
		  state.t127 = state.t79 ^ state.t127;
		  state.t124 = state.t96 | state.t124;
		  state.t124 = state.t66 ^ state.t124;
		  state.t66 = state.t3 & ~state.t96;
		  state.t66 = state.t139 ^ state.t66;
		  state.t18 = state.t18 & ~state.t96;
		  state.t18 = state.t97 ^ state.t18;
		  state.t64 = state.t64 & ~state.t96;
		  state.t64 = state.t151 ^ state.t64;
		  state.t151 = state.t57 & ~state.t96;
		  state.t151 = state.t96 ^ state.t151;
		  state.t150 = state.t151 ^ state.t150;
		  state.t151 = state.t3 | state.t151;
		  state.t111 = state.t111 & ~state.t96;
		  state.t111 = state.t116 ^ state.t111;
		  state.t86 = state.t96 | state.t86;
		  state.t86 = state.t143 ^ state.t86;
		  // t143 and t59 are reused as scratch here: the previous t143 was consumed by t86 just
		  // above, and t59 was last read while building t69 near the top.
		  state.t143 = state.t75 & ~state.t30;
		  state.t143 = state.t59 ^ state.t143;
		  state.t59 = state.t143 & state.t38;
		  state.t71 = state.t143 ^ state.t71;
		  state.t143 = state.t108 & ~state.t30;
		  state.t143 = state.t160 ^ state.t143;
		  state.t59 = state.t143 ^ state.t59;
		  state.t59 = state.t6 | state.t59;
		  state.t75 = state.t75 & ~state.t30;
		  state.t75 = state.t108 ^ state.t75;
		  state.t75 = state.t75 & state.t38;
		  // t160 has been read as an input earlier in the method; only now is it overwritten, with
		  // t30 ^ t62, which is then folded into t162 and t87.
		  state.t160 = state.t30 ^ state.t62;
		  state.t162 = state.t160 ^ state.t162;
		  state.t141 = state.t162 ^ state.t141;
		  state.t87 = state.t160 ^ state.t87;
		  state.t114 = state.t87 ^ state.t114;
		  state.t114 = state.t46 & ~state.t114;
		  state.t114 = state.t67 ^ state.t114;
		  // t11 takes the t114 chain built from t87, t46 and t67; t114 is then reused at once for
		  // t30 | t60.
		  state.t11 = state.t114 ^ state.t11;
		  state.t114 = state.t30 | state.t60;
		  state.t114 = state.t92 ^ state.t114;
		  state.t69 = state.t114 ^ state.t69;
		  state.t75 = state.t114 ^ state.t75;
		  state.t59 = state.t75 ^ state.t59;
		  state.t75 = state.t30 | state.t60;
		  state.t75 = state.t22 ^ state.t75;
		  state.t75 = state.t75 & ~state.t38;
		  state.t75 = state.t6 | state.t75;
		  state.t75 = state.t69 ^ state.t75;
		  state.t75 = state.t14 & ~state.t75;
		  state.t69 = state.t30 | state.t108;
		  state.t69 = state.t38 & state.t69;
		  state.t69 = state.t143 ^ state.t69;
		  state.t94 = state.t69 ^ state.t94;
		  state.t78 = state.t94 ^ state.t78;
		  // t29 is folded here, and t78, free again, becomes t45 ^ t29 next, the first of many
		  // terms built from the pair t45, t29 together with t37 and t53.
		  state.t29 = state.t78 ^ state.t29;
		  state.t78 = state.t45 ^ state.t29;
		  state.t95 = state.t29 | state.t95;
		  state.t95 = state.t73 ^ state.t95;
		  state.t73 = state.t95 & ~state.t121;
		  state.t95 = state.t121 & ~state.t95;
		  state.t113 = state.t113 & ~state.t29;
		  state.t113 = state.t110 ^ state.t113;
		  state.t73 = state.t113 ^ state.t73;
		  // t34 changes only here; the reads at the top of the method saw its value on entry,
		  // while the reads further down see this folded value, so this step cannot move past
		  // either group.
		  state.t34 = state.t73 ^ state.t34;
		  state.t95 = state.t113 ^ state.t95;
		  state.t149 = state.t95 ^ state.t149;
		  state.t145 = state.t145 & ~state.t29;
		  state.t145 = state.t85 ^ state.t145;
		  state.t85 = state.t145 & ~state.t121;
		  state.t145 = state.t121 & ~state.t145;
		  state.t95 = state.t45 & ~state.t29;
		  state.t113 = state.t95 & ~state.t37;
		  // t113 and t73 get the same value, t95 & ~t37, where t95 is t45 & ~t29; each is then
		  // developed into a different term.
		  state.t73 = state.t95 & ~state.t37;
		  state.t110 = state.t45 & state.t29;
		  state.t94 = state.t29 & ~state.t110;
		  state.t69 = state.t37 | state.t94;
		  state.t143 = state.t29 | state.t45;
		  // (t29 | t45) & ~t29 reduces to t45 & ~t29: with t29 = 1100 and t45 = 1010 the OR gives
		  // 1110 and clearing t29 leaves 0010.
		  state.t143 = state.t143 & ~state.t29;
		  state.t107 = state.t29 | state.t107;
		  state.t107 = state.t120 ^ state.t107;
		  state.t85 = state.t107 ^ state.t85;
		  // t62 has served as a selector since near the start; it is folded only here, after all
		  // of those reads.
		  state.t62 = state.t85 ^ state.t62;
		  state.t145 = state.t107 ^ state.t145;
		  state.t52 = state.t145 ^ state.t52;
		  state.t145 = state.t29 & ~state.t45;
		  state.t122 = state.t30 ^ state.t122;
		  state.t68 = state.t122 ^ state.t68;
		  state.t68 = state.t68 & ~state.t38;
		  state.t68 = state.t152 ^ state.t68;
		  state.t68 = state.t46 & state.t68;
		  state.t68 = state.t141 ^ state.t68;
		  // t61 is folded and then, with t15, t31, t23, t7 and t39, drives the block that follows;
		  // t15 & t61 and t15 & ~t61 are recomputed into several fields, each a fresh start for a
		  // different term.
		  state.t61 = state.t68 ^ state.t61;
		  state.t68 = state.t31 | state.t61;
		  state.t141 = state.t15 & ~state.t61;
		  state.t152 = state.t15 & ~state.t61;
		  state.t122 = state.t15 & state.t61;
		  state.t122 = state.t31 & ~state.t122;
		  state.t133 = state.t61 ^ state.t133;
		  state.t107 = state.t61 & ~state.t23;
		  state.t85 = state.t15 & state.t107;
		  state.t120 = state.t61 & ~state.t107;
		  state.t114 = state.t31 & ~state.t120;
		  state.t92 = state.t15 & ~state.t107;
		  state.t92 = state.t107 ^ state.t92;
		  state.t67 = state.t61 & state.t23;
		  state.t87 = state.t67 ^ state.t15;
		  state.t68 = state.t87 ^ state.t68;
		  state.t87 = state.t87 & state.t31;
		  state.t160 = state.t15 & state.t61;
		  state.t162 = state.t15 & ~state.t61;
		  state.t162 = state.t162 & state.t31;
		  state.t162 = state.t140 ^ state.t162;
		  state.t162 = state.t7 & ~state.t162;
		  state.t140 = state.t15 & ~state.t61;
		  state.t140 = state.t107 ^ state.t140;
		  state.t107 = state.t15 & state.t61;
		  state.t107 = state.t67 ^ state.t107;
		  state.t116 = state.t107 & state.t31;
		  state.t97 = state.t107 & ~state.t31;
		  state.t97 = state.t107 ^ state.t97;
		  state.t97 = state.t7 & state.t97;
		  state.t97 = state.t39 | state.t97;
		  state.t107 = state.t15 & state.t61;
		  state.t139 = state.t15 & ~state.t61;
		  state.t139 = state.t67 ^ state.t139;
		  state.t139 = state.t139 & state.t31;
		  state.t139 = state.t133 ^ state.t139;
		  state.t139 = state.t7 & state.t139;
		  state.t133 = state.t23 ^ state.t61;
		  state.t107 = state.t133 ^ state.t107;
		  state.t107 = state.t107 & ~state.t31;
		  state.t107 = state.t140 ^ state.t107;
		  state.t67 = state.t15 & ~state.t133;
		  state.t67 = state.t67 & state.t31;
		  state.t141 = state.t133 ^ state.t141;
		  state.t116 = state.t141 ^ state.t116;
		  state.t116 = state.t7 & state.t116;
		  state.t116 = state.t68 ^ state.t116;
		  state.t87 = state.t133 ^ state.t87;
		  state.t136 = state.t87 ^ state.t136;
		  state.t87 = state.t61 & ~state.t110;
		  state.t133 = state.t23 & ~state.t61;
		  state.t68 = state.t31 & ~state.t133;
		  state.t68 = state.t140 ^ state.t68;
		  state.t68 = state.t7 & state.t68;
		  state.t152 = state.t133 ^ state.t152;
		  state.t140 = state.t31 & ~state.t152;
		  state.t140 = state.t120 ^ state.t140;
		  state.t68 = state.t140 ^ state.t68;
		  state.t68 = state.t68 & ~state.t39;
		  state.t68 = state.t116 ^ state.t68;
		  state.t50 = state.t68 ^ state.t50;
		  state.t152 = state.t31 & ~state.t152;
		  state.t152 = state.t92 ^ state.t152;
		  state.t162 = state.t152 ^ state.t162;
		  // Because t133 is t23 & ~t61, OR-ing t61 back in gives t23 | t61; with t23 = 1100 and
		  // t61 = 1010, t133 is 0100 and the result 1110.
		  state.t152 = state.t133 | state.t61;
		  state.t160 = state.t152 ^ state.t160;
		  state.t122 = state.t160 ^ state.t122;
		  state.t122 = state.t7 & state.t122;
		  state.t122 = state.t114 ^ state.t122;
		  state.t122 = state.t122 | state.t39;
		  state.t122 = state.t136 ^ state.t122;
		  // t122 mixes in t28 as its last step; from here on it is read as a selector.
		  state.t122 = state.t122 ^ state.t28;
		  state.t85 = state.t152 ^ state.t85;
		  state.t67 = state.t85 ^ state.t67;
		  state.t139 = state.t67 ^ state.t139;
		  state.t139 = state.t139 & ~state.t39;
		  state.t139 = state.t162 ^ state.t139;
		  // t54 is folded only here, after its many reads as a selector above; reads further down,
		  // such as those paired with t0, see the new value.
		  state.t54 = state.t139 ^ state.t54;
		  state.t139 = state.t15 & state.t133;
		  state.t139 = state.t133 ^ state.t139;
		  state.t139 = state.t7 & ~state.t139;
		  state.t139 = state.t107 ^ state.t139;
		  state.t97 = state.t139 ^ state.t97;
		  state.t32 = state.t97 ^ state.t32;
		  state.t108 = state.t108 & ~state.t30;
		  state.t108 = state.t60 ^ state.t108;
		  state.t108 = state.t108 & state.t38;
		  state.t108 = state.t6 | state.t108;
		  state.t108 = state.t71 ^ state.t108;
		  state.t75 = state.t108 ^ state.t75;
		  // t55 is folded and at once used to clear t48 and to mask t91, both read with their
		  // entry values; t55 is also a selector for the t63 block below.
		  state.t55 = state.t75 ^ state.t55;
		  state.t48 = state.t48 & ~state.t55;
		  state.t91 = state.t55 & ~state.t91;
		  state.t75 = state.t30 | state.t60;
		  state.t75 = state.t38 & ~state.t75;
		  state.t65 = state.t75 ^ state.t65;
		  state.t65 = state.t14 & state.t65;
		  state.t65 = state.t59 ^ state.t65;
		  // t51 is folded, then mixed into t142 and combined with t5, t27 and t121 in the block
		  // that follows.
		  state.t51 = state.t65 ^ state.t51;
		  state.t142 = state.t51 ^ state.t142;
		  state.t65 = state.t5 | state.t51;
		  state.t59 = state.t27 | state.t65;
		  state.t59 = state.t121 | state.t59;
		  state.t65 = state.t27 | state.t65;
		  state.t75 = state.t51 & ~state.t5;
		  state.t108 = state.t75 & ~state.t27;
		  state.t71 = state.t75 & ~state.t121;
		  state.t97 = state.t75 ^ state.t27;
		  state.t97 = state.t97 ^ state.t121;
		  // t75 is t51 & ~t5 here, so t51 & ~t75 is t51 & t5: with t51 = 1100 and t5 = 1010, t75
		  // is 0100 and the result 1000.
		  state.t139 = state.t51 & ~state.t75;
		  state.t107 = state.t121 | state.t139;
		  state.t107 = state.t51 ^ state.t107;
		  state.t133 = state.t139 ^ state.t27;
		  state.t133 = state.t133 & ~state.t121;
		  state.t133 = state.t157 ^ state.t133;
		  state.t65 = state.t139 ^ state.t65;
		  state.t65 = state.t65 & ~state.t121;
		  state.t65 = state.t51 ^ state.t65;
		  state.t139 = state.t75 & ~state.t27;
		  state.t157 = state.t27 | state.t75;
		  state.t76 = state.t157 ^ state.t76;
		  state.t157 = state.t51 & ~state.t27;
		  state.t162 = state.t51 & state.t5;
		  state.t67 = state.t5 ^ state.t51;
		  state.t85 = state.t67 & ~state.t27;
		  state.t85 = state.t162 ^ state.t85;
		  state.t161 = state.t85 ^ state.t161;
		  state.t85 = state.t67 & ~state.t27;
		  state.t85 = state.t75 ^ state.t85;
		  state.t157 = state.t67 ^ state.t157;
		  state.t157 = state.t121 | state.t157;
		  state.t75 = state.t5 & ~state.t51;
		  state.t162 = state.t27 | state.t75;
		  state.t162 = state.t67 ^ state.t162;
		  state.t157 = state.t162 ^ state.t157;
		  state.t162 = state.t27 | state.t75;
		  state.t162 = state.t5 ^ state.t162;
		  state.t152 = state.t121 | state.t162;
		  state.t71 = state.t162 ^ state.t71;
		  // t75 now holds t5 & ~t51, so t75 | t51 equals t5 | t51; t162 keeps that value while
		  // t136 is derived from it three times in a row with different finishing steps.
		  state.t162 = state.t75 | state.t51;
		  state.t136 = state.t162 & ~state.t27;
		  state.t130 = state.t136 ^ state.t130;
		  state.t59 = state.t136 ^ state.t59;
		  state.t136 = state.t162 & ~state.t27;
		  state.t136 = state.t51 ^ state.t136;
		  state.t152 = state.t136 ^ state.t152;
		  state.t136 = state.t162 & ~state.t27;
		  state.t136 = state.t67 ^ state.t136;
		  state.t136 = state.t121 | state.t136;
		  state.t139 = state.t162 ^ state.t139;
		  state.t136 = state.t139 ^ state.t136;
		  state.t139 = state.t75 & ~state.t27;
		  state.t139 = state.t67 ^ state.t139;
		  state.t139 = state.t121 | state.t139;
		  state.t139 = state.t142 ^ state.t139;
		  state.t108 = state.t75 ^ state.t108;
		  state.t108 = state.t108 ^ state.t121;
		  // This block starts from the entry values of t1, t17, t25, t80, t63 and t103, none of
		  // which has been written yet in this method, and uses the entry value of t33 as a mask.
		  state.t1 = state.t17 & ~state.t1;
		  state.t25 = state.t1 & ~state.t25;
		  state.t25 = state.t33 & ~state.t25;
		  state.t80 = state.t25 ^ state.t80;
		  state.t80 = state.t80 | state.t63;
		  state.t80 = state.t103 ^ state.t80;
		  // t12 is folded here and again further down; between the two, this first new value
		  // selects the terms built with t4, t101, t112, t146, t36 and t28.
		  state.t12 = state.t80 ^ state.t12;
		  state.t80 = state.t12 & ~state.t101;
		  state.t80 = state.t80 & ~state.t36;
		  state.t103 = state.t12 & state.t4;
		  state.t103 = state.t20 ^ state.t103;
		  state.t25 = state.t4 ^ state.t12;
		  state.t33 = state.t12 & ~state.t112;
		  state.t33 = state.t112 ^ state.t33;
		  state.t33 = state.t33 | state.t36;
		  state.t1 = state.t12 & state.t4;
		  state.t1 = state.t70 ^ state.t1;
		  state.t70 = state.t12 & ~state.t146;
		  state.t70 = state.t112 ^ state.t70;
		  state.t17 = state.t70 | state.t36;
		  state.t17 = state.t25 ^ state.t17;
		  state.t70 = state.t70 | state.t36;
		  state.t70 = state.t1 ^ state.t70;
		  state.t70 = state.t28 | state.t70;
		  state.t1 = state.t12 & ~state.t20;
		  state.t1 = state.t98 ^ state.t1;
		  state.t33 = state.t1 ^ state.t33;
		  state.t104 = state.t12 & state.t104;
		  state.t104 = state.t36 | state.t104;
		  state.t1 = state.t12 & ~state.t4;
		  state.t1 = state.t146 ^ state.t1;
		  state.t104 = state.t1 ^ state.t104;
		  state.t70 = state.t104 ^ state.t70;
		  state.t129 = state.t12 & ~state.t129;
		  state.t129 = state.t101 ^ state.t129;
		  state.t80 = state.t129 ^ state.t80;
		  state.t129 = state.t12 & ~state.t146;
		  state.t129 = state.t129 & ~state.t36;
		  state.t129 = state.t103 ^ state.t129;
		  state.t129 = state.t129 & ~state.t28;
		  state.t129 = state.t17 ^ state.t129;
		  state.t146 = state.t12 & state.t146;
		  state.t146 = state.t112 ^ state.t146;
		  state.t77 = state.t146 ^ state.t77;
		  state.t77 = state.t28 | state.t77;
		  state.t77 = state.t33 ^ state.t77;
		  state.t33 = state.t58 & ~state.t77;
		  state.t33 = state.t70 ^ state.t33;
		  // t63 is folded here and becomes the selector, with t31, t39, t55 and t47, for the block
		  // that follows.
		  state.t63 = state.t33 ^ state.t63;
		  state.t33 = state.t31 & ~state.t63;
		  state.t112 = state.t39 & ~state.t33;
		  state.t17 = state.t33 ^ state.t39;
		  state.t17 = state.t17 & ~state.t55;
		  state.t103 = state.t39 & state.t33;
		  state.t103 = state.t103 & ~state.t55;
		  state.t103 = state.t33 ^ state.t103;
		  state.t101 = state.t31 & ~state.t33;
		  state.t104 = state.t39 & ~state.t101;
		  state.t104 = state.t101 ^ state.t104;
		  state.t101 = state.t39 & ~state.t101;
		  state.t101 = state.t55 | state.t101;
		  state.t1 = state.t39 & ~state.t33;
		  state.t98 = state.t63 ^ state.t31;
		  state.t25 = state.t39 & state.t98;
		  state.t25 = state.t33 ^ state.t25;
		  state.t142 = state.t39 & state.t98;
		  state.t67 = state.t98 ^ state.t39;
		  state.t67 = state.t67 & ~state.t55;
		  state.t112 = state.t98 ^ state.t112;
		  state.t101 = state.t112 ^ state.t101;
		  state.t98 = state.t39 & ~state.t98;
		  state.t98 = state.t33 ^ state.t98;
		  state.t48 = state.t98 ^ state.t48;
		  state.t48 = state.t47 & ~state.t48;
		  state.t98 = state.t63 & state.t31;
		  state.t98 = state.t39 & state.t98;
		  state.t98 = state.t31 ^ state.t98;
		  state.t98 = state.t55 | state.t98;
		  state.t33 = state.t39 & ~state.t63;
		  state.t98 = state.t33 ^ state.t98;
		  state.t124 = state.t63 & ~state.t124;
		  state.t124 = state.t64 ^ state.t124;
		  // The second fold into t12 uses t124, built from t63 and t64; t124 is then reused as
		  // scratch below.
		  state.t12 = state.t124 ^ state.t12;
		  state.t164 = state.t164 & ~state.t63;
		  state.t164 = state.t86 ^ state.t164;
		  // t30 is folded a second time here, long after its first update; reads below this point,
		  // such as the ones paired with t60, see the new value.
		  state.t30 = state.t164 ^ state.t30;
		  state.t164 = state.t63 | state.t31;
		  state.t118 = state.t164 ^ state.t118;
		  state.t124 = state.t55 & ~state.t118;
		  state.t124 = state.t104 ^ state.t124;
		  state.t124 = state.t47 & ~state.t124;
		  state.t118 = state.t55 | state.t118;
		  state.t64 = state.t55 & ~state.t164;
		  state.t64 = state.t112 ^ state.t64;
		  state.t64 = state.t47 & state.t64;
		  state.t112 = state.t39 & state.t63;
		  state.t111 = state.t63 & ~state.t111;
		  state.t111 = state.t86 ^ state.t111;
		  state.t26 = state.t111 ^ state.t26;
		  state.t111 = state.t50 & state.t26;
		  state.t86 = state.t34 ^ state.t26;
		  state.t33 = state.t34 & state.t26;
		  state.t162 = state.t34 & ~state.t26;
		  // t162 is t34 & ~t26, so t26 | t162 is t26 | t34, the same value t92 gets two steps
		  // below.
		  state.t114 = state.t26 | state.t162;
		  state.t160 = state.t26 & ~state.t34;
		  state.t92 = state.t26 | state.t34;
		  state.t68 = state.t39 & ~state.t63;
		  state.t68 = state.t63 ^ state.t68;
		  state.t116 = state.t68 & ~state.t55;
		  state.t158 = state.t63 & state.t158;
		  state.t158 = state.t18 ^ state.t158;
		  state.t40 = state.t158 ^ state.t40;
		  state.t123 = state.t63 ^ state.t123;
		  state.t91 = state.t123 ^ state.t91;
		  state.t67 = state.t123 ^ state.t67;
		  state.t67 = state.t47 & state.t67;
		  state.t67 = state.t91 ^ state.t67;
		  state.t91 = state.t63 & ~state.t31;
		  state.t142 = state.t91 ^ state.t142;
		  state.t17 = state.t142 ^ state.t17;
		  state.t48 = state.t17 ^ state.t48;
		  state.t125 = state.t91 ^ state.t125;
		  state.t125 = state.t125 & ~state.t55;
		  state.t125 = state.t25 ^ state.t125;
		  state.t125 = state.t47 & state.t125;
		  state.t125 = state.t103 ^ state.t125;
		  state.t125 = state.t89 | state.t125;
		  state.t112 = state.t91 ^ state.t112;
		  state.t112 = state.t47 & ~state.t112;
		  state.t112 = state.t101 ^ state.t112;
		  state.t125 = state.t112 ^ state.t125;
		  state.t8 = state.t125 ^ state.t8;
		  state.t125 = state.t39 & state.t91;
		  state.t125 = state.t91 ^ state.t125;
		  state.t125 = state.t125 & ~state.t55;
		  state.t125 = state.t164 ^ state.t125;
		  state.t124 = state.t125 ^ state.t124;
		  state.t124 = state.t124 & ~state.t89;
		  state.t124 = state.t48 ^ state.t124;
		  // t58 is read here with its entry value; it is not rewritten until much later.
		  state.t124 = state.t124 ^ state.t58;
		  state.t1 = state.t91 ^ state.t1;
		  state.t116 = state.t1 ^ state.t116;
		  state.t64 = state.t116 ^ state.t64;
		  state.t91 = state.t31 | state.t91;
		  state.t116 = state.t91 ^ state.t39;
		  state.t116 = state.t116 & ~state.t55;
		  state.t116 = state.t68 ^ state.t116;
		  state.t116 = state.t47 & ~state.t116;
		  state.t116 = state.t98 ^ state.t116;
		  state.t116 = state.t89 | state.t116;
		  state.t116 = state.t67 ^ state.t116;
		  state.t60 = state.t116 ^ state.t60;
		  state.t116 = state.t30 | state.t60;
		  // t60 was just folded, and t60 ^ (t30 | t60) leaves t30 & ~t60: with t30 = 1100 and t60
		  // = 1010 the OR gives 1110 and the XOR gives 0100.
		  state.t116 = state.t60 ^ state.t116;
		  state.t67 = state.t60 & ~state.t30;
		  state.t98 = state.t60 & ~state.t122;
		  state.t68 = state.t60 & ~state.t30;
		  state.t1 = state.t30 | state.t60;
		  state.t48 = state.t60 & ~state.t30;
		  state.t91 = state.t39 & state.t91;
		  state.t91 = state.t164 ^ state.t91;
		  state.t118 = state.t91 ^ state.t118;
		  state.t118 = state.t47 & state.t118;
		  state.t91 = state.t55 | state.t91;
		  state.t91 = state.t104 ^ state.t91;
		  state.t118 = state.t91 ^ state.t118;
		  state.t118 = state.t118 & ~state.t89;
		  state.t118 = state.t64 ^ state.t118;
		  // t10 is read as a mask near the top and folded only here, so the two uses see different
		  // values.
		  state.t10 = state.t118 ^ state.t10;
		  state.t77 = state.t77 & ~state.t58;
		  state.t77 = state.t70 ^ state.t77;
		  // t53 is folded and then paired with t29, t45, t110, t37 and t61 for the terms that
		  // follow.
		  state.t53 = state.t77 ^ state.t53;
		  state.t77 = state.t29 ^ state.t53;
		  state.t77 = state.t77 & ~state.t37;
		  state.t70 = state.t53 & state.t110;
		  state.t70 = state.t70 & ~state.t37;
		  state.t118 = state.t53 & state.t145;
		  state.t118 = state.t78 ^ state.t118;
		  state.t118 = state.t118 & ~state.t37;
		  state.t64 = state.t53 & state.t78;
		  state.t64 = state.t78 ^ state.t64;
		  state.t91 = state.t53 & ~state.t29;
		  state.t91 = state.t91 & state.t37;
		  state.t104 = state.t53 & ~state.t45;
		  state.t113 = state.t104 ^ state.t113;
		  state.t113 = state.t61 & state.t113;
		  state.t104 = state.t53 & ~state.t45;
		  state.t104 = state.t94 ^ state.t104;
		  state.t118 = state.t104 ^ state.t118;
		  state.t113 = state.t118 ^ state.t113;
		  state.t113 = state.t113 | state.t7;
		  state.t118 = state.t95 ^ state.t53;
		  state.t118 = state.t118 ^ state.t37;
		  state.t104 = state.t53 & ~state.t29;
		  state.t104 = state.t29 ^ state.t104;
		  state.t164 = state.t104 & ~state.t37;
		  state.t164 = state.t78 ^ state.t164;
		  state.t104 = state.t37 | state.t104;
		  state.t104 = state.t53 ^ state.t104;
		  state.t104 = state.t61 & state.t104;
		  state.t104 = state.t164 ^ state.t104;
		  state.t113 = state.t104 ^ state.t113;
		  state.t2 = state.t113 ^ state.t2;
		  // t2 was read at the top with its entry value; after this fold, t113, t104 and t125 are
		  // all set to t2 & ~t149.
		  state.t113 = state.t2 & ~state.t149;
		  state.t104 = state.t2 & ~state.t149;
		  state.t164 = state.t162 & state.t2;
		  state.t164 = state.t10 | state.t164;
		  state.t125 = state.t2 & ~state.t149;
		  state.t125 = state.t2 ^ state.t125;
		  state.t112 = state.t86 & ~state.t2;
		  state.t101 = state.t2 & ~state.t160;
		  state.t101 = state.t101 & ~state.t10;
		  state.t103 = state.t53 & ~state.t29;
		  state.t103 = state.t110 ^ state.t103;
		  state.t73 = state.t103 ^ state.t73;
		  state.t73 = state.t61 & state.t73;
		  state.t103 = state.t53 & state.t110;
		  state.t103 = state.t78 ^ state.t103;
		  state.t25 = state.t53 & state.t45;
		  state.t91 = state.t25 ^ state.t91;
		  state.t91 = state.t61 & state.t91;
		  state.t91 = state.t70 ^ state.t91;
		  state.t91 = state.t7 | state.t91;
		  state.t25 = state.t37 | state.t25;
		  state.t25 = state.t64 ^ state.t25;
		  state.t73 = state.t25 ^ state.t73;
		  state.t95 = state.t53 & state.t95;
		  state.t95 = state.t29 ^ state.t95;
		  state.t69 = state.t95 ^ state.t69;
		  state.t69 = state.t61 & ~state.t69;
		  state.t145 = state.t145 ^ state.t53;
		  state.t95 = state.t53 & ~state.t110;
		  state.t95 = state.t143 ^ state.t95;
		  state.t95 = state.t37 & ~state.t95;
		  state.t95 = state.t103 ^ state.t95;
		  state.t87 = state.t95 ^ state.t87;
		  state.t91 = state.t87 ^ state.t91;
		  // t4 is folded here; t25 and t87 both come out as t4 & t26 a few steps below, and t143
		  // holds t4 & ~t26, which t17, t142, t123 and t158 each take ANDed with t50.
		  state.t4 = state.t91 ^ state.t4;
		  state.t91 = state.t12 & state.t4;
		  state.t87 = state.t4 & state.t26;
		  state.t95 = state.t50 & state.t87;
		  state.t111 = state.t87 ^ state.t111;
		  state.t143 = state.t4 & ~state.t26;
		  state.t25 = state.t4 & ~state.t143;
		  state.t64 = state.t50 & ~state.t25;
		  state.t70 = state.t50 & ~state.t143;
		  state.t17 = state.t50 & state.t143;
		  state.t142 = state.t50 & state.t143;
		  state.t123 = state.t50 & state.t143;
		  state.t123 = state.t26 ^ state.t123;
		  state.t95 = state.t143 ^ state.t95;
		  state.t158 = state.t50 & state.t143;
		  state.t143 = state.t50 & ~state.t143;
		  state.t143 = state.t26 ^ state.t143;
		  state.t18 = state.t50 & ~state.t4;
		  state.t18 = state.t4 ^ state.t18;
		  state.t140 = state.t26 ^ state.t4;
		  state.t70 = state.t140 ^ state.t70;
		  state.t120 = state.t50 & ~state.t140;
		  state.t120 = state.t87 ^ state.t120;
		  state.t87 = state.t50 & state.t140;
		  state.t87 = state.t25 ^ state.t87;
		  state.t25 = state.t26 | state.t4;
		  state.t158 = state.t25 ^ state.t158;
		  state.t64 = state.t25 ^ state.t64;
		  state.t141 = state.t50 & ~state.t4;
		  state.t141 = state.t140 ^ state.t141;
		  state.t79 = state.t50 & ~state.t4;
		  state.t79 = state.t25 ^ state.t79;
		  state.t25 = state.t26 & ~state.t4;
		  state.t147 = state.t50 & state.t25;
		  state.t142 = state.t25 ^ state.t142;
		  // t25 is t26 & ~t4 at this point, so OR-ing t4 back in gives t26 | t4.
		  state.t137 = state.t25 | state.t4;
		  state.t128 = state.t50 & state.t137;
		  state.t128 = state.t140 ^ state.t128;
		  state.t131 = state.t50 & state.t137;
		  state.t131 = state.t26 ^ state.t131;
		  state.t154 = state.t53 & ~state.t94;
		  state.t154 = state.t78 ^ state.t154;
		  state.t154 = state.t37 | state.t154;
		  state.t154 = state.t103 ^ state.t154;
		  state.t69 = state.t154 ^ state.t69;
		  state.t69 = state.t69 & ~state.t7;
		  state.t69 = state.t73 ^ state.t69;
		  state.t16 = state.t69 ^ state.t16;
		  state.t69 = state.t16 & ~state.t32;
		  // t16 & ~t32 and t32 never share a set bit, so their XOR is t32 | t16; t73 next keeps
		  // the t16 & ~t32 term by itself.
		  state.t69 = state.t32 ^ state.t69;
		  state.t73 = state.t16 & ~state.t32;
		  state.t154 = state.t32 ^ state.t16;
		  state.t103 = state.t16 & state.t32;
		  state.t94 = state.t53 & ~state.t94;
		  state.t94 = state.t110 ^ state.t94;
		  state.t77 = state.t94 ^ state.t77;
		  state.t94 = state.t61 & ~state.t77;
		  state.t94 = state.t118 ^ state.t94;
		  state.t77 = state.t61 & state.t77;
		  state.t118 = state.t45 ^ state.t53;
		  state.t118 = state.t118 & ~state.t37;
		  state.t118 = state.t145 ^ state.t118;
		  state.t77 = state.t118 ^ state.t77;
		  state.t77 = state.t77 & ~state.t7;
		  state.t77 = state.t94 ^ state.t77;
		  // t22 is folded and then, with t60 and t30, selects the terms of the next block.
		  state.t22 = state.t77 ^ state.t22;
		  state.t77 = state.t60 | state.t22;
		  state.t48 = state.t77 ^ state.t48;
		  state.t94 = state.t77 & ~state.t60;
		  state.t94 = state.t30 | state.t94;
		  state.t118 = state.t22 & state.t60;
		  state.t145 = state.t30 | state.t118;
		  state.t145 = state.t77 ^ state.t145;
		  state.t110 = state.t30 | state.t118;
		  state.t78 = state.t60 & ~state.t118;
		  state.t132 = state.t78 ^ state.t30;
		  state.t68 = state.t22 ^ state.t68;
		  state.t82 = state.t22 ^ state.t60;
		  state.t81 = state.t30 | state.t82;
		  state.t81 = state.t118 ^ state.t81;
		  state.t102 = state.t82 & ~state.t30;
		  state.t102 = state.t77 ^ state.t102;
		  state.t77 = state.t22 & ~state.t60;
		  state.t110 = state.t77 ^ state.t110;
		  state.t56 = state.t77 & ~state.t30;
		  state.t56 = state.t60 ^ state.t56;
		  state.t119 = state.t77 & ~state.t30;
		  state.t77 = state.t77 & ~state.t30;
		  state.t77 = state.t82 ^ state.t77;
		  state.t88 = state.t146 ^ state.t88;
		  state.t88 = state.t28 | state.t88;
		  state.t88 = state.t80 ^ state.t88;
		  state.t80 = state.t58 & ~state.t88;
		  state.t80 = state.t129 ^ state.t80;
		  // t49 is folded and then ORed into, or cleared from, several terms built earlier from
		  // t96, t41, t57 and t3.
		  state.t49 = state.t80 ^ state.t49;
		  state.t138 = state.t49 | state.t138;
		  state.t138 = state.t99 ^ state.t138;
		  state.t138 = state.t134 | state.t138;
		  state.t72 = state.t49 | state.t72;
		  state.t72 = state.t127 ^ state.t72;
		  state.t150 = state.t49 | state.t150;
		  state.t150 = state.t66 ^ state.t150;
		  state.t150 = state.t150 & ~state.t134;
		  state.t144 = state.t144 & ~state.t49;
		  state.t144 = state.t100 ^ state.t144;
		  state.t74 = state.t49 | state.t74;
		  state.t74 = state.t106 ^ state.t74;
		  state.t74 = state.t134 | state.t74;
		  state.t74 = state.t144 ^ state.t74;
		  state.t14 = state.t74 ^ state.t14;
		  state.t74 = state.t14 | state.t30;
		  state.t144 = state.t1 & ~state.t14;
		  state.t155 = state.t49 | state.t155;
		  state.t155 = state.t163 ^ state.t155;
		  state.t138 = state.t155 ^ state.t138;
		  // t0 has been a selector since the top of the method and is folded only here; t155,
		  // t163, t66, t127 and t99 are all then set to t54 & ~t0, and t106 and t100 to t54 & t0.
		  state.t0 = state.t138 ^ state.t0;
		  state.t138 = state.t32 & ~state.t0;
		  state.t138 = state.t8 & ~state.t138;
		  state.t155 = state.t54 & ~state.t0;
		  state.t163 = state.t54 & ~state.t0;
		  state.t106 = state.t54 & state.t0;
		  state.t100 = state.t54 & state.t0;
		  state.t100 = state.t30 & ~state.t100;
		  state.t66 = state.t54 & ~state.t0;
		  state.t73 = state.t0 & state.t73;
		  state.t154 = state.t154 & ~state.t0;
		  state.t127 = state.t54 & ~state.t0;
		  state.t127 = state.t127 & state.t30;
		  state.t99 = state.t54 & ~state.t0;
		  state.t13 = state.t13 & ~state.t49;
		  state.t13 = state.t153 ^ state.t13;
		  state.t13 = state.t134 | state.t13;
		  state.t13 = state.t72 ^ state.t13;
		  // t36 was read as a mask in the t12 block and is folded only here.
		  state.t36 = state.t13 ^ state.t36;
		  state.t151 = state.t151 & ~state.t49;
		  state.t151 = state.t126 ^ state.t151;
		  state.t150 = state.t151 ^ state.t150;
		  // t105 is folded and then combined with t160, t34, t114, t92, t86 and t26, with t2 and
		  // t10 as masks, for the block that follows.
		  state.t105 = state.t150 ^ state.t105;
		  state.t150 = state.t105 & state.t160;
		  state.t150 = state.t150 & ~state.t2;
		  state.t151 = state.t160 ^ state.t105;
		  state.t151 = state.t2 | state.t151;
		  state.t126 = state.t105 & state.t34;
		  state.t126 = state.t33 ^ state.t126;
		  state.t33 = state.t126 & ~state.t2;
		  state.t13 = state.t105 & state.t114;
		  state.t13 = state.t2 | state.t13;
		  state.t72 = state.t105 & ~state.t92;
		  state.t72 = state.t86 ^ state.t72;
		  state.t112 = state.t72 ^ state.t112;
		  state.t112 = state.t112 & ~state.t10;
		  state.t112 = state.t150 ^ state.t112;
		  state.t150 = state.t105 & ~state.t34;
		  state.t150 = state.t86 ^ state.t150;
		  state.t13 = state.t150 ^ state.t13;
		  state.t150 = state.t105 & state.t34;
		  state.t150 = state.t34 ^ state.t150;
		  state.t150 = state.t2 | state.t150;
		  state.t162 = state.t105 & state.t162;
		  state.t151 = state.t162 ^ state.t151;
		  state.t151 = state.t151 | state.t10;
		  state.t162 = state.t105 & state.t34;
		  state.t162 = state.t160 ^ state.t162;
		  state.t162 = state.t162 & ~state.t2;
		  state.t162 = state.t126 ^ state.t162;
		  state.t162 = state.t162 & ~state.t10;
		  state.t162 = state.t13 ^ state.t162;
		  state.t13 = state.t2 | state.t105;
		  state.t13 = state.t10 & state.t13;
		  state.t126 = state.t105 & ~state.t86;
		  state.t126 = state.t34 ^ state.t126;
		  state.t153 = state.t2 | state.t126;
		  state.t80 = state.t105 & ~state.t34;
		  state.t80 = state.t2 | state.t80;
		  state.t80 = state.t126 ^ state.t80;
		  state.t92 = state.t105 & ~state.t92;
		  state.t92 = state.t160 ^ state.t92;
		  state.t126 = state.t105 & state.t160;
		  state.t126 = state.t26 ^ state.t126;
		  state.t126 = state.t2 | state.t126;
		  state.t126 = state.t72 ^ state.t126;
		  state.t101 = state.t126 ^ state.t101;
		  state.t126 = state.t105 & ~state.t26;
		  state.t126 = state.t86 ^ state.t126;
		  state.t150 = state.t126 ^ state.t150;
		  state.t13 = state.t150 ^ state.t13;
		  state.t150 = state.t10 | state.t150;
		  state.t150 = state.t80 ^ state.t150;
		  state.t33 = state.t126 ^ state.t33;
		  state.t33 = state.t33 | state.t10;
		  state.t33 = state.t92 ^ state.t33;
		  state.t92 = state.t105 & ~state.t160;
		  state.t92 = state.t34 ^ state.t92;
		  state.t92 = state.t92 & ~state.t2;
		  state.t151 = state.t92 ^ state.t151;
		  state.t114 = state.t105 & state.t114;
		  state.t114 = state.t160 ^ state.t114;
		  state.t153 = state.t114 ^ state.t153;
		  state.t164 = state.t153 ^ state.t164;
		  state.t58 = state.t88 & ~state.t58;
		  state.t58 = state.t129 ^ state.t58;
		  // t58 is rebuilt just above from its entry value before t35 takes it; t35 then selects,
		  // with t19, t27, t57 and t3, the terms that follow.
		  state.t35 = state.t58 ^ state.t35;
		  state.t161 = state.t35 | state.t161;
		  state.t161 = state.t133 ^ state.t161;
		  state.t161 = state.t161 & state.t43;
		  state.t65 = state.t65 & ~state.t35;
		  state.t65 = state.t108 ^ state.t65;
		  state.t75 = state.t35 | state.t75;
		  state.t75 = state.t97 ^ state.t75;
		  state.t97 = state.t19 & ~state.t35;
		  // t97 is t19 & ~t35, so t19 & ~t97 is t19 & t35; t133, t58 and t108 are each built from
		  // it.
		  state.t108 = state.t19 & ~state.t97;
		  state.t133 = state.t3 | state.t108;
		  state.t58 = state.t27 | state.t108;
		  state.t108 = state.t27 | state.t108;
		  state.t108 = state.t57 & state.t108;
		  state.t129 = state.t97 & ~state.t27;
		  state.t129 = state.t97 ^ state.t129;
		  state.t129 = state.t57 & state.t129;
		  state.t157 = state.t157 & ~state.t35;
		  state.t157 = state.t152 ^ state.t157;
		  state.t161 = state.t157 ^ state.t161;
		  state.t6 = state.t161 ^ state.t6;
		  state.t161 = state.t6 | state.t122;
		  // OR-ing t122 in and then XOR-ing it out leaves t6 & ~t122: with t6 = 1100 and t122 =
		  // 1010 the OR gives 1110 and the XOR 0100; t157 and t161 then both take that value ANDed
		  // with t60.
		  state.t161 = state.t122 ^ state.t161;
		  state.t157 = state.t161 & state.t60;
		  state.t161 = state.t161 & state.t60;
		  state.t152 = state.t60 & ~state.t6;
		  state.t152 = state.t52 & ~state.t152;
		  state.t88 = state.t6 | state.t122;
		  state.t153 = state.t88 & ~state.t60;
		  state.t88 = state.t60 | state.t88;
		  state.t114 = state.t35 ^ state.t27;
		  state.t114 = state.t57 & state.t114;
		  state.t160 = state.t35 & ~state.t27;
		  state.t160 = state.t19 ^ state.t160;
		  state.t160 = state.t57 & ~state.t160;
		  state.t160 = state.t19 ^ state.t160;
		  state.t160 = state.t3 | state.t160;
		  state.t160 = state.t129 ^ state.t160;
		  state.t160 = state.t160 & ~state.t11;
		  state.t130 = state.t35 | state.t130;
		  state.t130 = state.t59 ^ state.t130;
		  state.t130 = state.t43 & ~state.t130;
		  state.t130 = state.t65 ^ state.t130;
		  // t135 is folded and used at once as a mask, cleared from some terms and ORed into
		  // others, to produce the new t39, t45, t134 and t33.
		  state.t135 = state.t130 ^ state.t135;
		  state.t151 = state.t151 & ~state.t135;
		  state.t151 = state.t13 ^ state.t151;
		  state.t39 = state.t151 ^ state.t39;
		  state.t101 = state.t101 & ~state.t135;
		  state.t101 = state.t164 ^ state.t101;
		  // t45 receives its second fold here; the first was at the top of the method, and every
		  // read in between saw that first value.
		  state.t45 = state.t101 ^ state.t45;
		  state.t101 = state.t2 & ~state.t135;
		  state.t112 = state.t135 | state.t112;
		  state.t112 = state.t162 ^ state.t112;
		  state.t134 = state.t112 ^ state.t134;
		  state.t33 = state.t135 | state.t33;
		  state.t33 = state.t150 ^ state.t33;
		  // t43, folded near the top and otherwise only used as a mask, is mixed into t33 as its
		  // last step.
		  state.t33 = state.t33 ^ state.t43;
		  state.t125 = state.t125 & ~state.t135;
		  state.t76 = state.t35 | state.t76;
		  state.t76 = state.t107 ^ state.t76;
		  state.t76 = state.t76 & state.t43;
		  state.t107 = state.t35 ^ state.t19;
		  state.t159 = state.t107 ^ state.t159;
		  state.t150 = state.t159 ^ state.t57;
		  state.t159 = state.t57 | state.t159;
		  state.t112 = state.t35 & ~state.t19;
		  state.t162 = state.t112 ^ state.t27;
		  state.t162 = state.t162 ^ state.t57;
		  state.t93 = state.t112 ^ state.t93;
		  state.t108 = state.t93 ^ state.t108;
		  state.t108 = state.t108 & ~state.t3;
		  state.t164 = state.t112 & ~state.t27;
		  state.t151 = state.t112 & ~state.t27;
		  state.t151 = state.t97 ^ state.t151;
		  state.t58 = state.t112 ^ state.t58;
		  state.t13 = state.t57 & ~state.t58;
		  state.t13 = state.t151 ^ state.t13;
		  state.t108 = state.t13 ^ state.t108;
		  state.t58 = state.t57 & state.t58;
		  state.t13 = state.t35 & ~state.t27;
		  state.t13 = state.t97 ^ state.t13;
		  state.t114 = state.t13 ^ state.t114;
		  state.t114 = state.t114 & ~state.t3;
		  state.t13 = state.t35 & ~state.t27;
		  state.t13 = state.t57 & ~state.t13;
		  state.t151 = state.t27 | state.t35;
		  state.t151 = state.t97 ^ state.t151;
		  // The method ends on this write; like every other field left here, t130 keeps its value
		  // in the shared state for the next reader.
		  state.t130 = state.t151 | state.t57;
    }
}
